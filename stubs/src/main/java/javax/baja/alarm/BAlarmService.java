// Stand-in for the host's alarm service: an in-memory alarm database whose records can be read and acked.
package javax.baja.alarm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BAlarmService extends BComponent
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAlarmService.class);

  /** The running station's alarm service. */
  public static BAlarmService find() { return (BAlarmService)Sys.getService(TYPE); }

  public synchronized void routeAlarm(BAlarmRecord record, BIAlarmSource source)
  {
    records.add((BAlarmRecord)record.newCopy());
    sources.put(record.getUuid(), source);
  }

  /** Copies of the records, oldest first. */
  public synchronized BAlarmRecord[] getRecords()
  {
    BAlarmRecord[] a = new BAlarmRecord[records.size()];
    for (int i = 0; i < a.length; i++) a[i] = (BAlarmRecord)records.get(i).newCopy();
    return a;
  }

  /** A user's ack: handed to the record's source, which acks it through its alarm support. */
  public void ackAlarm(BAlarmRecord record) throws Exception
  {
    BIAlarmSource source;
    synchronized (this) { source = sources.get(record.getUuid()); }
    if (source != null) source.ackAlarm(record);
  }

  synchronized void update(BAlarmRecord record)
  {
    for (int i = 0; i < records.size(); i++)
      if (records.get(i).getUuid().equals(record.getUuid())) records.set(i, (BAlarmRecord)record.newCopy());
  }

  private final List<BAlarmRecord> records = new ArrayList<>();
  private final Map<String, BIAlarmSource> sources = new HashMap<>();
}
