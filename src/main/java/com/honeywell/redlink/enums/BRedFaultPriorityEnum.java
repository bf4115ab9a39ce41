/*
 * Defines the frozen Niagara enumeration of four fault priorities, ordinals 0 to 3 from high to
 * low, and its private constructor means only the four constants below exist. Callers look values
 * up by ordinal or tag through the make methods, which both resolve through the range of the high
 * constant.
 */
package com.honeywell.redlink.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * List of fault priorities.
 */
public final class BRedFaultPriorityEnum
  extends BFrozenEnum
{
  public static final int HIGH         = 0;
  public static final int MEDIUM_HIGH  = 1;
  public static final int MEDIUM_LOW   = 2;
  public static final int LOW          = 3;

  public static final BRedFaultPriorityEnum high        = new BRedFaultPriorityEnum(HIGH);
  public static final BRedFaultPriorityEnum mediumHigh  = new BRedFaultPriorityEnum(MEDIUM_HIGH);
  public static final BRedFaultPriorityEnum mediumLow   = new BRedFaultPriorityEnum(MEDIUM_LOW);
  public static final BRedFaultPriorityEnum low         = new BRedFaultPriorityEnum(LOW);
  
  public static final Type TYPE = Sys.loadType(BRedFaultPriorityEnum.class);

  public final Type getType() { return TYPE; }
  
  /**
   * DEFAULT is high, ordinal 0, the first of the four declared values.
   */
  public static final BRedFaultPriorityEnum DEFAULT = high;
  
  public static final BRedFaultPriorityEnum make(int ordinal)
  {
    return (BRedFaultPriorityEnum)high.getRange().get(ordinal, false);
  }
  
  public static final BRedFaultPriorityEnum make(String tag)
  {
    return (BRedFaultPriorityEnum)high.getRange().get(tag);
  }

  private BRedFaultPriorityEnum(int ordinal) {
    super(ordinal);
  }
}
