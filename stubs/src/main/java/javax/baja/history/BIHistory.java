// Stand-in for the host's history: one time-ordered list of records.
package javax.baja.history;

public interface BIHistory
{
  BHistoryConfig getConfig();

  void append(BHistoryRecord record);

  /** Copies of the records, in the order they were appended. */
  BHistoryRecord[] getRecords();
}
