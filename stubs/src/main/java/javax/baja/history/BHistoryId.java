// Stand-in for the host's history id: "/device/history", naming one history in the database.
package javax.baja.history;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BHistoryId extends BSimple
{
  /** Throws IllegalArgumentException when a name is empty or holds a '/'. */
  public static BHistoryId make(String deviceName, String historyName)
  {
    check(deviceName);
    check(historyName);
    return new BHistoryId(deviceName, historyName);
  }

  public static BHistoryId make(String id)
  {
    int i = id.lastIndexOf('/');
    if (!id.startsWith("/") || i <= 0) throw new IllegalArgumentException("Invalid history id: " + id);
    return make(id.substring(1, i), id.substring(i + 1));
  }

  private static void check(String name)
  {
    if (name == null || name.isEmpty() || name.indexOf('/') >= 0)
      throw new IllegalArgumentException("Invalid history name: " + name);
  }

  private BHistoryId(String deviceName, String historyName)
  {
    this.deviceName = deviceName;
    this.historyName = historyName;
  }

  public String encodeToString() { return "/" + deviceName + "/" + historyName; }
  public BObject decodeFromString(String s) { return make(s); }

  public Type getType() { return TYPE; }
  public static final BHistoryId DEFAULT = new BHistoryId("", "");
  public static final Type TYPE = Sys.loadType(BHistoryId.class);

  private final String deviceName;
  private final String historyName;
}
