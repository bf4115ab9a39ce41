// Stand-in for the host's icon reference: an image ord, optionally with overlays.
package javax.baja.sys;

public final class BIcon extends BSimple
{
  public static BIcon make(String ord) { return new BIcon(ord); }
  public static BIcon make(BIcon base, BIcon badge) { return new BIcon(base.ord + "|" + badge.ord); }
  public static BIcon std(String name) { return new BIcon("module://icons/x16/" + name); }

  private BIcon(String ord) { this.ord = ord; }

  public String encodeToString() { return ord; }
  public BObject decodeFromString(String s) { return make(s); }

  public static final BIcon DEFAULT = std("object.png");
  public static final Type TYPE = Sys.loadType(BIcon.class);

  private final String ord;
}
