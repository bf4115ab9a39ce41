// Stand-in for the host's driver proxy extension of a control point: read value in, write value out.
package javax.baja.driver.point;

import com.tridium.driver.util.DrUtil;
import com.tridium.ndriver.BNDevice;
import com.tridium.ndriver.BNNetwork;
import com.tridium.ndriver.point.BNPointDeviceExt;

import javax.baja.control.BControlPoint;
import javax.baja.control.ext.BAbstractProxyExt;
import javax.baja.spy.SpyWriter;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BFacets;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The point shows readValue with this extension's status bits (and its device's disabled and
 * down). A writable point hands each new input to write(Context) through writeValue.
 */
public abstract class BProxyExt extends BAbstractProxyExt
{
  public static final Property status = newProperty(Flags.READONLY | Flags.TRANSIENT, BStatus.ok, null);
  public BStatus getStatus() { return (BStatus)get(status); }
  public void setStatus(BStatus v) { set(status, v, null); }

  public static final Property faultCause = newProperty(Flags.READONLY | Flags.TRANSIENT, "", null);
  public String getFaultCause() { return getString(faultCause); }
  public void setFaultCause(String v) { setString(faultCause, v, null); }

  public static final Property deviceFacets = newProperty(Flags.READONLY, BFacets.NULL, null);
  public BFacets getDeviceFacets() { return (BFacets)get(deviceFacets); }
  public void setDeviceFacets(BFacets v) { set(deviceFacets, v == null ? BFacets.NULL : v, null); }

  public static final Property readValue = newProperty(Flags.READONLY | Flags.TRANSIENT, new BStatusNumeric(0, BStatus.nullStatus), null);
  public BStatusValue getReadValue() { return (BStatusValue)get(readValue); }
  public void setReadValue(BStatusValue v) { set(readValue, v, null); }

  public static final Property writeValue = newProperty(Flags.READONLY | Flags.TRANSIENT, new BStatusNumeric(0, BStatus.nullStatus), null);
  public BStatusValue getWriteValue() { return (BStatusValue)get(writeValue); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BProxyExt.class);

  public abstract BReadWriteMode getMode();

  /** Writes getWriteValue() to the device; false when it was not written. */
  public abstract boolean write(Context cx) throws Exception;

  /** The type of points extension this extension must sit under. */
  public abstract Type getDeviceExtType();

  public BNPointDeviceExt getDeviceExt() { return (BNPointDeviceExt)DrUtil.getParent(this, BNPointDeviceExt.TYPE); }

  public BNNetwork getNetwork()
  {
    BNPointDeviceExt d = getDeviceExt();
    return d == null ? null : d.getNetwork();
  }

  /** Fatal while not under a points extension of getDeviceExtType(). */
  public boolean isFatalFault()
  {
    BNPointDeviceExt d = getDeviceExt();
    return d == null || !d.getType().is(getDeviceExtType());
  }

  public boolean isUnoperational()
  {
    BStatus s = getStatus();
    return isFatalFault() || s.isDisabled() || s.isFault() || s.isDown();
  }

  public void setStale(boolean stale, Context cx)
  {
    set(status, BStatus.makeStale(getStatus(), stale), cx);
    executePoint();
  }

  /** Takes the device's disabled and down bits into status. */
  public void updateStatus()
  {
    BNPointDeviceExt de = getDeviceExt();
    BNDevice d = de == null ? null : de.getDevice();
    BStatus s = getStatus();
    s = BStatus.makeFault(s, s.isFault() || isFatalFault());
    s = BStatus.makeDisabled(s, d != null && d.isDisabled());
    s = BStatus.makeDown(s, d != null && d.isDown());
    setStatus(s);
  }

  /** The value read from the device. */
  public void readOk(BStatusValue v)
  {
    setReadValue((BStatusValue)v.newCopy(true));
    setStatus(BStatus.makeStale(getStatus(), false));
    updateStatus();
    executePoint();
  }

  /** The device took the written value: it is also what is read now. */
  public void writeOk(BStatusValue v)
  {
    set(writeValue, v.newCopy(true), null);
    readOk(v);
  }

  /** Has the parent point work out its value again. */
  public void executePoint()
  {
    BControlPoint p = getParentPoint();
    if (p != null && p.isRunning()) p.execute();
  }

  public void onExecute(BStatusValue out, Context cx)
  {
    if (getMode().isWrite() && !out.getStatus().isNull() && !out.getValueValue().equivalent(written))
    {
      set(writeValue, out.newCopy(true), cx);
      try
      {
        if (write(cx)) written = out.getValueValue();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    BStatusValue r = getReadValue();
    if (r.getClass() == out.getClass()) out.setValueValue(r.getValueValue());
    out.setStatus(BStatus.make(r.getStatus().getBits() | getStatus().getBits()));
  }

  public void spy(SpyWriter out) throws Exception
  {
    out.startProps("ProxyExt");
    out.prop("status", getStatus().toString());
    out.prop("readValue", getReadValue().toString());
    out.prop("writeValue", getWriteValue().toString());
    out.endProps();
  }

  private BValue written;
}
