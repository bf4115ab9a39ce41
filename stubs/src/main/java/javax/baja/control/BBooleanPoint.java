// Stand-in for the host's boolean point.
package javax.baja.control;

import javax.baja.status.BStatusBoolean;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Boolean point; it lacks the host class's getOut accessor.
 */
public class BBooleanPoint extends BControlPoint
{
  public static final Property out = newProperty(0, new BStatusBoolean(), null);

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBooleanPoint.class);
}
