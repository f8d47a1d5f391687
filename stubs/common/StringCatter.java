// Stand-in for the attribute-grammar runtime: the run-time form of a String value.
package common;

public class StringCatter {
  private final String text;
  public StringCatter(String text) { this.text = text; }
  @Override
  public String toString() { return text; }
}
