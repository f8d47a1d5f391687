// Stand-in for the core library: a list of ASTs, a node with no children, attributes or forward.
package silver.core;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;

public abstract class NASTs extends Node {
  protected NASTs() { super(null, false); }
  public Node updateAnnos(Object[] annos) { return this; }
  public String getNameOfChild(int index) { return null; }
  public boolean isChildDecorable(int index) { return false; }
  public Object getChild(int index) { return null; }
  public Object getChildLazy(int index) { return null; }
  public Lazy getChildDecSite(int index) { return null; }
  public int getNumberOfChildren() { return 0; }
  public Lazy getSynthesized(int index) { return null; }
  public Lazy[] getLocalInheritedAttributes(int key) { return null; }
  public Lazy[] getChildInheritedAttributes(int key) { return null; }
  public Node evalUndecorate(DecoratedNode context) { return this; }
  public boolean hasForward() { return false; }
  public Node evalForward(DecoratedNode context) { return null; }
  public Lazy[] getForwardInheritedAttributes() { return null; }
  public boolean getLocalIsForward(int key) { return false; }
  public boolean isLocalDecorable(int key) { return false; }
  public Lazy getLocal(int key) { return null; }
  public Lazy getLocalDecSite(int key) { return null; }
  public int getNumberOfLocalAttrs() { return 0; }
  public String getNameOfLocalAttr(int index) { return null; }
  public Node duplicate(Node redex, ConsCell notes) { return this; }
  public Node updateOriginInfo(NOriginInfo origin) { return this; }
  /**
   * Every list here gives null for getType and getProdleton, unlike the runtime's productions,
   * which give their own type and registered description.
   */
  public TypeRep getType() { return null; }
  public RTTIManager.Prodleton<?> getProdleton() { return null; }
}
