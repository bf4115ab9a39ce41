// Stand-in for the host's long simple value.
package javax.baja.sys;

import java.io.IOException;

public final class BLong extends BNumber
{
  public static BLong make(long v) { return new BLong(v); }
  private BLong(long v) { this.v = v; }

  public long getLong() { return v; }
  public double getDouble() { return v; }
  public String encodeToString() { return String.valueOf(v); }
  public BObject decodeFromString(String s) throws IOException
  {
    try { return make(Long.parseLong(s.trim())); }
    catch (NumberFormatException e) { throw new IOException(e.toString()); }
  }

  public static final BLong DEFAULT = make((long)0);
  public static final Type TYPE = Sys.loadType(BLong.class);

  private final long v;
}
