/*
 * Defines the frozen Niagara enumeration of function types, a sparse set of 24 ordinals from 0 to
 * 255, with a private constructor so that only the constants declared here exist. Each int
 * constant is paired with an instance of the same value. The make methods turn an ordinal or a tag
 * into one of those instances through the range of the undefined constant, and DEFAULT is
 * undefined, ordinal 0.
 */
package com.honeywell.redlink.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * List of function types.
 */
public final class BRedFuncTypeEnum
  extends BFrozenEnum
{
  /**
   * Ordinal values are sparse, with gaps such as 6, 8, 11 to 13 and 36 to 39, so code that walks
   * ordinals must not assume that every integer between 0 and 255 names a function type.
   */
  public static final int UNDEFINED          =   0;
  public static final int THERMOSTAT         =   1;
  public static final int AIR_FILTER_PRESSURE=   2;
  public static final int GATEWAY            =   3;
  public static final int ZONE_DAMPER        =   4;
  public static final int VENTILATOR         =   5;
  public static final int ZONE_ALGORITHM     =   7;
  public static final int DEHUMIDIFIER       =   9;
  public static final int FIXED_SENSOR       =  10;
  public static final int FLOOR_TEMP_SENSOR  =  14;
  public static final int ELEC_BASEBOARD     =  16;
  public static final int CENTRAL_AIR_EQUIP  =  17;
  public static final int OUTDOOR_SENSOR     =  18;
  public static final int MODE_REMOTE        =  22;
  public static final int BOOST_CONTROL      =  23;
  public static final int PORTABLE_SENSOR    =  24;
  public static final int FAN_G              =  28;
  public static final int COMPRESSOR_Y       =  29;
  public static final int DEV_FUNCTIONS      =  30;
  public static final int CONFIG_TERM        =  32;
  public static final int HUMIDIFIER         =  33;
  public static final int DUCT_TEMP_SENSOR   =  35;
  public static final int CENTRAL_AIR_FILTER =  40;
  /**
   * MAG_CLASSES sits alone at 255, far past the next highest value of 40.
   */
  public static final int MAG_CLASSES        = 255;
  
  public static final BRedFuncTypeEnum undefined          = new BRedFuncTypeEnum(        UNDEFINED);
  public static final BRedFuncTypeEnum thermostat         = new BRedFuncTypeEnum(       THERMOSTAT);
  public static final BRedFuncTypeEnum airFilterPressure  = new BRedFuncTypeEnum(AIR_FILTER_PRESSURE);
  public static final BRedFuncTypeEnum gateway            = new BRedFuncTypeEnum(          GATEWAY);
  public static final BRedFuncTypeEnum zoneDamper         = new BRedFuncTypeEnum(      ZONE_DAMPER);
  public static final BRedFuncTypeEnum ventilator         = new BRedFuncTypeEnum(       VENTILATOR);
  public static final BRedFuncTypeEnum zoneAlgorithm      = new BRedFuncTypeEnum(   ZONE_ALGORITHM);
  public static final BRedFuncTypeEnum dehumidifier       = new BRedFuncTypeEnum(     DEHUMIDIFIER);
  public static final BRedFuncTypeEnum fixedSensor        = new BRedFuncTypeEnum(     FIXED_SENSOR);
  public static final BRedFuncTypeEnum floorTempSensor    = new BRedFuncTypeEnum(FLOOR_TEMP_SENSOR);
  public static final BRedFuncTypeEnum elecBaseboard      = new BRedFuncTypeEnum(   ELEC_BASEBOARD);
  public static final BRedFuncTypeEnum centralAirEquip    = new BRedFuncTypeEnum(CENTRAL_AIR_EQUIP);
  public static final BRedFuncTypeEnum outdoorSensor      = new BRedFuncTypeEnum( OUTDOOR_SENSOR);
  public static final BRedFuncTypeEnum modeRemote         = new BRedFuncTypeEnum(      MODE_REMOTE);
  public static final BRedFuncTypeEnum boostControl       = new BRedFuncTypeEnum(    BOOST_CONTROL);
  public static final BRedFuncTypeEnum portableSensor     = new BRedFuncTypeEnum(  PORTABLE_SENSOR);
  public static final BRedFuncTypeEnum fanG               = new BRedFuncTypeEnum(            FAN_G);
  public static final BRedFuncTypeEnum compressorY        = new BRedFuncTypeEnum(     COMPRESSOR_Y);
  public static final BRedFuncTypeEnum dev_functions      = new BRedFuncTypeEnum(    DEV_FUNCTIONS);
  public static final BRedFuncTypeEnum configTerm         = new BRedFuncTypeEnum(      CONFIG_TERM);
  public static final BRedFuncTypeEnum humidifier         = new BRedFuncTypeEnum(       HUMIDIFIER);
  public static final BRedFuncTypeEnum ductTempSensor     = new BRedFuncTypeEnum(   DUCT_TEMP_SENSOR);
  public static final BRedFuncTypeEnum centralAirFilter   = new BRedFuncTypeEnum(CENTRAL_AIR_FILTER);
  public static final BRedFuncTypeEnum magClasses         = new BRedFuncTypeEnum(      MAG_CLASSES);
  
  public static final Type TYPE = Sys.loadType(BRedFuncTypeEnum.class);

  public final Type getType() { return TYPE; }
  
  public static final BRedFuncTypeEnum DEFAULT = undefined;
  
  /**
   * No makeFromRaw guard exists here, so a raw value outside the 24 declared ordinals, for example
   * 6, is passed straight to the range lookup with no fallback constant to take its place.
   */
  public static final BRedFuncTypeEnum make(int ordinal)
  {
    return (BRedFuncTypeEnum)undefined.getRange().get(ordinal, false);
  }
  
  /**
   * The tag form resolves against the same range as the ordinal form, so both return the same
   * shared instances.
   */
  public static final BRedFuncTypeEnum make(String tag)
  {
    return (BRedFuncTypeEnum)undefined.getRange().get(tag);
  }

  private BRedFuncTypeEnum(int ordinal) {
    super(ordinal);
  }
}
