// Stand-in for the attribute-grammar runtime: a production's constructor as a value.
package common;

public abstract class NodeFactory<T> {
  public abstract T invoke(OriginContext originCtx, Object[] children, Object[] annotations);
  public abstract TypeRep getType();
}
