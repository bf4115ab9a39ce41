package com.honeywell.redlink.datatypes;

import com.honeywell.redlink.BRedMsgClass;
import com.honeywell.redlink.enums.BRedCommLossStrategyEnum;
import com.honeywell.redlink.enums.BRedNumFanSpeedsEnum;
import com.honeywell.redlink.enums.BRedOBPolarityEnum;
import com.honeywell.redlink.message.RnpConfigState;
import com.honeywell.redlink.message.RnpFrame;

import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BFacets;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This object wraps a RnpConfigState
 */
public class BRedConfigState
  extends BRedMsgClass
{

//////////////////////////////////////////////////////////////////
// Property "clear"
//////////////////////////////////////////////////////////////////

  /**
   * Slot for the clear (System config) property.
   * @see com.honeywell.redlink.datatypes.BRedConfigState#getClear
   * @see com.honeywell.redlink.datatypes.BRedConfigState#setClear
   */
  public static final Property clear = newProperty(Flags.READONLY,new BStatusBoolean(),null);

  /**
   * Get the clear (System config) property.
   * @see com.honeywell.redlink.datatypes.BRedConfigState#clear
   */
  public BStatusBoolean getClear() { return (BStatusBoolean)get(clear); }

  /**
   * Set the clear (System config) property.
   * @see com.honeywell.redlink.datatypes.BRedConfigState#clear
   */
  public void setClear(BStatusBoolean v) { set(clear,v,null); }

//////////////////////////////////////////////////////////////////
// Property "lock"
//////////////////////////////////////////////////////////////////

  /**
   * Slot for the lock (System config) property.
   * @see com.honeywell.redlink.datatypes.BRedConfigState#getLock
   * @see com.honeywell.redlink.datatypes.BRedConfigState#setLock
   */
  public static final Property lock = newProperty(Flags.READONLY,new BStatusBoolean(),null);

  /**
   * Get the lock (System config) property.
   * @see com.honeywell.redlink.datatypes.BRedConfigState#lock
   */
  public BStatusBoolean getLock() { return (BStatusBoolean)get(lock); }

  /**
   * Set the lock (System config) property.
   * @see com.honeywell.redlink.datatypes.BRedConfigState#lock
   */
  public void setLock(BStatusBoolean v) { set(lock,v,null); }

//////////////////////////////////////////////////////////////////
// Property "noFan"
//////////////////////////////////////////////////////////////////

  /**
   * Slot for the noFan (System config) property.
   * @see com.honeywell.redlink.datatypes.BRedConfigState#getNoFan
   * @see com.honeywell.redlink.datatypes.BRedConfigState#setNoFan
   */
  public static final Property noFan = newProperty(Flags.READONLY,new BStatusBoolean(),null);

  /**
   * Get the noFan (System config) property.
   * @see com.honeywell.redlink.datatypes.BRedConfigState#noFan
   */
  public BStatusBoolean getNoFan() { return (BStatusBoolean)get(noFan); }

  /**
   * Set the noFan (System config) property.
   * @see com.honeywell.redlink.datatypes.BRedConfigState#noFan
   */
  public void setNoFan(BStatusBoolean v) { set(noFan,v,null); }

//////////////////////////////////////////////////////////////////
// Property "dualFuel"
//////////////////////////////////////////////////////////////////

  /**
   * Slot for the dualFuel (System config) property.
   * @see com.honeywell.redlink.datatypes.BRedConfigState#getDualFuel
   * @see com.honeywell.redlink.datatypes.BRedConfigState#setDualFuel
   */
  public static final Property dualFuel = newProperty(Flags.READONLY,new BStatusBoolean(),null);

  /**
   * Get the dualFuel (System config) property.
   * @see com.honeywell.redlink.datatypes.BRedConfigState#dualFuel
   */
  public BStatusBoolean getDualFuel() { return (BStatusBoolean)get(dualFuel); }

  /**
   * Set the dualFuel (System config) property.
   * @see com.honeywell.redlink.datatypes.BRedConfigState#dualFuel
   */
  public void setDualFuel(BStatusBoolean v) { set(dualFuel,v,null); }

//////////////////////////////////////////////////////////////////
// Property "clDischLimit"
//////////////////////////////////////////////////////////////////

  /**
   * Slot for the clDischLimit (System config) property.
   * @see com.honeywell.redlink.datatypes.BRedConfigState#getClDischLimit
   * @see com.honeywell.redlink.datatypes.BRedConfigState#setClDischLimit
   */
  public static final Property clDischLimit = newProperty(Flags.READONLY,new BStatusBoolean(),null);

  /**
   * Get the clDischLimit (System config) property.
   * @see com.honeywell.redlink.datatypes.BRedConfigState#clDischLimit
   */
  public BStatusBoolean getClDischLimit() { return (BStatusBoolean)get(clDischLimit); }

  /**
   * Set the clDischLimit (System config) property.
   * @see com.honeywell.redlink.datatypes.BRedConfigState#clDischLimit
   */
  public void setClDischLimit(BStatusBoolean v) { set(clDischLimit,v,null); }

//////////////////////////////////////////////////////////////////
// Property "htDischLimit"
//////////////////////////////////////////////////////////////////

  /**
   * Slot for the htDischLimit (System config) property.
   * @see com.honeywell.redlink.datatypes.BRedConfigState#getHtDischLimit
   * @see com.honeywell.redlink.datatypes.BRedConfigState#setHtDischLimit
   */
  public static final Property htDischLimit = newProperty(Flags.READONLY,new BStatusBoolean(),null);

  /**
   * Get the htDischLimit (System config) property.
   * @see com.honeywell.redlink.datatypes.BRedConfigState#htDischLimit
   */
  public BStatusBoolean getHtDischLimit() { return (BStatusBoolean)get(htDischLimit); }

  /**
   * Set the htDischLimit (System config) property.
   * @see com.honeywell.redlink.datatypes.BRedConfigState#htDischLimit
   */
  public void setHtDischLimit(BStatusBoolean v) { set(htDischLimit,v,null); }

//////////////////////////////////////////////////////////////////
// Property "commLossStrategy"
//////////////////////////////////////////////////////////////////

  /**
   * Slot for the commLossStrategy property.
   * @see com.honeywell.redlink.datatypes.BRedConfigState#getCommLossStrategy
   * @see com.honeywell.redlink.datatypes.BRedConfigState#setCommLossStrategy
   */
  public static final Property commLossStrategy = newProperty(Flags.READONLY,new BStatusEnum(BRedCommLossStrategyEnum.DEFAULT),null);

  /**
   * Get the commLossStrategy property.
   * @see com.honeywell.redlink.datatypes.BRedConfigState#commLossStrategy
   */
  public BStatusEnum getCommLossStrategy() { return (BStatusEnum)get(commLossStrategy); }

  /**
   * Set the commLossStrategy property.
   * @see com.honeywell.redlink.datatypes.BRedConfigState#commLossStrategy
   */
  public void setCommLossStrategy(BStatusEnum v) { set(commLossStrategy,v,null); }

//////////////////////////////////////////////////////////////////
// Property "commLossHtSP"
//////////////////////////////////////////////////////////////////

  /**
   * Slot for the commLossHtSP property.
   * @see com.honeywell.redlink.datatypes.BRedConfigState#getCommLossHtSP
   * @see com.honeywell.redlink.datatypes.BRedConfigState#setCommLossHtSP
   */
  public static final Property commLossHtSP = newProperty(Flags.READONLY,new BStatusNumeric(0),null);

  /**
   * Get the commLossHtSP property.
   * @see com.honeywell.redlink.datatypes.BRedConfigState#commLossHtSP
   */
  public BStatusNumeric getCommLossHtSP() { return (BStatusNumeric)get(commLossHtSP); }

  /**
   * Set the commLossHtSP property.
   * @see com.honeywell.redlink.datatypes.BRedConfigState#commLossHtSP
   */
  public void setCommLossHtSP(BStatusNumeric v) { set(commLossHtSP,v,null); }

//////////////////////////////////////////////////////////////////
// Property "commLossClSP"
//////////////////////////////////////////////////////////////////

  /**
   * Slot for the commLossClSP property.
   * @see com.honeywell.redlink.datatypes.BRedConfigState#getCommLossClSP
   * @see com.honeywell.redlink.datatypes.BRedConfigState#setCommLossClSP
   */
  public static final Property commLossClSP = newProperty(Flags.READONLY,new BStatusNumeric(0),null);

  /**
   * Get the commLossClSP property.
   * @see com.honeywell.redlink.datatypes.BRedConfigState#commLossClSP
   */
  public BStatusNumeric getCommLossClSP() { return (BStatusNumeric)get(commLossClSP); }

  /**
   * Set the commLossClSP property.
   * @see com.honeywell.redlink.datatypes.BRedConfigState#commLossClSP
   */
  public void setCommLossClSP(BStatusNumeric v) { set(commLossClSP,v,null); }

//////////////////////////////////////////////////////////////////
// Property "oBPolarity"
//////////////////////////////////////////////////////////////////

  /**
   * Slot for the oBPolarity property.
   * @see com.honeywell.redlink.datatypes.BRedConfigState#getOBPolarity
   * @see com.honeywell.redlink.datatypes.BRedConfigState#setOBPolarity
   */
  public static final Property oBPolarity = newProperty(Flags.READONLY,new BStatusEnum(BRedOBPolarityEnum.DEFAULT),null);

  /**
   * Get the oBPolarity property.
   * @see com.honeywell.redlink.datatypes.BRedConfigState#oBPolarity
   */
  public BStatusEnum getOBPolarity() { return (BStatusEnum)get(oBPolarity); }

  /**
   * Set the oBPolarity property.
   * @see com.honeywell.redlink.datatypes.BRedConfigState#oBPolarity
   */
  public void setOBPolarity(BStatusEnum v) { set(oBPolarity,v,null); }

//////////////////////////////////////////////////////////////////
// Property "fanAndCommLoss"
//////////////////////////////////////////////////////////////////

  /**
   * Slot for the fanAndCommLoss property.
   * @see com.honeywell.redlink.datatypes.BRedConfigState#getFanAndCommLoss
   * @see com.honeywell.redlink.datatypes.BRedConfigState#setFanAndCommLoss
   */
  public static final Property fanAndCommLoss = newProperty(Flags.READONLY,new BStatusBoolean(),BFacets.makeBoolean("supported", "notSupported"));

  /**
   * Get the fanAndCommLoss property.
   * @see com.honeywell.redlink.datatypes.BRedConfigState#fanAndCommLoss
   */
  public BStatusBoolean getFanAndCommLoss() { return (BStatusBoolean)get(fanAndCommLoss); }

  /**
   * Set the fanAndCommLoss property.
   * @see com.honeywell.redlink.datatypes.BRedConfigState#fanAndCommLoss
   */
  public void setFanAndCommLoss(BStatusBoolean v) { set(fanAndCommLoss,v,null); }

//////////////////////////////////////////////////////////////////
// Property "economizerCfg"
//////////////////////////////////////////////////////////////////

  /**
   * Slot for the economizerCfg property.
   * @see com.honeywell.redlink.datatypes.BRedConfigState#getEconomizerCfg
   * @see com.honeywell.redlink.datatypes.BRedConfigState#setEconomizerCfg
   */
  public static final Property economizerCfg = newProperty(Flags.READONLY,new BStatusBoolean(),BFacets.makeBoolean("configured", "notConfigured"));

  /**
   * Get the economizerCfg property.
   * @see com.honeywell.redlink.datatypes.BRedConfigState#economizerCfg
   */
  public BStatusBoolean getEconomizerCfg() { return (BStatusBoolean)get(economizerCfg); }

  /**
   * Set the economizerCfg property.
   * @see com.honeywell.redlink.datatypes.BRedConfigState#economizerCfg
   */
  public void setEconomizerCfg(BStatusBoolean v) { set(economizerCfg,v,null); }

//////////////////////////////////////////////////////////////////
// Property "todCfg"
//////////////////////////////////////////////////////////////////

  /**
   * Slot for the todCfg property.
   * @see com.honeywell.redlink.datatypes.BRedConfigState#getTodCfg
   * @see com.honeywell.redlink.datatypes.BRedConfigState#setTodCfg
   */
  public static final Property todCfg = newProperty(Flags.READONLY,new BStatusBoolean(),BFacets.makeBoolean("configured", "notConfigured"));

  /**
   * Get the todCfg property.
   * @see com.honeywell.redlink.datatypes.BRedConfigState#todCfg
   */
  public BStatusBoolean getTodCfg() { return (BStatusBoolean)get(todCfg); }

  /**
   * Set the todCfg property.
   * @see com.honeywell.redlink.datatypes.BRedConfigState#todCfg
   */
  public void setTodCfg(BStatusBoolean v) { set(todCfg,v,null); }

//////////////////////////////////////////////////////////////////
// Property "numFanSpeeds"
//////////////////////////////////////////////////////////////////

  /**
   * Slot for the numFanSpeeds property.
   * @see com.honeywell.redlink.datatypes.BRedConfigState#getNumFanSpeeds
   * @see com.honeywell.redlink.datatypes.BRedConfigState#setNumFanSpeeds
   */
  public static final Property numFanSpeeds = newProperty(Flags.READONLY,new BStatusEnum(BRedNumFanSpeedsEnum.DEFAULT),null);

  /**
   * Get the numFanSpeeds property.
   * @see com.honeywell.redlink.datatypes.BRedConfigState#numFanSpeeds
   */
  public BStatusEnum getNumFanSpeeds() { return (BStatusEnum)get(numFanSpeeds); }

  /**
   * Set the numFanSpeeds property.
   * @see com.honeywell.redlink.datatypes.BRedConfigState#numFanSpeeds
   */
  public void setNumFanSpeeds(BStatusEnum v) { set(numFanSpeeds,v,null); }

//////////////////////////////////////////////////////////////////
// Type
//////////////////////////////////////////////////////////////////

  /** @exclude */
  public Type getType() { return TYPE; }

  /**
   * @exclude
   */
  public static final Type TYPE = Sys.loadType(BRedConfigState.class);

////////////////////////////////////////////////////////////////
// Controlled Object
////////////////////////////////////////////////////////////////

  /**
   * @exclude
   */
  protected boolean controlledProp(Property p) { return false; }

  /**
   * @exclude
   */
  protected int getRnpMsgClass() { return RNP_CONFIG_STATE; }

////////////////////////////////////////////////////////////////
// RawProp Updates
////////////////////////////////////////////////////////////////

  /**
   * Updates the properties of this component from a received frame.
   * A setpoint of 0x7fff is reported as NaN.
   */
  protected void doReceivedUpdate(RnpFrame frm)
  {
    // Copies every field of a received configuration frame into the read-only status properties.
    // The frame must be an RnpConfigState; any other frame type throws ClassCastException here,
    // before any property changes.
    RnpConfigState tfrm = (RnpConfigState)frm;
    
    // The flag fields are copied one to one, in the same order as the property declarations and
    // the transmit side below, so that a new field is easy to add to both directions.
    setStatusElem(getClear(),tfrm.clear);
    setStatusElem(getLock(),tfrm.lock);
    setStatusElem(getNoFan(),tfrm.noFan);
    setStatusElem(getDualFuel(),tfrm.dualFuel);
    setStatusElem(getClDischLimit(),tfrm.clDischLimit);
    setStatusElem(getHtDischLimit(),tfrm.htDischLimit);
    // The raw comm loss strategy code goes through makeFromRaw rather than being stored directly.
    // toRnpFrame writes the ordinal back, so a round trip keeps the value only while ordinals
    // equal the raw codes.
    setStatusElem(getCommLossStrategy(),
      BRedCommLossStrategyEnum.makeFromRaw(tfrm.commLossStrategy));

    // 0x7fff in the frame marks a heating setpoint with no value and becomes NaN. Any other raw
    // value is divided by 100, the same scale that COMM_LOSS_SP_MULTIPLIER applies on transmit.
    double htSp = tfrm.commLossHtSP == 0x7fff ? Double.NaN
                                              : tfrm.commLossHtSP/100.0;
    // A value whose raw form happens to equal 0x7fff cannot be told apart from the marker and
    // reads back as NaN.
    setStatusElem(getCommLossHtSP(),htSp);

    // Same rule as the heating setpoint: 0x7fff becomes NaN, and anything else is divided by 100.
    double clSp = tfrm.commLossClSP == 0x7fff ? Double.NaN
                                              : tfrm.commLossClSP/100.0;
    setStatusElem(getCommLossClSP(),clSp);

    // Decoded through makeFromRaw; toRnpFrame sends the ordinal, so ordinals must match the raw
    // polarity codes.
    setStatusElem(getOBPolarity(),
      BRedOBPolarityEnum.makeFromRaw(tfrm.oBPolarity));

    // The facets of these boolean properties supply display text only ("supported", "configured");
    // the frame value is stored unchanged.
    setStatusElem(getFanAndCommLoss(),tfrm.fanAndCommLoss);
    setStatusElem(getEconomizerCfg(),tfrm.economizerCfg);
    setStatusElem(getTodCfg(),tfrm.todCfg);

    // Same ordinal and raw code pairing as the other enums; see the comm loss strategy above.
    setStatusElem(getNumFanSpeeds(),
      BRedNumFanSpeedsEnum.makeFromRaw(tfrm.numFanSpeeds));
  }

////////////////////////////////////////////////////////////////
// Transmit
////////////////////////////////////////////////////////////////
  
  /**
   * Builds a frame from the current property values.
   */
  public RnpFrame toRnpFrame()
  {
    // Builds a fresh frame on every call from the current property values. The status flags of the
    // properties are not carried, only their values.
    RnpConfigState tfrm = new RnpConfigState();

    tfrm.clear = getClear().getValue();
    tfrm.lock = getLock().getValue();
    tfrm.noFan = getNoFan().getValue();
    tfrm.dualFuel = getDualFuel().getValue();
    tfrm.clDischLimit = getClDischLimit().getValue();
    tfrm.htDischLimit = getHtDischLimit().getValue();
    // The ordinal of the enum is sent as the raw code. This is the inverse of makeFromRaw in
    // doReceivedUpdate only if the two numberings agree.
    tfrm.commLossStrategy = getCommLossStrategy().getValue().getOrdinal();
    
    // NaN, for example after a received 0x7fff, goes back out as the 0x7fff marker, so a "no
    // value" setpoint survives a round trip.
    double htSp = getCommLossHtSP().getNumeric();
    // Scaled by 100 and truncated toward zero by the int cast. For example 21.5 becomes 2150 and
    // 21.567 becomes 2156. Large values are not clamped, and a value that scales to 0x7fff is read
    // as NaN by the receiver.
    tfrm.commLossHtSP =
      Double.isNaN(htSp) ? 0x7fff : (int)(htSp * COMM_LOSS_SP_MULTIPLIER);
    
    double clSp = getCommLossClSP().getNumeric();
    // Same NaN marker and scaling as the heating setpoint above.
    tfrm.commLossClSP =
      Double.isNaN(clSp) ? 0x7fff : (int)(clSp * COMM_LOSS_SP_MULTIPLIER);

    tfrm.oBPolarity = getOBPolarity().getValue().getOrdinal();
    tfrm.fanAndCommLoss = getFanAndCommLoss().getValue();
    tfrm.economizerCfg = getEconomizerCfg().getValue();
    tfrm.todCfg = getTodCfg().getValue();
    // Ordinal as raw code, matching makeFromRaw on receive.
    tfrm.numFanSpeeds = getNumFanSpeeds().getValue().getOrdinal();

    return tfrm;
  }

  // Scale factor of the comm loss setpoints in the frame
  private static final int COMM_LOSS_SP_MULTIPLIER = 100;
}
