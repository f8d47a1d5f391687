// Stand-in for the attribute-grammar runtime: a named type, such as a nonterminal.
package common;

public class BaseTypeRep extends TypeRep {
  private final String name;
  public BaseTypeRep(String name) { this.name = name; }
  @Override
  public String toString() { return name; }
}
