// Stand-in for the host's immutable byte array value.
package javax.baja.sys;

import java.util.Arrays;

public final class BBlob extends BSimple
{
  public static BBlob make(byte[] b) { return new BBlob(b.clone()); }
  private BBlob(byte[] b) { this.b = b; }

  public byte[] copyBytes() { return b.clone(); }

  public String encodeToString()
  {
    StringBuilder sb = new StringBuilder();
    for (byte x : b) sb.append(String.format("%02x", x & 0xff));
    return sb.toString();
  }

  public BObject decodeFromString(String s)
  {
    byte[] r = new byte[s.length() / 2];
    for (int i = 0; i < r.length; i++) r[i] = (byte)Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
    return new BBlob(r);
  }

  public boolean equals(Object o) { return o instanceof BBlob && Arrays.equals(b, ((BBlob)o).b); }
  public int hashCode() { return Arrays.hashCode(b); }

  public static final BBlob DEFAULT = new BBlob(new byte[0]);
  public static final Type TYPE = Sys.loadType(BBlob.class);

  private final byte[] b;
}
