// Stand-in for the host's week schedule: one daily schedule per weekday.
package javax.baja.schedule;

import javax.baja.sys.BWeekday;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BWeekSchedule extends BAbstractSchedule
{
  public static final Property sunday = newProperty(0, new BDailySchedule(), null);
  public static final Property monday = newProperty(0, new BDailySchedule(), null);
  public static final Property tuesday = newProperty(0, new BDailySchedule(), null);
  public static final Property wednesday = newProperty(0, new BDailySchedule(), null);
  public static final Property thursday = newProperty(0, new BDailySchedule(), null);
  public static final Property friday = newProperty(0, new BDailySchedule(), null);
  public static final Property saturday = newProperty(0, new BDailySchedule(), null);

  /** The day schedule of a weekday (ordinal 0 is Sunday). */
  public BDaySchedule get(BWeekday day)
  {
    Property[] days = { sunday, monday, tuesday, wednesday, thursday, friday, saturday };
    return ((BDailySchedule)get(days[day.getOrdinal()])).getDay();
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BWeekSchedule.class);
}
