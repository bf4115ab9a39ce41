// Stand-in for the host's double simple value.
package javax.baja.sys;

import java.io.IOException;

public final class BDouble extends BNumber
{
  public static BDouble make(double v) { return new BDouble(v); }
  private BDouble(double v) { this.v = v; }

  public double getDouble() { return v; }
  /**
   * Infinite and NaN values come out in Java's forms here, and decoding rejects anything
   * Double.parseDouble rejects; the host writes and reads them as +inf, -inf and nan.
   */
  public String encodeToString() { return String.valueOf(v); }
  public BObject decodeFromString(String s) throws IOException
  {
    try { return make(Double.parseDouble(s.trim())); }
    catch (NumberFormatException e) { throw new IOException(e.toString()); }
  }

  public static final BDouble DEFAULT = make((double)0);
  public static final Type TYPE = Sys.loadType(BDouble.class);

  private final double v;
}
