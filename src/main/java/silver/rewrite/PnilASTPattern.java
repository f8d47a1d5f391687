/*
 * Represents the empty end of an ASTPatterns sequence: a childless, non-forwarding node whose pps
 * and astPatterns equations yield the empty list and whose substitution equation matches only an
 * empty AST list. substitution reads the inherited matchWith value, decorates a copy of it, and
 * walks that value's forwards until it reaches a nilAST node, giving just of an empty list, or a
 * node that cannot forward, giving nothing. Equations live in static tables shared by all
 * instances and are filled by initProductionAttributeDefinitions, which must run before
 * getSynthesized is used. Construction through the constructors, Factory or Prodleton.reify
 * follows the same checks and origin handling as the other list productions.
 */
package silver.rewrite;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.PatternLazy;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NASTs;
import silver.core.NLocation;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.Ploc;
import silver.core.PnilAST;
import silver.core.Pnothing;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

public final class PnilASTPattern extends NASTPatterns {
  public PnilASTPattern(final NOriginInfo origin, final boolean isUnique) {
    super(origin, isUnique);
  }
  /**
   * The shorter constructors default origin to null and isUnique to false.
   */
  public PnilASTPattern(final NOriginInfo origin) { this(origin, false); }
  public PnilASTPattern(final boolean isUnique) { this(null, isUnique); }
  public PnilASTPattern() { this(null); }
  @Override
  public final PnilASTPattern updateAnnos(final Object[] anno_vals) {
    // Only valid on a non-unique node; the check runs only when Java assertions are enabled.
    assert !this.isUnique;
    // A null array means no annotation change, so the same instance is returned; otherwise the
    // array must be empty and a fresh non-unique copy with the same origin is built.
    if (anno_vals == null) { return this; }
    assert(anno_vals.length == 0);
    return new PnilASTPattern(origin);
  }
  /**
   * Empty because the production has no children; Prodleton returns these as child metadata.
   */
  public static final String[] childNames = new String[0];
  public static final String[] childTypes = new String[0];
  @Override
  public String getNameOfChild(final int index) {
    // With no children every index falls to the default and yields null; the other child accessors
    // below behave the same way.
    switch (index) {
      default: return null;
    }
  }
  @Override
  public boolean isChildDecorable(final int index) {
    switch (index) {
      default: return false;
    }
  }
  @Override
  public Object getChild(final int index) {
    switch (index) {
      default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      default: return null;
    }
  }
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() { return 0; }
  /**
   * Indexes the shared static table; an index of num_syn_attrs or more throws
   * ArrayIndexOutOfBoundsException.
   */
  public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
  public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  /**
   * childInheritedAttributes has length zero, so any key throws ArrayIndexOutOfBoundsException.
   */
  public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
  /**
   * Returns the node itself, since there are no children to rebuild.
   */
  public Node evalUndecorate(final DecoratedNode dn) {
    return this;
  }
  @Override
  public boolean hasForward() { return false; }
  /**
   * hasForward returns false, so this is reached only if a caller ignores that answer; it throws
   * rather than returning a node.
   */
  public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:rewrite:nilASTPattern erroneously claimed to forward");
	}
  public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
  public boolean getLocalIsForward(final int index) { return localIsForward[index]; }
  public boolean isLocalDecorable(final int key) { return localDecorable[key]; }
  public Lazy getLocal(final int key) { return localAttributes[key]; }
  public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
  @Override
  public String getName() { return "silver:rewrite:nilASTPattern"; }
  @Override
  public NASTPatterns duplicate(Node redex, ConsCell notes) {
	// With a redex the new origin records both this node and the redex along with notes; without
	// one only this node and notes.
	NOriginInfo originInfo = redex != null ?
	    new PoriginAndRedexOriginInfo(this, redex, notes, true, notes, OriginsUtil.SET_AT_NEW_OIT) :
	    new PoriginOriginInfo(this, true, notes, OriginsUtil.SET_AT_NEW_OIT);
	return new PnilASTPattern(originInfo, this.isUnique);
  }
  @Override
  public NASTPatterns updateOriginInfo(NOriginInfo originInfo) {
	  return new PnilASTPattern(originInfo, this.isUnique);
  }
  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:rewrite:ASTPatterns");
  }
  static void initProductionAttributeDefinitions() {
    // Both list equations return the empty list whatever the context; getSourceLocation only
    // reports where each is defined in the grammar file.
    synthesizedAttributes[Init.silver_langutil_pps__ON__silver_rewrite_ASTPatterns] = new Lazy() {
  @Override
  public final Object eval(final DecoratedNode context) {
    return ConsCell.nil;
  }
  public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/rewrite/ASTPattern.sv"), 152, 2, 152, 15, 4215, 4228);
  }
};
    // astPatterns of an empty pattern sequence is the empty list.
    synthesizedAttributes[Init.silver_rewrite_astPatterns__ON__silver_rewrite_ASTPatterns] = new Lazy() {
  @Override
  public final Object eval(final DecoratedNode context) {
    return ConsCell.nil;
  }
  public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/rewrite/ASTPattern.sv"), 153, 2, 153, 23, 4231, 4252);
  }
};
    // Each Thunk here is evaluated immediately, so the match runs when this Lazy is evaluated and
    // the result is a Maybe of a substitution list.
    synthesizedAttributes[Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPatterns] = new Lazy() {
  @Override
  public final Object eval(final DecoratedNode context) {
    return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
        public final NMaybe eval() {
          // The inherited matchWith value is read through the decorated context and copied with
          // attrAccessCopy before it is decorated below; a missing inherited value surfaces from
          // context.inherited.
          final Thunk<NASTs> matchExpr = new Thunk<NASTs>(new Thunk.Evaluable<NASTs>() {
              public final NASTs eval() {
                return new OriginContext(context.getNode(), null).attrAccessCopy((NASTs) context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPatterns));
              }
            });
          return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
            public final NMaybe eval() {
              // Result used when the scrutinee is not an empty AST list: the match yields
              // Pnothing.singleton.
              final Thunk<NMaybe> matchFail = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
                  public final NMaybe eval() {
                    return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
                      public final NMaybe eval() {
                        new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
                          public final NMaybe eval() {
                            return Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:rewrite:ASTPattern.sv:155:4\n")));
                          }
                        });
                        return Pnothing.singleton;
                      }
                    }).eval();
                  }
                });
              // Walks the decorated scrutinee: e.g. a nilAST node yields just of an empty list, a
              // node that forwards to nilAST also yields it after one step, and any other node
              // with no forward yields nothing.
              return new PatternLazy<DecoratedNode, NMaybe>() {
                public final NMaybe eval(final DecoratedNode context, DecoratedNode iter) {
                  // Follow forwards until the scrutinee matches nilAST or cannot forward further
                  while(true) {
                    final Node caseNode = iter.getNode();
                    if(caseNode instanceof PnilAST) {
                      // An empty pattern list matched against an empty AST list binds nothing, so
                      // the substitution is the empty list.
                      return new Pjust(false, ConsCell.nil);
                    } else if (!iter.getNode().hasForward()) {
                      return matchFail.eval();
                    } else {
                      // Replaces iter with its forward, so the loop ends only when a nilAST node
                      // or a non-forwarding node is reached.
                      iter = iter.forward();
                    }
                  }
                }
              }.eval(context, matchExpr.eval().decorate(context, null, null));
            }
          }).eval();
        }
      }).eval();
  }
  public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/rewrite/ASTPattern.sv"), 154, 2, 158, 8, 4255, 4356);
  }
};
  }
  /**
   * Every per-local table below is sized by this count from Init.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_nilASTPattern;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NASTPatterns.num_syn_attrs];
  /**
   * Zero rows because there are no children.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Sized by the nonterminal's inherited-attribute count; unassigned slots stay null.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTPatterns.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = new int[0];
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * One shared Prodleton serves every instance through getProdleton.
   */
  public static final RTTIManager.Prodleton<PnilASTPattern> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PnilASTPattern> {
    @Override
    public PnilASTPattern reify(final NAST origin, ConsCell rewriteRules, TypeRep resultType, NAST[] children, String[] annotationNames, NAST[] annotationValues) {
      // Checks run in order (type, child count, annotation names) and the first failure throws
      // SilverError; the length assertion runs only with assertions enabled.
      assert annotationNames.length == annotationValues.length;
      TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTPatterns");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:nilASTPattern AST.");
      }
      // For example two children give "expected 0 child(ren), but got 2.".
      if (children.length != 0) {
        throw new SilverError("Production silver:rewrite:nilASTPattern expected 0 child(ren), but got " + children.length + ".");
      }
      String[] expectedAnnos = new String[0];
      // Against an empty expected array, any annotation name at all makes the comparison fail.
      if(!Arrays.equals(annotationNames, expectedAnnos)) {
        throw new SilverError("Production silver:rewrite:nilASTPattern expected " + Util.namesToString(expectedAnnos, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      // The origin records the source AST and the rewrite rules that produced it.
      return new PnilASTPattern(new PoriginOriginInfo(origin, true, rewriteRules, OriginsUtil.SET_FROM_REIFICATION_OIT));
    }
    @Override
    public PnilASTPattern constructDirect(Object[] children, Object[] annotations) {
      // Ignores both arrays and builds a node with null origin.
      return new PnilASTPattern();
    }
    public String getName() { return "silver:rewrite:nilASTPattern"; }
    public RTTIManager.Nonterminalton<NASTPatterns> getNonterminalton() { return NASTPatterns.nonterminalton; }
    public String getTypeUnparse() { return "(silver:rewrite:ASTPatterns ::= )"; }
    public int getChildCount() { return 0; }
    public int getAnnoCount() { return 0; }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildNames() { return childNames; }
    public String[] getChildTypes() { return childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  @Override
  public RTTIManager.Prodleton<PnilASTPattern> getProdleton() { return prodleton; }
  public static final NodeFactory<NASTPatterns> factory = new Factory();
  public static final class Factory extends NodeFactory<NASTPatterns> {
    @Override
	public final NASTPatterns invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children and annotations are ignored; the origin comes from originCtx and the node is
      // never unique.
      return new PnilASTPattern(originCtx.makeNewConstructionOrigin(true), false);
    }
    @Override
    public final AppTypeRep getType() {
      // A nullary function type whose result is ASTPatterns.
      return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new BaseTypeRep("silver:rewrite:ASTPatterns"));
    }
    @Override
    public final String toString() { return "silver:rewrite:nilASTPattern"; }
  }
}
