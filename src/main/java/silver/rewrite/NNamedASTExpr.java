/*
 * Base of single named-expression productions such as namedASTExpr, with three synthesized
 * attributes and no inherited ones, so occurs_inh is an empty array.
 */
package silver.rewrite;

import common.Node;
import common.RTTIManager;

import silver.core.NOriginInfo;

/**
 * An AST expression with a name.
 */
public abstract class NNamedASTExpr extends Node {
	public static final int num_syn_attrs = Init.count_syn__ON__silver_rewrite_NamedASTExpr;
	public static final int num_inh_attrs = Init.count_inh__ON__silver_rewrite_NamedASTExpr;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final RTTIManager.Nonterminalton<NNamedASTExpr> nonterminalton = new RTTIManager.Nonterminalton<>();
	protected NNamedASTExpr(final NOriginInfo origin, final boolean isUnique) {
		super(origin, isUnique);
	}
}
