// Stand-in for the core library: the AST of a node, by production name, children and annotations
// (a list of PnamedAST).
package silver.core;

import common.ConsCell;

public class PnonterminalAST extends NAST {
  public final String prodName;
  public final NASTs children;
  public final ConsCell annotations;
  public PnonterminalAST(String prodName, NASTs children, ConsCell annotations) {
    this.prodName = prodName;
    this.children = children;
    this.annotations = annotations;
  }
  @Override
  public String toString() { return prodName + "(" + children + ")"; }
}
