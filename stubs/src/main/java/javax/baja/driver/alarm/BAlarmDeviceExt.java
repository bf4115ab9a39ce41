// Stand-in for the host's alarm extension of a driver device: the alarm source for the device's alarms.
package javax.baja.driver.alarm;

import javax.baja.alarm.BAlarmRecord;
import javax.baja.alarm.BIAlarmSource;
import javax.baja.sys.Action;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BAlarmDeviceExt extends BComponent implements BIAlarmSource
{
  public static final Property alarmClass = newProperty(0, "defaultAlarmClass", null);
  public String getAlarmClass() { return getString(alarmClass); }
  public void setAlarmClass(String v) { setString(alarmClass, v, null); }

  public static final Property lastReceivedTime = newProperty(Flags.READONLY, BAbsTime.NULL, null);
  public void setLastReceivedTime(BAbsTime v) { set(lastReceivedTime, v, null); }

  /** A user's ack of one of this extension's records: runs doAckAlarm. */
  public static final Action ackAlarm = newAction(Flags.HIDDEN, new BAlarmRecord(), null);
  public BBoolean ackAlarm(BAlarmRecord record) throws Exception { return (BBoolean)invoke(ackAlarm, record, null); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAlarmDeviceExt.class);
}
