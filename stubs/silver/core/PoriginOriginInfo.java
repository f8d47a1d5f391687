// Stand-in for the core library: a node that came from another value, with notes and the kind of origin.
package silver.core;

import common.ConsCell;

public class PoriginOriginInfo extends NOriginInfo {
  public final Object origin;
  public final boolean isContractum;
  public final ConsCell notes;
  public final Object type;
  public PoriginOriginInfo(Object origin, boolean isContractum, ConsCell notes, Object type) {
    this.origin = origin;
    this.isContractum = isContractum;
    this.notes = notes;
    this.type = type;
  }
  @Override
  public String toString() { return "origin(" + origin + ", " + type + ")"; }
}
