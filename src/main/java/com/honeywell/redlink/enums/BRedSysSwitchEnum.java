package com.honeywell.redlink.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BRedSysSwitchEnum represents the mode in which we are setting the TCC. 
 * 
 * Red has 7 system switch modes:
 * <ul>
 * <li>emheat (Emergency Heat)</li>
 * <li>heat</li>
 * <li>off</li>
 * <li>cool</li>
 * <li>autoheat (Auto heat)</li>
 * <li>autocool (Auto cool)</li>
 * <li>southern Away</li>
 * </ul>
 * 
 * Each system switch mode is a part of this enumeration, and has an integer
 * value assigned to it.
 *
 */
public final class BRedSysSwitchEnum extends BFrozenEnum
{
  /**
   * Ordinals run 0 to 7 with no gaps. UNKNOWN, ordinal 7, is an eighth value beyond the seven
   * modes listed in the class comment.
   */
  public static final int EMHEAT          = 0;
  public static final int HEAT            = 1;
  public static final int OFF             = 2;
  public static final int COOL            = 3;
  public static final int AUTOHEAT        = 4;
  public static final int AUTOCOOL        = 5;
  public static final int SOUTHERN_AWAY   = 6;
  public static final int UNKNOWN         = 7;

  
  public static final BRedSysSwitchEnum emheat          = new BRedSysSwitchEnum(EMHEAT);
  public static final BRedSysSwitchEnum heat            = new BRedSysSwitchEnum(HEAT);
  public static final BRedSysSwitchEnum off             = new BRedSysSwitchEnum(OFF);
  public static final BRedSysSwitchEnum cool            = new BRedSysSwitchEnum(COOL);
  public static final BRedSysSwitchEnum autoheat        = new BRedSysSwitchEnum(AUTOHEAT);
  public static final BRedSysSwitchEnum autocool        = new BRedSysSwitchEnum(AUTOCOOL);
  public static final BRedSysSwitchEnum southernAway    = new BRedSysSwitchEnum(SOUTHERN_AWAY);
  public static final BRedSysSwitchEnum unknown         = new BRedSysSwitchEnum(UNKNOWN);
  
  public static final Type TYPE = Sys.loadType(BRedSysSwitchEnum.class);
  /**
   * DEFAULT is emheat, ordinal 0, not unknown.
   */
  public static final BRedSysSwitchEnum DEFAULT = emheat;
  
////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
  
  public final Type getType() { return TYPE; }
  
////////////////////////////////////////////////////////////////
// Factory
////////////////////////////////////////////////////////////////

  /** Factory method with ordinal. */
  public static final BRedSysSwitchEnum make(int ordinal)
  {
    // make(3) gives cool. Nothing in this class turns a failed lookup into unknown, so callers
    // must handle that themselves.
    return (BRedSysSwitchEnum)DEFAULT.getRange().get(ordinal, false);
  }

  /** Factory method with tag name. */
  public static final BRedSysSwitchEnum make(String tag)
  { 
    return (BRedSysSwitchEnum)DEFAULT.getRange().get(tag); 
  }

////////////////////////////////////////////////////////////////
// Constructor
////////////////////////////////////////////////////////////////

  private BRedSysSwitchEnum(int ordinal)
  {
    super(ordinal);
  }

  // Loads a class by name; unless initialize is set, the component type of the named array class is returned.
  static Class classForName(String s, boolean initialize)
  {
    // A missing class surfaces as NoClassDefFoundError, an Error that a catch of Exception will
    // not trap. With initialize false and a name that is not an array class, the result is null.
    try { 
      Class x = Class.forName(s);
      return initialize ? x : x.getComponentType();
    } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }

  static Class typeClass;

}
