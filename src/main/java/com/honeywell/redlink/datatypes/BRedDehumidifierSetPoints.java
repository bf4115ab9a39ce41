/*
 * Mirrors a dehumidifier set-point message as Niagara status properties. Incoming frames pass
 * through doReceivedUpdate, which halves the three humidity values and copies the capability
 * flags. toRnpFrame builds an outgoing frame that carries only the set point and the enabled
 * state. controlledProp names the same two properties, and they are also the only ones created
 * with flag value 0 rather than 1. The three humidity properties share a relative-humidity facet
 * with no decimal places and a range of 0 to 100.
 */
package com.honeywell.redlink.datatypes;

import com.honeywell.redlink.BRedMsgClass;
import com.honeywell.redlink.message.RnpDehumidifierSetPoints;
import com.honeywell.redlink.message.RnpFrame;
import com.honeywell.redlink.util.RedlinkConst;

import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BFacets;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BRedDehumidifierSetPoints
  extends BRedMsgClass
{
  /**
   * Humidity values are kept in whole percent here, while the frame carries them at double scale,
   * as doReceivedUpdate and toRnpFrame show.
   */
  public static final Property dehumiditySetpoint = newProperty(0, new BStatusNumeric(0.0D), BFacets.makeNumeric(RedlinkConst.REL_HUMIDITY, 0, 0.0D, 100.0D));
  
  public BStatusNumeric getDehumiditySetpoint()
  {
    return (BStatusNumeric)get(dehumiditySetpoint);
  }
  
  public void setDehumiditySetpoint(BStatusNumeric v) {
    set(dehumiditySetpoint, v, null);
  }
  
  public static final Property upperLimit = newProperty(1, new BStatusNumeric(0.0D), BFacets.makeNumeric(RedlinkConst.REL_HUMIDITY, 0, 0.0D, 100.0D));
  
  public BStatusNumeric getUpperLimit() {
    return (BStatusNumeric)get(upperLimit);
  }
  
  public void setUpperLimit(BStatusNumeric v) { set(upperLimit, v, null); }
  
  public static final Property lowerLimit = newProperty(1, new BStatusNumeric(0.0D), BFacets.makeNumeric(RedlinkConst.REL_HUMIDITY, 0, 0.0D, 100.0D));
  
  public BStatusNumeric getLowerLimit() {
    return (BStatusNumeric)get(lowerLimit);
  }
  
  public void setLowerLimit(BStatusNumeric v) {
    set(lowerLimit, v, null);
  }
  
  public static final Property spValid = newProperty(1, new BStatusBoolean(), null);
  
  public BStatusBoolean getSpValid() {
    return (BStatusBoolean)get(spValid);
  }
  
  public void setSpValid(BStatusBoolean v) { set(spValid, v, null); }
  
  
  public static final Property changeable = newProperty(1, new BStatusBoolean(), null);
  
  public BStatusBoolean getChangeable() {
    return (BStatusBoolean)get(changeable);
  }
  
  public void setChangeable(BStatusBoolean v) { set(changeable, v, null); }
  
  
  public static final Property configured = newProperty(1, new BStatusBoolean(), null);
  
  public BStatusBoolean getConfigured() {
    return (BStatusBoolean)get(configured);
  }
  
  public void setConfigured(BStatusBoolean v) { set(configured, v, null); }
  
  
  public static final Property enableable = newProperty(1, new BStatusBoolean(), null);
  
  public BStatusBoolean getEnableable() {
    return (BStatusBoolean)get(enableable);
  }
  
  public void setEnableable(BStatusBoolean v) { set(enableable, v, null); }
  
  
  public static final Property enabled = newProperty(0, new BStatusBoolean(), null);
  
  public BStatusBoolean getEnabled() {
    return (BStatusBoolean)get(enabled);
  }
  
  public void setEnabled(BStatusBoolean v) { set(enabled, v, null);
  }
  
  

  public static final Type TYPE = Sys.loadType(BRedDehumidifierSetPoints.class);
  
  public Type getType()
  {
    return TYPE;
  }
  
  /**
   * Only the set point and the enabled state count as controlled, which matches the two fields
   * toRnpFrame fills from the properties.
   */
  protected boolean controlledProp(Property p) { return (p == dehumiditySetpoint) || (p == enabled);
  }
  
  protected boolean isLongInstance() { return true; }
  
  protected int getRnpMsgClass()
  {
    return RNP_DEHUMIDIFIER_SET_POINTS;
  }
  
  protected void doReceivedUpdate(RnpFrame frm) {
    RnpDehumidifierSetPoints tfrm = (RnpDehumidifierSetPoints)frm;
    // Raw frame values are halved on receipt, so a raw set point of 90 shows as 45.
    setStatusElem(getDehumiditySetpoint(), tfrm.dehumiditySetpoint / 2);
    setStatusElem(getUpperLimit(), tfrm.upperLimit / 2);
    setStatusElem(getLowerLimit(), tfrm.lowerLimit / 2);
    setStatusElem(getSpValid(), tfrm.spValid);
    setStatusElem(getChangeable(), tfrm.changeable);
    setStatusElem(getConfigured(), tfrm.configured);
    setStatusElem(getEnableable(), tfrm.enableable);
    // 1 = disabled, 2 = enabled; any other value keeps the current state
    boolean enbld = getEnabled().getValue();
    if (tfrm.enabled == 1) enbld = false;
    if (tfrm.enabled == 2) enbld = true;
    setStatusElem(getEnabled(), enbld);
  }
  
  public RnpFrame toRnpFrame() {
    RnpDehumidifierSetPoints tfrm = new RnpDehumidifierSetPoints();
    // The set point is truncated to an int before doubling, so 45.7 is sent as 90.
    tfrm.dehumiditySetpoint = (((int)getDehumiditySetpoint().getNumeric()) * 2);
    // Limits and capability flags are not taken from the properties; the outgoing frame always
    // carries zero and false for them.
    tfrm.upperLimit = 0;
    tfrm.lowerLimit = 0;
    tfrm.spValid = false;
    tfrm.changeable = false;
    tfrm.configured = false;
    tfrm.enableable = false;
    // Encodes false as 1 and true as 2, the same codes doReceivedUpdate decodes.
    tfrm.enabled = ((getEnabled().getBoolean() ? 1 : 0) + 1);
    return tfrm;
  }
}
