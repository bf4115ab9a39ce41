// Stand-in for the host's unit of measure: name, symbol, dimension and a linear scale to its base.
package javax.baja.units;

import javax.baja.data.BIDataValue;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BUnit extends BSimple implements BIDataValue
{
  public static BUnit make(String name, String symbol, BDimension dim) { return make(name, symbol, dim, 1, 0); }

  /** A unit where base value = value * scale + offset. */
  public static BUnit make(String name, String symbol, BDimension dim, double scale, double offset)
  {
    return new BUnit(name, symbol, dim, scale, offset);
  }

  private BUnit(String name, String symbol, BDimension dim, double scale, double offset)
  {
    this.name = name; this.symbol = symbol; this.dim = dim; this.scale = scale; this.offset = offset;
  }

  public String getUnitName() { return name; }

  public boolean isConvertible(BUnit to) { return to != null && dim.equals(to.dim) && !dim.equals(BDimension.DEFAULT); }

  public double convertTo(BUnit to, double v)
  {
    if (!isConvertible(to)) throw new IllegalArgumentException("cannot convert " + name + " to " + to);
    return (v * scale + offset - to.offset) / to.scale;
  }

  public String encodeToString() { return name; }
  public BObject decodeFromString(String s) { BUnit u = UnitDatabase.getUnit(s); return u == null ? NULL : u; }
  public String toString() { return symbol; }

  public static final BUnit NULL = new BUnit("null", "", BDimension.DEFAULT, 1, 0);
  public static final BUnit DEFAULT = NULL;
  public static final Type TYPE = Sys.loadType(BUnit.class);

  private final String name;
  private final String symbol;
  private final BDimension dim;
  private final double scale;
  private final double offset;
}
