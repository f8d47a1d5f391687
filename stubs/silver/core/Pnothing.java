// Stand-in for the core library: an optional value that is absent.
package silver.core;

public class Pnothing extends NMaybe {
  public static final Pnothing singleton = new Pnothing();
  @Override
  public String toString() { return "nothing"; }
}
