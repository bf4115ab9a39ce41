// Stand-in for the host's day schedule: the time schedules (BTimeSchedule children) of one day.
package javax.baja.schedule;

import java.util.Arrays;
import java.util.Comparator;

import javax.baja.sys.BTime;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BDaySchedule extends BAbstractSchedule
{
  /** The time schedules, earliest start first. */
  public BTimeSchedule[] getTimesInOrder()
  {
    BTimeSchedule[] times = getChildren(BTimeSchedule.class);
    Arrays.sort(times, Comparator.comparingLong(t -> millis(t.getStart())));
    return times;
  }

  private static long millis(BTime t)
  {
    return ((t.getHour() * 60L + t.getMinute()) * 60 + t.getSecond()) * 1000 + t.getMillisecond();
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDaySchedule.class);
}
