// Stand-in for the host's date rule: weekdays, days of the month, months and a year (-1 any year).
package javax.baja.schedule;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BDateSchedule extends BAbstractSchedule
{
  public static final Property weekdaySchedule = newProperty(0, new BWeekdaySchedule(), null);
  public BWeekdaySchedule getWeekdaySchedule() { return (BWeekdaySchedule)get(weekdaySchedule); }

  public static final Property daySchedule = newProperty(0, new BDayOfMonthSchedule(), null);
  public BDayOfMonthSchedule getDaySchedule() { return (BDayOfMonthSchedule)get(daySchedule); }

  public static final Property monthSchedule = newProperty(0, new BMonthSchedule(), null);
  public BMonthSchedule getMonthSchedule() { return (BMonthSchedule)get(monthSchedule); }

  public static final Property year = newProperty(0, -1, null);
  public int getYear() { return getInt(year); }
  public void setYear(int v) { setInt(year, v, null); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDateSchedule.class);
}
