// Stand-in for the attribute-grammar runtime: builds a value of a given type from its AST.
package common;

import common.exceptions.SilverError;
import java.util.ArrayList;
import java.util.List;
import silver.core.NAST;
import silver.core.NASTs;
import silver.core.PconsAST;
import silver.core.PnamedAST;
import silver.core.PnonterminalAST;
import silver.core.PstringAST;

public final class Reflection {
  public static Object reify(ConsCell rules, TypeRep type, NAST ast) {
    if (TypeRep.unify(type, new BaseTypeRep("silver:core:AST"))) { return ast; }
    if (ast instanceof PstringAST && TypeRep.unify(type, new BaseTypeRep("String"))) { return new StringCatter(((PstringAST) ast).value); }
    // Only AST, String and nonterminal ASTs reify in this stub, so integer, boolean or list ASTs
    // fail here, whereas Silver's runtime reify builds those too.
    if (!(ast instanceof PnonterminalAST)) { throw new SilverError("reify is constructing " + type + ", but found " + ast + "."); }
    PnonterminalAST nonterminal = (PnonterminalAST) ast;
    RTTIManager.Prodleton<?> prodleton = RTTIManager.getProdleton(nonterminal.prodName);
    if (prodleton == null) { throw new SilverError("reify found an unknown production " + nonterminal.prodName + "."); }
    List<NAST> children = new ArrayList<>();
    for (NASTs c = nonterminal.children; c instanceof PconsAST; c = ((PconsAST) c).t) { children.add(((PconsAST) c).h); }
    List<String> names = new ArrayList<>();
    List<NAST> values = new ArrayList<>();
    for (ConsCell c = nonterminal.annotations; !c.nil(); c = c.tail()) {
      names.add(((PnamedAST) c.head()).name.toString());
      values.add(((PnamedAST) c.head()).value);
    }
    return prodleton.reify(ast, rules, type, children.toArray(new NAST[0]), names.toArray(new String[0]), values.toArray(new NAST[0]));
  }
}
