// Stand-in for the host's unit database: the units the driver looks up by name.
package javax.baja.units;

import java.util.HashMap;
import java.util.Map;

public final class UnitDatabase
{
  /** The same instance for a name on every call; null when unknown. */
  public static BUnit getUnit(String name) { return units.get(name); }

  private static void add(BUnit u) { units.put(u.getUnitName(), u); }

  private static final Map<String, BUnit> units = new HashMap<>();
  static
  {
    BDimension temp = BDimension.make("K1"), none = BDimension.make("1"), time = BDimension.make("s1");
    add(BUnit.make("celsius", "\u00b0C", temp, 1, 0));
    add(BUnit.make("fahrenheit", "\u00b0F", temp, 5.0 / 9.0, -160.0 / 9.0));
    add(BUnit.make("percent", "%", none, 1, 0));
    add(BUnit.make("percent relative humidity", "%RH", none, 1, 0));
    add(BUnit.make("second", "s", time, 1, 0));
    add(BUnit.make("minute", "min", time, 60, 0));
    add(BUnit.make("hour", "h", time, 3600, 0));
    add(BUnit.make("millisecond", "ms", time, 0.001, 0));
  }

  private UnitDatabase() { }
}
