// Stand-in for the host's date rule by month (0 January to 11 December).
package javax.baja.schedule;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BMonthSchedule extends BSetSchedule
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BMonthSchedule.class);
}
