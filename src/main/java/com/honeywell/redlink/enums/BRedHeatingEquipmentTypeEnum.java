/*
 * Defines the frozen Niagara enumeration of heating equipment types, ordinals 0 to 8 plus 15, with
 * a private constructor so only the ten constants declared here exist. The make methods resolve an
 * ordinal or a tag through the range of the notUsed constant. makeFromRaw wraps the ordinal form
 * so that raw input make cannot handle becomes other.
 */
package com.honeywell.redlink.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * List of heating equipment types.
 */
public final class BRedHeatingEquipmentTypeEnum
  extends BFrozenEnum
{
  public static final int NOT_USED                   =  0;
  public static final int GASOIL                     =  1;
  public static final int FREE_HEAT_NO_VENT          =  2;
  public static final int FREE_HEAT_WITH_VENT        =  3;
  public static final int COMPRESSOR_HEAT            = 4;
  public static final int ELEC_HEAT_OR_HOT_WATER_FAN_COIL = 5;
  public static final int HYDRONIC_HEAT = 6;
  public static final int ELECTRIC_BASEBOARD_HEAT = 7;
  public static final int IN_FLOOR_RADIANT_HEAT = 8;
  /**
   * OTHER is 15, leaving 9 through 14 unassigned, so a raw 15 maps to other through make itself
   * rather than through the fallback.
   */
  public static final int OTHER = 15;

  public static final BRedHeatingEquipmentTypeEnum notUsed   = new BRedHeatingEquipmentTypeEnum(         NOT_USED);
  public static final BRedHeatingEquipmentTypeEnum gasoil             = new BRedHeatingEquipmentTypeEnum(           GASOIL);
  public static final BRedHeatingEquipmentTypeEnum freeHeatNoVent          = new BRedHeatingEquipmentTypeEnum(FREE_HEAT_NO_VENT);
  public static final BRedHeatingEquipmentTypeEnum freeHeatWithVent        = new BRedHeatingEquipmentTypeEnum(FREE_HEAT_WITH_VENT);
  public static final BRedHeatingEquipmentTypeEnum compressorHeat             = new BRedHeatingEquipmentTypeEnum(COMPRESSOR_HEAT);
  public static final BRedHeatingEquipmentTypeEnum elecHeatOrHotWaterFanCoil    = new BRedHeatingEquipmentTypeEnum(ELEC_HEAT_OR_HOT_WATER_FAN_COIL);
  public static final BRedHeatingEquipmentTypeEnum hydronicHeat                 = new BRedHeatingEquipmentTypeEnum(HYDRONIC_HEAT);
  public static final BRedHeatingEquipmentTypeEnum electricBaseboardHeat = new BRedHeatingEquipmentTypeEnum(ELECTRIC_BASEBOARD_HEAT);
  public static final BRedHeatingEquipmentTypeEnum inFloorRadiantHeat= new BRedHeatingEquipmentTypeEnum(IN_FLOOR_RADIANT_HEAT);
  public static final BRedHeatingEquipmentTypeEnum other = new BRedHeatingEquipmentTypeEnum(OTHER);
  
  public static final Type TYPE = Sys.loadType(BRedHeatingEquipmentTypeEnum.class);

  public final Type getType() { return TYPE; }
  
  /**
   * DEFAULT is notUsed, ordinal 0.
   */
  public static final BRedHeatingEquipmentTypeEnum DEFAULT = notUsed;
  
  public static final BRedHeatingEquipmentTypeEnum make(int ordinal)
  {
    return (BRedHeatingEquipmentTypeEnum)notUsed.getRange().get(ordinal, false);
  }
  
  public static final BRedHeatingEquipmentTypeEnum make(String tag)
  {
    return (BRedHeatingEquipmentTypeEnum)notUsed.getRange().get(tag);
  }
  
  /**
   * Returns the enum associated with the passed in integer, yet does
   * not cause a failure if the value is out of range of the enum.
   * @param equipType  equipment type in raw format
   * @return  enum via the 'make' method where the equipType is in range.
   * Else return enum value 'other'.
   */
  public static final BRedHeatingEquipmentTypeEnum makeFromRaw(int equipType)
  {
    // Unlike the sibling enums that test isOrdinal first, this relies on make failing. The catch
    // takes any Exception, so an input of 9, which no constant declares, yields other only if make
    // throws for it, while 3 yields freeHeatWithVent.
    try
    {
      return make(equipType);
    }
    catch(Exception e)
    {
      // The exception is swallowed and not logged, so the caller cannot tell a raw 15 from a
      // rejected value, since both come back as other.
      return other;
    }
  }

  private BRedHeatingEquipmentTypeEnum(int ordinal) {
    super(ordinal);
  }
}
