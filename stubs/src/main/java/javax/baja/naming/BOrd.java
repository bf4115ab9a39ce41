// Stand-in for the host's object resolution descriptor: "slot:" paths from a base or the station.
package javax.baja.naming;

import javax.baja.sys.BComplex;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.BValue;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BOrd extends BSimple
{
  public static BOrd make(String s) { return s == null || s.isEmpty() || s.equals("null") ? NULL : new BOrd(s); }

  private BOrd(String s) { this.s = s; }

  public boolean isNull() { return this == NULL; }

  /** Resolves against the running station's root. */
  public OrdTarget resolve() { return resolve(null); }

  /**
   * Resolves "slot:a/b" below base, and "slot:/a/b" (optionally after "station:|") below the
   * station root.
   */
  public OrdTarget resolve(BObject base)
  {
    String path = s;
    if (path.startsWith("station:|")) path = path.substring("station:|".length());
    // Only the slot scheme is handled here, optionally after a station:| prefix, and this stub
    // throws UnresolvedException for any other ord, whereas the real BOrd resolves many other
    // schemes such as file: and module:.
    if (!path.startsWith("slot:")) throw new UnresolvedException("unsupported ord " + s);
    path = path.substring(5);
    BObject cur = base;
    if (path.startsWith("/") || cur == null)
    {
      cur = Sys.getStation();
      if (cur == null) throw new UnresolvedException("no station for " + s);
    }
    for (String name : path.split("/"))
    {
      if (name.isEmpty()) continue;
      BValue v = cur instanceof BComplex ? ((BComplex)cur).get(name) : null;
      if (v == null) throw new UnresolvedException("cannot resolve " + s + " at " + name);
      cur = v;
    }
    return new OrdTarget(cur);
  }

  public BObject get() { return resolve().get(); }
  public BObject get(BObject base) { return resolve(base).get(); }

  public String encodeToString() { return this == NULL ? "null" : s; }
  public BObject decodeFromString(String s) { return make(s); }

  public static final BOrd NULL = new BOrd("null");
  public static final BOrd DEFAULT = NULL;
  public static final Type TYPE = Sys.loadType(BOrd.class);

  private final String s;
}
