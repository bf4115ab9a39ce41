// Stand-in for the host's alarm support: makes a source's alert records and hands them to the alarm service.
package javax.baja.alarm;

import java.util.UUID;

import javax.baja.sys.BAbsTime;
import javax.baja.sys.BFacets;

public class AlarmSupport
{
  public AlarmSupport(BIAlarmSource source, String alarmClass)
  {
    this.source = source;
    this.alarmClass = alarmClass;
  }

  /** Records an alert (an alarm with no normal state) with the given data and routes it. */
  public BAlarmRecord newAlert(BFacets alarmData) throws Exception
  {
    BAlarmRecord record = new BAlarmRecord();
    record.setTimestamp(BAbsTime.now());
    record.setUuid(UUID.randomUUID().toString());
    record.setAlarmClass(alarmClass);
    record.setAlarmData(alarmData);
    BAlarmService.find().routeAlarm(record, source);
    return record;
  }

  /** Marks the record acknowledged in the alarm service. */
  public void ackAlarm(BAlarmRecord record) throws Exception
  {
    record.setAckTime(BAbsTime.now());
    BAlarmService.find().update(record);
  }

  private final BIAlarmSource source;
  private final String alarmClass;
}
