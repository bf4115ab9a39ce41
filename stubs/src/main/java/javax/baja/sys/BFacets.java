// Stand-in for the host's facets: an immutable name/value map that also serves as a Context.
package javax.baja.sys;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.baja.data.BIDataValue;
import javax.baja.units.BUnit;

public final class BFacets extends BSimple implements Context, BIDataValue
{
  public static final String UNITS = "units";
  public static final String PRECISION = "precision";
  public static final String MIN = "min";
  public static final String MAX = "max";
  public static final String RANGE = "range";
  public static final String TRUE_TEXT = "trueText";
  public static final String FALSE_TEXT = "falseText";
  public static final String SHOW_SECONDS = "showSeconds";
  public static final String SHOW_MILLISECONDS = "showMilliseconds";

  public static BFacets make(String key, BObject value) { return NULL.with(key, value); }
  public static BFacets make(String key, String value) { return make(key, BString.make(value)); }
  public static BFacets make(String key, boolean value) { return make(key, BBoolean.make(value)); }
  public static BFacets make(String key, int value) { return make(key, BInteger.make(value)); }
  public static BFacets make(String k1, BObject v1, String k2, BObject v2) { return make(k1, v1).with(k2, v2); }

  public static BFacets make(String[] keys, BIDataValue[] values)
  {
    BFacets f = NULL;
    for (int i = 0; i < keys.length; i++) f = f.with(keys[i], (BObject)values[i]);
    return f;
  }

  /** Both sets of facets; b wins where they share a key. */
  public static BFacets make(BFacets a, BFacets b)
  {
    if (a == null) return b == null ? NULL : b;
    if (b == null) return a;
    BFacets f = a;
    for (Map.Entry<String, BObject> e : b.map.entrySet()) f = f.with(e.getKey(), e.getValue());
    return f;
  }

  public static BFacets make(BFacets base, String key, BObject value) { return (base == null ? NULL : base).with(key, value); }

  public static BFacets makeRemove(BFacets base, String key)
  {
    BFacets f = new BFacets(base.map);
    f.map.remove(key);
    return f;
  }

  public static BFacets makeBoolean(String trueText, String falseText)
  {
    return make(TRUE_TEXT, BString.make(trueText), FALSE_TEXT, BString.make(falseText));
  }

  public static BFacets makeEnum(BEnumRange range) { return make(RANGE, range); }

  public static BFacets makeNumeric(int precision) { return make(PRECISION, BInteger.make(precision)); }
  public static BFacets makeNumeric(BUnit units, int precision)
  {
    BFacets f = makeNumeric(precision);
    return units == null ? f : f.with(UNITS, units);
  }
  public static BFacets makeNumeric(BUnit units, int precision, double min, double max)
  {
    return makeNumeric(units, precision).with(MIN, BDouble.make(min)).with(MAX, BDouble.make(max));
  }

  public static BFacets makeInt(BUnit units, int min, int max)
  {
    BFacets f = make(MIN, BInteger.make(min), MAX, BInteger.make(max));
    return units == null ? f : f.with(UNITS, units);
  }

  private BFacets(Map<String, BObject> m) { map = new LinkedHashMap<>(m); }

  private BFacets with(String key, BObject value)
  {
    BFacets f = new BFacets(map);
    if (value == null) f.map.remove(key); else f.map.put(key, value);
    return f;
  }

  public BFacets getFacets() { return this; }
  public String toString() { return encodeToString(); }

  public BObject get(String key) { return map.get(key); }
  public String gets(String key, String def) { BObject v = map.get(key); return v == null ? def : v.toString(); }
  public boolean getb(String key, boolean def) { BObject v = map.get(key); return v instanceof BBoolean ? ((BBoolean)v).getBoolean() : def; }
  public int geti(String key, int def) { BObject v = map.get(key); return v instanceof BNumber ? ((BNumber)v).getInt() : def; }
  public boolean isNull() { return map.isEmpty(); }

  /** Encoded as key=typeTag:value pairs separated by '|'. */
  public String encodeToString()
  {
    StringBuilder sb = new StringBuilder();
    for (Map.Entry<String, BObject> e : map.entrySet())
    {
      if (sb.length() > 0) sb.append('|');
      BObject v = e.getValue();
      String tag = v instanceof BBoolean ? "b" : v instanceof BInteger ? "i" : v instanceof BFloat ? "f"
        : v instanceof BDouble ? "d" : v instanceof BUnit ? "u" : v instanceof BEnumRange ? "e" : "s";
      // Units are written by their name alone here, where the host writes the unit's full encoded
      // definition after u:.
      sb.append(e.getKey()).append('=').append(tag).append(':').append(v instanceof BUnit ? ((BUnit)v).getUnitName() : v.toString());
    }
    return sb.toString();
  }

  public BObject decodeFromString(String s) throws java.io.IOException
  {
    BFacets f = NULL;
    if (s.isEmpty()) return f;
    for (String part : s.split("\\|"))
    {
      int eq = part.indexOf('=');
      String key = part.substring(0, eq), tag = part.substring(eq + 1, eq + 2), v = part.substring(eq + 3);
      BObject o = tag.equals("b") ? BBoolean.make(v) : tag.equals("i") ? BInteger.make(Integer.parseInt(v))
        : tag.equals("f") ? BFloat.make(Float.parseFloat(v)) : tag.equals("d") ? BDouble.make(Double.parseDouble(v))
        : tag.equals("u") ? BUnit.NULL.decodeFromString(v) : tag.equals("e") ? BEnumRange.DEFAULT.decodeFromString(v)
        : BString.make(v);
      f = f.with(key, o);
    }
    return f;
  }

  public boolean equals(Object o) { return o instanceof BFacets && map.equals(((BFacets)o).map); }
  public int hashCode() { return map.hashCode(); }

  public static final BFacets NULL = new BFacets(new LinkedHashMap<>());
  public static final BFacets DEFAULT = NULL;
  public static final Type TYPE = Sys.loadType(BFacets.class);

  private final LinkedHashMap<String, BObject> map;
}
