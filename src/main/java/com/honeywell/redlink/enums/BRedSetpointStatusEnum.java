package com.honeywell.redlink.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BRedSetpointStatusEnum describes the states that the setpoint can be in for Red
 *
 * 
 */
public final class BRedSetpointStatusEnum extends BFrozenEnum
{
  /**
   * Ordinals run 0 to 3 with no gaps. Scheduled, ordinal 0, is DEFAULT.
   */
  public static final int SCHEDULED        = 0;
  public static final int TEMPORARY        = 1;
  public static final int HOLD             = 2;
  public static final int VACATION_HOLD    = 3;
  
  public static final BRedSetpointStatusEnum scheduled      = new BRedSetpointStatusEnum(SCHEDULED);
  public static final BRedSetpointStatusEnum temporary      = new BRedSetpointStatusEnum(TEMPORARY);
  public static final BRedSetpointStatusEnum hold           = new BRedSetpointStatusEnum(HOLD);
  public static final BRedSetpointStatusEnum vacationHold   = new BRedSetpointStatusEnum(VACATION_HOLD);
  
  public static final Type TYPE = Sys.loadType(BRedSetpointStatusEnum.class);
  public static final BRedSetpointStatusEnum DEFAULT = scheduled;

  
////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
  
  public final Type getType() { return TYPE; }
  
////////////////////////////////////////////////////////////////
// Factory
////////////////////////////////////////////////////////////////

  /** Factory method with ordinal. */
  public static final BRedSetpointStatusEnum make(int ordinal)
  {
    // Looks up by ordinal, so make(3) gives vacationHold and make(1) gives temporary.
    return (BRedSetpointStatusEnum)DEFAULT.getRange().get(ordinal, false);
  }

  /** Factory method with tag name. */
  public static final BRedSetpointStatusEnum make(String tag)
  { 
    return (BRedSetpointStatusEnum)DEFAULT.getRange().get(tag); 
  }

////////////////////////////////////////////////////////////////
// Constructor
////////////////////////////////////////////////////////////////

  private BRedSetpointStatusEnum(int ordinal)
  {
    // The constructor is private, so the four constants above are the only instances.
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
