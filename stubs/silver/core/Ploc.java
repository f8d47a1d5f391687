// Stand-in for the core library: a source span; nothing here reads it back.
package silver.core;

import common.StringCatter;

public class Ploc extends NLocation {
  public Ploc(StringCatter file, int line, int column, int endLine, int endColumn, int index, int endIndex) {}
}
