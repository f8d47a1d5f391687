// Stand-in for the core library: the empty list of ASTs.
package silver.core;

public class PnilAST extends NASTs {
  public String getName() { return "silver:core:nilAST"; }
  @Override
  public String toString() { return ""; }
}
