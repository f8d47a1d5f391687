// Stand-in for the core library: a node that came from another value by rewriting a redex.
package silver.core;

import common.ConsCell;

public class PoriginAndRedexOriginInfo extends NOriginInfo {
  public final Object origin;
  public final Object redex;
  public final ConsCell redexNotes;
  public final boolean isContractum;
  public final ConsCell notes;
  public final Object type;
  public PoriginAndRedexOriginInfo(Object origin, Object redex, ConsCell redexNotes, boolean isContractum, ConsCell notes, Object type) {
    this.origin = origin;
    this.redex = redex;
    this.redexNotes = redexNotes;
    this.isContractum = isContractum;
    this.notes = notes;
    this.type = type;
  }
}
