/*
 * Holds one heat stage's settings as a read-only struct with four properties: equipment type, id,
 * a comm-loss flag and a disabled flag. update copies all four from an
 * RnpHeatSystemStages.HeatStage. The message constructor calls update once, and
 * BRedHeatSystemStages calls it to refresh a stage it already holds. toString turns the struct
 * into short text such as the type followed by ",id=3,disabled".
 */
package com.honeywell.redlink.datatypes;

import com.honeywell.redlink.enums.BRedHeatingEquipmentTypeEnum;
import com.honeywell.redlink.message.RnpHeatSystemStages;

import javax.baja.sys.BStruct;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * RedHeatStage
 *
 */
public class BRedHeatStage
  extends BStruct
{
////////////////////////////////////////////////////////////////
// equipmentType
////////////////////////////////////////////////////////////////
  public static final Property equipmentType = newProperty(Flags.READONLY, BRedHeatingEquipmentTypeEnum.DEFAULT, null);

  /**
   * Built in update with BRedHeatingEquipmentTypeEnum.make from the stage's raw equipment type.
   */
  public BRedHeatingEquipmentTypeEnum getEquipmentType() { return (BRedHeatingEquipmentTypeEnum)get(equipmentType); }

  public void setEquipmentType(BRedHeatingEquipmentTypeEnum v) { set(equipmentType, v, null); }
////////////////////////////////////////////////////////////////
// id
////////////////////////////////////////////////////////////////
  public static final Property id = newProperty(Flags.READONLY, 0, null);

  public int getId() { return getInt(id); }

  public void setId(int v) { setInt(id, v, null); }

////////////////////////////////////////////////////////////////
// commLossUse
////////////////////////////////////////////////////////////////
  public static final Property commLossUse = newProperty(Flags.READONLY, false, null);

  public boolean getCommLossUse() { return getBoolean(commLossUse); }

  public void setCommLossUse(boolean v) { setBoolean(commLossUse, v, null); }

////////////////////////////////////////////////////////////////
// disabled
////////////////////////////////////////////////////////////////
  public static final Property disabled = newProperty(Flags.READONLY, false, null);

  public boolean getDisabled() { return getBoolean(disabled); }

  public void setDisabled(boolean v) { setBoolean(disabled, v, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BRedHeatStage.class);

  /////////////////////////////////////////////////////////////////
// Member
/////////////////////////////////////////////////////////////////
  public void update(RnpHeatSystemStages.HeatStage stage)
  {
    // Overwrites all four properties from the given stage; no earlier value is kept or merged.
    setEquipmentType(BRedHeatingEquipmentTypeEnum.make(stage.equipmentType));
    setId(stage.id);
    setCommLossUse(stage.commLossUse);
    setDisabled(stage.disabled);
  }

/////////////////////////////////////////////////////////////////
// Java
/////////////////////////////////////////////////////////////////

  public BRedHeatStage() {}
  /**
   * Fills the new struct from the stage straight away, so it never exposes the defaults.
   */
  public BRedHeatStage(RnpHeatSystemStages.HeatStage stage) { update(stage); }

  /**
   * The text starts with the equipment type. The id is added only when it is positive, and
   * disabled wins over commLossUse. For example, id 0 with both flags true gives the type followed
   * by ",disabled".
   */
  public String toString(Context cx)
  {
    StringBuffer sb = new StringBuffer();
    sb.append(getEquipmentType());
    // An id of 0 or below is left out of the text.
    if (getId() > 0)
      sb.append(",id=").append(getId());
    if (getDisabled())
    {
      sb.append(",").append("disabled");
    }
    else if (getCommLossUse())
    {
      sb.append(",").append("commLossUse");
    }
    return sb.toString();
  }

}
