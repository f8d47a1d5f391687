// Stand-in for the core library: an AST consed onto a list of ASTs.
package silver.core;

public class PconsAST extends NASTs {
  public final NAST h;
  public final NASTs t;
  public PconsAST(NAST h, NASTs t) {
    this.h = h;
    this.t = t;
  }
  public String getName() { return "silver:core:consAST"; }
  @Override
  public String toString() { return h + (t instanceof PconsAST ? ", " + t : ""); }
}
