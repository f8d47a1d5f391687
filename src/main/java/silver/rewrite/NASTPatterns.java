/*
 * Base of the ASTPatterns productions, sized from Init: three synthesized attributes and one
 * inherited one, matchWith, whose name Init.init() writes into occurs_inh so errors can report it.
 */
package silver.rewrite;

import common.Node;
import common.RTTIManager;

import silver.core.NOriginInfo;

/**
 * A list of AST patterns, matched against the inherited matchWith.
 */
public abstract class NASTPatterns extends Node {
	public static final int num_syn_attrs = Init.count_syn__ON__silver_rewrite_ASTPatterns;
	public static final int num_inh_attrs = Init.count_inh__ON__silver_rewrite_ASTPatterns;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final RTTIManager.Nonterminalton<NASTPatterns> nonterminalton = new RTTIManager.Nonterminalton<>();
	protected NASTPatterns(final NOriginInfo origin, final boolean isUnique) {
		super(origin, isUnique);
	}
}
