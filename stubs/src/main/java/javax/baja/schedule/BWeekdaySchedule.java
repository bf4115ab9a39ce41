// Stand-in for the host's date rule by weekday (0 Sunday to 6 Saturday).
package javax.baja.schedule;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BWeekdaySchedule extends BSetSchedule
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BWeekdaySchedule.class);
}
