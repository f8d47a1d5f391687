// Stand-in for the core library: an AST with a name, as an annotation or a named argument.
package silver.core;

import common.StringCatter;

public class PnamedAST {
  public final StringCatter name;
  public final NAST value;
  public PnamedAST(StringCatter name, NAST value) {
    this.name = name;
    this.value = value;
  }
  @Override
  public String toString() { return name + " = " + value; }
}
