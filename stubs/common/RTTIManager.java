// Stand-in for the attribute-grammar runtime's registry of run-time descriptions of productions.
package common;

import java.util.HashMap;
import java.util.Map;
import silver.core.NAST;

/**
 * Keeps productions in a map keyed by name; a repeated name replaces the earlier entry, and an
 * unknown name gives null.
 */
public final class RTTIManager {
  private static final Map<String, Prodleton<?>> prodletons = new HashMap<>();
  public static void registerProduction(Prodleton<?> prodleton) { prodletons.put(prodleton.getName(), prodleton); }
  /** The production of that name, or null when none is registered. */
  public static Prodleton<?> getProdleton(String name) { return prodletons.get(name); }

  public abstract static class Prodleton<T> {
    public abstract T reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] children, String[] annotationNames, NAST[] annotationValues);
    public abstract T constructDirect(Object[] children, Object[] annotations);
    public abstract String getName();
    public abstract Nonterminalton<?> getNonterminalton();
    public abstract String getTypeUnparse();
    public abstract int getChildCount();
    public abstract int getAnnoCount();
    public abstract String[] getOccursInh();
    public abstract String[] getChildNames();
    public abstract String[] getChildTypes();
    public abstract Lazy[][] getChildInheritedAttributes();
  }

  public static class Nonterminalton<T> {}
}
