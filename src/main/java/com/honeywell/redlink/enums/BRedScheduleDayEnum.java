/*
 * Defines a fixed Niagara enumeration of ten schedule day values: the seven weekdays as ordinals 0
 * through 6, plus WEEKDAY, WEEKEND and ALL_DAYS as ordinals 8 through 10. Each int constant is
 * paired with one shared instance, and the make factories resolve an ordinal or a tag through the
 * range of DEFAULT. Because the constructor is private, those instances are the only ones, and
 * callers can compare them with ==.
 */
package com.honeywell.redlink.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BRedScheduleDayEnum represents the days of the week supported by Red schedule for commercial scheduling of TCC
 *
 * 
 */
public final class BRedScheduleDayEnum extends BFrozenEnum
{
  
  public static final int MONDAY       = 0;
  public static final int TUESDAY      = 1;
  public static final int WEDNESDAY    = 2;
  public static final int THURSDAY     = 3;
  public static final int FRIDAY       = 4;
  public static final int SATURDAY     = 5;
  public static final int SUNDAY       = 6;
  /**
   * Ordinal 7 is skipped, so the values jump from SUNDAY at 6 to WEEKDAY at 8. Nothing in this
   * type maps to 7, and a caller that computes day + 1 from SUNDAY will not reach WEEKDAY.
   */
  public static final int WEEKDAY      = 8;
  public static final int WEEKEND      = 9;
  public static final int ALL_DAYS     = 10;
  
  public final static BRedScheduleDayEnum monday        = new BRedScheduleDayEnum(MONDAY);
  public final static BRedScheduleDayEnum tuesday       = new BRedScheduleDayEnum(TUESDAY);
  public final static BRedScheduleDayEnum wednesday     = new BRedScheduleDayEnum(WEDNESDAY);
  public final static BRedScheduleDayEnum thursday      = new BRedScheduleDayEnum(THURSDAY);
  public final static BRedScheduleDayEnum friday        = new BRedScheduleDayEnum(FRIDAY);
  public final static BRedScheduleDayEnum saturday      = new BRedScheduleDayEnum(SATURDAY);
  public final static BRedScheduleDayEnum sunday        = new BRedScheduleDayEnum(SUNDAY);
  public final static BRedScheduleDayEnum weekday       = new BRedScheduleDayEnum(WEEKDAY);
  public final static BRedScheduleDayEnum weekend       = new BRedScheduleDayEnum(WEEKEND);
  public final static BRedScheduleDayEnum allDays       = new BRedScheduleDayEnum(ALL_DAYS);
  
  public static final Type TYPE = Sys.loadType(BRedScheduleDayEnum.class);
  /**
   * DEFAULT is monday, ordinal 0. It is declared after the instances so that it is not null when
   * the make factories call DEFAULT.getRange().
   */
  public static final BRedScheduleDayEnum DEFAULT = monday;

  
////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
  
  public final Type getType() { return TYPE; }
  
////////////////////////////////////////////////////////////////
// Factory
////////////////////////////////////////////////////////////////

  /** Factory method with ordinal. */
  public static final BRedScheduleDayEnum make(int ordinal)
  {
    // Casts the range match back to this class. For example, make(WEEKEND), that is make(9),
    // yields weekend.
    return (BRedScheduleDayEnum)DEFAULT.getRange().get(ordinal, false);
  }

  /** Factory method with tag name. */
  public static final BRedScheduleDayEnum make(String tag)
  { 
    return (BRedScheduleDayEnum)DEFAULT.getRange().get(tag); 
  }

////////////////////////////////////////////////////////////////
// Constructor
////////////////////////////////////////////////////////////////

  private BRedScheduleDayEnum(int ordinal)
  {
    super(ordinal);
  }

  // Loads a class by name; unless initialize is set, the component type of the named array class is returned.
  static Class classForName(String s, boolean initialize)
  {
    try { 
      Class x = Class.forName(s);
      // With initialize false, the named class must be an array class: getComponentType returns
      // null for a class that is not an array.
      return initialize ? x : x.getComponentType();
    } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }

  static Class typeClass;

}
