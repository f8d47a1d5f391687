// Stand-in for the core library: the error function, which stops evaluation with its message.
package silver.core;

import common.OriginContext;
import common.StringCatter;
import common.exceptions.SilverError;

public final class Perror {
  public static Object invoke(OriginContext originCtx, StringCatter message) {
    throw new SilverError(message.toString());
  }
}
