// Stand-in for the attribute-grammar runtime's list cell; head and tail may be Thunks, forced when read.
package common;

import java.util.StringJoiner;

public class ConsCell {
  public static final ConsCell nil = new ConsCell(null, null);
  private Object head;
  private Object tail;
  public ConsCell(Object head, Object tail) {
    this.head = head;
    this.tail = tail;
  }
  public boolean nil() { return this == nil; }
  public Object head() { return head = Util.demand(head); }
  public ConsCell tail() { return (ConsCell) (tail = Util.demand(tail)); }
  @Override
  public String toString() {
    StringJoiner items = new StringJoiner(", ", "[", "]");
    for (ConsCell c = this; !c.nil(); c = c.tail()) { items.add(String.valueOf(c.head())); }
    return items.toString();
  }
}
