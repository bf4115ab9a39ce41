/*
 * Defines a closed Niagara enumeration of 24 parameter identifiers, each an int constant paired
 * with a singleton instance built from it. The frozen-enum machinery, reached through TYPE and
 * getRange(), turns those instance fields into the enum range. So make(int) and make(String)
 * return one of these same singletons rather than new objects. Twenty identifiers use consecutive
 * ordinals 1 to 20, four totals sit at much larger, spaced-out ordinals, and DEFAULT points at the
 * instance with ordinal 1.
 */
package com.honeywell.redlink.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Final with only a private constructor, so the 24 static instances are every value this enum can
 * take, and values can be compared by identity against them.
 */
public final class BRedTempPerfParmIdEnum extends BFrozenEnum
{


 /**
  * Ordinals 1 to 20 have no gaps and nothing uses 0, so an ordinal of 0 matches no constant here
  * even though an unset Java int field reads as 0.
  */
 public static final int PERIOD_HEAT_RUNTIME = 1;
 public static final int PERIOD_COOL_RUNTIME = 2;
 public static final int PERIOD_HEAT_CYCLES = 3;
 public static final int PERIOD_COOL_CYCLES = 4;
 public static final int MAX_INDOOR_TEMPERATURE = 5;
 public static final int MIN_INDOOR_TEMPERATURE = 6;
 public static final int MAX_OUTDOOR_TEMPERATURE = 7;
 public static final int MIN_OUTDOOR_TEMPERATURE = 8;
 public static final int MAX_INDOOR_HUMIDITY = 9;
 public static final int MIN_INDOOR_HUMIDITY = 10;
 public static final int MAX_OUTDOOR_HUMIDITY = 11;
 public static final int MIN_OUTDOOR_HUMIDITY = 12;
 public static final int MAX_HEAT_DISCHARGE_TEMP = 13;
 public static final int MIN_HEAT_DISCHARGE_TEMP = 14;
 public static final int MAX_COOL_DISCHARGE_TEMP = 15;
 public static final int MIN_COOL_DISCHARGE_TEMP = 16;
 public static final int MAX_HEAT_DELTA_TEMP = 17;
 public static final int MIN_HEAT_DELTA_TEMP = 18;
 public static final int MAX_COOL_DELTA_TEMP = 19;
 public static final int MIN_COOL_DELTA_TEMP = 20;
 /**
  * These four jump far past 20 and are spaced 65536 apart (131071, 196607, 262143, 327679), so the
  * ordinal set is not dense: look values up through make rather than indexing an array by ordinal
  * or looping up to a maximum.
  */
 public static final int TOTAL_HEAT_RUNTIME = 131071;
 public static final int TOTAL_COOL_RUNTIME = 196607;
 public static final int TOTAL_HEAT_CYCLES = 262143;
 public static final int TOTAL_COOL_CYCLES = 327679;


   /**
    * Each instance wraps the matching int constant; in a frozen enum the field name, such as
    * periodHeatRuntime, becomes the tag, so renaming a field changes what make(String) accepts.
    */
   public static final BRedTempPerfParmIdEnum periodHeatRuntime = new BRedTempPerfParmIdEnum(PERIOD_HEAT_RUNTIME);;
   public static final BRedTempPerfParmIdEnum periodCoolRuntime = new BRedTempPerfParmIdEnum(PERIOD_COOL_RUNTIME);;
   public static final BRedTempPerfParmIdEnum periodHeatCycles = new BRedTempPerfParmIdEnum(PERIOD_HEAT_CYCLES);;
   public static final BRedTempPerfParmIdEnum periodCoolCycles = new BRedTempPerfParmIdEnum(PERIOD_COOL_CYCLES);;
   public static final BRedTempPerfParmIdEnum maxIndoorTemperature = new BRedTempPerfParmIdEnum(MAX_INDOOR_TEMPERATURE);;
   public static final BRedTempPerfParmIdEnum minIndoorTemperature = new BRedTempPerfParmIdEnum(MIN_INDOOR_TEMPERATURE);;
   public static final BRedTempPerfParmIdEnum maxOutdoorTemperature = new BRedTempPerfParmIdEnum(MAX_OUTDOOR_TEMPERATURE);;
   public static final BRedTempPerfParmIdEnum minOutdoorTemperature = new BRedTempPerfParmIdEnum(MIN_OUTDOOR_TEMPERATURE);;
   public static final BRedTempPerfParmIdEnum maxIndoorHumidity = new BRedTempPerfParmIdEnum(MAX_INDOOR_HUMIDITY);;
   public static final BRedTempPerfParmIdEnum minIndoorHumidity = new BRedTempPerfParmIdEnum(MIN_INDOOR_HUMIDITY);;
   public static final BRedTempPerfParmIdEnum maxOutdoorHumidity = new BRedTempPerfParmIdEnum(MAX_OUTDOOR_HUMIDITY);;
   public static final BRedTempPerfParmIdEnum minOutdoorHumidity = new BRedTempPerfParmIdEnum(MIN_OUTDOOR_HUMIDITY);;
   public static final BRedTempPerfParmIdEnum maxHeatDischargeTemp = new BRedTempPerfParmIdEnum(MAX_HEAT_DISCHARGE_TEMP);;
   public static final BRedTempPerfParmIdEnum minHeatDischargeTemp = new BRedTempPerfParmIdEnum(MIN_HEAT_DISCHARGE_TEMP);;
   public static final BRedTempPerfParmIdEnum maxCoolDischargeTemp = new BRedTempPerfParmIdEnum(MAX_COOL_DISCHARGE_TEMP);;
   public static final BRedTempPerfParmIdEnum minCoolDischargeTemp = new BRedTempPerfParmIdEnum(MIN_COOL_DISCHARGE_TEMP);;
   public static final BRedTempPerfParmIdEnum maxHeatDeltaTemp = new BRedTempPerfParmIdEnum(MAX_HEAT_DELTA_TEMP);;
   public static final BRedTempPerfParmIdEnum minHeatDeltaTemp = new BRedTempPerfParmIdEnum(MIN_HEAT_DELTA_TEMP);;
   public static final BRedTempPerfParmIdEnum maxCoolDeltaTemp = new BRedTempPerfParmIdEnum(MAX_COOL_DELTA_TEMP);;
   public static final BRedTempPerfParmIdEnum minCoolDeltaTemp = new BRedTempPerfParmIdEnum(MIN_COOL_DELTA_TEMP);;
   public static final BRedTempPerfParmIdEnum totalHeatRuntime = new BRedTempPerfParmIdEnum(TOTAL_HEAT_RUNTIME);;
   public static final BRedTempPerfParmIdEnum totalCoolRuntime = new BRedTempPerfParmIdEnum(TOTAL_COOL_RUNTIME);;
   public static final BRedTempPerfParmIdEnum totalHeatCycles = new BRedTempPerfParmIdEnum(TOTAL_HEAT_CYCLES);;
   public static final BRedTempPerfParmIdEnum totalCoolCycles = new BRedTempPerfParmIdEnum(TOTAL_COOL_CYCLES);;

  /**
   * Java runs this initializer after all 24 instance fields above, so every constant already
   * exists when the type is loaded.
   */
  public static final Type TYPE = Sys.loadType(BRedTempPerfParmIdEnum.class);


  /*----------------------------------------------------------------------------
  **   Overrides
  **--------------------------------------------------------------------------*/
  public final Type getType() { return TYPE; } 

  /*----------------------------------------------------------------------------   
  **   Construction and Making    
  **--------------------------------------------------------------------------*/   
  public static final BRedTempPerfParmIdEnum make(int ordinal) { return (BRedTempPerfParmIdEnum)periodHeatRuntime.getRange().get(ordinal, false); }
  /**
   * Both make methods reach the shared range through periodHeatRuntime, though any instance would
   * serve, and cast the result, which holds because every value in the range is an instance of
   * this class; this one matches by tag, the int overload above by ordinal.
   */
  public static final BRedTempPerfParmIdEnum make(String tag) { return (BRedTempPerfParmIdEnum)periodHeatRuntime.getRange().get(tag); }

  /*----------------------------------------------------------------------------
  **   Class Level Fields and Constants
  **--------------------------------------------------------------------------*/   
  public static final BRedTempPerfParmIdEnum DEFAULT = periodHeatRuntime;

  /*//////////////////////////////////////////////////////////////////////// 
  ** Private Constructor   
  *////////////////////////////////////////////////////////////////////////*/   
  private BRedTempPerfParmIdEnum(int ordinal) { super(ordinal); }
}
