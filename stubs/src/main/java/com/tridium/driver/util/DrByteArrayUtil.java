// Stand-in for the host driver framework's byte dump helper.
package com.tridium.driver.util;

public final class DrByteArrayUtil
{
  public static String toString(byte[] b) { return toString(b, b == null ? 0 : b.length); }

  /** The first len bytes as two-digit hex separated by spaces. */
  public static String toString(byte[] b, int len)
  {
    if (b == null) return "null";
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < Math.min(len, b.length); i++)
    {
      if (i > 0) sb.append(' ');
      sb.append(String.format("%02x", b[i] & 0xff));
    }
    return sb.toString();
  }

  private DrByteArrayUtil() { }
}
