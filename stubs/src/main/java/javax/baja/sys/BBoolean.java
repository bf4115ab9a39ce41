// Stand-in for the host's boolean simple value.
package javax.baja.sys;

import javax.baja.data.BIDataValue;

public final class BBoolean extends BSimple implements BIDataValue
{
  public static BBoolean make(boolean v) { return v ? TRUE : FALSE; }
  public static BBoolean make(String s) { return make(Boolean.parseBoolean(s.trim())); }
  private BBoolean(boolean v) { this.v = v; }

  public boolean getBoolean() { return v; }
  public String encodeToString() { return String.valueOf(v); }
  public BObject decodeFromString(String s) { return make(s); }

  public String toString(Context cx)
  {
    BFacets f = cx == null ? null : cx.getFacets();
    if (f != null) return f.gets(v ? BFacets.TRUE_TEXT : BFacets.FALSE_TEXT, String.valueOf(v));
    return String.valueOf(v);
  }

  public static final BBoolean TRUE = new BBoolean(true);
  public static final BBoolean FALSE = new BBoolean(false);
  public static final BBoolean DEFAULT = FALSE;
  public static final Type TYPE = Sys.loadType(BBoolean.class);

  private final boolean v;
}
