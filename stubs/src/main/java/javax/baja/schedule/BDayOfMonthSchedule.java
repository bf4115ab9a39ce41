// Stand-in for the host's date rule by day of the month (1 to 31).
package javax.baja.schedule;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BDayOfMonthSchedule extends BSetSchedule
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDayOfMonthSchedule.class);
}
