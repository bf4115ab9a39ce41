// Stand-in for the host's date rule by week of the month (1 to 5 counted from day 1, 6 the last seven days).
package javax.baja.schedule;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BWeekOfMonthSchedule extends BSetSchedule
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BWeekOfMonthSchedule.class);
}
