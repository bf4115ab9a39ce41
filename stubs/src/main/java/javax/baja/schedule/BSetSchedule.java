// Stand-in for the host's set-of-numbers date rule (weekdays, months, days or weeks of the month).
package javax.baja.schedule;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BSetSchedule extends BAbstractSchedule
{
  /** Comma-separated numbers, e.g. "1,3,5"; empty means always effective. */
  public static final Property values = newProperty(0, "", null);
  public String getValues() { return getString(values); }
  public void setValues(String v) { setString(values, v, null); }

  public boolean isAlwaysEffective() { return getValues().trim().isEmpty(); }

  public boolean contains(int n)
  {
    for (int v : numbers()) if (v == n) return true;
    return false;
  }

  /** The smallest number in the set, or -1 when it is empty. */
  public int first()
  {
    int first = -1;
    for (int v : numbers()) if (first < 0 || v < first) first = v;
    return first;
  }

  private int[] numbers()
  {
    String s = getValues().trim();
    if (s.isEmpty()) return new int[0];
    String[] parts = s.split(",");
    int[] r = new int[parts.length];
    for (int i = 0; i < r.length; i++) r[i] = Integer.parseInt(parts[i].trim());
    return r;
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BSetSchedule.class);
}
