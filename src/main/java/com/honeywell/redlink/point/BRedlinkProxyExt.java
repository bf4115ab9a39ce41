/*
 * Proxy extension that binds a control point to one property of a Redlink component under the
 * host, named by the targetClass slot path and the targetProp property name. resolve turns those
 * strings into msgClass and prop, moves the proxy registration between components, and sets or
 * clears a config fault. started and changed call resolve, and stopped undoes its registration.
 * Incoming values arrive through updateProxy, where an IDLE/UPDATED state decides whether each one
 * is a plain read or the confirmation of a write. updateValue copies the component's current
 * value, facets and stale flag into the point.
 */
package com.honeywell.redlink.point;

import com.honeywell.redlink.BRedComponent;
import com.honeywell.redlink.BRedlinkHost;
import com.honeywell.redlink.BRedlinkNetwork;
import com.tridium.driver.util.DrUtil;
import com.tridium.ndriver.BNNetwork;

import javax.baja.control.BControlPoint;
import javax.baja.driver.point.BProxyExt;
import javax.baja.driver.point.BReadWriteMode;
import javax.baja.naming.BOrd;
import javax.baja.spy.SpyWriter;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusString;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BRedlinkProxyExt
  extends BProxyExt
{
  public String getTargetClass() { return getString(targetClass); }
  /**
   * targetClass is a slot path relative to the host, since resolve prefixes it with slot:.
   * targetProp is a property name on that component. Both default to empty.
   */
  public void setTargetClass(String v) { setString(targetClass, v, null); } public static final Property targetClass = newProperty(0, "", null); public String getTargetProp() { return getString(targetProp); } public void setTargetProp(String v) { setString(targetProp, v, null); } public static final Property targetProp = newProperty(0, "", null);
  
  public Type getType() { return TYPE; }
  
  public final BRedlinkNetwork rnet() { return (BRedlinkNetwork)getNetwork(); }
  
  public final BRedlinkHost host() { return (BRedlinkHost)DrUtil.getParent(this, BRedlinkHost.TYPE); }
  
  public final BRedlinkPointDeviceExt getRedlinkPointDeviceExt() { return (BRedlinkPointDeviceExt)getDeviceExt(); }
  
  /**
   * The target is resolved first so the device facets can come from its property. The point's own
   * facets are replaced only while they still equal the defaults, so facets set by a user survive
   * a restart.
   */
  public final void started()
    throws Exception
  {
    super.started();
    resolve();
    try
    {
      setDeviceFacets(msgClass.getSlotFacets(prop));
      
      BControlPoint point = getParentPoint();
      if (point != null)
      {
        if (point.getFacets().equivalent(BFacets.DEFAULT))
        {
          point.setFacets(getDeviceFacets());
        }
      }
    }
    catch (Exception e) {}
  }
  
  /**
   * Pushes the target's current value once the station is up, since started only resolves the
   * target and sets facets.
   */
  public void stationStarted() throws Exception
  {
    super.stationStarted();
    updateValue();
  }
  
  public final void stopped() throws Exception
  {
    super.stopped();
    // Unregister only when a target was resolved. Otherwise there is no registration to undo. The
    // target is forgotten, so a restart resolves and registers it again.
    if (validate()) msgClass.unregisterProxy(this, prop);
    msgClass = null; prop = null;
  }
  
  public void changed(Property prop, Context cx)
  {
    super.changed(prop, cx);
    if (!isRunning()) { return;
    }
    // Retargeting reregisters through resolve. Unlike started, it overwrites the point facets
    // unconditionally. A target that does not resolve keeps the config fault set by resolve.
    if ((prop == targetClass) || (prop == targetProp))
    {
      resolve();
      if (!validate()) return;
      setDeviceFacets(msgClass.getSlotFacets(this.prop));
      getParentPoint().setFacets(getDeviceFacets());
      updateValue();
    }
  }
  
  public void readSubscribed(Context cx) throws Exception {}
  
  public void readUnsubscribed(Context cx) throws Exception {}
  
  /**
   * Refused when the point is read-only, the extension is unoperational, or no target is resolved.
   * A copy of the write value is set on the component, and the state moves to UPDATED. The next
   * noWrite update is then reported through writeOk rather than readOk.
   */
  public boolean write(Context cx) throws Exception
  {
    if ((!getMode().isWrite()) || (isUnoperational()) || (!validate()))
    {
      return false;
    }
    
    msgClass.set(prop, getWriteValue().newCopy(true), cx);
    state = UPDATED;
    return true;
  }
  


  public Type getDeviceExtType()
  {
    return BRedlinkPointDeviceExt.TYPE; }
  private static final int IDLE = 1; private static final int UPDATED = 2;
  private static final String CONFIG_FAULT_MSG = "Config fault: ";
  public BReadWriteMode getMode() { return getParentPoint().isWritablePoint() ? BReadWriteMode.readWrite : BReadWriteMode.readonly; }
  
  public boolean isBoolean() {
    return getParentPoint().getOutStatusValue() instanceof BStatusBoolean;
  }
  
  public boolean isNumeric()
  {
    return getParentPoint().getOutStatusValue() instanceof BStatusNumeric;
  }
  
  public boolean isString()
  {
    return getParentPoint().getOutStatusValue() instanceof BStatusString;
  }
  
  public boolean isEnum()
  {
    return getParentPoint().getOutStatusValue() instanceof BStatusEnum;
  }
  
  public String toString(Context c)
  {
    return getTargetClass() + '/' + getTargetProp();
  }
  
  private final void updateValue()
  {
    if (!validate()) { return;
    }
    // The value is copied before it becomes the read value, so later changes to the component's
    // property do not alter the point's stored value.
    BStatusValue sv = (BStatusValue)msgClass.get(prop);
    setDeviceFacets(msgClass.getSlotFacets(prop));
    setReadValue((BStatusValue)sv.newCopy());
    setStale(sv.getStatus().isStale(), null);
    updateStatus();
    executePoint();
  }
  
  public void updateProxy(BStatusValue val, Context cx)
  {
    // Only updates carrying a noWrite context are applied. In IDLE they count as reads. In
    // UPDATED they complete the write and return the state to IDLE.
    if (msgClass.isNoWrite(cx)) {
      switch (state) {
      case IDLE: 
        readOk(val);
        break;
      case UPDATED: 
        writeOk(val);
        state = IDLE;
        break;
      }
    } else {
      switch (state) {}
    }
  }
  
  private final boolean validate()
  {
    return (msgClass != null) && (prop != null);
  }
  
  // looks up targetClass/targetProp under the host and moves the proxy registration if the target changed
  public void resolve()
  {
    // The previous target is kept so that an unchanged result returns early without
    // re-registering, and a changed one can be unregistered.
    BRedComponent orig = msgClass;
    Property origProp = prop;
    

    try
    {
      BRedlinkHost host = host();
      // For example, a targetClass of a/b becomes the ord slot:a/b, resolved from the host. A
      // lookup or cast that throws clears both fields.
      BOrd tgtOrd = BOrd.make("slot:" + getTargetClass());
      msgClass = ((BRedComponent)tgtOrd.get(host));
      prop = msgClass.getProperty(getTargetProp());
    }
    catch (Throwable e) {
      msgClass = null;
      prop = null;
    }
    
    if ((msgClass != null) && (prop != null) && (msgClass == orig) && (prop == origProp)) {
      return;
    }
    // The old registration is dropped before the new one is added.
    if ((orig != null) && (origProp != null)) { orig.unregisterProxy(this, origProp);
    }
    if ((msgClass != null) && (prop != null)) { msgClass.registerProxy(this, prop);
    }
    // The fault text names the part that failed: no component points to targetClass, and a
    // component without the property points to targetProp.
    if (msgClass == null) {
      configFail("Invalid targetClass");
    } else if (prop == null) {
      configFail("Invalid targetProp");
    } else { configOk();
    }
  }
  

  /**
   * Only a fault cause written by configFail is cleared, so other causes stay. Nothing changes
   * while a fatal fault is present.
   */
  public final void configOk()
  {
    if (isFatalFault()) { return;
    }
    if (getFaultCause().indexOf(CONFIG_FAULT_MSG) >= 0) {
      setFaultCause("");
    }
    setStatus(BStatus.makeFault(getStatus(), false));
    executePoint();
  }
  

  /**
   * Fatal faults take precedence, so a config fault is never recorded over one.
   */
  public final void configFail(String cause)
  {
    if (isFatalFault()) { return;
    }
    setFaultCause(CONFIG_FAULT_MSG + cause);
    setStatus(BStatus.makeFault(getStatus(), true));
    executePoint();
  }
  


  public void spy(SpyWriter out)
    throws Exception
  {
    out.startProps("RedlinkProxyExt");
    out.prop("msgClass", msgClass == null ? "null" : msgClass.getDisplayName(null));
    
    out.prop("prop", prop == null ? "null" : prop.getName());
    out.prop("state", state == IDLE ? "IDLE" : "UPDATED");
    
    out.endProps();
    super.spy(out);
  }
  
  /**
   * Starts idle with no target; resolve fills msgClass and prop once the extension starts.
   */
  public BRedlinkProxyExt() {
    state = IDLE;
    configFault = false;
    msgClass = null;
    prop = null; }
  
  /**
   * Holds IDLE or UPDATED; write sets it to UPDATED, and updateProxy returns it to IDLE.
   */
  private int state;
  boolean configFault;
  BRedComponent msgClass;
  Property prop;
  public static final Type TYPE = Sys.loadType(BRedlinkProxyExt.class);
}
