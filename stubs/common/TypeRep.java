// Stand-in for the attribute-grammar runtime's type representation; these types hold no variables.
package common;

public abstract class TypeRep {
  public static boolean unify(TypeRep expected, TypeRep given) {
    return expected.toString().equals(given.toString());
  }
}
