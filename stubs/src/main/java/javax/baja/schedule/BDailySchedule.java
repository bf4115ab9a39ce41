// Stand-in for the host's daily schedule: a rule for the days (days) and what happens on them (day).
package javax.baja.schedule;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BDailySchedule extends BAbstractSchedule
{
  public static final Property days = newProperty(0, new BDateSchedule(), null);
  public BAbstractSchedule getDays() { return (BAbstractSchedule)get(days); }
  public void setDays(BAbstractSchedule v) { set(days, v, null); }

  public static final Property day = newProperty(0, new BDaySchedule(), null);
  public BDaySchedule getDay() { return (BDaySchedule)get(day); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDailySchedule.class);
}
