// Stand-in for the attribute-grammar runtime: a node decorated with the inherited attributes its
// parent gave it. Each attribute, child decoration and forward is evaluated once and kept.
package common;

import common.exceptions.SilverError;
import java.util.HashMap;
import java.util.Map;

public class DecoratedNode {
  public final OriginContext originCtx;
  private final Node node;
  private final DecoratedNode parent;
  private final Lazy[] inheritedAttributes;
  private final Map<Integer, Object> synthesizedValues = new HashMap<>();
  private final Map<Integer, Object> inheritedValues = new HashMap<>();
  private final DecoratedNode[] children;
  private DecoratedNode forward;

  DecoratedNode(Node node, DecoratedNode parent, Lazy[] inheritedAttributes) {
    this.originCtx = new OriginContext(node, null);
    this.node = node;
    this.parent = parent;
    this.inheritedAttributes = inheritedAttributes;
    this.children = new DecoratedNode[node.getNumberOfChildren()];
  }
  public Node getNode() { return node; }
  /** The node's own equation, or where it has none and forwards, the forward's value. */
  public Object synthesized(int attribute) {
    if (!synthesizedValues.containsKey(attribute)) {
      Lazy equation = node.getSynthesized(attribute);
      synthesizedValues.put(attribute, equation == null && node.hasForward() ? forward().synthesized(attribute) : equation.eval(this));
    }
    return synthesizedValues.get(attribute);
  }
  /** The parent's equation for this inherited attribute, evaluated in the parent. */
  public Object inherited(int attribute) {
    if (!inheritedValues.containsKey(attribute)) {
      if (inheritedAttributes == null || inheritedAttributes[attribute] == null) {
        throw new SilverError("Inherited attribute " + node.getProdleton().getOccursInh()[attribute] + " was not supplied to " + node.getName() + ".");
      }
      inheritedValues.put(attribute, inheritedAttributes[attribute].eval(parent));
    }
    return inheritedValues.get(attribute);
  }
  public DecoratedNode forward() {
    if (forward == null) { forward = node.evalForward(this).decorate(this, node.getForwardInheritedAttributes(), null); }
    return forward;
  }
  private DecoratedNode childDecorated(int child) {
    if (children[child] == null) { children[child] = ((Node) node.getChild(child)).decorate(this, node.getChildInheritedAttributes(child), null); }
    return children[child];
  }
  public Thunk<Object> childDecoratedSynthesizedLazy(int child, int attribute) {
    return new Thunk<>(() -> childDecorated(child).synthesized(attribute));
  }
  public Thunk<Object> childUndecoratedLazy(int child) {
    return new Thunk<>(() -> childDecorated(child).undecorate());
  }
  public Node undecorate() { return node.evalUndecorate(this); }
}
