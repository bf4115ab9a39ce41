// Stand-in for the host's absolute time: milliseconds since 1970 in a time zone.
package javax.baja.sys;

import java.io.IOException;
import java.time.Instant;
import java.time.YearMonth;
import java.time.ZonedDateTime;

import javax.baja.data.BIDataValue;
import javax.baja.timezone.BTimeZone;

public final class BAbsTime extends BSimple implements BIDataValue
{
  public static BAbsTime make(long millis) { return make(millis, BTimeZone.getLocal()); }
  public static BAbsTime make(long millis, BTimeZone zone) { return new BAbsTime(millis, zone); }
  public static BAbsTime make(int year, BMonth month, int day) { return make(year, month, day, 0, 0, 0, 0, BTimeZone.getLocal()); }
  public static BAbsTime make(int year, BMonth month, int day, int hour, int min, int sec, int ms, BTimeZone zone)
  {
    ZonedDateTime z = ZonedDateTime.of(year, month.getOrdinal() + 1, day, hour, min, sec, ms * 1000000, zone.getZoneId());
    return new BAbsTime(z.toInstant().toEpochMilli(), zone);
  }
  public static BAbsTime now() { return make(Clock.millis()); }

  public static int getDaysInMonth(int year, BMonth month) { return YearMonth.of(year, month.getOrdinal() + 1).lengthOfMonth(); }

  private BAbsTime(long millis, BTimeZone zone) { this(millis, zone, false); }
  private BAbsTime(long millis, BTimeZone zone, boolean nul) { this.millis = millis; this.zone = zone; this.nul = nul; }

  private ZonedDateTime z() { return Instant.ofEpochMilli(millis).atZone(zone.getZoneId()); }

  public long getMillis() { return millis; }
  public int getYear() { return z().getYear(); }
  public BMonth getMonth() { return BMonth.make(z().getMonthValue() - 1); }
  public int getDay() { return z().getDayOfMonth(); }
  public BDate getDate() { return BDate.make(getYear(), getMonth(), getDay()); }

  public boolean isNull() { return nul; }
  public BAbsTime add(BRelTime r) { return new BAbsTime(millis + r.getMillis(), zone); }

  /**
   * Java's OffsetDateTime text leaves out zero seconds and milliseconds (midnight becomes
   * 2020-01-01T00:00Z), whereas the host's encoding always writes both seconds and milliseconds.
   */
  public String encodeToString() { return isNull() ? "null" : z().toOffsetDateTime().toString(); }
  public BObject decodeFromString(String s) throws IOException
  {
    if (s.equals("null")) return NULL;
    try { return make(java.time.OffsetDateTime.parse(s).toInstant().toEpochMilli()); }
    catch (Exception e) { throw new IOException(e.toString()); }
  }
  public String toString(Context cx) { return encodeToString(); }
  public boolean equals(Object o) { return o instanceof BAbsTime && ((BAbsTime)o).millis == millis && ((BAbsTime)o).nul == nul; }
  public int hashCode() { return Long.hashCode(millis); }

  public static final BAbsTime DEFAULT = new BAbsTime(0, BTimeZone.UTC);
  public static final BAbsTime NULL = new BAbsTime(0, BTimeZone.UTC, true);
  public static final BAbsTime END_OF_TIME = new BAbsTime(Long.MAX_VALUE / 4, BTimeZone.UTC);
  public static final Type TYPE = Sys.loadType(BAbsTime.class);

  private final long millis;
  private final BTimeZone zone;
  private final boolean nul;
}
