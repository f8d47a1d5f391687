// Stand-in for the attribute-grammar runtime: an error in the program being run, such as a failed reify.
package common.exceptions;

public class SilverError extends SilverException {
  public SilverError(String message) { super(message, null); }
}
