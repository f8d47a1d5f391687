/*
 * Three paths build a node. The Factory takes a construction origin from the caller's context. The
 * Prodleton's reify checks the result type, zero children and no annotations before taking its
 * origin from the AST. constructDirect gives a node with no origin. The synthesized definitions
 * are static Lazy objects filled by initProductionAttributeDefinitions, which Init.init() must
 * call before decoration. Each definition returns the shared ConsCell.nil, so callers can compare
 * results by identity. With no children and no locals, every child and local table is empty, and
 * child lookups fall to their default cases.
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
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

/**
 * Empty list of named AST expressions, the end of every consNamedASTExpr list. It has no
 * children, no annotations and no forward, and each synthesized attribute is the empty list.
 */
public final class PnilNamedASTExpr extends NNamedASTExprs {
  /**
   * Primary constructor. The other three default the origin to null and isUnique to false.
   */
  public PnilNamedASTExpr(final NOriginInfo origin, final boolean isUnique) {
    super(origin, isUnique);
  }
  public PnilNamedASTExpr(final NOriginInfo origin) { this(origin, false); }
  public PnilNamedASTExpr(final boolean isUnique) { this(null, isUnique); }
  public PnilNamedASTExpr() { this(null); }
  @Override
  public final PnilNamedASTExpr updateAnnos(final Object[] anno_vals) {
    // With no annotations, a null array returns this node and an empty array returns a copy with
    // the same origin. Both checks run only with assertions enabled.
    assert !this.isUnique;
    if (anno_vals == null) { return this; }
    assert(anno_vals.length == 0);
    return new PnilNamedASTExpr(origin);
  }
  public static final String[] childNames = new String[0];
  public static final String[] childTypes = new String[0];
  @Override
  public String getNameOfChild(final int index) {
    // There are no children, so every index gives null here and in the other child accessors.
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
  public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
  public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
  /**
   * Nothing below this node is decorated, so undecorating yields the node itself.
   */
  public Node evalUndecorate(final DecoratedNode dn) {
    return this;
  }
  @Override
  public boolean hasForward() { return false; }
  /**
   * hasForward returns false, so this is not meant to run.
   */
  public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:rewrite:nilNamedASTExpr erroneously claimed to forward");
	}
  public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
  /**
   * With zero locals, the local tables are empty and no index is in range.
   */
  public boolean getLocalIsForward(final int index) { return localIsForward[index]; }
  public boolean isLocalDecorable(final int key) { return localDecorable[key]; }
  public Lazy getLocal(final int key) { return localAttributes[key]; }
  public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
  @Override
  public String getName() { return "silver:rewrite:nilNamedASTExpr"; }
  @Override
  public NNamedASTExprs duplicate(Node redex, ConsCell notes) {
	// With a redex, the origin records both this node and the redex. Otherwise it records only
	// this node. The notes go into either form.
	NOriginInfo originInfo = redex != null ?
	    new PoriginAndRedexOriginInfo(this, redex, notes, true, notes, OriginsUtil.SET_AT_NEW_OIT) :
	    new PoriginOriginInfo(this, true, notes, OriginsUtil.SET_AT_NEW_OIT);
	return new PnilNamedASTExpr(originInfo, this.isUnique);
  }
  @Override
  public NNamedASTExprs updateOriginInfo(NOriginInfo originInfo) {
	  // Only the origin changes. There are no children to carry over.
	  return new PnilNamedASTExpr(originInfo, this.isUnique);
  }
  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:rewrite:NamedASTExprs");
  }
  /**
   * Init.init() calls this. Until it runs, the three slots are null.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_pps__ON__silver_rewrite_NamedASTExprs] = new Lazy() {
  @Override
  public final Object eval(final DecoratedNode context) {
    // Returns the same shared instance for all three attributes. A list's namedValues ends in this
    // value, as the tail().tail().nil() check on a two-element list shows.
    return ConsCell.nil;
  }
};
    synthesizedAttributes[Init.silver_rewrite_namedValues__ON__silver_rewrite_NamedASTExprs] = new Lazy() {
  @Override
  public final Object eval(final DecoratedNode context) {
    return ConsCell.nil;
  }
};
    synthesizedAttributes[Init.silver_rewrite_namedAppValues__ON__silver_rewrite_NamedASTExprs] = new Lazy() {
  @Override
  public final Object eval(final DecoratedNode context) {
    return ConsCell.nil;
  }
};
  }
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_nilNamedASTExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Sized from NNamedASTExprs' synthesized count (3) and indexed by Init's NamedASTExprs slots.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NNamedASTExprs.num_syn_attrs];
  /**
   * Zero rows because there are no children.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NNamedASTExprs.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = new int[0];
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  public static final RTTIManager.Prodleton<PnilNamedASTExpr> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PnilNamedASTExpr> {
    @Override
    public PnilNamedASTExpr reify(final NAST origin, ConsCell rewriteRules, TypeRep resultType, NAST[] children, String[] annotationNames, NAST[] annotationValues) {
      assert annotationNames.length == annotationValues.length;
      TypeRep givenType = new BaseTypeRep("silver:rewrite:NamedASTExprs");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:nilNamedASTExpr AST.");
      }
      if (children.length != 0) {
        throw new SilverError("Production silver:rewrite:nilNamedASTExpr expected 0 child(ren), but got " + children.length + ".");
      }
      String[] expectedAnnos = new String[0];
      // expectedAnnos is empty, so any annotation name is a mismatch, and the message lists the
      // names through Util.namesToString.
      if(!Arrays.equals(annotationNames, expectedAnnos)) {
        throw new SilverError("Production silver:rewrite:nilNamedASTExpr expected " + Util.namesToString(expectedAnnos, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      // There are no children to reify, so only the origin is built, from the AST and the rules.
      return new PnilNamedASTExpr(new PoriginOriginInfo(origin, true, rewriteRules, OriginsUtil.SET_FROM_REIFICATION_OIT));
    }
    @Override
    public PnilNamedASTExpr constructDirect(Object[] children, Object[] annotations) {
      // Ignores both arrays and gives a node with a null origin.
      return new PnilNamedASTExpr();
    }
    public String getName() { return "silver:rewrite:nilNamedASTExpr"; }
    public RTTIManager.Nonterminalton<NNamedASTExprs> getNonterminalton() { return NNamedASTExprs.nonterminalton; }
    public String getTypeUnparse() { return "(silver:rewrite:NamedASTExprs ::= )"; }
    public int getChildCount() { return 0; }
    public int getAnnoCount() { return 0; }
    /**
     * occurs_inh resolves to NNamedASTExprs' empty array, since this class declares none of its
     * own.
     */
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildNames() { return childNames; }
    public String[] getChildTypes() { return childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  @Override
  public RTTIManager.Prodleton<PnilNamedASTExpr> getProdleton() { return prodleton; }
  public static final NodeFactory<NNamedASTExprs> factory = new Factory();
  public static final class Factory extends NodeFactory<NNamedASTExprs> {
    @Override
	public final NNamedASTExprs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Always non-unique, with a fresh construction origin.
      return new PnilNamedASTExpr(originCtx.makeNewConstructionOrigin(true), false);
    }
    @Override
    public final AppTypeRep getType() {
      // A zero-argument function type applied to the result type.
      return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new BaseTypeRep("silver:rewrite:NamedASTExprs"));
    }
    @Override
    public final String toString() { return "silver:rewrite:nilNamedASTExpr"; }
  }
}
