package com.honeywell.redlink.datatypes;

import com.honeywell.redlink.enums.BRedCoolingEquipmentTypeEnum;
import com.honeywell.redlink.message.RnpCoolSystemStages;

import javax.baja.sys.BStruct;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This struct represents a single cooling stage.
 */
public class BRedCoolStage
  extends BStruct
{

//////////////////////////////////////////////////////////////////
// equipmentType
//////////////////////////////////////////////////////////////////

  /**
   * Slot for the equipment type.
   * @see com.honeywell.redlink.datatypes.BRedCoolStage#getEquipmentType
   * @see com.honeywell.redlink.datatypes.BRedCoolStage#setEquipmentType
   */
  public static final Property equipmentType = newProperty(Flags.READONLY, BRedCoolingEquipmentTypeEnum.DEFAULT, null);

  /**
   * Get the equipment type.
   * @see com.honeywell.redlink.datatypes.BRedCoolStage#equipmentType
   */
  public BRedCoolingEquipmentTypeEnum getEquipmentType() { return (BRedCoolingEquipmentTypeEnum)get(equipmentType); }

  /**
   * Set the equipment type.
   * @see com.honeywell.redlink.datatypes.BRedCoolStage#equipmentType
   */
  public void setEquipmentType(BRedCoolingEquipmentTypeEnum v) { set(equipmentType,v,null); }

//////////////////////////////////////////////////////////////////
// id
//////////////////////////////////////////////////////////////////

  /**
   * Slot for the id of this stage.
   * @see com.honeywell.redlink.datatypes.BRedCoolStage#getId
   * @see com.honeywell.redlink.datatypes.BRedCoolStage#setId
   */
  public static final Property id = newProperty(Flags.READONLY, 0, null);

  /**
   * Get the id of this stage.
   * @see com.honeywell.redlink.datatypes.BRedCoolStage#id
   */
  public int getId() { return getInt(id); }

  /**
   * Set the id of this stage.
   * @see com.honeywell.redlink.datatypes.BRedCoolStage#id
   */
  public void setId(int v) { setInt(id, v, null); }

//////////////////////////////////////////////////////////////////
// commLossUse
//////////////////////////////////////////////////////////////////

  /**
   * Slot for comm loss use of this stage.
   * @see com.honeywell.redlink.datatypes.BRedCoolStage#getCommLossUse
   * @see com.honeywell.redlink.datatypes.BRedCoolStage#setCommLossUse
   */
  public static final Property commLossUse = newProperty(Flags.READONLY, false, null);

  /**
   * Get comm loss use of this stage.
   * @see com.honeywell.redlink.datatypes.BRedCoolStage#commLossUse
   */
  public boolean getCommLossUse() { return getBoolean(commLossUse); }

  /**
   * Set comm loss use of this stage.
   * @see com.honeywell.redlink.datatypes.BRedCoolStage#commLossUse
   */
  public void setCommLossUse(boolean v) { setBoolean(commLossUse, v, null); }

//////////////////////////////////////////////////////////////////
// disabled
//////////////////////////////////////////////////////////////////

  /**
   * Slot for the disabled state of this stage.
   * @see com.honeywell.redlink.datatypes.BRedCoolStage#getDisabled
   * @see com.honeywell.redlink.datatypes.BRedCoolStage#setDisabled
   */
  public static final Property disabled = newProperty(Flags.READONLY, false, null);

  /**
   * Get the disabled state of this stage.
   * @see com.honeywell.redlink.datatypes.BRedCoolStage#disabled
   */
  public boolean getDisabled() { return getBoolean(disabled); }

  /**
   * Set the disabled state of this stage.
   * @see com.honeywell.redlink.datatypes.BRedCoolStage#disabled
   */
  public void setDisabled(boolean v) { setBoolean(disabled, v, null); }

//////////////////////////////////////////////////////////////////
// Type
//////////////////////////////////////////////////////////////////
 
  /** @exclude */
  public Type getType() { return TYPE; }

  /**
   * @exclude
   */
  public static final Type TYPE = Sys.loadType(BRedCoolStage.class);

//////////////////////////////////////////////////////////////////
// Constructor
//////////////////////////////////////////////////////////////////

  /** @exclude */
  public BRedCoolStage()
  {
  }

  /** @exclude */
  public BRedCoolStage(RnpCoolSystemStages.CoolStage s)
  {
    // The properties are filled through update, so a stage built from a frame and a stage updated
    // later get the same values.
    update(s);
  }

////////////////////////////////////////////////////////////////
// Update
////////////////////////////////////////////////////////////////

  /**
   * Update the settings of the stage
   */
  public void update(RnpCoolSystemStages.CoolStage s)
  {
    // The raw equipment type code from the frame is converted through make. In
    // BRedCoolSystemStages a code of 0 marks an unconfigured stage, which is removed before it
    // ever reaches here.
    setEquipmentType(BRedCoolingEquipmentTypeEnum.make(s.equipmentType));
    setId(s.id);
    setCommLossUse(s.commLossUse);
    setDisabled(s.disabled);
  }

  public String toString(Context c)
  {
    StringBuffer sb = new StringBuffer();
    sb.append(getEquipmentType());

    // The id is shown only when it is positive, so an id of 0 leaves it out.
    if (getId() > 0)
      sb.append(",id=").append(getId());

    // disabled takes precedence: a stage that is both disabled and in comm loss use shows only
    // ",disabled". Example output: the equipment type followed by ",id=2,commLossUse".
    if (getDisabled())
    {
      sb.append(",").append("disabled");
    }
    else if (getCommLossUse())
      sb.append(",").append("commLossUse");

    return sb.toString();
  }

}
