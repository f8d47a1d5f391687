// Stand-in for the attribute-grammar runtime's undecorated tree node: what decoration asks of a production.
package common;

import java.util.StringJoiner;
import silver.core.NOriginInfo;

/**
 * Decoration here builds a DecoratedNode from only the node, its parent and its inherited
 * attributes, dropping fwdParent; toString prints the production name with each child from
 * getChild.
 */
public abstract class Node {
  public final NOriginInfo origin;
  public final boolean isUnique;
  protected Node(NOriginInfo origin, boolean isUnique) {
    this.origin = origin;
    this.isUnique = isUnique;
  }
  public DecoratedNode decorate(DecoratedNode parent, Lazy[] inheritedAttributes, Lazy fwdParent) {
    return new DecoratedNode(this, parent, inheritedAttributes);
  }
  public abstract Node updateAnnos(Object[] annos);
  public abstract String getNameOfChild(int index);
  public abstract boolean isChildDecorable(int index);
  public abstract Object getChild(int index);
  public abstract Object getChildLazy(int index);
  public abstract Lazy getChildDecSite(int index);
  public abstract int getNumberOfChildren();
  public abstract Lazy getSynthesized(int index);
  public abstract Lazy[] getLocalInheritedAttributes(int key);
  public abstract Lazy[] getChildInheritedAttributes(int key);
  public abstract Node evalUndecorate(DecoratedNode context);
  public abstract boolean hasForward();
  public abstract Node evalForward(DecoratedNode context);
  public abstract Lazy[] getForwardInheritedAttributes();
  public abstract boolean getLocalIsForward(int key);
  public abstract boolean isLocalDecorable(int key);
  public abstract Lazy getLocal(int key);
  public abstract Lazy getLocalDecSite(int key);
  public abstract int getNumberOfLocalAttrs();
  public abstract String getNameOfLocalAttr(int index);
  public abstract String getName();
  public abstract Node duplicate(Node redex, ConsCell notes);
  public abstract Node updateOriginInfo(NOriginInfo origin);
  public abstract TypeRep getType();
  public abstract RTTIManager.Prodleton<?> getProdleton();
  @Override
  public String toString() {
    StringJoiner children = new StringJoiner(", ", getName() + "(", ")");
    for (int i = 0; i < getNumberOfChildren(); i++) { children.add(String.valueOf(getChild(i))); }
    return children.toString();
  }
}
