/*
 * Defines the frozen Niagara enumeration of four performance log periods, hourly to monthly, and
 * its private constructor means only those four constants exist. make resolves an ordinal or a tag
 * through the range of the hourly constant.
 */
package com.honeywell.redlink.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * List of Performance Logs
 *
 */
public final class BRedPeformanceLogEnum
  extends BFrozenEnum
{
  /**
   * Ordinals start at 9 rather than 0 and run from 9 to 12, so there is no constant for 0 and
   * make(0) has no declared value.
   */
  public static final int HOURLY      = 9;
  public static final int DAILY       = 10;
  public static final int WEEKLY      = 11;
  public static final int MONTHLY     = 12;

  public static final BRedPeformanceLogEnum hourly         = new BRedPeformanceLogEnum(    HOURLY);
  public static final BRedPeformanceLogEnum daily          = new BRedPeformanceLogEnum(     DAILY);
  public static final BRedPeformanceLogEnum weekly         = new BRedPeformanceLogEnum(    WEEKLY);
  public static final BRedPeformanceLogEnum monthly        = new BRedPeformanceLogEnum(   MONTHLY);
  
  public static final Type TYPE = Sys.loadType(BRedPeformanceLogEnum.class);

  public final Type getType() { return TYPE; }
  
  /**
   * DEFAULT is hourly, ordinal 9, the lowest declared value.
   */
  public static final BRedPeformanceLogEnum DEFAULT = hourly;
  
  public static final BRedPeformanceLogEnum make(int ordinal)
  {
    return (BRedPeformanceLogEnum)hourly.getRange().get(ordinal, false);
  }
  
  public static final BRedPeformanceLogEnum make(String tag)
  {
    return (BRedPeformanceLogEnum)hourly.getRange().get(tag);
  }
  
  private BRedPeformanceLogEnum(int ordinal)
  {
    super(ordinal);
  }
}
