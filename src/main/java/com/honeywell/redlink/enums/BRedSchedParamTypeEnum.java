/*
 * Defines a fixed Niagara enumeration of nine schedule parameter kinds, ordinals 0 through 8, each
 * pairing an int constant with one shared instance. The make factories turn an int ordinal or a
 * String tag into the matching instance by searching the range of DEFAULT. Because the constructor
 * is private, those shared instances are the only ones, so callers can compare them with ==.
 */
package com.honeywell.redlink.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BRedSchedParamType represents the types of Red schedule parameters supported commercial scheduling of TCC
 *
 *
 */
public final class BRedSchedParamTypeEnum extends BFrozenEnum
{

  /**
   * Ordinals run from 0 to 8 with no gap. Each int is passed to the constructor of the matching
   * instance below, so changing a number changes what make(int) returns for it.
   */
  public static final int HEAT_SP       = 0;
  public static final int HEAT_TIME     = 1;
  public static final int COOL_SP       = 2;
  public static final int COOL_TIME     = 3;
  public static final int SET_POINT     = 4;
  public static final int SET_PT_TIME   = 5;
  public static final int FAN_SWITCH    = 6;
  public static final int FAN_SPEED     = 7;
  public static final int N_FAN_SPEEDS  = 8;
  
  public static final BRedSchedParamTypeEnum heatSp      = new BRedSchedParamTypeEnum(HEAT_SP);
  public static final BRedSchedParamTypeEnum heatTime    = new BRedSchedParamTypeEnum(HEAT_TIME);
  public static final BRedSchedParamTypeEnum coolSp      = new BRedSchedParamTypeEnum(COOL_SP);
  public static final BRedSchedParamTypeEnum coolTime    = new BRedSchedParamTypeEnum(COOL_TIME);
  public static final BRedSchedParamTypeEnum setPoint    = new BRedSchedParamTypeEnum(SET_POINT);
  public static final BRedSchedParamTypeEnum setPtTime   = new BRedSchedParamTypeEnum(SET_PT_TIME);
  public static final BRedSchedParamTypeEnum fanSwitch   = new BRedSchedParamTypeEnum(FAN_SWITCH);
  public static final BRedSchedParamTypeEnum fanSpeed    = new BRedSchedParamTypeEnum(FAN_SPEED);
  public static final BRedSchedParamTypeEnum nFanSpeeds  = new BRedSchedParamTypeEnum(N_FAN_SPEEDS);
  
  public static final Type TYPE = Sys.loadType(BRedSchedParamTypeEnum.class);
  /**
   * DEFAULT must come after heatSp. Static fields initialize in declaration order, so declared
   * earlier it would still be null, and every make call would throw NullPointerException on
   * DEFAULT.getRange().
   */
  public static final BRedSchedParamTypeEnum DEFAULT = heatSp;
  
////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
  
  public final Type getType() { return TYPE; }
  
////////////////////////////////////////////////////////////////
// Factory
////////////////////////////////////////////////////////////////

  /** Factory method with ordinal. */
  public static final BRedSchedParamTypeEnum make(int ordinal)
  {
    // Searches the enum range shared by all instances of this type and casts the match back to
    // this class. For example, make(SET_POINT), that is make(4), yields setPoint.
    return (BRedSchedParamTypeEnum)DEFAULT.getRange().get(ordinal, false);
  }

  /** Factory method with tag name. */
  public static final BRedSchedParamTypeEnum make(String tag)
  { 
    return (BRedSchedParamTypeEnum)DEFAULT.getRange().get(tag); 
  }

////////////////////////////////////////////////////////////////
// Constructor
////////////////////////////////////////////////////////////////

  private BRedSchedParamTypeEnum(int ordinal)
  {
    super(ordinal);
  }

  // Loads a class by name; unless initialize is set, the component type of the named array class is returned.
  static Class classForName(String s, boolean initialize)
  {
    try { 
      Class x = Class.forName(s);
      // A ClassNotFoundException is rethrown as NoClassDefFoundError, which is an unchecked Error,
      // so callers have no checked exception to handle.
      return initialize ? x : x.getComponentType();
    } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }

  static Class typeClass;

}
