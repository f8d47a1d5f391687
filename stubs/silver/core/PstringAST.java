// Stand-in for the core library: the AST of a String value.
package silver.core;

public class PstringAST extends NAST {
  public final String value;
  public PstringAST(String value) { this.value = value; }
  @Override
  public String toString() { return "\"" + value + "\""; }
}
