package com.honeywell.redlink.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BRedSchedulePeriodsEnum represents the number of periods used for a style of schedule on a TCC.
 * 
 * <p>
 * Red Schedules can configure 2 or 4 periods. We use this enumeration on a TCC configuration to
 * configure RedSchedule for two or four periods.
 * </p> 
 * <p>
 * This enumeration can have one of two ordinal values: two or four.
 * </p>
 *
 */
public final class BRedSchedulePeriodsEnum extends BFrozenEnum
{
  
  /**
   * The ordinal is not the period count: two is 0 and four is 1. Use isFour() rather than
   * arithmetic on the ordinal.
   */
  public final static int TWO   = 0;
  public final static int FOUR  = 1;

  public static final BRedSchedulePeriodsEnum two  = new BRedSchedulePeriodsEnum(TWO);
  public static final BRedSchedulePeriodsEnum four = new BRedSchedulePeriodsEnum(FOUR);
  
  public static final Type TYPE = Sys.loadType(BRedSchedulePeriodsEnum.class);
  public static final BRedSchedulePeriodsEnum DEFAULT = two;
  
  /**
   * True only for four. Two is the default.
   */
  public final boolean isFour()   { return getOrdinal() == FOUR; }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
  
  public final Type getType() { return TYPE; }
  
////////////////////////////////////////////////////////////////
// Factory
////////////////////////////////////////////////////////////////

  /** Factory method with ordinal. */
  public static final BRedSchedulePeriodsEnum make(int ordinal)
  {
    // make(1) gives four; four is not ordinal 4.
    return (BRedSchedulePeriodsEnum)DEFAULT.getRange().get(ordinal, false);
  }

  /** Factory method with tag name. */
  public static final BRedSchedulePeriodsEnum make(String tag)
  { 
    return (BRedSchedulePeriodsEnum)DEFAULT.getRange().get(tag); 
  }

////////////////////////////////////////////////////////////////
// Constructor
////////////////////////////////////////////////////////////////

  private BRedSchedulePeriodsEnum(int ordinal)
  {
    super(ordinal);
  }

  // Loads a class by name; unless initialize is set, the component type of the named array class is returned.
  static Class classForName(String s, boolean initialize)
  {
    // A missing class surfaces as NoClassDefFoundError, an Error. With initialize false and a name
    // that is not an array class, the result is null.
    try { 
      Class x = Class.forName(s);
      return initialize ? x : x.getComponentType();
    } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }

  static Class typeClass;


}
