package com.honeywell.redlink.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BRedSysModeEnum describes the states returned when reading the system mode register on a Red device.
 * 
 *
 */
public final class BRedSysModeEnum extends BFrozenEnum
{
  
  /**
   * makeFromRaw passes register values straight through as ordinals: 1 is heat, 2 cool, 3
   * emergency heat. UNKNOWN is 0 even though it is declared last.
   */
  public final static int HEAT           = 1;
  public final static int COOL           = 2;
  public final static int EMERGENCY_HEAT = 3;
  public final static int UNKNOWN        = 0;
  
  

  public final static BRedSysModeEnum heat           = new BRedSysModeEnum(HEAT);
  public final static BRedSysModeEnum cool           = new BRedSysModeEnum(COOL);
  public final static BRedSysModeEnum emergencyHeat  = new BRedSysModeEnum(EMERGENCY_HEAT);
  public final static BRedSysModeEnum unknown        = new BRedSysModeEnum(UNKNOWN);
  
  public final static Type TYPE = Sys.loadType(BRedSysModeEnum.class);
  /**
   * DEFAULT is heat, not unknown, so code that falls back to DEFAULT reports heat.
   */
  public final static BRedSysModeEnum DEFAULT = heat;
  
  
////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
  
  public final Type getType() { return TYPE; }
  
////////////////////////////////////////////////////////////////
// Factory
////////////////////////////////////////////////////////////////

  /** Factory method with ordinal. */
  public static final BRedSysModeEnum make(int ordinal)
  {
    return (BRedSysModeEnum)DEFAULT.getRange().get(ordinal, false);
  }

  /** Factory method with tag name. */
  public static final BRedSysModeEnum make(String tag)
  { 
    return (BRedSysModeEnum)DEFAULT.getRange().get(tag); 
  }

////////////////////////////////////////////////////////////////
// Constructor
////////////////////////////////////////////////////////////////

  private BRedSysModeEnum(int ordinal)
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

  /**
   * Turns a raw register value into a mode, so makeFromRaw(2) gives cool. Any Exception thrown by
   * make becomes unknown and is not passed on to the caller.
   */
  public static final BRedSysModeEnum makeFromRaw(int value)
  {
    try
    {
      return BRedSysModeEnum.make(value);
    }
    catch(Exception ex)
    {
      return BRedSysModeEnum.unknown;
    }
  }
  
}
