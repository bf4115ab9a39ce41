// Stand-in for the host's empty proxy extension of a point with no device behind it.
package javax.baja.control.ext;

import javax.baja.status.BStatusValue;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BNullProxyExt extends BAbstractProxyExt
{
  /** Leaves the point's value as it is. */
  public void onExecute(BStatusValue out, Context cx) { }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BNullProxyExt.class);
}
