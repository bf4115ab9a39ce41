/*
 * Holds the fields of an RNP fan switch settings message as status properties and converts them to
 * and from RnpFrame objects. Incoming frames reach doReceivedUpdate, which copies each field into
 * its property and halves the raw fan switch value; toRnpFrame goes the other way, doubling it
 * back. The fanSetting action, run through doFanSetting, sets fan switch, circ and position
 * together and then calls needUpdate. controlledProp marks those same three properties, and
 * checkProxySet drives the fan switch to 100 when position is set to on without fan switch being
 * set too.
 */
package com.honeywell.redlink.datatypes;

import com.honeywell.redlink.BRedMsgClass;
import com.honeywell.redlink.enums.BRedFanControlEnum;
import com.honeywell.redlink.enums.BRedFanPositionEnum;
import com.honeywell.redlink.message.RnpFanSwitchSettings;
import com.honeywell.redlink.message.RnpFrame;

import java.util.Vector;

import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Action;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BRedFanSwitchSettings extends BRedMsgClass {


public BStatusNumeric getFanSwitch(){return (BStatusNumeric)get(fanSwitch);
}/* Fan Switch*/


public void setFanSwitch(BStatusNumeric v){ set(fanSwitch, v,null);}
/**
 * Stored at half the frame's raw value, so a raw 200 shows here as 100; doFanSetting writes only 0
 * or 100.
 */
public static final Property fanSwitch = newProperty(1, 
new BStatusNumeric(0),
null);

public BStatusBoolean getCirc(){return (BStatusBoolean)get(circ);
}/* Circ */


public void setCirc(BStatusBoolean v){ set(circ, v,null);}
/**
 * The facets display true as "on" and false as "off".
 */
public static final Property circ = newProperty(1, 
new BStatusBoolean(),
BFacets.makeBoolean("on", "off"));

public BStatusBoolean getGlobal(){return (BStatusBoolean)get(global);
}/* Global */


public void setGlobal(BStatusBoolean v){ set(global, v,null);}
/**
 * The facets display true as "global" and false as "independent".
 */
public static final Property global = newProperty(1, 
new BStatusBoolean(),
BFacets.makeBoolean("global", "independent"));

public BStatusBoolean getCircCapable(){return (BStatusBoolean)get(circCapable);
}/* Circ Capable */


public void setCircCapable(BStatusBoolean v){ set(circCapable, v,null);}
public static final Property circCapable = newProperty(1, 
new BStatusBoolean(),
null);

public BStatusNumeric getNumberOfSpeeds(){return (BStatusNumeric)get(numberOfSpeeds);
}/* Number Of Speeds */


public void setNumberOfSpeeds(BStatusNumeric v){ set(numberOfSpeeds, v,null);}
public static final Property numberOfSpeeds = newProperty(1, 
new BStatusNumeric(0),
null);

public BStatusNumeric getMinimumSpeed(){return (BStatusNumeric)get(minimumSpeed);
}/* Minimum Speed */


public void setMinimumSpeed(BStatusNumeric v){ set(minimumSpeed, v,null);}
public static final Property minimumSpeed = newProperty(1, 
new BStatusNumeric(0),
null);

public BStatusBoolean getUnchangeable(){return (BStatusBoolean)get(unchangeable);
}/* Unchangeable */


public void setUnchangeable(BStatusBoolean v){ set(unchangeable, v,null);}
public static final Property unchangeable = newProperty(1, 
new BStatusBoolean(),
null);

public BStatusBoolean getOffAllowed(){return (BStatusBoolean)get(offAllowed);
}/* Off Allowed*/


public void setOffAllowed(BStatusBoolean v){ set(offAllowed, v,null);}
public static final Property offAllowed = newProperty(1, 
new BStatusBoolean(),
null);

public BStatusBoolean getProgAllowed(){return (BStatusBoolean)get(progAllowed);
}/* Prog Allowed */


public void setProgAllowed(BStatusBoolean v){ set(progAllowed, v,null);}
public static final Property progAllowed = newProperty(1, 
new BStatusBoolean(),
null);

public BStatusBoolean getOnAllowed(){return (BStatusBoolean)get(onAllowed);
}/* On Allowed*/


public void setOnAllowed(BStatusBoolean v){ set(onAllowed, v,null);}
public static final Property onAllowed = newProperty(1, 
new BStatusBoolean(),
null);


public BStatusEnum getPosition(){return (BStatusEnum)get(position);
}/* Position */


public void setPosition(BStatusEnum v){ set(position, v,null);}
/**
 * Received values pass through makeFromRaw, but toRnpFrame sends the enum's ordinal.
 */
public static final Property position = newProperty(1, 
new BStatusEnum(BRedFanPositionEnum.DEFAULT),
null);


public void fanSetting(BRedFanControlEnum fSetting) {invoke(fanSetting, fSetting,null);}
/**
 * The default argument is auto; invoking the action runs doFanSetting with the chosen value.
 */
public static final Action fanSetting = newAction(0,
                                                  BRedFanControlEnum.auto,
                                                  null);
  public static final Type TYPE = Sys.loadType(BRedFanSwitchSettings.class);

  public Type getType() 
  {
    return TYPE;
  }

  public void doFanSetting(BRedFanControlEnum fSetting)
  {
    double switchState=0;
    BRedFanPositionEnum pos;
    boolean circ=false;
    // 0 = auto, 1 = on, 2 = circ
    switch(fSetting.getOrdinal()) {
    // AUTO gives switch 0, no circ, position auto; ON gives 100, no circ, position on; CIRCULATE
    // gives 0, circ true, position other. Any other ordinal returns here, so no property changes
    // and needUpdate is not called.
    case BRedFanControlEnum.AUTO:
      switchState=0;
      circ = false;
      pos=BRedFanPositionEnum.auto;
      break;
    case BRedFanControlEnum.ON:
      switchState=100;
      circ = false;
      pos=BRedFanPositionEnum.on;
      break;
    case BRedFanControlEnum.CIRCULATE:
      switchState=0;
      circ = true;
      pos=BRedFanPositionEnum.other;
      break;
    default:
      return;
    }
    // All three writes carry RED_GROUP, and needUpdate is called only after every one of them is
    // done.
    getCirc().setBoolean(BStatusBoolean.value, circ, RED_GROUP);
    getFanSwitch().setDouble(BStatusNumeric.value, switchState, RED_GROUP);
    getPosition().set(BStatusEnum.value, BDynamicEnum.make(pos), RED_GROUP);
    needUpdate();
  }  

  /**
   * Only fanSwitch, position and circ count as controlled; every other property returns false.
   */
  protected boolean controlledProp(Property p) {
    boolean result=false;
    if ((p==fanSwitch) || (p==position) || (p==circ)) {
      result=true;
    }
    return result;
  }

  protected void checkProxySet(Property p, BValue value, Vector mirroredProps,
          Context cx) {
    // if position is being set to on (ordinal 1), then set the fanSwitch on as well
    // in case it's not already being set.
    if ((p==position) && (!mirroredProps.contains(fanSwitch))) {
      // This write uses the caller's context cx rather than the RED_GROUP context used in
      // doFanSetting.
      if (getPosition().getValue().getOrdinal()==BRedFanPositionEnum.ON) {
        getFanSwitch().setDouble(BStatusNumeric.value, 100, cx);
      }
    }
  }

  /**
   * Identifies which RNP message class this component handles.
   */
  protected int getRnpMsgClass() {
    return RNP_FAN_SWITCH_SETTINGS;
  }
    
  protected void doReceivedUpdate(RnpFrame frm) {
    // The cast assumes the frame is an RnpFanSwitchSettings; any other frame type throws
    // ClassCastException here.
    RnpFanSwitchSettings tfrm=(RnpFanSwitchSettings)frm;
    // raw fan switch value is twice the stored value
    setStatusElem(getFanSwitch(),tfrm.fanSwitch/2);
    
    setStatusElem(getCirc(),tfrm.circ);
    setStatusElem(getGlobal(),tfrm.global);
    setStatusElem(getCircCapable(),tfrm.circCapable);
    setStatusElem(getNumberOfSpeeds(),tfrm.numberOfSpeeds);
    setStatusElem(getMinimumSpeed(),tfrm.minimumSpeed);
    setStatusElem(getUnchangeable(),tfrm.unchangeable);
    setStatusElem(getOffAllowed(),tfrm.offAllowed);
    setStatusElem(getProgAllowed(),tfrm.progAllowed);
    setStatusElem(getOnAllowed(),tfrm.onAllowed);
    // The raw position is converted through makeFromRaw instead of being stored as a number.
    setStatusElem(getPosition(),
                  BRedFanPositionEnum.makeFromRaw(tfrm.position));
  }

  public RnpFrame toRnpFrame() {
    RnpFanSwitchSettings tfrm=new RnpFanSwitchSettings();
    // The cast binds before the multiply, so the stored value is truncated and then doubled: 100
    // sends 200, and 50.7 sends 100.
    tfrm.fanSwitch=(int)getFanSwitch().getValue()*2;
    tfrm.circ=getCirc().getValue();
    tfrm.global=getGlobal().getValue();
    tfrm.circCapable=getCircCapable().getValue();
    // Speed counts are truncated to int, dropping any fraction held in the numeric property.
    tfrm.numberOfSpeeds=(int)getNumberOfSpeeds().getValue();
    tfrm.minimumSpeed=(int)getMinimumSpeed().getValue();
    tfrm.unchangeable=getUnchangeable().getValue();
    tfrm.offAllowed=getOffAllowed().getValue();
    tfrm.progAllowed=getProgAllowed().getValue();
    tfrm.onAllowed=getOnAllowed().getValue();
    // The position goes out as its ordinal, e.g. on is sent as BRedFanPositionEnum.ON.
    tfrm.position=getPosition().getValue().getOrdinal();
    return tfrm;
  }
}
