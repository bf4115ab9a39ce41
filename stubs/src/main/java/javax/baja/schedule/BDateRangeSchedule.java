// Stand-in for the host's date range rule: the days from start to end.
package javax.baja.schedule;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BDateRangeSchedule extends BAbstractSchedule
{
  public static final Property start = newProperty(0, new BDateSchedule(), null);
  public BDateSchedule getStart() { return (BDateSchedule)get(start); }

  public static final Property end = newProperty(0, new BDateSchedule(), null);
  public BDateSchedule getEnd() { return (BDateSchedule)get(end); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDateRangeSchedule.class);
}
