/*
 * Shows the fan's speed, number of speeds, minimum speed and running state as status values taken
 * from fan-status frames. doReceivedUpdate halves the raw speed and copies the other fields.
 * toRnpFrame reverses the speed scaling and sends the speed count, with the minimum speed and
 * running state fixed at zero and false.
 */
package com.honeywell.redlink.datatypes;

import com.honeywell.redlink.BRedMsgClass;
import com.honeywell.redlink.message.RnpFanStatus;
import com.honeywell.redlink.message.RnpFrame;

import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BRedFanStatus
  extends BRedMsgClass
{
  public BStatusNumeric getFanSpeed()
  {
    return (BStatusNumeric)get(fanSpeed);
  }
  
  public void setFanSpeed(BStatusNumeric v) { set(fanSpeed, v, null);
  }
  
  public static final Property fanSpeed = newProperty(1, new BStatusNumeric(0.0D), null);
  
  public BStatusNumeric getNumSpeeds()
  {
    return (BStatusNumeric)get(numSpeeds);
  }
  
  public void setNumSpeeds(BStatusNumeric v) { set(numSpeeds, v, null);
  }
  
  public static final Property numSpeeds = newProperty(1, new BStatusNumeric(0.0D), null);
  
  public BStatusNumeric getMinSpeed()
  {
    return (BStatusNumeric)get(minSpeed);
  }
  
  public void setMinSpeed(BStatusNumeric v) { set(minSpeed, v, null);
  }
  
  public static final Property minSpeed = newProperty(1, new BStatusNumeric(0.0D), null);
  
  public BStatusBoolean getRunning()
  {
    return (BStatusBoolean)get(running);
  }
  
  public void setRunning(BStatusBoolean v) { set(running, v, null);
  }
  
  public static final Property running = newProperty(1, new BStatusBoolean(), null);
  
  public static final Type TYPE = Sys.loadType(BRedFanStatus.class);
  
  public Type getType()
  {
    return TYPE;
  }
  
  protected int getRnpMsgClass() { return RNP_FAN_STATUS; }
  

  protected boolean isLongInstance() { return true; }
  
  protected void doReceivedUpdate(RnpFrame frm) {
    RnpFanStatus tfrm = (RnpFanStatus)frm;
    // The raw speed is at double scale, so a raw 100 shows as 50.
    setStatusElem(getFanSpeed(), tfrm.fanSpeed / 2);
    setStatusElem(getNumSpeeds(), tfrm.numSpeeds);
    setStatusElem(getMinSpeed(), tfrm.minSpeed);
    setStatusElem(getRunning(), tfrm.running);
  }
  
  public RnpFrame toRnpFrame() {
    RnpFanStatus tfrm = new RnpFanStatus();
    // The speed is truncated to an int and then doubled, so 50.6 goes out as 100.
    tfrm.fanSpeed = (((int)getFanSpeed().getValue()) * 2);
    tfrm.numSpeeds = ((int)getNumSpeeds().getValue());
    // These two are not taken from the properties; the outgoing frame always carries 0 and false
    // for them.
    tfrm.minSpeed = 0;
    
    tfrm.running = false;
    return tfrm;
  }
}
