// Stand-in for the attribute-grammar runtime: a child that failed to reify, named with its position.
package common.exceptions;

public class ChildReifyTraceException extends SilverException {
  public ChildReifyTraceException(String prod, String child, int childCount, int childIndex, SilverException cause) {
    super("While reifying child " + child + " (" + (childIndex + 1) + " of " + childCount + ") of production " + prod + ": " + cause.getMessage(), cause);
  }
}
