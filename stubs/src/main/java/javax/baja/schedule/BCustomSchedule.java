// Stand-in for the host's custom date rule: months, weekdays, weeks and days of the month, and a year.
package javax.baja.schedule;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BCustomSchedule extends BAbstractSchedule
{
  public static final Property months = newProperty(0, new BMonthSchedule(), null);
  public static final Property weekdays = newProperty(0, new BWeekdaySchedule(), null);
  public static final Property weeksOfMonth = newProperty(0, new BWeekOfMonthSchedule(), null);
  public static final Property daysOfMonth = newProperty(0, new BDayOfMonthSchedule(), null);
  public static final Property year = newProperty(0, new BYearSchedule(), null);

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BCustomSchedule.class);
}
