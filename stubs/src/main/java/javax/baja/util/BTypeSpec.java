// Stand-in for the host's "module:Name" type reference value.
package javax.baja.util;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BTypeSpec extends BSimple
{
  public static BTypeSpec make(Type t) { return new BTypeSpec(t.toString(), t); }
  public static BTypeSpec make(String spec) { return new BTypeSpec(spec, null); }

  private BTypeSpec(String spec, Type t) { this.spec = spec; this.type = t; }

  /**
   * Only types already loaded in this run resolve; any other spec gives null, so getInstance
   * throws.
   */
  public Type getResolvedType() { return type != null ? type : Sys.getType(spec); }
  public String encodeToString() { return spec; }
  public BObject decodeFromString(String s) { return make(s); }

  public BObject getInstance() { return getResolvedType().getInstance(); }

  public static final BTypeSpec NULL = make("baja:Object");
  public static final BTypeSpec DEFAULT = make("baja:Object");
  public static final Type TYPE = Sys.loadType(BTypeSpec.class);

  private final String spec;
  private final Type type;
}
