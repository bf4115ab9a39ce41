// Stand-in for the host's history database: histories kept in memory by id.
package javax.baja.history.db;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.baja.history.BHistoryConfig;
import javax.baja.history.BHistoryId;
import javax.baja.history.BHistoryRecord;
import javax.baja.history.BIHistory;

public class BHistoryDatabase
{
  /** The history with this id, or null when there is none. */
  public synchronized BIHistory getHistory(BHistoryId id) { return histories.get(id); }

  /** Creates an empty history; throws if one with the same id exists. */
  public synchronized BIHistory createHistory(BHistoryConfig config)
  {
    BHistoryId id = config.getId();
    if (histories.containsKey(id)) throw new IllegalStateException("History exists: " + id);
    History h = new History((BHistoryConfig)config.newCopy());
    histories.put(id, h);
    return h;
  }

  private final Map<BHistoryId, BIHistory> histories = new LinkedHashMap<>();

  private static final class History implements BIHistory
  {
    History(BHistoryConfig config) { this.config = config; }

    public BHistoryConfig getConfig() { return config; }

    public synchronized void append(BHistoryRecord record) { records.add((BHistoryRecord)record.newCopy()); }

    public synchronized BHistoryRecord[] getRecords()
    {
      BHistoryRecord[] a = new BHistoryRecord[records.size()];
      for (int i = 0; i < a.length; i++) a[i] = (BHistoryRecord)records.get(i).newCopy();
      return a;
    }

    private final BHistoryConfig config;
    private final List<BHistoryRecord> records = new ArrayList<>();
  }
}
