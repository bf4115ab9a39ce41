/*
 * Shared constants for the Redlink driver: NMP message ids, header response codes, NMP and RNP
 * service codes, radio addresses, RNP frame ids, frame auto-increment positions, Niagara units and
 * facets, enum ranges and host ping states. RedUtil implements the interface so it can use these
 * names unqualified. The unit, facet and range constants are built when the interface is
 * initialized, in textual order, so a constant that uses another must be declared after it.
 */
package com.honeywell.redlink.util;

import com.honeywell.redlink.enums.BRedFanControlEnum;

import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BTime;
import javax.baja.sys.Context;
import javax.baja.units.BUnit;
import javax.baja.units.UnitDatabase;

/**
 * Redlink constants
 *
 */
public interface RedlinkConst
{

  // protocol message types
  public static final int NMP_MSG_ID_PROTOCOL_RESET = 0;
  /**
   * The ids have gaps (8, 10, 13, 16 and others); RedUtil.nmpTypeToString prints such ids as plain
   * decimal numbers.
   */
  public static final int NMP_MSG_ID_DEVICE_CONFIGURATION = 1;
  public static final int NMP_MSG_ID_ENROLL_START = 2;
  public static final int NMP_MSG_ID_UNIQUE_ID = 3;
  public static final int NMP_MSG_ID_ENROLL_DATA = 4;
  public static final int NMP_MSG_ID_SYNC_STATUS = 5;
  public static final int NMP_MSG_ID_MULTIHOST_ENROLLMENT_CONTROL = 6;
  public static final int NMP_MSG_ID_ENROLL_CANCEL = 7;
  public static final int NMP_MSG_ID_UN_ENROLL = 9;
  public static final int NMP_MSG_ID_NET_TABLE = 11;
  public static final int NMP_MSG_ID_RSSI = 12;
  public static final int NMP_MSG_ID_SPECIAL_FUNCTIONS_SUPPORT = 14;
  public static final int NMP_MSG_ID_DEVICE_TYPE_SUPPORT_TEST = 15;
  public static final int NMP_MSG_ID_SYNC = 17;
  public static final int NMP_MSG_ID_ACK = 18;
  public static final int NMP_MSG_ID_SOFTWARE_VERSION = 19;
  public static final int NMP_MSG_ID_PING = 20;
  public static final int NMP_MSG_ID_BUFFER_STATUS = 22;
  public static final int NMP_MSG_ID_BUTTON_RESOURCE = 26;
  public static final int NMP_MSG_ID_LED_RESOURCE = 27;
  public static final int NMP_VIRTUAL_ENROLL_START = 28;
  public static final int NMP_VIRTUAL_ENROLL_DATA = 29;
  public static final int NMP_VIRTUAL_UNENROLL = 30;
  public static final int NMP_MSG_ID_ERROR = 31;
  public static final int NMP_MSG_ID_NOP = 32;
  public static final int NMP_MSG_ID_EQ = 33;
  public static final int NMP_MSG_ID_PARTIAL_RF_RX = 34;
  public static final int NMP_MSG_ID_SYSTEM_TEST_MSG = 35;
  public static final int NMP_MSG_ID_MANUF_SPEC1 = 56;

  /**
   * Values for RedlinkMessage.response. RedUtil sets RESPONSE_NA on most messages and
   * RESPONSE_NEEDED on enroll start.
   */
  public static final int RESPONSE_NA = 0;
  public static final int RESPONSE = 1;
  public static final int RESPONSE_NEEDED = 2;

  /**
   * Values for an NMP frame's service field. RedUtil sends RSSI and sync-status frames as queries
   * and every other frame as a command.
   */
  public static final int NMP_SERVICE_QUERY = 0;
  public static final int NMP_SERVICE_REPORT = 1;
  public static final int NMP_SERVICE_COMMAND = 2;

  public static final int HOST_ADDRESS = 0;
  public static final int BROADCAST = 0xff;
  /**
   * 0xfe is 254. RedUtil puts it in the destAdr of every frame it builds.
   */
  public static final int DEFAULT_LOCAL_ADDRESS = 0xfe;
  /**
   * 0xffff equals (char) -1, the value RedUtil writes into domains and source address for reset
   * and LED messages.
   */
  public static final int ANY_ADDRES = 0xffff;

  /**
   * RedUtil.frameTypeToString names these. The six from RNP_OUTDOOR_HUMIDITY to RNP_ENROLL_STATE
   * have no case there and print as hex.
   */
  public static final int RNP_CONFIG_STATE = 0x3c00;
  public static final int RNP_CONFIGURATION_CHANGED = 0x1f9;
  public static final int RNP_DEHUMIDIFIER_SET_POINTS = 0x22A1;
  public static final int RNP_DEVICE_NAME = 0x1fe;
  public static final int RNP_FAN_STATUS = 0x22BA;
  public static final int RNP_FAN_SWITCH_SETTINGS = 0x22c0;
  public static final int RNP_HEAT_COOL_DEMAND = 0x3110;
  public static final int RNP_HUMIDIFIER_SET_POINTS = 0x22A0;
  public static final int RNP_RF_ZONES = 0x1fd;
  public static final int RNP_SYSTEM_DEVICE_TYPES = 0x1f4;
  public static final int RNP_SYSTEM_FUNCTION_CAPABILITIES = 0x1ea;
  public static final int RNP_SYSTEM_FUNCTION_TYPES = 0x1f0;
  public static final int RNP_THERMOSTAT_UI_DATA = 0x1ff;

  public static final int RNP_COMPRESSED_FAULT_LOG = 0x3108;
  public static final int RNP_BLOCK_TRANSFER = 0x404;
  public static final int RNP_LOW_SPEED_MODE = 0x1250;
  public static final int RNP_CONFIGURABLE_TERMINAL_SETTINGS = 0x1199;
  public static final int RNP_CONFIGURABLE_TERMINAL_LABELS = 0x11E9;
  public static final int RNP_COOL_SYSTEM_STAGES = 0x11B0;
  public static final int RNP_HEAT_SYSTEM_STAGES = 0x11c0;
  public static final int RNP_EMERGENCY_HEAT_SYSTEM_STAGES = 0x11A0;
  public static final int RNP_OUTDOOR_HUMIDITY = 0x1280;
  public static final int RNP_OUTDOOR_TEMPERATURE = 0x1290;
  public static final int RNP_HUMIDIFIER_FAN_REQUEST = 0x31e2;
  public static final int RNP_COMPRESSOR_STATUS = 0x22BB;
  public static final int RNP_HEAT_COOL_CAPACITY = 0x11f0;
  public static final int RNP_ENROLL_STATE = 0x45;

  /**
   * RNP service codes, numbered the same way as the NMP query, report and command codes above.
   */
  public static final int RNP_SERVICE_REPORT_QUERY = 0;
  public static final int RNP_SERVICE_REPORT = 1;
  public static final int RNP_SERVICE_CHANGE_REQUEST = 2;

  public static final int MAX_ZONES = 17;

  // identify the posn of the auto increment components in frames
  public static final int PAGE_SEQ = 0;
  public static final int PAGE_ID = 1;
  public static final int CHANGE_ID = 2;
  public static final int PARAM_ID = 3;

  /**
   * Boolean aliases for access direction: false means read, true means write.
   */
  public static final boolean READ = false;
  public static final boolean WRITE = true;

  // Millisecond facets
  public static final Context MILLIS = BFacets.make(BFacets.SHOW_MILLISECONDS, true);

  /**
   * Units are looked up by name in the Niagara unit database when the interface is initialized.
   */
  public static final BUnit TEMP_F = UnitDatabase.getUnit("fahrenheit");
  public static final BUnit TEMP_C = UnitDatabase.getUnit("celsius");
  public static final BUnit PERCENT = UnitDatabase.getUnit("percent");
  public static final BUnit REL_HUMIDITY = UnitDatabase.getUnit("percent relative humidity");
  public static final BUnit SECOND = UnitDatabase.getUnit("second");
  public static final BUnit MINUTE = UnitDatabase.getUnit("minute");
  /**
   * Celsius is shown with one decimal place and Fahrenheit with none; humidity has no decimals and
   * a range of 0 to 100.
   */
  public static final BFacets FACETS_TEMP_C = BFacets.makeNumeric(TEMP_C, 1);
  public static final BFacets FACETS_TEMP_F = BFacets.makeNumeric(TEMP_F, 0);
  public static final BFacets FACETS_HUMIDITY = BFacets.makeNumeric(REL_HUMIDITY, 0, 0.0, 100.0);
  /**
   * COMMERCIAL_FAN and RESIDENTIAL_FAN are declared before the two facet constants that wrap them.
   * Moving either one below its facet would hand a null range to makeEnum.
   */
  public static final BEnumRange COMMERCIAL_FAN = createCommercialFanRange();
  public static final BEnumRange RESIDENTIAL_FAN = BRedFanControlEnum.DEFAULT.getRange();
  public static final BFacets COMMERCIAL_FAN_CONTEXT = BFacets.makeEnum(COMMERCIAL_FAN);
  public static final BFacets RESIDENTIAL_FAN_CONTEXT = BFacets.makeEnum(RESIDENTIAL_FAN);

  //BRedSetpoint enums
  public static final BEnumRange SP_STATUS_CONTROL = BEnumRange.make(new int[]{1, 2},
    new String[]{"temporary", "hold"});
  public static final BTime TIME_2_15_AM = BTime.make(2, 15, 0);

    //hostStatus messages
  public static final int PING_STARTUP = 0;
  public static final int PING_CONNECT_NET = 1;
  public static final int PING_CONNECT_RFI = 2;
  public static final int PING_CONNECT = 3;
  public static final int PING_IN_SYNC = 4;
  public static final int PING_QUERY_THERM_UI = 5;



  /**
   * A new int array starts zero-filled, so setting only index 1 gives ordinals {0, 1}: auto is 0
   * and on is 1.
   */
  static BEnumRange createCommercialFanRange()
  {
    int[] values = new int[2];
    values[1] = 1;
    return BEnumRange.make(values, new String[]{"auto", "on"});
  }


}
