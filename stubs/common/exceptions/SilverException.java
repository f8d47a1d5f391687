// Stand-in for the attribute-grammar runtime: the root of the errors the generated code raises.
package common.exceptions;

public class SilverException extends RuntimeException {
  public SilverException(String message, Throwable cause) { super(message, cause); }
}
