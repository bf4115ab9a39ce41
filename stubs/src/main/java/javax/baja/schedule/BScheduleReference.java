// Stand-in for the host's schedule reference: a special event whose dates are another schedule's (a calendar).
package javax.baja.schedule;

import javax.baja.naming.BOrd;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BScheduleReference extends BAbstractSchedule
{
  public static final Property ref = newProperty(0, BOrd.NULL, null);
  public BOrd getRef() { return (BOrd)get(ref); }
  public void setRef(BOrd v) { set(ref, v, null); }

  /** The referenced schedule, or null when the ord is null or does not resolve to one. */
  public BAbstractSchedule getSchedule()
  {
    try
    {
      Object s = getRef().get(this);
      return s instanceof BAbstractSchedule ? (BAbstractSchedule)s : null;
    }
    catch (RuntimeException e) { return null; }
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BScheduleReference.class);
}
