// Stand-in for the host's named logs: trace only when enabled for the log; messages and errors printed.
package javax.baja.log;

import java.util.concurrent.ConcurrentHashMap;

public class Log
{
  public static final int TRACE = 0;
  public static final int MESSAGE = 1;
  public static final int ERROR = 3;

  /** The same Log for a name on every call. */
  public static Log getLog(String name) { return logs.computeIfAbsent(name, Log::new); }

  protected Log(String name)
  {
    this.name = name;
    this.severity = Boolean.getBoolean("log." + name + ".trace") ? TRACE : MESSAGE;
  }

  public boolean isLoggable(int s) { return s >= severity; }
  public boolean isTraceOn() { return severity <= TRACE; }

  public void trace(String msg) { if (isTraceOn()) print("TRACE", msg, null); }
  public void error(String msg) { error(msg, null); }
  public void error(String msg, Throwable e) { if (isLoggable(ERROR)) print("ERROR", msg, e); }

  private void print(String level, String msg, Throwable e)
  {
    System.err.println(level + " [" + name + "] " + msg);
    if (e != null) e.printStackTrace();
  }

  private static final ConcurrentHashMap<String, Log> logs = new ConcurrentHashMap<>();

  private final String name;
  private volatile int severity;
}
