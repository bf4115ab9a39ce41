// Stand-in for the host's clock: ticks, wall time, and tickets that invoke an action at a time.
package javax.baja.sys;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class Clock
{
  /** Milliseconds of a monotonic clock. */
  public static long ticks() { return System.nanoTime() / 1000000L; }
  /** Wall-clock milliseconds since 1970. */
  public static long millis() { return System.currentTimeMillis(); }
  public static BAbsTime time() { return BAbsTime.now(); }

  /** A scheduled action invocation that can be cancelled. */
  public static final class Ticket
  {
    public void cancel() { if (future != null) future.cancel(false); }
    ScheduledFuture<?> future;
  }

  /** Invokes action on component (with arg) once, at the given time. */
  public static Ticket schedule(BComponent component, BAbsTime time, Action action, BValue arg)
  {
    return schedule(component, Math.max(0, time.getMillis() - millis()), action, arg, 0);
  }

  private static Ticket schedule(BComponent c, long delay, Action a, BValue arg, long period)
  {
    Ticket t = new Ticket();
    Runnable r = () ->
    {
      try { c.invoke(a, arg, null); }
      catch (Throwable e) { e.printStackTrace(); }
    };
    t.future = period > 0 ? timer.scheduleAtFixedRate(r, delay, period, TimeUnit.MILLISECONDS)
                          : timer.schedule(r, delay, TimeUnit.MILLISECONDS);
    return t;
  }

  private static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r ->
  {
    Thread t = new Thread(r, "Clock");
    t.setDaemon(true);
    return t;
  });

  private Clock() { }
}
