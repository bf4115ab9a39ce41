// Stand-in for the host's int simple value.
package javax.baja.sys;

import java.io.IOException;

public final class BInteger extends BNumber
{
  public static BInteger make(int v) { return new BInteger(v); }
  private BInteger(int v) { this.v = v; }

  public int getInt() { return v; }
  public double getDouble() { return v; }
  public String encodeToString() { return String.valueOf(v); }
  public BObject decodeFromString(String s) throws IOException
  {
    try { return make(Integer.parseInt(s.trim())); }
    catch (NumberFormatException e) { throw new IOException(e.toString()); }
  }

  public static final BInteger DEFAULT = make((int)0);
  public static final Type TYPE = Sys.loadType(BInteger.class);

  private final int v;
}
