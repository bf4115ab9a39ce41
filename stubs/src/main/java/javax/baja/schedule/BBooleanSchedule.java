// Stand-in for the host's weekly boolean schedule: a week of day schedules plus special events.
package javax.baja.schedule;

import javax.baja.sys.BAbsTime;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBooleanSchedule extends BAbstractSchedule
{
  public static final Property week = newProperty(0, new BWeekSchedule(), null);
  public BWeekSchedule getWeek() { return (BWeekSchedule)get(week); }

  /** BDailySchedule children, each a date rule (days) with the day schedule used on it. */
  public static final Property specialEvents = newProperty(0, new BCompositeSchedule(), null);
  public BCompositeSchedule getSpecialEvents() { return (BCompositeSchedule)get(specialEvents); }
  public BDailySchedule[] getSpecialEventsChildren() { return getSpecialEvents().getChildren(BDailySchedule.class); }

  public static final Property lastModified = newProperty(0, BAbsTime.NULL, null);
  public void setLastModified(BAbsTime v) { set(lastModified, v, null); }

  /** Only the week and special events are schedule content; other slots are settings. */
  protected boolean isContent(BValue v) { return v instanceof BAbstractSchedule; }

  protected void modified()
  {
    setLastModified(BAbsTime.now());
    super.modified();
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBooleanSchedule.class);
}
