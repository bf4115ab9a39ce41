// Stand-in for the host's driver network: status model, comm start/stop, one async worker, tuning policies, noWrite context.
package com.tridium.ndriver;

import com.tridium.ndriver.datatypes.BSerialCommConfig;

import javax.baja.driver.util.BTuningPolicyMap;
import javax.baja.license.Feature;
import javax.baja.log.Log;
import javax.baja.sys.BFacets;
import javax.baja.sys.BasicContext;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Starting the network starts the comm of each serial config it holds and its async worker;
 * stopping it stops both.
 */
public abstract class BNNetwork extends BNComponent
{
  /** Facets of the context for values that come from the device: they are not written back. */
  public static final BFacets noWriteFacet = BFacets.make("noWrite", true);
  public static final Context noWrite = new BasicContext(noWriteFacet);

  public static final Property tuningPolicies = newProperty(0, new BTuningPolicyMap(), null);
  public BTuningPolicyMap getTuningPolicies() { return (BTuningPolicyMap)get(tuningPolicies); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BNNetwork.class);

  /** The licence feature the host checks before it starts the network; none by default. */
  public Feature getLicenseFeature() { return null; }

  /** The network's worker: posted work runs in order on one thread. */
  public NWorker getAsync() { return async; }

  public void postAsync(Runnable r) { async.post(r); }

  public Log log()
  {
    if (log == null) log = Log.getLog(getName() == null ? "network" : getName());
    return log;
  }

  public void started() throws Exception
  {
    super.started();
    async.start();
    for (BSerialCommConfig c : getChildren(BSerialCommConfig.class)) c.startComm();
  }

  public void stopped() throws Exception
  {
    for (BSerialCommConfig c : getChildren(BSerialCommConfig.class)) c.stopComm();
    async.stop();
    super.stopped();
  }

  private final NWorker async = new NWorker(getClass().getSimpleName() + ".async");
  private Log log;
}
