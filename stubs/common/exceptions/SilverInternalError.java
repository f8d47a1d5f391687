// Stand-in for the attribute-grammar runtime: a broken promise of the generated code itself.
package common.exceptions;

public class SilverInternalError extends SilverException {
  public SilverInternalError(String message) { super(message, null); }
}
