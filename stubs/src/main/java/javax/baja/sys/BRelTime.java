// Stand-in for the host's relative time: a duration in milliseconds.
package javax.baja.sys;

import java.io.IOException;

import javax.baja.data.BIDataValue;

public final class BRelTime extends BSimple implements BIDataValue
{
  public static BRelTime make(long millis) { return new BRelTime(millis); }
  public static BRelTime makeMinutes(int m) { return make(m * 60000L); }

  private BRelTime(long millis) { this.millis = millis; }

  public long getMillis() { return millis; }

  public String encodeToString() { return String.valueOf(millis); }
  public BObject decodeFromString(String s) throws IOException
  {
    try { return make(Long.parseLong(s.trim())); }
    catch (NumberFormatException e) { throw new IOException(e.toString()); }
  }

  /** Readable as hours, minutes, seconds and milliseconds. */
  public String toString(Context cx)
  {
    long m = Math.abs(millis);
    StringBuilder sb = new StringBuilder(millis < 0 ? "-" : "");
    if (m >= 3600000) sb.append(m / 3600000).append("h ");
    if (m >= 60000) sb.append(m / 60000 % 60).append("m ");
    sb.append(m / 1000 % 60).append('s');
    if (m % 1000 != 0) sb.append(' ').append(m % 1000).append("ms");
    return sb.toString();
  }
  public String toString() { return toString(null); }
  public static String toString(long millis, Context cx) { return make(millis).toString(cx); }
  public boolean equals(Object o) { return o instanceof BRelTime && ((BRelTime)o).millis == millis; }
  public int hashCode() { return Long.hashCode(millis); }

  public static final BRelTime DEFAULT = make(0);
  public static final Type TYPE = Sys.loadType(BRelTime.class);

  private final long millis;
}
