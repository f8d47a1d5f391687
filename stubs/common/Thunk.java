// Stand-in for the attribute-grammar runtime: a delayed value, evaluated at most once.
package common;

public class Thunk<T> {
  public interface Evaluable<T> {
    T eval();
  }
  private Evaluable<T> body;
  private T value;
  public Thunk(Evaluable<T> body) { this.body = body; }
  public T eval() {
    if (body != null) {
      value = body.eval();
      body = null;
    }
    return value;
  }
}
