// Stand-in for the host's enum point.
package javax.baja.control;

import javax.baja.status.BStatusEnum;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Enum point; it lacks the host class's getOut accessor.
 */
public class BEnumPoint extends BControlPoint
{
  public static final Property out = newProperty(0, new BStatusEnum(), null);

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BEnumPoint.class);
}
