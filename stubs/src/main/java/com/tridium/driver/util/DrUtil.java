// Stand-in for the host driver framework's component-tree and sleep helpers.
package com.tridium.driver.util;

import java.util.ArrayList;
import java.util.List;

import javax.baja.sys.BComplex;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.Type;

public final class DrUtil
{
  /** All values below root (not root itself) that are instances of cls, as an array of cls. */
  public static Object[] getDecendantsByClass(BComplex root, Class<?> cls)
  {
    List<Object> r = new ArrayList<>();
    collect(root, cls, r);
    return r.toArray((Object[])java.lang.reflect.Array.newInstance(cls, r.size()));
  }

  private static void collect(BComplex c, Class<?> cls, List<Object> out)
  {
    for (Property p : c.getPropertiesArray())
    {
      BValue v = c.get(p);
      if (cls.isInstance(v)) out.add(v);
      if (v instanceof BComplex) collect((BComplex)v, cls, out);
    }
  }

  /** The closest ancestor of c whose type is type, or null. */
  public static BComplex getParent(BComplex c, Type type)
  {
    for (BComplex p = c.getParent(); p != null; p = p.getParent())
      if (p.getType().is(type)) return p;
    return null;
  }

  /** Sleeps for ms milliseconds; an interrupt ends the sleep early. */
  public static void wait(int ms)
  {
    try { Thread.sleep(ms); }
    catch (InterruptedException e) { }
  }

  private DrUtil() { }
}
