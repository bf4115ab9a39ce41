// Stand-in for the host's text format: the pattern with %slotName% replaced from the target.
package javax.baja.util;

import javax.baja.sys.BComplex;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BFormat extends BSimple
{
  public static BFormat make(String pattern) { return new BFormat(pattern); }
  private BFormat(String pattern) { this.pattern = pattern; }

  public String format(Object target, Context cx)
  {
    StringBuilder sb = new StringBuilder();
    int i = 0;
    while (i < pattern.length())
    {
      int a = pattern.indexOf('%', i), b = a < 0 ? -1 : pattern.indexOf('%', a + 1);
      if (b < 0) { sb.append(pattern, i, pattern.length()); break; }
      sb.append(pattern, i, a);
      String name = pattern.substring(a + 1, b);
      // Only one slot name on the target is read here, whereas the host's format also follows
      // dotted paths such as parent.name.
      BValue v = target instanceof BComplex ? ((BComplex)target).get(name) : null;
      sb.append(v != null ? v.toString(cx) : pattern.substring(a, b + 1));
      i = b + 1;
    }
    return sb.toString();
  }

  public String encodeToString() { return pattern; }
  public BObject decodeFromString(String s) { return make(s); }

  public static final BFormat DEFAULT = make("");
  public static final Type TYPE = Sys.loadType(BFormat.class);

  private final String pattern;
}
