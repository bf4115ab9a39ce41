// Stand-in for the host's driver status model shared by networks and devices: enabled, status, fault cause, ping health.
package com.tridium.ndriver;

import javax.baja.driver.ping.BPingHealth;
import javax.baja.spy.SpyWriter;
import javax.baja.status.BStatus;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * status is made from the rest: disabled while not enabled, fault after configFail/configFatal
 * until configOk (a fatal fault stays), down after pingFail until pingOk.
 */
public abstract class BNComponent extends BComponent
{
  public static final Property status = newProperty(Flags.READONLY | Flags.TRANSIENT, BStatus.ok, null);
  public BStatus getStatus() { return (BStatus)get(status); }
  public void setStatus(BStatus v) { set(status, v, null); }

  public static final Property enabled = newProperty(0, true, null);
  public boolean getEnabled() { return getBoolean(enabled); }
  public void setEnabled(boolean v) { setBoolean(enabled, v, null); }

  public static final Property faultCause = newProperty(Flags.READONLY | Flags.TRANSIENT, "", null);
  public String getFaultCause() { return getString(faultCause); }
  public void setFaultCause(String v) { setString(faultCause, v, null); }

  public static final Property health = newProperty(Flags.READONLY, new BPingHealth(), null);
  public BPingHealth getHealth() { return (BPingHealth)get(health); }

  public static final Action ping = newAction(0, null);
  public abstract void doPing() throws Exception;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BNComponent.class);

  public boolean isDisabled() { return getStatus().isDisabled(); }
  public boolean isFault() { return getStatus().isFault(); }
  public boolean isDown() { return getStatus().isDown(); }

  public void configOk()
  {
    synchronized (lock)
    {
      if (fatal) return;
      configFault = false;
      setFaultCause("");
      updateStatus();
    }
  }

  public void configFail(String cause)
  {
    synchronized (lock)
    {
      if (fatal) return;
      configFault = true;
      setFaultCause(cause);
      updateStatus();
    }
  }

  /** A fault that configOk does not clear. */
  public void configFatal(String cause)
  {
    synchronized (lock)
    {
      fatal = configFault = true;
      setFaultCause(cause);
      updateStatus();
    }
  }

  public void pingOk()
  {
    synchronized (lock)
    {
      getHealth().pingOk();
      updateStatus();
    }
  }

  public void pingFail(String cause)
  {
    synchronized (lock)
    {
      getHealth().pingFail(cause);
      updateStatus();
    }
  }

  public void started() throws Exception
  {
    super.started();
    updateStatus();
  }

  public void changed(Property p, Context cx)
  {
    super.changed(p, cx);
    if (isRunning() && p.equals(enabled)) updateStatus();
  }

  /** Status from enabled, the config fault and health; one thread at a time, so no bit is lost. */
  void updateStatus()
  {
    synchronized (lock)
    {
      BStatus s = getStatus();
      s = BStatus.makeDisabled(s, !getEnabled());
      s = BStatus.makeFault(s, configFault);
      s = BStatus.makeDown(s, getHealth().isDown());
      setStatus(s);
    }
  }

  public void spy(SpyWriter out) throws Exception
  {
    out.startProps(getType().toString());
    out.prop("status", getStatus().toString());
    out.prop("faultCause", getFaultCause());
    out.prop("lastFailCause", getHealth().getLastFailCause());
    out.endProps();
  }

  private final Object lock = new Object();
  private boolean configFault;
  private boolean fatal;
}
