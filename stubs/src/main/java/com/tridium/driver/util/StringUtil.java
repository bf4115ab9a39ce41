// Stand-in for the host driver framework's tab-separated list helpers.
package com.tridium.driver.util;

import javax.baja.sys.BSimple;

public final class StringUtil
{
  /** The items' string encodings joined by tabs. */
  public static String toString(Object[] items)
  {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < items.length; i++)
    {
      if (i > 0) sb.append('\t');
      Object o = items[i];
      try { sb.append(o instanceof BSimple ? ((BSimple)o).encodeToString() : String.valueOf(o)); }
      catch (java.io.IOException e) { sb.append(o); }
    }
    return sb.toString();
  }

  /** The tab-separated parts of s. */
  public static String[] getStringArray(String s)
  {
    if (s == null || s.isEmpty()) return new String[0];
    return s.split("\t");
  }

  /** The tab-separated parts of s decoded like proto, as an array of proto's class. */
  public static BSimple[] getSimpleArray(String s, BSimple proto)
  {
    String[] parts = getStringArray(s);
    BSimple[] r = (BSimple[])java.lang.reflect.Array.newInstance(proto.getClass(), parts.length);
    for (int i = 0; i < parts.length; i++)
    {
      try { r[i] = (BSimple)proto.decodeFromString(parts[i]); }
      catch (java.io.IOException e) { throw new IllegalArgumentException(e.toString(), e); }
    }
    return r;
  }

  private StringUtil() { }
}
