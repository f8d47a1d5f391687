// Stand-in for the attribute-grammar runtime: a function type constructor, before its types are applied.
package common;

public class FunctionTypeRep extends TypeRep {
  public FunctionTypeRep(int params, String[] namedParams) {}
}
