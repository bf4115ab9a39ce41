// Stand-in for the host's week-and-day rule: weekdays in given weeks of given months.
package javax.baja.schedule;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BWeekAndDaySchedule extends BAbstractSchedule
{
  public static final Property weekdays = newProperty(0, new BWeekdaySchedule(), null);
  public static final Property weeksOfMonth = newProperty(0, new BWeekOfMonthSchedule(), null);
  public static final Property months = newProperty(0, new BMonthSchedule(), null);

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BWeekAndDaySchedule.class);
}
