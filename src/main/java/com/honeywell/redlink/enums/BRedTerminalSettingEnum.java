/*
 * Defines a closed Niagara enumeration of 62 terminal settings, each an int code paired with a
 * singleton instance built from it. The frozen-enum machinery turns the instance fields into the
 * enum range via TYPE, and make(int) or make(String) look values up in that range, returning these
 * same singletons. Codes run from 0x00 to 0x7f with several unused gaps. Their numeric order does
 * not follow the order or numbering of the names, so callers should translate through the
 * constants rather than compute codes. DEFAULT is the value with code 0.
 */
package com.honeywell.redlink.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Final with only a private constructor, so the 62 static instances are the whole set of values
 * and can be compared by identity.
 */
public final class BRedTerminalSettingEnum extends BFrozenEnum
{  

  /**
   * Code 0 belongs to dehumdFanNO, which is also DEFAULT; codes 0x01 and 0x02 are not assigned, so
   * no constant here carries them.
   */
  public static final int DEHUMD_FAN_NO = 0x00;
  public static final int AUX_1 = 0x03;
  public static final int VENT_2SPEED = 0x04;
  public static final int VENT = 0x05;
  public static final int DEHUMID = 0x06;
  public static final int HUMID = 0x07;
  public static final int INDOOR_10K = 0x08;
  public static final int RETURN_10K = 0x09;
  public static final int DISCHARGE_10K = 0x0a;
  public static final int FLOOR_10K = 0x0b;
  public static final int HOT_GAS_BYPASS_NO = 0x0c;
  /**
   * Numbered names are not in numeric order: Y_4 is 0x0d, Y_3 0x0e, Y_1 0x10 and Y_2 0x12, with
   * the pre-heat values interleaved, so the digit in a name cannot be used to derive its code.
   */
  public static final int Y_4 = 0x0d;
  public static final int Y_3 = 0x0e;
  public static final int PRE_HEAT_1 = 0x0f;
  public static final int Y_1 = 0x10;
  public static final int PRE_HEAT_2 = 0x11;
  public static final int Y_2 = 0x12;
  /**
   * Sensor variants are scattered: OUTDOOR_20K is 0x13 but OUTDOOR_10K is 0x17, and INDOOR_10K
   * sits at 0x08 while INDOOR_20K is 0x14, so no fixed offset links the 10K and 20K forms.
   */
  public static final int OUTDOOR_20K = 0x13;
  public static final int INDOOR_20K = 0x14;
  public static final int RETURN_20K = 0x15;
  public static final int DISCHARGE_20K = 0x16;
  public static final int OUTDOOR_10K = 0x17;
  public static final int W_3 = 0x18;
  public static final int AUX_2 = 0x19;
  /**
   * 0x1a is skipped, and below 0x40 the NO and NC forms of one setting are not neighbours:
   * dehumdFanNO is 0x00 but dhumFanNC is 0x1b, and hotGasBypassNO is 0x0c but hotGasBypassNC is
   * 0x1c, so flipping the low bit does not convert between them in this part of the table.
   */
  public static final int DHUM_FAN_NC = 0x1b;
  public static final int HOT_GAS_BYPASS_NC = 0x1c;
  /**
   * The W values are likewise out of order, with W_3 at 0x18, apart from W_2, W_1 and W_4 at 0x1d,
   * 0x1e and 0x1f.
   */
  public static final int W_2 = 0x1d;
  public static final int W_1 = 0x1e;
  public static final int W_4 = 0x1f;
  /**
   * Codes 0x20 to 0x3f are unused. From 0x40 to 0x5f the values come in pairs where the NO form is
   * even and the NC form is the next odd code, for example FLOOD_NO 0x44 and FLOOD_NC 0x45, so
   * here NC equals NO plus 1 and NO equals NC with bit 0 cleared.
   */
  public static final int FAN_NO = 0x40;
  public static final int FAN_NC = 0x41;
  public static final int DOOR_WINDOW_NO = 0x42;
  public static final int DOOR_WINDOW_NC = 0x43;
  public static final int FLOOD_NO = 0x44;
  public static final int FLOOD_NC = 0x45;
  public static final int OCCUPA_NCY_NO = 0x46;
  public static final int OCCUPA_NCY_NC = 0x47;
  public static final int DIRTY_FILTER_NO = 0x48;
  public static final int DIRTY_FILTER_NC = 0x49;
  public static final int DRAIN_PAN_NO = 0x4a;
  public static final int DRAIN_PAN_NC = 0x4b;
  public static final int SERVICE_NO = 0x4c;
  public static final int SERVICE_NC = 0x4d;
  public static final int SHUTDOWN_NO = 0x4e;
  public static final int SHUTDOWN_NC = 0x4f;
  public static final int CUSTOM_NO = 0x50;
  public static final int CUSTOM_NC = 0x51;
  public static final int CO_2NO = 0x52;
  public static final int CO_2NC = 0x53;
  /**
   * The CONTACT pairs continue the same even/odd pattern, starting at 0x54 for 11 and rising by 2
   * per number, so CONTACT_16NC lands on 0x5f, the last code of the paired block.
   */
  public static final int CONTACT_11NO = 0x54;
  public static final int CONTACT_11NC = 0x55;
  public static final int CONTACT_12NO = 0x56;
  public static final int CONTACT_12NC = 0x57;
  public static final int CONTACT_13NO = 0x58;
  public static final int CONTACT_13NC = 0x59;
  public static final int CONTACT_14NO = 0x5a;
  public static final int CONTACT_14NC = 0x5b;
  public static final int CONTACT_15NO = 0x5c;
  public static final int CONTACT_15NC = 0x5d;
  public static final int CONTACT_16NO = 0x5e;
  public static final int CONTACT_16NC = 0x5f;
  /**
   * DONT_CHANGE is the highest code, 0x7f, and codes 0x60 to 0x7e have no constant, so it is not
   * adjacent to the paired block.
   */
  public static final int DONT_CHANGE = 0x7f;


  /**
   * Each instance wraps the code of the same-named constant; the field name becomes the tag, so
   * spellings such as dehumdFanNO against dhumFanNC, or occupaNCyNO, are exactly what make(String)
   * must be given, and renaming any of them changes the accepted tag.
   */
  public static final BRedTerminalSettingEnum dehumdFanNO = new BRedTerminalSettingEnum(DEHUMD_FAN_NO);
  public static final BRedTerminalSettingEnum aux1 = new BRedTerminalSettingEnum(AUX_1);
  public static final BRedTerminalSettingEnum vent2Speed = new BRedTerminalSettingEnum(VENT_2SPEED);
  public static final BRedTerminalSettingEnum vent = new BRedTerminalSettingEnum(VENT);
  public static final BRedTerminalSettingEnum dehumid = new BRedTerminalSettingEnum(DEHUMID);
  public static final BRedTerminalSettingEnum humid = new BRedTerminalSettingEnum(HUMID);
  public static final BRedTerminalSettingEnum indoor10K = new BRedTerminalSettingEnum(INDOOR_10K);
  public static final BRedTerminalSettingEnum return10K = new BRedTerminalSettingEnum(RETURN_10K);
  public static final BRedTerminalSettingEnum discharge10K = new BRedTerminalSettingEnum(DISCHARGE_10K);
  public static final BRedTerminalSettingEnum floor10K = new BRedTerminalSettingEnum(FLOOR_10K);
  public static final BRedTerminalSettingEnum hotGasBypassNO = new BRedTerminalSettingEnum(HOT_GAS_BYPASS_NO);
  public static final BRedTerminalSettingEnum y4 = new BRedTerminalSettingEnum(Y_4);
  public static final BRedTerminalSettingEnum y3 = new BRedTerminalSettingEnum(Y_3);
  public static final BRedTerminalSettingEnum preHeat1 = new BRedTerminalSettingEnum(PRE_HEAT_1);
  public static final BRedTerminalSettingEnum y1 = new BRedTerminalSettingEnum(Y_1);
  public static final BRedTerminalSettingEnum preHeat2 = new BRedTerminalSettingEnum(PRE_HEAT_2);
  public static final BRedTerminalSettingEnum y2 = new BRedTerminalSettingEnum(Y_2);
  public static final BRedTerminalSettingEnum outdoor20K = new BRedTerminalSettingEnum(OUTDOOR_20K);
  public static final BRedTerminalSettingEnum indoor20K = new BRedTerminalSettingEnum(INDOOR_20K);
  public static final BRedTerminalSettingEnum return20K = new BRedTerminalSettingEnum(RETURN_20K);
  public static final BRedTerminalSettingEnum discharge20K = new BRedTerminalSettingEnum(DISCHARGE_20K);
  public static final BRedTerminalSettingEnum outdoor10K = new BRedTerminalSettingEnum(OUTDOOR_10K);
  public static final BRedTerminalSettingEnum w3 = new BRedTerminalSettingEnum(W_3);
  public static final BRedTerminalSettingEnum aux2 = new BRedTerminalSettingEnum(AUX_2);
  public static final BRedTerminalSettingEnum dhumFanNC = new BRedTerminalSettingEnum(DHUM_FAN_NC);
  public static final BRedTerminalSettingEnum hotGasBypassNC = new BRedTerminalSettingEnum(HOT_GAS_BYPASS_NC);
  public static final BRedTerminalSettingEnum w2 = new BRedTerminalSettingEnum(W_2);
  public static final BRedTerminalSettingEnum w1 = new BRedTerminalSettingEnum(W_1);
  public static final BRedTerminalSettingEnum w4 = new BRedTerminalSettingEnum(W_4);
  public static final BRedTerminalSettingEnum fanNO = new BRedTerminalSettingEnum(FAN_NO);
  public static final BRedTerminalSettingEnum fanNC = new BRedTerminalSettingEnum(FAN_NC);
  public static final BRedTerminalSettingEnum doorWindowNO = new BRedTerminalSettingEnum(DOOR_WINDOW_NO);
  public static final BRedTerminalSettingEnum doorWindowNC = new BRedTerminalSettingEnum(DOOR_WINDOW_NC);
  public static final BRedTerminalSettingEnum floodNO = new BRedTerminalSettingEnum(FLOOD_NO);
  public static final BRedTerminalSettingEnum floodNC = new BRedTerminalSettingEnum(FLOOD_NC);
  public static final BRedTerminalSettingEnum occupaNCyNO = new BRedTerminalSettingEnum(OCCUPA_NCY_NO);
  public static final BRedTerminalSettingEnum occupaNCyNC = new BRedTerminalSettingEnum(OCCUPA_NCY_NC);
  public static final BRedTerminalSettingEnum dirtyFilterNO = new BRedTerminalSettingEnum(DIRTY_FILTER_NO);
  public static final BRedTerminalSettingEnum dirtyFilterNC = new BRedTerminalSettingEnum(DIRTY_FILTER_NC);
  public static final BRedTerminalSettingEnum drainPanNO = new BRedTerminalSettingEnum(DRAIN_PAN_NO);
  public static final BRedTerminalSettingEnum drainPanNC = new BRedTerminalSettingEnum(DRAIN_PAN_NC);
  public static final BRedTerminalSettingEnum serviceNO = new BRedTerminalSettingEnum(SERVICE_NO);
  public static final BRedTerminalSettingEnum serviceNC = new BRedTerminalSettingEnum(SERVICE_NC);
  public static final BRedTerminalSettingEnum shutdownNO = new BRedTerminalSettingEnum(SHUTDOWN_NO);
  public static final BRedTerminalSettingEnum shutdownNC = new BRedTerminalSettingEnum(SHUTDOWN_NC);
  public static final BRedTerminalSettingEnum customNO = new BRedTerminalSettingEnum(CUSTOM_NO);
  public static final BRedTerminalSettingEnum customNC = new BRedTerminalSettingEnum(CUSTOM_NC);
  public static final BRedTerminalSettingEnum co2NO = new BRedTerminalSettingEnum(CO_2NO);
  public static final BRedTerminalSettingEnum co2NC = new BRedTerminalSettingEnum(CO_2NC);
  public static final BRedTerminalSettingEnum contact11NO = new BRedTerminalSettingEnum(CONTACT_11NO);
  public static final BRedTerminalSettingEnum contact11NC = new BRedTerminalSettingEnum(CONTACT_11NC);
  public static final BRedTerminalSettingEnum contact12NO = new BRedTerminalSettingEnum(CONTACT_12NO);
  public static final BRedTerminalSettingEnum contact12NC = new BRedTerminalSettingEnum(CONTACT_12NC);
  public static final BRedTerminalSettingEnum contact13NO = new BRedTerminalSettingEnum(CONTACT_13NO);
  public static final BRedTerminalSettingEnum contact13NC = new BRedTerminalSettingEnum(CONTACT_13NC);
  public static final BRedTerminalSettingEnum contact14NO = new BRedTerminalSettingEnum(CONTACT_14NO);
  public static final BRedTerminalSettingEnum contact14NC = new BRedTerminalSettingEnum(CONTACT_14NC);
  public static final BRedTerminalSettingEnum contact15NO = new BRedTerminalSettingEnum(CONTACT_15NO);
  public static final BRedTerminalSettingEnum contact15NC = new BRedTerminalSettingEnum(CONTACT_15NC);
  public static final BRedTerminalSettingEnum contact16NO = new BRedTerminalSettingEnum(CONTACT_16NO);
  public static final BRedTerminalSettingEnum contact16NC = new BRedTerminalSettingEnum(CONTACT_16NC);
  public static final BRedTerminalSettingEnum dontChange = new BRedTerminalSettingEnum(DONT_CHANGE);

  /**
   * Java runs this initializer after all 62 instance fields above, so every constant exists when
   * the type is loaded.
   */
  public static final Type TYPE = Sys.loadType(BRedTerminalSettingEnum.class);

  /*----------------------------------------------------------------------------
  **   Overrides
  **--------------------------------------------------------------------------*/
  public final Type getType() { return TYPE; } 

  /*----------------------------------------------------------------------------   
  **   Construction and Making    
  **--------------------------------------------------------------------------*/   
  public static final BRedTerminalSettingEnum make(int ordinal) { return (BRedTerminalSettingEnum)dehumdFanNO.getRange().get(ordinal, false); }
  /**
   * Both make methods take the range from dehumdFanNO, though any instance would do, and cast the
   * entry, which holds because every range value is an instance of this class; this overload
   * matches by tag, the one above by code passed as an int, e.g. make(0x44) for floodNO.
   */
  public static final BRedTerminalSettingEnum make(String tag) { return (BRedTerminalSettingEnum)dehumdFanNO.getRange().get(tag); }

  /*----------------------------------------------------------------------------
  **   Class Level Fields and Constants
  **--------------------------------------------------------------------------*/

  public static final BRedTerminalSettingEnum DEFAULT = dehumdFanNO;

  /*//////////////////////////////////////////////////////////////////////// 
  ** Private Constructor   
  *////////////////////////////////////////////////////////////////////////*/   
  private BRedTerminalSettingEnum(int ordinal) { super(ordinal); }
}
