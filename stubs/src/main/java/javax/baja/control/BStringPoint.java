// Stand-in for the host's string point.
package javax.baja.control;

import javax.baja.status.BStatusString;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * String point; it lacks the host class's getOut accessor.
 */
public class BStringPoint extends BControlPoint
{
  public static final Property out = newProperty(0, new BStatusString(), null);

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BStringPoint.class);
}
