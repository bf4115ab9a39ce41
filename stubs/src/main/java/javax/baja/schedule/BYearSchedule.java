// Stand-in for the host's date rule by year.
package javax.baja.schedule;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BYearSchedule extends BAbstractSchedule
{
  public static final Property alwaysEffective = newProperty(0, true, null);
  public boolean getAlwaysEffective() { return getBoolean(alwaysEffective); }

  public static final Property year = newProperty(0, 0, null);
  public int getYear() { return getInt(year); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BYearSchedule.class);
}
