// Stand-in for the core library: an optional value that is present.
package silver.core;

public class Pjust extends NMaybe {
  public final Object value;
  public Pjust(boolean isUnique, Object value) { this.value = value; }
  @Override
  public String toString() { return "just(" + value + ")"; }
}
