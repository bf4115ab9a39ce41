// Stand-in for the host's status: ok/disabled/fault/down/alarm/stale/overridden/null bits plus facets.
package javax.baja.status;

import java.io.IOException;

import javax.baja.sys.BFacets;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BStatus extends BSimple
{
  /**
   * Only five bit constants are declared in this stub, while the real BStatus also defines ALARM
   * (0x08), OVERRIDDEN (0x20) and UNACKED_ALARM (0x80); toString still names those bits by their
   * position.
   */
  public static final int DISABLED = 0x01;
  public static final int FAULT = 0x02;
  public static final int DOWN = 0x04;
  public static final int STALE = 0x10;
  public static final int NULL = 0x40;

  public static BStatus make(int bits) { return make(bits, BFacets.NULL); }
  public static BStatus make(int bits, BFacets facets)
  {
    if (bits == 0 && (facets == null || facets.isNull())) return ok;
    return new BStatus(bits, facets == null ? BFacets.NULL : facets);
  }
  public static BStatus make(BStatus s, String key, BObject value) { return make(s.bits, BFacets.make(s.facets, key, value)); }

  public static BStatus make(BStatus s, String key, String value) { return make(s, key, javax.baja.sys.BString.make(value)); }

  public static BStatus makeDisabled(BStatus s, boolean on) { return s.with(DISABLED, on); }
  public static BStatus makeFault(BStatus s, boolean on) { return s.with(FAULT, on); }
  public static BStatus makeDown(BStatus s, boolean on) { return s.with(DOWN, on); }
  public static BStatus makeStale(BStatus s, boolean on) { return s.with(STALE, on); }

  private BStatus(int bits, BFacets facets) { this.bits = bits; this.facets = facets; }

  private BStatus with(int bit, boolean on) { return make(on ? bits | bit : bits & ~bit, facets); }

  public int getBits() { return bits; }
  public BFacets getFacets() { return facets; }
  public String gets(String key, String def) { return facets.gets(key, def); }
  public boolean isOk() { return bits == 0; }
  public boolean isDisabled() { return (bits & DISABLED) != 0; }
  public boolean isFault() { return (bits & FAULT) != 0; }
  public boolean isDown() { return (bits & DOWN) != 0; }
  public boolean isStale() { return (bits & STALE) != 0; }
  public boolean isNull() { return (bits & NULL) != 0; }

  /** Encoded as hex bits, then ';' and the facets when there are any. */
  public String encodeToString()
  {
    String s = Integer.toHexString(bits);
    return facets.isNull() ? s : s + ";" + facets.encodeToString();
  }

  public BObject decodeFromString(String s) throws IOException
  {
    int semi = s.indexOf(';');
    try
    {
      int b = Integer.parseInt(semi < 0 ? s : s.substring(0, semi), 16);
      return make(b, semi < 0 ? BFacets.NULL : (BFacets)BFacets.NULL.decodeFromString(s.substring(semi + 1)));
    }
    catch (NumberFormatException e) { throw new IOException(e.toString()); }
  }

  public String toString(Context cx)
  {
    if (bits == 0) return "{ok}";
    StringBuilder sb = new StringBuilder("{");
    String[] names = { "disabled", "fault", "down", "alarm", "stale", "overridden", "null", "unackedAlarm" };
    for (int i = 0; i < names.length; i++)
      if ((bits & (1 << i)) != 0) sb.append(sb.length() > 1 ? "," : "").append(names[i]);
    return sb.append('}').toString();
  }
  public String toString() { return toString(null); }
  public boolean equals(Object o) { return o instanceof BStatus && ((BStatus)o).bits == bits && ((BStatus)o).facets.equals(facets); }
  public int hashCode() { return bits; }

  public static final BStatus ok = new BStatus(0, BFacets.NULL);
  public static final BStatus fault = new BStatus(FAULT, BFacets.NULL);
  public static final BStatus stale = new BStatus(STALE, BFacets.NULL);
  public static final BStatus nullStatus = new BStatus(NULL, BFacets.NULL);
  public static final BStatus DEFAULT = ok;
  public static final Type TYPE = Sys.loadType(BStatus.class);

  private final int bits;
  private final BFacets facets;
}
