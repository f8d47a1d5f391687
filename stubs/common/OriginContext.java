// Stand-in for the attribute-grammar runtime: the node on whose behalf new nodes are built, and its notes.
package common;

import silver.core.NOriginInfo;
import silver.core.PoriginOriginInfo;

public class OriginContext {
  private final Node lhs;
  private final ConsCell notes;
  public OriginContext(Node lhs, ConsCell notes) {
    this.lhs = lhs;
    this.notes = notes;
  }
  public NOriginInfo makeNewConstructionOrigin(boolean isContractum) {
    return new PoriginOriginInfo(lhs, isContractum, notes, OriginsUtil.SET_AT_CONSTRUCTION_OIT);
  }
  /** An attribute's value as read; this stand-in records no origin for the access. */
  public <T> T attrAccessCopy(T value) { return value; }
}
