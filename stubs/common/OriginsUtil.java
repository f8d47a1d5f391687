// Stand-in for the attribute-grammar runtime: the kinds of origin a node records.
package common;

public final class OriginsUtil {
  public static final String SET_AT_CONSTRUCTION_OIT = "setAtConstruction";
  public static final String SET_AT_NEW_OIT = "setAtNew";
  public static final String SET_FROM_REIFICATION_OIT = "setFromReification";
}
