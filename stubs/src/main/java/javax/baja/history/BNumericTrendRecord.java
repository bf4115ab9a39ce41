// Stand-in for the host's numeric trend record: a timestamped number with its units.
package javax.baja.history;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

public class BNumericTrendRecord extends BHistoryRecord
{
  public static final Property value = newProperty(0, 0.0, null);
  public double getValue() { return getDouble(value); }
  public void setValue(double v) { setDouble(value, v, null); }

  public static final Property units = newProperty(0, BUnit.NULL, null);
  public BUnit getUnits() { return (BUnit)get(units); }
  public void setUnits(BUnit v) { set(units, v, null); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BNumericTrendRecord.class);
}
