// Stand-in for the attribute-grammar runtime's helpers that the generated code calls.
package common;

public final class Util {
  /** Forces a value that may still be a Thunk. */
  public static Object demand(Object value) {
    return value instanceof Thunk ? ((Thunk<?>) value).eval() : value;
  }
  /** Joins names for an error message, or gives ifNone when there are none. */
  public static String namesToString(String[] names, String ifNone) {
    return names.length == 0 ? ifNone : String.join(", ", names);
  }
  @SuppressWarnings("unchecked")
  public static <T> T uncheckedCast(Object value) { return (T) value; }
}
