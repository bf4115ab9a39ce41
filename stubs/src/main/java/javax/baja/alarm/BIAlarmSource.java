// Stand-in for the host's alarm source: a component whose alarms can be acknowledged.
package javax.baja.alarm;

import javax.baja.sys.BBoolean;
import javax.baja.sys.BInterface;

public interface BIAlarmSource extends BInterface
{
  /** Called by the alarm service when a user acks one of this source's records. */
  BBoolean ackAlarm(BAlarmRecord record) throws Exception;
}
