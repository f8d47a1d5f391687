/*
 * Implements the non-empty case of a list of named AST expressions: a node whose child h holds one
 * NamedASTExpr and whose child t holds the rest of the list. Children are stored as possibly
 * unevaluated values; they are forced on first access through getChild_h and getChild_t, which
 * then cache the forced result. initProductionAttributeDefinitions fills the shared static
 * attribute table, and getSynthesized returns null for those slots until it has run. Each filled
 * attribute conses the head's per-element attribute onto the tail's list attribute. The nested
 * Prodleton rebuilds nodes from an AST by reflection, and Factory builds them from argument
 * arrays.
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
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Ploc;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

public final class PconsNamedASTExpr extends NNamedASTExprs {
	public static final int i_h = 0;
	public static final int i_t = 1;
	/**
	 * Both arrays are indexed by i_h and i_t, so their order must match those constants.
	 */
	public static final String[] childNames = { "h", "t" };
	public static final String[] childTypes = { "silver:rewrite:NamedASTExpr", "silver:rewrite:NamedASTExprs" };
	/* Occurs */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_consNamedASTExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	//Synthesized
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	//Inherited
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		// Each child's table is sized by that child's own nonterminal's inherited-attribute count,
		// not by this node's.
		childInheritedAttributes[i_h] = new Lazy[NNamedASTExpr.num_inh_attrs];
		childInheritedAttributes[i_t] = new Lazy[NNamedASTExprs.num_inh_attrs];
	}
	//Decorables
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	//Forwards
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	// Children
	private Object child_h;
	private Object child_t;
	/**
	 * Forces the stored value and writes the result back, so later calls skip forcing; a value
	 * that is not an NNamedASTExpr fails the cast here.
	 */
	public final NNamedASTExpr getChild_h() {
		NNamedASTExpr result = (NNamedASTExpr)Util.demand(child_h);
		child_h = result;
		return result;
	}
	public final NNamedASTExprs getChild_t() {
		NNamedASTExprs result = (NNamedASTExprs)Util.demand(child_t);
		child_t = result;
		return result;
	}
	/**
	 * The other three constructors delegate here, defaulting origin to null and isUniqueInvocation
	 * to false.
	 */
	public PconsNamedASTExpr(NOriginInfo origin, boolean isUniqueInvocation, Object c_h, Object c_t) {
		super(origin, isUniqueInvocation);
		child_h = c_h;
		child_t = c_t;
	}
	public PconsNamedASTExpr(NOriginInfo origin, Object c_h, Object c_t) { this(origin, false, c_h, c_t); }
	public PconsNamedASTExpr(boolean isUniqueInvocation, Object c_h, Object c_t) { this(null, isUniqueInvocation, c_h, c_t); }
	public PconsNamedASTExpr(Object c_h, Object c_t) { this(null, c_h, c_t); }
	/**
	 * A null array returns this node unchanged. A non-null array must be empty because the
	 * production declares no annotations, and the copy keeps the origin and the raw, possibly
	 * unforced children.
	 */
	@Override
	public final PconsNamedASTExpr updateAnnos(final Object[] annos) {
		assert(!isUnique);
		if (annos == null) { return this; }
		assert(annos.length == 0);
		return new PconsNamedASTExpr(origin, child_h, child_t);
	}
	@Override public String getNameOfChild(int i) {
		switch(i) {
			case i_h: return "h";
			case i_t: return "t";
		default: return null;
		}
		
	}
	
	/**
	 * Both children are nonterminal values, so each can be decorated; any other index reports
	 * false.
	 */
	@Override public boolean isChildDecorable(final int index) {
		switch(index) {
			case i_h: { return true; }
			case i_t: { return true; }
		default: return false;
		}
		
	}
	
	/**
	 * Unlike getChildLazy below, this forces the child and caches it.
	 */
	@Override public Object getChild(final int index) {
		switch(index) {
			case i_h: { return getChild_h(); }
			case i_t: { return getChild_t(); }
		default: return null;
		}
		
	}
	/**
	 * Returns the stored value without forcing it, so callers can pass a child along without
	 * evaluating it.
	 */
	@Override public Object getChildLazy(final int index) {
		switch(index) {
			case i_h: { return child_h; }
			case i_t: { return child_t; }
		default: return null;
		}
		
	}
	/**
	 * Neither child has a decoration site in this production, so every index yields null.
	 */
	@Override public Lazy getChildDecSite(final int index) {
		switch(index) {
		default: return null;
		}
		
	}
	@Override public final int getNumberOfChildren() { return 2; }
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	/**
	 * Rebuilds an undecorated copy from the decorated context's children, taken lazily, and keeps
	 * the original origin.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PconsNamedASTExpr(this.origin, context.childUndecoratedLazy(i_h), context.childUndecoratedLazy(i_t));
	}
	
	/**
	 * This production defines its attributes directly, so evalForward only throws if a caller
	 * ignores this answer.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}
	
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:rewrite:consNamedASTExpr erroneously claimed to forward");
	}
	
	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}
	
	@Override
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}
	
	@Override
	public boolean isLocalDecorable(final int key) {
		return localDecorable[key];
	}
	
	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	
	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:rewrite:consNamedASTExpr";
	}
	/**
	 * With a redex the new origin records both this node and the redex; otherwise only this node.
	 * Children are duplicated recursively with a null redex, so only the top node records it, and
	 * both children are forced on the way.
	 */
	@Override
	public NNamedASTExprs duplicate(Node redex, ConsCell notes) {
		NOriginInfo o;
		if (redex != null) {
			o = new PoriginAndRedexOriginInfo(this, redex, notes, true, notes, OriginsUtil.SET_AT_NEW_OIT);
		} else {
			o = new PoriginOriginInfo(this, true, notes, OriginsUtil.SET_AT_NEW_OIT);
		}
		return new PconsNamedASTExpr(o, isUnique, this.getChild_h().duplicate(null, notes), this.getChild_t().duplicate(null, notes));
	}
	/**
	 * Keeps the children as stored, without forcing them, and replaces only the origin.
	 */
	@Override
	public NNamedASTExprs updateOriginInfo(final NOriginInfo o) {
		return new PconsNamedASTExpr(o, isUnique, child_h, child_t);
	}
	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:rewrite:NamedASTExprs");
	}
	/**
	 * Each Lazy runs once per decorated node and returns a ConsCell whose head is the h child's
	 * per-element attribute and whose tail is the t child's list attribute. For a two-element
	 * list, namedValues is a cell holding the first element's namedValue, whose tail is the inner
	 * cons node's namedValues, ending with whatever the last tail supplies.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_pps__ON__silver_rewrite_NamedASTExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new ConsCell(context.childDecoratedSynthesizedLazy(i_h, Init.silver_langutil_pp__ON__silver_rewrite_NamedASTExpr), context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_pps__ON__silver_rewrite_NamedASTExprs));
		}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/rewrite/ASTExpr.sv"),498,2,498,26,13610,13634);
			}
		};
		// Same shape as pps, pairing namedValue of the head with namedValues of the tail.
		synthesizedAttributes[Init.silver_rewrite_namedValues__ON__silver_rewrite_NamedASTExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new ConsCell(context.childDecoratedSynthesizedLazy(i_h, Init.silver_rewrite_namedValue__ON__silver_rewrite_NamedASTExpr), context.childDecoratedSynthesizedLazy(i_t, Init.silver_rewrite_namedValues__ON__silver_rewrite_NamedASTExprs));
		}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/rewrite/ASTExpr.sv"),499,2,499,50,13637,13685);
			}
		};
		// Same shape again, pairing namedAppValue of the head with namedAppValues of the tail.
		synthesizedAttributes[Init.silver_rewrite_namedAppValues__ON__silver_rewrite_NamedASTExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new ConsCell(context.childDecoratedSynthesizedLazy(i_h, Init.silver_rewrite_namedAppValue__ON__silver_rewrite_NamedASTExpr), context.childDecoratedSynthesizedLazy(i_t, Init.silver_rewrite_namedAppValues__ON__silver_rewrite_NamedASTExprs));
		}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/rewrite/ASTExpr.sv"),500,2,500,59,13688,13745);
			}
		};
	}
	/**
	 * Runtime type information for this production, used by reflection to describe it and rebuild
	 * it from an AST.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PconsNamedASTExpr> {
		@Override public String getName() { return "silver:rewrite:consNamedASTExpr"; }
		@Override public RTTIManager.Nonterminalton<NNamedASTExprs> getNonterminalton() { return nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:rewrite:NamedASTExprs ::= silver:rewrite:NamedASTExpr silver:rewrite:NamedASTExprs)"; }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
		/**
		 * Checks run in a fixed order: the requested type must unify with NamedASTExprs, exactly
		 * two child ASTs are required, and the annotation list must be empty. Only then is each
		 * child reified against its expected type. A child failure is rethrown with the child's
		 * name and index so the error trace points at the failing position.
		 */
		@Override public PconsNamedASTExpr reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			TypeRep givenType = new BaseTypeRep("silver:rewrite:NamedASTExprs");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:consNamedASTExpr AST.");
			}
			if (childASTs.length != 2) {
				throw new SilverError("Production silver:rewrite:consNamedASTExpr expected " + 2 + " child(ren), but got " + childASTs.length + ".");
			}
		
			String[] expectedAnnotationNames = new String[] {  };
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:rewrite:consNamedASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_h;
			Object c_t;
			try {
				c_h = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:NamedASTExpr"), childASTs[i_h]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:rewrite:consNamedASTExpr", "h", 2, i_h, e);
			}
			try {
				c_t = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:NamedASTExprs"), childASTs[i_t]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:rewrite:consNamedASTExpr", "t", 2, i_t, e);
			}
			// The origin records the source AST and the rules and is marked as coming from
			// reification.
			return new PconsNamedASTExpr(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_h, c_t);
		}
		/**
		 * Builds the node with no origin info and ignores the annotations array, since the
		 * production has none.
		 */
		@Override public PconsNamedASTExpr constructDirect(Object[] children, Object[] annotations) {
			Object c_h = children[i_h];
			Object c_t = children[i_t];
			return new PconsNamedASTExpr(c_h, c_t);
		}
	}
	@Override
	public RTTIManager.Prodleton<PconsNamedASTExpr> getProdleton() { return prodleton; }
	public static final RTTIManager.Prodleton<PconsNamedASTExpr> prodleton = new Prodleton();
	public static final NodeFactory<NNamedASTExprs> factory = new Factory();
	public static final class Factory extends NodeFactory<NNamedASTExprs> {
		/**
		 * Each invocation gets a fresh construction origin from the context and is always marked
		 * non-unique.
		 */
		public final NNamedASTExprs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PconsNamedASTExpr(originCtx.makeNewConstructionOrigin(true), /*isUnique=*/false, children[i_h], children[i_t]);
		}
		/**
		 * Encodes the production's type by applying a two-argument function type to NamedASTExpr,
		 * then NamedASTExprs, with NamedASTExprs as the result.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:rewrite:NamedASTExpr")), new BaseTypeRep("silver:rewrite:NamedASTExprs")), new BaseTypeRep("silver:rewrite:NamedASTExprs"));
		}
		public final String toString() { return "silver:rewrite:consNamedASTExpr"; }
	}
}
