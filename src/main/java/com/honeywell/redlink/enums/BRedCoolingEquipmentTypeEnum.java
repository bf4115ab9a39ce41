/*
 * Frozen enumeration of cooling equipment types with ordinals 0 to 4 plus 15, leaving 5 through 14
 * undeclared. makeFromRaw wraps make, so a failing lookup returns other instead of throwing.
 */
package com.honeywell.redlink.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BRedCoolingEquipmentTypeEnum
    extends BFrozenEnum
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  /** Ordinal value for notUsed. */
  public static final int NOT_USED = 0;
  public static final int EVAPORATIVE_COOLING = 1;
  public static final int FREE_COOLING_NO_VENT = 2;
  public static final int FREE_COOLING_WITH_VENT = 3;
  public static final int COMPRESSOR_COOLING = 4;
  /**
   * OTHER sits at 15, apart from the contiguous 0–4 values, so a raw 15 reaches other through make
   * itself rather than through the fallback.
   */
  public static final int OTHER = 15;


  /** BRedCoolingEquipmentTypeEnum constant for notUsed. */
  public static final BRedCoolingEquipmentTypeEnum notUsed = new BRedCoolingEquipmentTypeEnum(NOT_USED);
  public static final BRedCoolingEquipmentTypeEnum evaporativeCooling = new BRedCoolingEquipmentTypeEnum(EVAPORATIVE_COOLING);
  public static final BRedCoolingEquipmentTypeEnum freeCoolingNoVent = new BRedCoolingEquipmentTypeEnum(FREE_COOLING_NO_VENT);
  public static final BRedCoolingEquipmentTypeEnum freeCoolingWithVent = new BRedCoolingEquipmentTypeEnum(FREE_COOLING_WITH_VENT);
  public static final BRedCoolingEquipmentTypeEnum compressorCooling = new BRedCoolingEquipmentTypeEnum(COMPRESSOR_COOLING);
  public static final BRedCoolingEquipmentTypeEnum other = new BRedCoolingEquipmentTypeEnum(OTHER);

  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BRedCoolingEquipmentTypeEnum.class);

  /** Factory method with ordinal. */
  public static final BRedCoolingEquipmentTypeEnum make(int ordinal)
  {
    // Reads the range from notUsed; every constant shares it.
    return (BRedCoolingEquipmentTypeEnum)notUsed.getRange().get(ordinal, false);
  }

  /** Factory method with tag. */
  public static final BRedCoolingEquipmentTypeEnum make(String tag)
  {
    return (BRedCoolingEquipmentTypeEnum)notUsed.getRange().get(tag);
  }

  /**
   * Private constructor.
   */
  private BRedCoolingEquipmentTypeEnum(int ordinal)
  {
    super(ordinal);
  }

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  public static final BRedCoolingEquipmentTypeEnum DEFAULT = notUsed;

  public static final BRedCoolingEquipmentTypeEnum makeFromRaw(int equipType)
  {
    // Exception is caught broadly, so any failure from make becomes other. A raw 4 returns
    // compressorCooling, while a raw value that make rejects returns other.
    try
    {
      return make(equipType);
    }
    catch (Exception e)
    {
      return other;
    }
  }
}
