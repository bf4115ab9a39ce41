// Stand-in for the host's time zone value: a java.time zone id.
package javax.baja.timezone;

import java.time.ZoneId;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BTimeZone extends BSimple
{
  public static BTimeZone make(String id) { return new BTimeZone(ZoneId.of(id)); }
  public static BTimeZone getLocal() { return new BTimeZone(ZoneId.systemDefault()); }
  public static final BTimeZone UTC = make("UTC");
  public static final BTimeZone DEFAULT = UTC;

  private BTimeZone(ZoneId zone) { this.zone = zone; }

  public ZoneId getZoneId() { return zone; }
  public String encodeToString() { return zone.getId(); }
  public BObject decodeFromString(String s) { return make(s); }

  public static final Type TYPE = Sys.loadType(BTimeZone.class);

  private final ZoneId zone;
}
