// Stand-in for the host's physical dimension of a unit (here just a name).
package javax.baja.units;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BDimension extends BSimple
{
  public static BDimension make(String name) { return new BDimension(name); }
  private BDimension(String name) { this.name = name; }

  public String encodeToString() { return name; }
  public BObject decodeFromString(String s) { return make(s); }

  public static final BDimension DEFAULT = make("");
  public static final Type TYPE = Sys.loadType(BDimension.class);

  private final String name;
}
