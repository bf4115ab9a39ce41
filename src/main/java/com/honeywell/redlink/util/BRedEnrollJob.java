/*
 * Background job that enrolls one host. doRun queues the job itself on the network's async runner.
 * On that thread, run calls the network manager's enroll and then waits on sync until endJob
 * supplies a final state or MAX_ENROLL_SEC seconds pass. A timeout with no state, or any
 * exception, completes the job as failed.
 */
package com.honeywell.redlink.util;

import com.honeywell.redlink.BRedlinkHost;
import com.tridium.util.ThrowableUtil;

import javax.baja.job.BJob;
import javax.baja.job.BJobState;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 *  EnrollJob
 *
 */

public class BRedEnrollJob
  extends BJob
  implements Runnable
{
  /**
   * This constructor sets the host; the no-arg form leaves it null, and run would then fail.
   */
  public BRedEnrollJob(BRedlinkHost host) { initFields(); this.host = host; }

  public Type getType() { return TYPE; }


  public void doRun(Context cx) { host.rnet().postAsync(this); }

  public void doCancel(Context cx) throws Exception
  {
    // Only a running job moves to canceling; the enrollment wait itself is not interrupted here.
    if(getJobState().isRunning())
      setJobState(BJobState.canceling);
  }

  public void run()
  {
    log().message("starting enrollment for: " + host.getName());
    RedNetManager netMgr = host.rnet().netManager();
    try
    {
      netMgr.enroll(host, this);
      // wait until endJob() signals completion or the enroll timeout elapses, unless it already has
      synchronized(sync){ if(finalState==null) sync.wait(MAX_ENROLL_SEC*1000); }
      if(finalState!=null) complete(finalState);
        else complete(BJobState.failed);
    }
    catch(Exception e)
    {
      error("unexpected error in enrollJog", e);
        complete(BJobState.failed);
    }
  }

  public void endJob(BJobState s)
  {
    // If this arrives before run starts waiting, the null check in run skips the wait entirely.
    finalState = s;
    synchronized(sync){ sync.notifyAll(); }
  }

  public void error(String msg, Throwable e)
  {
    log().failed(msg, e);
    displayThrowable(e);
  }

  private final void displayThrowable(Throwable e)
  {
    // Prints e and then each cause in turn, stopping when no cause remains.
    if(e==null) return;
    e.printStackTrace();
    displayThrowable(ThrowableUtil.getCause(e));
  }

  BJobState   finalState;
  BRedlinkHost host;

  /**
   * Read each time run waits, converted to milliseconds, so the default waits 60000 ms.
   */
  public static int MAX_ENROLL_SEC = 60;
  Object sync;

  private final void initFields()
  {
    finalState = null;
    host = null;
    sync = new Object();
  }
  public BRedEnrollJob() { initFields(); }


  static Class classForName(String s, boolean isArray)
  {
    try
    {
      Class c = Class.forName(s);
      return isArray?c:c.getComponentType();
    }
    catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }

  ////////////////////////////////////////////////////////////////
  // Reflection
  ////////////////////////////////////////////////////////////////


  public static final Type TYPE = Sys.loadType(BRedEnrollJob.class);
}
