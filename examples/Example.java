// Plays the library's caller: starts the grammar with Init.init() and runs each job once.
import common.ConsCell;
import common.Lazy;
import common.OriginContext;
import common.Reflection;
import common.BaseTypeRep;
import common.StringCatter;
import common.exceptions.SilverError;
import silver.core.NAST;
import silver.core.PconsAST;
import silver.core.PnilAST;
import silver.core.PnonterminalAST;
import silver.core.PstringAST;
import silver.rewrite.*;

/**
 * Builds small trees through production factories, decorates each with no parent and prints its
 * synthesized attributes, after Init.init() has run. The cons and named helpers build a
 * NamedASTExprs list, and substitution supplies only the matchWith inherited attribute. The
 * nonterminal helper turns a production name and children into an AST, which is reified twice, as
 * NamedASTExprs and as ASTExprs, with a SilverError from the second caught and printed.
 */
public class Example {
  /**
   * One context for every construction here: no left-hand node and empty notes.
   */
  static final OriginContext ctx = new OriginContext(null, ConsCell.nil);
  static final Object[] none = new Object[0];

  public static void main(String[] args) {
    Init.init();

    // No parent and no inherited attributes are passed, so only synthesized attributes that need
    // no inherited one can be read.
    var exprs = PnilASTExpr.factory.invoke(ctx, none, none).decorate(null, null, null);
    System.out.println("nilASTExpr pps = " + exprs.synthesized(Init.silver_langutil_pps__ON__silver_rewrite_ASTExprs)
        + ", astExprs = " + exprs.synthesized(Init.silver_rewrite_astExprs__ON__silver_rewrite_ASTExprs)
        + ", values = " + exprs.synthesized(Init.silver_rewrite_values__ON__silver_rewrite_ASTExprs)
        + ", appValues = " + exprs.synthesized(Init.silver_rewrite_appValues__ON__silver_rewrite_ASTExprs));

    // Built from the inside out, so the list reads a, then b.
    var list = cons(named("a", new PstringAST("one")), cons(named("b", new PstringAST("two")), PnilNamedASTExpr.factory.invoke(ctx, none, none)));
    System.out.println("namedValues = " + list.decorate(null, null, null).synthesized(Init.silver_rewrite_namedValues__ON__silver_rewrite_NamedASTExprs));

    System.out.println("substitution against [] = " + substitution(new PnilAST()));
    System.out.println("substitution against [\"x\"] = " + substitution(new PconsAST(new PstringAST("x"), new PnilAST())));

    NAST ast = nonterminal("silver:rewrite:consNamedASTExpr",
        nonterminal("silver:rewrite:namedASTExpr", new PstringAST("a"), new PstringAST("one")), nonterminal("silver:rewrite:nilNamedASTExpr"));
    Object reified = Reflection.reify(ConsCell.nil, new BaseTypeRep("silver:rewrite:NamedASTExprs"), ast);
    System.out.println("reified " + reified + " from " + ((NNamedASTExprs) reified).origin);
    try {
      // A SilverError raised here is caught below instead of ending main.
      Reflection.reify(ConsCell.nil, new BaseTypeRep("silver:rewrite:ASTExprs"), ast);
    } catch (SilverError e) {
      System.out.println("reify error: " + e.getMessage());
    }
  }

  static NNamedASTExpr named(String name, NAST value) {
    return PnamedASTExpr.factory.invoke(ctx, new Object[] { new StringCatter(name), value }, none);
  }

  static NNamedASTExprs cons(Object head, Object tail) {
    return PconsNamedASTExpr.factory.invoke(ctx, new Object[] { head, tail }, none);
  }

  static Object substitution(Object matchWith) {
    // Indexed by inherited-attribute number; every slot but matchWith stays null.
    Lazy[] inh = new Lazy[NASTPatterns.num_inh_attrs];
    inh[Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPatterns] = context -> matchWith;
    return PnilASTPattern.factory.invoke(ctx, none, none).decorate(null, inh, null)
        .synthesized(Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPatterns);
  }

  static NAST nonterminal(String production, NAST... children) {
    silver.core.NASTs list = new PnilAST();
    // Walks children from last to first so that consing keeps their order: for (x, y) it builds
    // cons(y, nil), then cons(x, that).
    for (int i = children.length - 1; i >= 0; i--) { list = new PconsAST(children[i], list); }
    return new PnonterminalAST(production, list, ConsCell.nil);
  }
}
