/*
 * Represents the empty end of an ASTExprs sequence: a node with no children, no annotations and no
 * forward, whose pps, astExprs, values and appValues equations each evaluate to ConsCell.nil.
 * Nodes come from the constructors, from Factory.invoke with a construction origin, or from
 * Prodleton.reify, which first checks the requested type, child count and annotation names.
 * Attribute equations sit in static tables shared by every instance, so
 * initProductionAttributeDefinitions must have run before getSynthesized reads those four slots.
 * duplicate and updateOriginInfo rebuild the node with new origin information but keep its
 * uniqueness flag.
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
import common.RTTIManager;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Ploc;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

public final class PnilASTExpr extends NASTExprs {
  public PnilASTExpr(final NOriginInfo origin, final boolean isUnique) {
    super(origin, isUnique);
  }
  /**
   * The shorter constructors default origin to null and isUnique to false.
   */
  public PnilASTExpr(final NOriginInfo origin) { this(origin, false); }
  public PnilASTExpr(final boolean isUnique) { this(null, isUnique); }
  public PnilASTExpr() { this(null); }
  @Override
  public final PnilASTExpr updateAnnos(final Object[] anno_vals) {
    // Only valid on a non-unique node; the check runs only when Java assertions are enabled.
    assert !this.isUnique;
    // A null array means no annotation change, so the same instance is returned; otherwise the
    // array must be empty and a fresh non-unique copy with the same origin is built.
    if (anno_vals == null) { return this; }
    assert(anno_vals.length == 0);
    return new PnilASTExpr(origin);
  }
  /**
   * Both arrays are empty because the production has no children; Prodleton hands them out as the
   * child metadata.
   */
  public static final String[] childNames = new String[0];
  public static final String[] childTypes = new String[0];
  @Override
  public String getNameOfChild(final int index) {
    // With no children every index falls to the default, so any index yields null; the other child
    // accessors below follow the same rule.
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
   * Indexes the shared static table by attribute index; an index of num_syn_attrs or more throws
   * ArrayIndexOutOfBoundsException.
   */
  public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
  public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  /**
   * childInheritedAttributes has length zero, so any key throws ArrayIndexOutOfBoundsException.
   */
  public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
  /**
   * Returns the node itself, since it has no children to rebuild.
   */
  public Node evalUndecorate(final DecoratedNode dn) {
    return this;
  }
  @Override
  public boolean hasForward() { return false; }
  /**
   * hasForward returns false, so reaching this means a caller ignored that answer; it fails loudly
   * instead of returning a node.
   */
  public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:rewrite:nilASTExpr erroneously claimed to forward");
	}
  public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
  public boolean getLocalIsForward(final int index) { return localIsForward[index]; }
  public boolean isLocalDecorable(final int key) { return localDecorable[key]; }
  public Lazy getLocal(final int key) { return localAttributes[key]; }
  public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
  @Override
  public String getName() { return "silver:rewrite:nilASTExpr"; }
  @Override
  public NASTExprs duplicate(Node redex, ConsCell notes) {
	// With a redex the new origin records both this node and the redex along with notes; without
	// one only this node and notes are recorded.
	NOriginInfo originInfo = redex != null ?
	    new PoriginAndRedexOriginInfo(this, redex, notes, true, notes, OriginsUtil.SET_AT_NEW_OIT) :
	    new PoriginOriginInfo(this, true, notes, OriginsUtil.SET_AT_NEW_OIT);
	return new PnilASTExpr(originInfo, this.isUnique);
  }
  @Override
  public NASTExprs updateOriginInfo(NOriginInfo originInfo) {
	  return new PnilASTExpr(originInfo, this.isUnique);
  }
  @Override
  public final TypeRep getType() {
    // A new BaseTypeRep is built on every call rather than cached.
    return new BaseTypeRep("silver:rewrite:ASTExprs");
  }
  static void initProductionAttributeDefinitions() {
    // Each equation is a Lazy that returns the empty list regardless of context; getSourceLocation
    // only reports where the equation is defined in the grammar file.
    synthesizedAttributes[Init.silver_langutil_pps__ON__silver_rewrite_ASTExprs] = new Lazy() {
  @Override
  public final Object eval(final DecoratedNode context) {
    return ConsCell.nil;
  }
  public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/rewrite/ASTExpr.sv"), 477, 2, 477, 15, 13022, 13035);
  }
};
    // astExprs of an empty sequence is the empty list.
    synthesizedAttributes[Init.silver_rewrite_astExprs__ON__silver_rewrite_ASTExprs] = new Lazy() {
  @Override
  public final Object eval(final DecoratedNode context) {
    return ConsCell.nil;
  }
  public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/rewrite/ASTExpr.sv"), 478, 2, 478, 20, 13038, 13056);
  }
};
    // values of an empty sequence is the empty list.
    synthesizedAttributes[Init.silver_rewrite_values__ON__silver_rewrite_ASTExprs] = new Lazy() {
  @Override
  public final Object eval(final DecoratedNode context) {
    return ConsCell.nil;
  }
  public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/rewrite/ASTExpr.sv"), 479, 2, 479, 18, 13059, 13075);
  }
};
    // appValues of an empty sequence is the empty list.
    synthesizedAttributes[Init.silver_rewrite_appValues__ON__silver_rewrite_ASTExprs] = new Lazy() {
  @Override
  public final Object eval(final DecoratedNode context) {
    return ConsCell.nil;
  }
  public final NLocation getSourceLocation() {
    return new Ploc(new StringCatter("../grammars/silver/rewrite/ASTExpr.sv"), 480, 2, 480, 21, 13078, 13097);
  }
};
  }
  /**
   * Every per-local table below is sized by this count taken from Init.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_nilASTExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NASTExprs.num_syn_attrs];
  /**
   * Zero rows because there are no children.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Sized by the nonterminal's inherited-attribute count; slots not assigned stay null.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTExprs.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = new int[0];
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * One shared Prodleton serves every instance through getProdleton.
   */
  public static final RTTIManager.Prodleton<PnilASTExpr> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PnilASTExpr> {
    @Override
    public PnilASTExpr reify(final NAST origin, ConsCell rewriteRules, TypeRep resultType, NAST[] children, String[] annotationNames, NAST[] annotationValues) {
      // Checks run in order (type, child count, annotation names), and the first failure throws
      // SilverError; the length assertion runs only when assertions are enabled.
      assert annotationNames.length == annotationValues.length;
      TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExprs");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:nilASTExpr AST.");
      }
      // For example one child gives the message "expected 0 child(ren), but got 1.".
      if (children.length != 0) {
        throw new SilverError("Production silver:rewrite:nilASTExpr expected 0 child(ren), but got " + children.length + ".");
      }
      String[] expectedAnnos = new String[0];
      // Comparing with an empty array means any non-empty names array fails, e.g. a single
      // annotation name reports it against "no".
      if(!Arrays.equals(annotationNames, expectedAnnos)) {
        throw new SilverError("Production silver:rewrite:nilASTExpr expected " + Util.namesToString(expectedAnnos, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      // The new origin records the source AST and the rewrite rules that produced it.
      return new PnilASTExpr(new PoriginOriginInfo(origin, true, rewriteRules, OriginsUtil.SET_FROM_REIFICATION_OIT));
    }
    @Override
    public PnilASTExpr constructDirect(Object[] children, Object[] annotations) {
      // Ignores both arrays and builds a node with null origin.
      return new PnilASTExpr();
    }
    public String getName() { return "silver:rewrite:nilASTExpr"; }
    public RTTIManager.Nonterminalton<NASTExprs> getNonterminalton() { return NASTExprs.nonterminalton; }
    public String getTypeUnparse() { return "(silver:rewrite:ASTExprs ::= )"; }
    public int getChildCount() { return 0; }
    public int getAnnoCount() { return 0; }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildNames() { return childNames; }
    public String[] getChildTypes() { return childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  @Override
  public RTTIManager.Prodleton<PnilASTExpr> getProdleton() { return prodleton; }
  public static final NodeFactory<NASTExprs> factory = new Factory();
  public static final class Factory extends NodeFactory<NASTExprs> {
    @Override
	public final NASTExprs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children and annotations are ignored; the origin comes from originCtx and the node is
      // never unique.
      return new PnilASTExpr(originCtx.makeNewConstructionOrigin(true), false);
    }
    @Override
    public final AppTypeRep getType() {
      // A nullary function type whose result is ASTExprs.
      return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new BaseTypeRep("silver:rewrite:ASTExprs"));
    }
    @Override
    public final String toString() { return "silver:rewrite:nilASTExpr"; }
  }
}
