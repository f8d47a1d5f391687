// Stand-in for the attribute-grammar runtime: a type applied to another. A function type applied
// to its parameter types and then its result type prints as (result ::= parameters).
package common;

import java.util.LinkedList;

public class AppTypeRep extends TypeRep {
  private final TypeRep constructor;
  private final TypeRep argument;
  public AppTypeRep(TypeRep constructor, TypeRep argument) {
    this.constructor = constructor;
    this.argument = argument;
  }
  @Override
  public String toString() {
    LinkedList<String> types = new LinkedList<>();
    for (TypeRep t = this; t instanceof AppTypeRep; t = ((AppTypeRep) t).constructor) { types.addFirst(((AppTypeRep) t).argument.toString()); }
    String result = types.removeLast();
    return "(" + result + " ::= " + String.join(" ", types) + ")";
  }
}
