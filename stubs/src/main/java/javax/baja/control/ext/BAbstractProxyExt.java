// Stand-in for the host's point proxy extension base: the part of a control point that talks to a device.
package javax.baja.control.ext;

import javax.baja.control.BControlPoint;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BAbstractProxyExt extends BComponent
{
  public BControlPoint getParentPoint()
  {
    return getParent() instanceof BControlPoint ? (BControlPoint)getParent() : null;
  }

  /**
   * Called by the point each time it executes, with out holding the point's value so far (for a
   * writable point its active input). The extension may write it and sets what the point shows.
   */
  public abstract void onExecute(BStatusValue out, Context cx);

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAbstractProxyExt.class);
}
