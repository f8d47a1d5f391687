/*
 * Holds the slot numbers that index every attribute table in the grammar, the per-nonterminal
 * counts that size those tables, and init(), which wires the productions in. Synthesized and
 * inherited attributes are numbered separately on each nonterminal. Index 0 is pps among
 * ASTPatterns' synthesized attributes and also matchWith among its inherited ones. Each count_syn
 * and count_inh value is one past the highest index in its group, so adding an attribute means
 * adding a slot and raising the count. init() must run before any node is decorated, because each
 * production's initProductionAttributeDefinitions fills the synthesized table that decoration
 * reads.
 */
package silver.rewrite;

import common.RTTIManager;

/**
 * The grammar's start: the index of each attribute on each nonterminal, the attribute counts,
 * and init(), which registers and initialises every production.
 */
public class Init {
	// ASTExprs
	public static final int silver_langutil_pps__ON__silver_rewrite_ASTExprs = 0;
	public static final int silver_rewrite_astExprs__ON__silver_rewrite_ASTExprs = 1;
	public static final int silver_rewrite_values__ON__silver_rewrite_ASTExprs = 2;
	public static final int silver_rewrite_appValues__ON__silver_rewrite_ASTExprs = 3;
	/**
	 * One past the highest synthesized slot, appValues at 3, so it sizes every ASTExprs
	 * production's synthesized table to four entries.
	 */
	public static final int count_syn__ON__silver_rewrite_ASTExprs = 4;
	public static final int count_inh__ON__silver_rewrite_ASTExprs = 0;
	// NamedASTExprs
	public static final int silver_langutil_pps__ON__silver_rewrite_NamedASTExprs = 0;
	public static final int silver_rewrite_namedValues__ON__silver_rewrite_NamedASTExprs = 1;
	public static final int silver_rewrite_namedAppValues__ON__silver_rewrite_NamedASTExprs = 2;
	public static final int count_syn__ON__silver_rewrite_NamedASTExprs = 3;
	public static final int count_inh__ON__silver_rewrite_NamedASTExprs = 0;
	// NamedASTExpr
	public static final int silver_langutil_pp__ON__silver_rewrite_NamedASTExpr = 0;
	public static final int silver_rewrite_namedValue__ON__silver_rewrite_NamedASTExpr = 1;
	public static final int silver_rewrite_namedAppValue__ON__silver_rewrite_NamedASTExpr = 2;
	public static final int count_syn__ON__silver_rewrite_NamedASTExpr = 3;
	public static final int count_inh__ON__silver_rewrite_NamedASTExpr = 0;
	// ASTPatterns
	public static final int silver_langutil_pps__ON__silver_rewrite_ASTPatterns = 0;
	public static final int silver_rewrite_astPatterns__ON__silver_rewrite_ASTPatterns = 1;
	public static final int silver_rewrite_substitution__ON__silver_rewrite_ASTPatterns = 2;
	public static final int count_syn__ON__silver_rewrite_ASTPatterns = 3;
	/**
	 * Inherited attributes have their own numbering, so matchWith takes slot 0 even though pps
	 * also sits at 0 among the synthesized ones.
	 */
	public static final int silver_rewrite_matchWith__ON__silver_rewrite_ASTPatterns = 0;
	public static final int count_inh__ON__silver_rewrite_ASTPatterns = 1;
	// Locals
	public static final int count_local__ON__silver_rewrite_nilASTExpr = 0;
	public static final int count_local__ON__silver_rewrite_consNamedASTExpr = 0;
	public static final int count_local__ON__silver_rewrite_nilNamedASTExpr = 0;
	public static final int count_local__ON__silver_rewrite_namedASTExpr = 0;
	public static final int count_local__ON__silver_rewrite_nilASTPattern = 0;

	/**
	 * The order is fixed: first name the inherited attribute, then register every prodleton so
	 * that lookup by name and reify can find it, then fill each production's attribute
	 * definitions.
	 */
	public static void init() {
		// This name is what the error reports when a pattern list is decorated without a matchWith
		// value.
		NASTPatterns.occurs_inh[silver_rewrite_matchWith__ON__silver_rewrite_ASTPatterns] = "silver:rewrite:matchWith";
		// Registration makes the production reachable by its full name through
		// RTTIManager.getProdleton and Reflection.reify.
		RTTIManager.registerProduction(PnilASTExpr.prodleton);
		RTTIManager.registerProduction(PconsNamedASTExpr.prodleton);
		RTTIManager.registerProduction(PnilNamedASTExpr.prodleton);
		RTTIManager.registerProduction(PnamedASTExpr.prodleton);
		RTTIManager.registerProduction(PnilASTPattern.prodleton);
		PnilASTExpr.initProductionAttributeDefinitions();
		PconsNamedASTExpr.initProductionAttributeDefinitions();
		PnilNamedASTExpr.initProductionAttributeDefinitions();
		PnamedASTExpr.initProductionAttributeDefinitions();
		PnilASTPattern.initProductionAttributeDefinitions();
	}
}
