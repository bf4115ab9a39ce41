package com.honeywell.redlink.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BRedScheduleTypeEnum represents the types of schedules supported by Red for commercial scheduling of TCC
 *
 * 
 */
public final class BRedScheduleTypeEnum extends BFrozenEnum
{
  /**
   * Commercial is ordinal 0 and is also DEFAULT.
   */
  public static final int COMMERCIAL   = 0;
  public static final int RESIDENTIAL  = 1;
  
  public static final BRedScheduleTypeEnum commercial    = new BRedScheduleTypeEnum(COMMERCIAL);
  public static final BRedScheduleTypeEnum residential   = new BRedScheduleTypeEnum(RESIDENTIAL);
  
  public static final Type TYPE = Sys.loadType(BRedScheduleTypeEnum.class);
  public static final BRedScheduleTypeEnum DEFAULT = commercial;

  
////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
  
  public final Type getType() { return TYPE; }
  
////////////////////////////////////////////////////////////////
// Factory
////////////////////////////////////////////////////////////////

  /** Factory method with ordinal. */
  public static final BRedScheduleTypeEnum make(int ordinal)
  {
    // Looks up by ordinal, so make(1) gives residential.
    return (BRedScheduleTypeEnum)DEFAULT.getRange().get(ordinal, false);
  }

  /** Factory method with tag name. */
  public static final BRedScheduleTypeEnum make(String tag)
  { 
    return (BRedScheduleTypeEnum)DEFAULT.getRange().get(tag); 
  }

////////////////////////////////////////////////////////////////
// Constructor
////////////////////////////////////////////////////////////////

  private BRedScheduleTypeEnum(int ordinal)
  {
    // The constructor is private, so the two constants above are the only instances.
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
