// Stand-in for the host's ping health of a network or device: down flag, last ok/fail times and the last fail cause.
package javax.baja.driver.ping;

import javax.baja.sys.BAbsTime;
import javax.baja.sys.BStruct;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BPingHealth extends BStruct
{
  public static final Property down = newProperty(Flags.READONLY, false, null);
  public boolean getDown() { return getBoolean(down); }

  public static final Property lastOkTime = newProperty(Flags.READONLY, BAbsTime.NULL, null);
  public static final Property lastFailTime = newProperty(Flags.READONLY, BAbsTime.NULL, null);

  public static final Property lastFailCause = newProperty(Flags.READONLY, "", null);
  public String getLastFailCause() { return getString(lastFailCause); }
  public void setLastFailCause(String v) { setString(lastFailCause, v, null); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BPingHealth.class);

  public boolean isDown() { return getDown(); }

  /** A ping succeeded. */
  public void pingOk()
  {
    set(lastOkTime, BAbsTime.now(), null);
    setBoolean(down, false, null);
  }

  /** A ping failed for cause. */
  public void pingFail(String cause)
  {
    set(lastFailTime, BAbsTime.now(), null);
    setLastFailCause(cause == null ? "" : cause);
    setBoolean(down, true, null);
  }
}
