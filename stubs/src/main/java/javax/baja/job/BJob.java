// Stand-in for the host's job: submit runs doRun on a thread of its own, the job reports state, progress and log.
package javax.baja.job;

import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BJob extends BComponent
{
  public static final Property jobState = newProperty(0, BJobState.unknown, null);
  public BJobState getJobState() { return (BJobState)get(jobState); }
  public void setJobState(BJobState v) { set(jobState, v, null); }

  public static final Property progress = newProperty(0, 0, null);
  public void progress(int percent) { setInt(progress, percent, null); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BJob.class);

  /** Does the work; the job stays running until complete is called. */
  public abstract void doRun(Context cx) throws Exception;

  public void doCancel(Context cx) throws Exception { complete(BJobState.canceled); }

  public JobLog log() { return log; }

  /**
   * Puts the job under the station's job service (when there is one), starts doRun on its own
   * thread and returns the job's ord.
   */
  public BOrd submit(Context cx)
  {
    if (getParent() == null)
    {
      BJobService service = BJobService.find();
      if (service != null) service.add("job?", this);
    }
    setJobState(BJobState.running);
    Thread t = new Thread(() -> {
      try { doRun(cx); }
      catch (Throwable e)
      {
        log().failed("job failed", e);
        complete(BJobState.failed);
      }
    }, "Job:" + getType());
    t.setDaemon(true);
    t.start();
    return getParent() == null ? BOrd.NULL : BOrd.make("slot:" + getSlotPath());
  }

  /** Ends the job with its final state; only the first completion counts. */
  public synchronized void complete(BJobState state)
  {
    if (getJobState().isComplete()) return;
    if (state == BJobState.success) progress(100);
    setJobState(state);
  }

  private final JobLog log = new JobLog();
}
