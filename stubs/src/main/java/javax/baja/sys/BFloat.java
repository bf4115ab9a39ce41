// Stand-in for the host's float simple value.
package javax.baja.sys;

import java.io.IOException;

public final class BFloat extends BNumber
{
  public static BFloat make(float v) { return new BFloat(v); }
  private BFloat(float v) { this.v = v; }

  public float getFloat() { return v; }
  public double getDouble() { return v; }
  public String encodeToString() { return String.valueOf(v); }
  public BObject decodeFromString(String s) throws IOException
  {
    try { return make(Float.parseFloat(s.trim())); }
    catch (NumberFormatException e) { throw new IOException(e.toString()); }
  }

  public static final BFloat DEFAULT = make((float)0);
  public static final Type TYPE = Sys.loadType(BFloat.class);

  private final float v;
}
