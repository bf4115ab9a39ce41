// Stand-in for the host's time of day.
package javax.baja.sys;

import java.io.IOException;

public final class BTime extends BSimple
{
  public static BTime make(int hour, int min, int sec) { return make(hour, min, sec, 0); }
  public static BTime make(int hour, int min, int sec, int ms)
  {
    if (hour < 0 || hour > 23 || min < 0 || min > 59 || sec < 0 || sec > 59 || ms < 0 || ms > 999)
      throw new IllegalArgumentException("invalid time " + hour + ":" + min + ":" + sec + "." + ms);
    return new BTime(((hour * 60 + min) * 60 + sec) * 1000 + ms);
  }

  private BTime(int ms) { this.ms = ms; }

  public int getHour() { return ms / 3600000; }
  public int getMinute() { return ms / 60000 % 60; }
  public int getSecond() { return ms / 1000 % 60; }
  public int getMillisecond() { return ms % 1000; }

  public String encodeToString() { return String.format("%02d:%02d:%02d.%03d", getHour(), getMinute(), getSecond(), getMillisecond()); }
  public BObject decodeFromString(String s) throws IOException
  {
    try
    {
      String[] p = s.split("[:.]");
      return make(Integer.parseInt(p[0]), Integer.parseInt(p[1]), p.length > 2 ? Integer.parseInt(p[2]) : 0, p.length > 3 ? Integer.parseInt(p[3]) : 0);
    }
    catch (RuntimeException e) { throw new IOException(e.toString()); }
  }
  public String toString(Context cx)
  {
    String s = String.format("%02d:%02d", getHour(), getMinute());
    // Always 24-hour HH:mm, with :ss added only when the context's facets set SHOW_SECONDS; the
    // host instead follows the user's chosen time format.
    if (cx != null && cx.getFacets().getb(BFacets.SHOW_SECONDS, false)) s += String.format(":%02d", getSecond());
    return s;
  }
  public boolean equals(Object o) { return o instanceof BTime && ((BTime)o).ms == ms; }
  public int hashCode() { return ms; }

  public static final BTime DEFAULT = new BTime(0);
  public static final BTime MIDNIGHT = DEFAULT;
  public static final Type TYPE = Sys.loadType(BTime.class);

  private final int ms;
}
