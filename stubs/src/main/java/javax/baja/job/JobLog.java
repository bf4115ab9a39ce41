// Stand-in for the host's job log: the messages a job reports while it runs.
package javax.baja.job;

import java.util.ArrayList;
import java.util.List;

public class JobLog
{
  public synchronized void message(String msg) { items.add("message: " + msg); }

  public synchronized void failed(String msg) { items.add("failed: " + msg); }

  public synchronized void failed(String msg, Throwable e) { items.add("failed: " + msg + (e == null ? "" : " (" + e + ")")); }

  /** The entries so far, each "message: text" or "failed: text". */
  public synchronized String[] getItems() { return items.toArray(new String[0]); }

  private final List<String> items = new ArrayList<>();
}
