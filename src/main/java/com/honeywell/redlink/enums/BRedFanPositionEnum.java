package com.honeywell.redlink.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * List of fan positions.
 */
public final class BRedFanPositionEnum
  extends BFrozenEnum
{
  /**
   * Ordinals 0 to 3 are contiguous and are the raw values that makeFromRaw accepts.
   */
  public static final int AUTO        = 0;
  public static final int ON          = 1;
  public static final int PROG        = 2;
  public static final int OTHER       = 3;

  public static final BRedFanPositionEnum auto   = new BRedFanPositionEnum(AUTO);
  public static final BRedFanPositionEnum on     = new BRedFanPositionEnum(ON);
  public static final BRedFanPositionEnum prog   = new BRedFanPositionEnum(PROG);
  public static final BRedFanPositionEnum other  = new BRedFanPositionEnum(OTHER);
  
  public static final Type TYPE = Sys.loadType(BRedFanPositionEnum.class);

  public final Type getType() { return TYPE; }
  
  public static final BRedFanPositionEnum DEFAULT = auto;
  
  public static final BRedFanPositionEnum make(int ordinal)
  {
    return (BRedFanPositionEnum)auto.getRange().get(ordinal, false);
  }
  
  public static final BRedFanPositionEnum make(String tag)
  {
    return (BRedFanPositionEnum)auto.getRange().get(tag);
  }
  
  /**
   * Get the BRedFanPositionEnum for the raw value passed.
   * @param state  State in raw format
   * @return  the matching fan position, or 'other' if the value is out of range.
   */
  public static final BRedFanPositionEnum makeFromRaw(int state)
  {
    // Out-of-range raw values map to other, so make is only ever called with a valid ordinal. For
    // example, raw 2 gives prog and raw 7 gives other.
    return (!DEFAULT.getRange().isOrdinal(state)) ? other : make(state);
  }

  private BRedFanPositionEnum(int ordinal) {
    super(ordinal);
  }
}
