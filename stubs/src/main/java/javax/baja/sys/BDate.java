// Stand-in for the host's calendar date.
package javax.baja.sys;

import java.io.IOException;
import java.time.LocalDate;

public final class BDate extends BSimple
{
  public static BDate make(int year, BMonth month, int day) { return new BDate(LocalDate.of(year, month.getOrdinal() + 1, day)); }
  public static BDate today() { return BAbsTime.now().getDate(); }

  private BDate(LocalDate d) { this.d = d; }

  public int getYear() { return d.getYear(); }
  public BMonth getMonth() { return BMonth.make(d.getMonthValue() - 1); }
  public int getDay() { return d.getDayOfMonth(); }
  public BWeekday getWeekday() { return BWeekday.make(d.getDayOfWeek().getValue() % 7); }
  public BDate add(int days) { return new BDate(d.plusDays(days)); }

  public String encodeToString() { return d.toString(); }
  public BObject decodeFromString(String s) throws IOException
  {
    try { return new BDate(LocalDate.parse(s.trim())); }
    catch (RuntimeException e) { throw new IOException(e.toString()); }
  }
  public boolean equals(Object o) { return o instanceof BDate && ((BDate)o).d.equals(d); }
  public int hashCode() { return d.hashCode(); }

  public static final BDate DEFAULT = new BDate(LocalDate.of(1970, 1, 1));
  public static final Type TYPE = Sys.loadType(BDate.class);

  private final LocalDate d;
}
