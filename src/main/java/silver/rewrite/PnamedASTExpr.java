/*
 * Implements the production that pairs a string child with an AST child. Nodes come from three
 * places: the Factory, which takes a construction origin from the caller's context; the
 * Prodleton's reify, which checks an AST and rebuilds the node with a reification origin; and
 * constructDirect, which leaves the origin null. Attribute definitions are static Lazy objects
 * shared by every instance. Init.init() fills them through initProductionAttributeDefinitions, and
 * decoration reaches them through getSynthesized. The production has no forward, no locals and no
 * decorable child, so most of its tables are empty or left null.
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
import silver.core.NOriginInfo;
import silver.core.Pjust;
import silver.core.PnamedAST;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

/**
 * An AST expression under a name: pp is the text "n = v", namedValue the named AST, and
 * namedAppValue that same named AST in a just.
 */
public final class PnamedASTExpr extends NNamedASTExpr {
	/**
	 * Child positions, used to index the children arrays in the Factory, constructDirect and
	 * reify, and to select cases in the child accessors.
	 */
	public static final int i_n = 0;
	public static final int i_v = 1;
	public static final String[] childNames = { "n", "v" };
	public static final String[] childTypes = { "String", "silver:core:AST" };
	/* Occurs */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_namedASTExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	//Synthesized
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	//Inherited
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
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
	private Object child_n;
	private Object child_v;
	public final StringCatter getChild_n() {
		// The cast throws ClassCastException if the demanded child is not a StringCatter.
		StringCatter result = (StringCatter)Util.demand(child_n);
		child_n = result;
		return result;
	}
	public final NAST getChild_v() {
		NAST result = (NAST)Util.demand(child_v);
		child_v = result;
		return result;
	}
	/**
	 * Primary constructor. The other three default the origin to null and isUnique to false.
	 */
	public PnamedASTExpr(NOriginInfo origin, boolean isUniqueInvocation, Object c_n, Object c_v) {
		super(origin, isUniqueInvocation);
		child_n = c_n;
		child_v = c_v;
	}
	public PnamedASTExpr(NOriginInfo origin, Object c_n, Object c_v) { this(origin, false, c_n, c_v); }
	public PnamedASTExpr(boolean isUniqueInvocation, Object c_n, Object c_v) { this(null, isUniqueInvocation, c_n, c_v); }
	public PnamedASTExpr(Object c_n, Object c_v) { this(null, c_n, c_v); }
	@Override
	public final PnamedASTExpr updateAnnos(final Object[] annos) {
		// The production has no annotations. A null array returns this node, and an empty array
		// returns a copy with the same origin. The length check runs only with assertions enabled.
		assert(!isUnique);
		if (annos == null) { return this; }
		assert(annos.length == 0);
		// Passes the raw fields rather than calling the getters, so lazy children stay unforced in
		// the copy.
		return new PnamedASTExpr(origin, child_n, child_v);
	}
	@Override public String getNameOfChild(int i) {
		switch(i) {
			case i_n: return "n";
			case i_v: return "v";
		default: return null;
		}
		
	}
	
	/**
	 * No child is decorable, so every index, valid or not, gives false.
	 */
	@Override public boolean isChildDecorable(final int index) {
		switch(index) {
		default: return false;
		}
		
	}
	
	/**
	 * Forces the child through its getter. An index other than 0 or 1 gives null.
	 */
	@Override public Object getChild(final int index) {
		switch(index) {
			case i_n: { return getChild_n(); }
			case i_v: { return getChild_v(); }
		default: return null;
		}
		
	}
	/**
	 * Returns the stored object untouched, which may still be an unforced lazy value.
	 */
	@Override public Object getChildLazy(final int index) {
		switch(index) {
			case i_n: { return child_n; }
			case i_v: { return child_v; }
		default: return null;
		}
		
	}
	@Override public Lazy getChildDecSite(final int index) {
		switch(index) {
		default: return null;
		}
		
	}
	/**
	 * Must agree with childNames and Prodleton.getChildCount.
	 */
	@Override public final int getNumberOfChildren() { return 2; }
	@Override
	public Lazy getSynthesized(final int index) {
		// The index is an Init synthesized slot for NamedASTExpr (0 to 2). A larger index throws
		// ArrayIndexOutOfBoundsException.
		return synthesizedAttributes[index];
	}
	
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		// The production has no locals, so no key is in range for this table.
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		// Two rows, one per child. Both stay null because neither child is decorated.
		return childInheritedAttributes[key];
	}
	
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Neither child is decorable, so decoration changed nothing and the node itself is returned.
		return this;
	}
	
	@Override
	public boolean hasForward() {
		// Because this returns false, evalForward is not meant to be reached, and it throws if it
		// is.
		return false;
	}
	
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:rewrite:namedASTExpr erroneously claimed to forward");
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
		return "silver:rewrite:namedASTExpr";
	}
	@Override
	public NNamedASTExpr duplicate(Node redex, ConsCell notes) {
		NOriginInfo o;
		if (redex != null) {
			o = new PoriginAndRedexOriginInfo(this, redex, notes, true, notes, OriginsUtil.SET_AT_NEW_OIT);
		} else {
			o = new PoriginOriginInfo(this, true, notes, OriginsUtil.SET_AT_NEW_OIT);
		}
		// The children are a String and an AST, not nodes, so they are shared rather than copied.
		return new PnamedASTExpr(o, isUnique, child_n, child_v);
	}
	@Override
	public NNamedASTExpr updateOriginInfo(final NOriginInfo o) {
		// Only the origin changes. Uniqueness and the raw, possibly lazy children carry over.
		return new PnamedASTExpr(o, isUnique, child_n, child_v);
	}
	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:rewrite:NamedASTExpr");
	}
	/**
	 * Called from Init.init(). Until then the synthesized slots are null. Each Lazy recovers its
	 * node from the decorated context, so one shared definition serves every instance.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_NamedASTExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final PnamedASTExpr node = (PnamedASTExpr) context.getNode();
				// For example, n "a" with the string AST "one" gives a = "one", the same text the
				// list's pps string shows for that element.
				return new StringCatter(node.getChild_n() + " = " + node.getChild_v());
		}
		};
		synthesizedAttributes[Init.silver_rewrite_namedValue__ON__silver_rewrite_NamedASTExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final PnamedASTExpr node = (PnamedASTExpr) context.getNode();
				// Both getters force their children here, so reading namedValue is what first
				// demands them.
				return new PnamedAST(node.getChild_n(), node.getChild_v());
		}
		};
		synthesizedAttributes[Init.silver_rewrite_namedAppValue__ON__silver_rewrite_NamedASTExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Reads namedValue through the same decorated node instead of building a second
				// PnamedAST.
				return new Pjust(false, context.synthesized(Init.silver_rewrite_namedValue__ON__silver_rewrite_NamedASTExpr));
		}
		};
	}
	/**
	 * Runtime description of the production, registered by Init.init(). reify rebuilds a node from
	 * an AST, and constructDirect builds one from ready children.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PnamedASTExpr> {
		@Override public String getName() { return "silver:rewrite:namedASTExpr"; }
		@Override public RTTIManager.Nonterminalton<NNamedASTExpr> getNonterminalton() { return nonterminalton; }
		@Override public String getTypeUnparse() { return "(silver:rewrite:NamedASTExpr ::= String silver:core:AST)"; }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildNames() { return childNames; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
		@Override public PnamedASTExpr reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
			// Checked only when assertions are enabled.
			assert annotationNames.length == annotationASTs.length;
			TypeRep givenType = new BaseTypeRep("silver:rewrite:NamedASTExpr");
			// The checks run in this order: result type, child count, annotation names, then each
			// child, and the first failure throws. For example, asking for ASTExprs fails here,
			// naming NamedASTExpr as the type that was found.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:namedASTExpr AST.");
			}
			if (childASTs.length != 2) {
				throw new SilverError("Production silver:rewrite:namedASTExpr expected " + 2 + " child(ren), but got " + childASTs.length + ".");
			}
		
			String[] expectedAnnotationNames = new String[] {  };
			// No annotations are expected, so any annotation name makes the arrays differ and
			// throws.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:rewrite:namedASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_n;
			Object c_v;
			// A child that fails to reify is rethrown with the production, child name, child count
			// and position, and the original exception is kept as its cause.
			try {
				c_n = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[i_n]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:rewrite:namedASTExpr", "n", 2, i_n, e);
			}
			try {
				c_v = Reflection.reify(rules, new BaseTypeRep("silver:core:AST"), childASTs[i_v]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:rewrite:namedASTExpr", "v", 2, i_v, e);
			}
			// The children here are already values, not lazy. The origin records the source AST
			// and the rules, tagged as set by reification.
			return new PnamedASTExpr(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_n, c_v);
		}
		/**
		 * Does no type or count check and needs at least two entries in children. The node gets a
		 * null origin.
		 */
		@Override public PnamedASTExpr constructDirect(Object[] children, Object[] annotations) {
			Object c_n = children[i_n];
			Object c_v = children[i_v];
			return new PnamedASTExpr(c_n, c_v);
		}
	}
	@Override
	public RTTIManager.Prodleton<PnamedASTExpr> getProdleton() { return prodleton; }
	public static final RTTIManager.Prodleton<PnamedASTExpr> prodleton = new Prodleton();
	public static final NodeFactory<NNamedASTExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NNamedASTExpr> {
		public final NNamedASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Each node gets a fresh construction origin from the caller's context and is never
			// unique. Children are stored as given, even when lazy.
			return new PnamedASTExpr(originCtx.makeNewConstructionOrigin(true), /*isUnique=*/false, children[i_n], children[i_v]);
		}
		public final AppTypeRep getType() {
			// A two-argument function type is applied to String, then to AST, then to the result
			// type. This prints as (silver:rewrite:NamedASTExpr ::= String silver:core:AST).
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")), new BaseTypeRep("silver:rewrite:NamedASTExpr"));
		}
		public final String toString() { return "silver:rewrite:namedASTExpr"; }
	}
}
