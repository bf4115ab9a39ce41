// Stand-in for the host's set of weekdays: bit 0x01 is Sunday up to 0x40 for Saturday.
package javax.baja.util;

import java.io.IOException;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BDaysOfWeekBits extends BSimple
{
  public static BDaysOfWeekBits make(int bits) { return new BDaysOfWeekBits(bits & 0x7f); }

  private BDaysOfWeekBits(int bits) { this.bits = bits; }

  public String encodeToString() { return Integer.toHexString(bits); }
  public BObject decodeFromString(String s) throws IOException
  {
    try { return make(Integer.parseInt(s.trim(), 16)); }
    catch (NumberFormatException e) { throw new IOException(e.toString()); }
  }
  public boolean equals(Object o) { return o instanceof BDaysOfWeekBits && ((BDaysOfWeekBits)o).bits == bits; }
  public int hashCode() { return bits; }

  public static final BDaysOfWeekBits DEFAULT = make(0x7f);
  public static final Type TYPE = Sys.loadType(BDaysOfWeekBits.class);

  private final int bits;
}
