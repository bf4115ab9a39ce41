// Stand-in for the host's serial port settings of a network: portName names a TCP "host:port" standing in for the serial line.
package com.tridium.ndriver.datatypes;

import com.tridium.ndriver.comm.ICommListener;
import com.tridium.ndriver.comm.IMessageFactory;
import com.tridium.ndriver.comm.NComm;
import com.tridium.ndriver.comm.NLinkMessageFactory;

import javax.baja.serial.BSerialBaudRate;
import javax.baja.status.BStatus;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BStruct;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The network starts and stops the comm (startComm/stopComm). A port that can't be opened sets
 * faultCause, which the owning network hears as a change of this struct; the comm keeps trying
 * and clears it when the port opens.
 */
public abstract class BSerialCommConfig extends BStruct
{
  public static final Property status = newProperty(Flags.READONLY | Flags.TRANSIENT, BStatus.ok, null);
  public void setStatus(BStatus v) { set(status, v, null); }

  public static final Property faultCause = newProperty(Flags.READONLY | Flags.TRANSIENT, "", null);
  public String getFaultCause() { return getString(faultCause); }
  public void setFaultCause(String v) { if (!v.equals(getFaultCause())) setString(faultCause, v, null); }

  /** "host:port" of the stream that stands in for the serial port. */
  public static final Property portName = newProperty(0, "", null);
  public String getPortName() { return getString(portName); }
  public void setPortName(String v) { setString(portName, v, null); }

  /** Kept as a setting only. */
  public static final Property baudRate = newProperty(0, BSerialBaudRate.baud9600, null);

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BSerialCommConfig.class);

////////////////////////////////////////////////////////////////
// Comm
////////////////////////////////////////////////////////////////

  public int getMaxOutstandingTransactions() { return 1; }

  /** Seconds a request waits for its turn on the line. */
  public int getMaxTransactionWait() { return 30; }

  protected abstract NLinkMessageFactory makeLinkMessageFactory();

  public abstract IMessageFactory makeMessageFactory();

  /** The comm of this port; made on first use. */
  public synchronized NComm comm()
  {
    if (comm == null)
    {
      comm = new NComm(this, makeLinkMessageFactory(), makeMessageFactory());
      comm.setDefaultListener(listener);
    }
    return comm;
  }

  /** Receives what no waiting request takes. */
  public void setDefaultListener(ICommListener l)
  {
    listener = l;
    comm().setDefaultListener(l);
  }

  public void startComm() { started = true; comm().start(); }

  public void stopComm() { started = false; comm().stop(); }

  /** A new port name reopens a started comm. */
  public void changed(Property p, Context cx)
  {
    super.changed(p, cx);
    if (p.equals(portName) && started)
    {
      comm().stop();
      comm().start();
    }
  }

  /** status: fault while the port has a fault, else the owning component's status. */
  public void statusUpdate()
  {
    BStatus s = BStatus.fault;
    if (getFaultCause().length() == 0)
    {
      BComplex owner = getParent();
      s = owner instanceof BComponent && owner.get("status") instanceof BStatus ? (BStatus)owner.get("status") : BStatus.ok;
    }
    setStatus(s);
  }

  private NComm comm;
  private ICommListener listener;
  private volatile boolean started;
}
