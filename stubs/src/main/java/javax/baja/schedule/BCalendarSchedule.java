// Stand-in for the host's calendar schedule: a set of date rules (BAbstractSchedule children) naming holidays.
package javax.baja.schedule;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BCalendarSchedule extends BAbstractSchedule
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BCalendarSchedule.class);
}
