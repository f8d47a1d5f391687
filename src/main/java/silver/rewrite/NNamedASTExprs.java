/*
 * Base of the named-expression list productions, with three synthesized attributes (pps,
 * namedValues, namedAppValues) and no inherited ones; nilNamedASTExpr's prodleton returns the
 * nonterminalton held here.
 */
package silver.rewrite;

import common.Node;
import common.RTTIManager;

import silver.core.NOriginInfo;

/**
 * A list of named AST expressions.
 */
public abstract class NNamedASTExprs extends Node {
	public static final int num_syn_attrs = Init.count_syn__ON__silver_rewrite_NamedASTExprs;
	public static final int num_inh_attrs = Init.count_inh__ON__silver_rewrite_NamedASTExprs;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final RTTIManager.Nonterminalton<NNamedASTExprs> nonterminalton = new RTTIManager.Nonterminalton<>();
	protected NNamedASTExprs(final NOriginInfo origin, final boolean isUnique) {
		super(origin, isUnique);
	}
}
