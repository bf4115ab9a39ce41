/*
 * Defines a fixed set of fault codes as a BFrozenEnum, where each code is an int ordinal constant
 * paired with one shared instance built from it through the private constructor. Java initializes
 * static fields in text order, so every instance exists before TYPE is loaded and before DEFAULT
 * is pointed at alertNone. The two make methods turn an ordinal or a tag into an instance by
 * looking it up in the range reached through alertNone. getOrderedOrdinals reads that same range,
 * sorts it by tag and moves alertNone's ordinal to the front. It keeps the result in the static
 * orderOrdinals field for every later call.
 */
package com.honeywell.redlink.enums;

import javax.baja.sys.BEnum;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.SortUtil;

/**
 * Fault codes, including alarms and alerts.
 */
public final class BRedFaultCodeEnum extends BFrozenEnum {
    /**
     * Ordinal 0 is the one value the code handles specially. DEFAULT, both make methods and
     * getOrderedOrdinals all go through the instance built from it, and getOrderedOrdinals forces
     * it into slot 0. Because that method reads the number back through alertNone.getOrdinal(),
     * changing this constant moves which ordinal lands in slot 0, not whether alertNone is placed
     * first.
     */
    public static final int ALERT_NONE = 0;
    /**
     * ALARM_ constants run without gaps from 1 to 155, and ALERT_ constants take 0 and everything
     * from 156 up. No code in this class branches on the prefix; the split exists only in the
     * numbers. Ordinals must stay distinct across the whole file, because make(int) hands back a
     * single object per ordinal, so two instances sharing a number could not both be returned by
     * it.
     */
    public static final int ALARM_HPS_CLOSE = 1;
    public static final int ALARM_LPS_OPEN = 2;
    public static final int ALARM_HPS_OPEN = 3;
    public static final int ALARM_FLAME_CURRENT = 4;
    public static final int ALARM_SLO_FLAME = 5;
    public static final int ALARM_SLO_FLAME_SEQ = 6;
    /**
     * The ordinals 7 and 8 pair with 29 and with 97 and 98 further down as variants of the LPS and
     * HPS codes. They are not adjacent, so a caller that wants every LPS or HPS alarm has to name
     * each one rather than test a numeric span.
     */
    public static final int ALARM_LPS_CLOSETIME = 7;
    public static final int ALARM_HPS_CLOSETIME = 8;
    public static final int ALARM_FLAME_TIME = 9;
    public static final int ALARM_IGNITER = 10;
    public static final int ALARM_DUCT_FLOW = 11;
    public static final int ALARM_DELTA_TEMP = 12;
    public static final int ALARM_OUT_GAS_PRESS = 13;
    public static final int ALARM_EXHAUST_TEMP = 14;
    public static final int ALARM_IDB_MOTOR = 15;
    public static final int ALARM_CIRC_MOTOR = 16;
    public static final int ALARM_GAS_VALVE = 17;
    public static final int ALARM_ELECTRONICS = 18;
    public static final int ALARM_TWIN_SEQ = 19;
    public static final int ALARM_IGNITION_FAILURE = 20;
    /**
     * The DUPLICATE alarms are spread out: 35 to 39 here, then 50, 120, 121, 128, 132 and 147. A
     * check such as ordinal >= 35 && ordinal <= 39 therefore misses most of them, and any grouping
     * of duplicate codes has to list the values one by one.
     */
    public static final int ALARM_REIGNITION_FAILURE = 21;
    public static final int ALARM_FLAME_LOST = 22;
    public static final int ALARM_FLAME_IN_PREPURGE = 23;
    public static final int ALARM_FLAME_IN_POSTPURGE = 24;
    public static final int ALARM_MANUAL_RESET = 25;
    public static final int ALARM_HIGH_LIMIT = 26;
    public static final int ALARM_REPLACE_DEVICE = 27;
    public static final int ALARM_CLEANOUT = 28;
    public static final int ALARM_LPS_CLOSE = 29;
    public static final int ALARM_STACK_TIMEOUT = 30;
    public static final int ALARM_DHW_UPPER = 31;
    public static final int ALARM_DHW_LOWER = 32;
    public static final int ALARM_LINE_POLARITY = 33;
    public static final int ALARM_FLAME_SEQUENCE = 34;
    public static final int ALARM_DUPLICATE_ZONE = 35;
    public static final int ALARM_DUPLICATE_UVTIMER = 36;
    public static final int ALARM_DUPLICATE_FILTER = 37;
    public static final int ALARM_DUPLICATE_HUMPAD = 38;
    public static final int ALARM_DUPLICATE_HUMSENS = 39;
    /**
     * The CMPR alarms occupy 40 to 49 but continue at 66, 70 to 74, 78 and 80 to 82. As with the
     * other families in this block, numeric adjacency does not mean shared meaning, so range tests
     * over ordinals need checking against this table before use.
     */
    public static final int ALARM_CMPR_FAULT = 40;
    public static final int ALARM_CMPR_LONG_RUN = 41;
    public static final int ALARM_CMPR_PRESSURE = 42;
    public static final int ALARM_CMPR_SHORT_CYCLE = 43;
    public static final int ALARM_CMPR_LOCK_ROTOR = 44;
    public static final int ALARM_CMPR_OPEN_CIRCUIT = 45;
    public static final int ALARM_CMPR_OPEN_START = 46;
    public static final int ALARM_CMPR_OPEN_RUN = 47;
    public static final int ALARM_CMPR_WELD = 48;
    public static final int ALARM_CMPR_LOW_VOLTAGE = 49;
    public static final int ALARM_DUPLICATE_OUTTEMP = 50;
    public static final int ALARM_DISCH_PRE_SENSOR = 51;
    public static final int ALARM_DISCH_POST_SENSOR = 52;
    public static final int ALARM_OUTDOOR_SENSOR = 53;
    public static final int ALARM_HUMID_SENSOR = 54;
    /**
     * The SLO codes are 5, 6, 62 to 64, 85 and 86. The last two were added after the 62 to 64 run,
     * so the family is split across three places.
     */
    public static final int ALARM_DAMPER_SW_CLOSE = 55;
    public static final int ALARM_DAMPER_SW_OPEN = 56;
    public static final int ALARM_ROD_SHORT = 57;
    public static final int ALARM_ZERO_CROSSING = 58;
    public static final int ALARM_AC_LINE = 59;
    public static final int ALARM_STAT_PHASE = 60;
    public static final int ALARM_POWER_SUPPLY = 61;
    public static final int ALARM_SLO_RETRY = 62;
    public static final int ALARM_SLO_RECYCLE = 63;
    public static final int ALARM_SLO_ELECTRONICS = 64;
    public static final int ALARM_WATER_HIGH_TEMP = 65;
    public static final int ALARM_CMPR_TEMP_SENSOR = 66;
    public static final int ALARM_OUT_COIL_SENSOR = 67;
    public static final int ALARM_WONT_DEFROST = 68;
    public static final int ALARM_WONT_EXIT_DEFROST = 69;
    public static final int ALARM_CMPR_FAN_FAILURE = 70;
    public static final int ALARM_CMPR_START_AMPS = 71;
    public static final int ALARM_CMPR_RUN_AMPS = 72;
    public static final int ALARM_CMPR_FAN_START = 73;
    public static final int ALARM_CMPR_FAN_RUN = 74;
    public static final int ALARM_HIGH_SUCTN_TEMP = 75;
    public static final int ALARM_HIGH_LIQUID_TEMP = 76;
    public static final int ALARM_LOW_LIQUID_TEMP = 77;
    public static final int ALARM_CMPR_FAN_LOW_VOL = 78;
    public static final int ALARM_LPCO = 79;
    public static final int ALARM_CMPR_HIGH_PRESS = 80;
    public static final int ALARM_CMPR_DISCH_LINE = 81;
    public static final int ALARM_CMPR_HEAT = 82;
    public static final int ALARM_LOSS_OF_CHARGE = 83;
    public static final int ALARM_BOILER_LOW_WATER = 84;
    public static final int ALARM_SLO_RECYCLE_PS = 85;
    public static final int ALARM_SLO_RECYCLE_LIMIT = 86;
    public static final int ALARM_ROLLOUT_LIM = 87;
    public static final int ALARM_NO_EARTH_GROUND = 88;
    public static final int ALARM_EQUIP_MISSING = 89;
    public static final int ALARM_COMM_BUSY = 90;
    public static final int ALARM_COMM_DEAD = 91;
    public static final int ALARM_BAD_FUSE = 92;
    public static final int ALARM_GAS_VALVE_GENERAL = 93;
    public static final int ALARM_VENT_FAIL = 94;
    public static final int ALARM_VOC_HIGH = 95;
    public static final int ALARM_VOC_FAILURE = 96;
    public static final int ALARM_LPS_OPEN_IN_RUN = 97;
    public static final int ALARM_HPS_OPEN_IN_RUN = 98;
    /**
     * Ordinal 99 is an ordinary member of the alarm run, sitting between 98 and 100. Nothing in
     * this class gives it any special handling despite its name.
     */
    public static final int ALARM_ALARM_GT_99 = 99;
    public static final int ALARM_GAS_RELAY_WELDED = 100;
    /**
     * The three relay alarms follow the pattern ALARM_Yk RELAY = 100 + k. For example, k = 2 gives
     * 102, the value of ALARM_Y2RELAY, and k = 3 gives 103.
     */
    public static final int ALARM_Y1RELAY = 101;
    public static final int ALARM_Y2RELAY = 102;
    public static final int ALARM_Y3RELAY = 103;
    public static final int ALARM_HEAT_RELAY = 104;
    public static final int ALARM_HEAT_INTERLOCK = 105;
    public static final int ALARM_SHUTDOWN = 106;
    public static final int ALARM_EAC_ARC = 107;
    public static final int ALARM_HV_OUTPUT_VOLTS = 108;
    public static final int ALARM_HV_INPUT_CURRENT = 109;
    public static final int ALARM_RETURN_AIR_SENSOR = 110;
    public static final int ALARM_DIRTY_PREFILTER = 111;
    public static final int ALARM_DIRTY_FILTER = 112;
    public static final int ALARM_PRESSURE_SENSOR = 113;
    /**
     * The numbered device-specific alarms follow 113 + k for k from 1 to 3, giving 114, 115 and
     * 116. The unnumbered ALARM_DEVICE_SPECIFIC_ERR is a separate code at 155, not a fourth member
     * of this run.
     */
    public static final int ALARM_DEV_SPECIFIC_1 = 114;
    public static final int ALARM_DEV_SPECIFIC_2 = 115;
    public static final int ALARM_DEV_SPECIFIC_3 = 116;
    public static final int ALARM_RETURN_TEMP = 117;
    public static final int ALARM_DISCH_TEMP = 118;
    public static final int ALARM_TEMP_SENSOR = 119;
    public static final int ALARM_DUPLICATE_PREDISCH = 120;
    public static final int ALARM_DUPLICATE_DISCH = 121;
    public static final int ALARM_MISSING_ZONEMGR = 122;
    public static final int ALARM_CONFIG_MISMATCH = 123;
    public static final int ALARM_GAS_VALVE_WELDED_RESET = 124;
    public static final int ALARM_LOW_24VAC = 125;
    public static final int ALARM_EQUIP_CHANGED = 126;
    /**
     * Although its name contains the word alert, ordinal 127 lies inside the 1 to 155 ALARM_ span.
     * Any split of alarms from alerts by number counts it as an alarm.
     */
    public static final int ALARM_ALERT = 127;
    public static final int ALARM_DUPLICATE_ID = 128;
    public static final int ALARM_INVALID_DEV_TYPE = 129;
    public static final int ALARM_INVALID_ZONE = 130;
    public static final int ALARM_INCOMPATABLE_ZONE = 131;
    public static final int ALARM_DUPLICATE_CFG_MODE = 132;
    public static final int ALARM_RETURN_SENSOR = 133;
    public static final int ALARM_WEAK_SIGNAL = 134;
    public static final int ALARM_LOW_TEMPERATURE = 135;
    public static final int ALARM_HIGH_TEMPERATURE = 136;
    public static final int ALARM_MAX_DEVICES = 137;
    public static final int ALARM_NO_RESPONSE = 138;
    public static final int ALARM_COMM_OCCURRED = 139;
    public static final int ALARM_LOW_PROBE_SIGNAL = 140;
    public static final int ALARM_LOW_WATER_LOCKOUT = 141;
    public static final int ALARM_FOAM_PRESENT = 142;
    public static final int ALARM_TANK_LEAKAGE = 143;
    public static final int ALARM_ANODE_DEPLETION = 144;
    public static final int ALARM_LEAK_INSTALL = 145;
    public static final int ALARM_DHW_FLOW_SENSOR = 146;
    public static final int ALARM_DUPLICATE_DHW_FLOW_SENSOR = 147;
    public static final int ALARM_MISSING_DHW_FLOW_SENSOR = 148;
    public static final int ALARM_MISSING_OUTTEMP = 149;
    public static final int ALARM_POOR_HEATING = 150;
    public static final int ALARM_POOR_COOLING = 151;
    public static final int ALARM_INCORRECT_ORDER = 152;
    public static final int ALARM_OPERATION_NOT_SUPPORTED = 153;
    public static final int ALARM_INCOMPATIBLE_DEVICE = 154;
    /**
     * Ordinal 155 is the last alarm and 156 starts the alerts. A caller that separates the two by
     * number would treat 1 to 155 as alarms and 0 plus 156 upward as alerts, which matches the
     * prefixes checked member by member in this table.
     */
    public static final int ALARM_DEVICE_SPECIFIC_ERR = 155;
    /**
     * The DIAG alerts span 156 to 163, with five heat codes (156 to 160) and three cool codes (161
     * to 163). The cool side has only the UTILITY forms of failed call and under performance plus
     * over performance, so heat and cool values cannot be paired by a fixed offset.
     */
    public static final int ALERT_DIAG_HEAT_FAILED_CALL = 156;
    public static final int ALERT_DIAG_HEAT_FAILED_CALL_UTILITY = 157;
    public static final int ALERT_DIAG_HEAT_UNDER_PERFORMANCE = 158;
    public static final int ALERT_DIAG_HEAT_UNDER_PERFORMANCE_UTILITY = 159;
    public static final int ALERT_DIAG_HEAT_OVER_PERFORMANCE = 160;
    public static final int ALERT_DIAG_COOL_FAILED_CALL_UTILITY = 161;
    public static final int ALERT_DIAG_COOL_UNDER_PERFORMANCE_UTILITY = 162;
    public static final int ALERT_DIAG_COOL_OVER_PERFORMANCE = 163;
    public static final int ALERT_HP_FAILURE = 164;
    /**
     * The thermostat-related alerts are scattered: 165, 170, 171, 173 to 175, and later 351.
     * Grouping them needs an explicit list.
     */
    public static final int ALERT_THERMOSTAT_COIN_CELL_BATTERY_DEAD = 165;
    public static final int ALERT_RF_DUPLICATE_ID = 166;
    /**
     * The reminder timer alerts are a contiguous run of twelve codes, from 181 to 192. A test of
     * 181 <= ordinal <= 192 covers exactly these members.
     */
    public static final int ALERT_RF_REINITIALIZED = 167;
    public static final int ALERT_RF_TOOLKIT_NOT_RESPONDING_HOST = 168;
    public static final int ALERT_RF_TOOLKIT_NOT_RESPONDING_CLIENT = 169;
    public static final int ALERT_THERMOSTAT_MEMORY_ERROR = 170;
    public static final int ALERT_THERMOSTAT_UNKNOWN_TIME = 171;
    public static final int ALERT_ACOIL_LOW_TEMP_CUTOFF = 172;
    public static final int ALERT_THERMOSTAT_INTERNAL_SENSOR_FAILURE = 173;
    public static final int ALERT_THERMOSTAT_AC_POWER_INTERUPTED = 174;
    public static final int ALERT_THERMOSTAT_AC_POWER_RESUMED = 175;
    public static final int ALERT_RF_THEROMSTAT_OUT_OF_SYNC_WITH_HOST = 176;
    public static final int ALERT_WIRED_INDOOR_TEMP_SENSOR_FAILURE = 177;
    public static final int ALERT_WIRED_OUTDOOR_TEMP_SENSOR_FAILURE = 178;
    /**
     * The dry contact alerts 193 to 199 include the first water leak sensor at 195. Water leak
     * sensors 2 to 6 and their failure, comm and battery codes were given separate numbers from
     * 364 onward.
     */
    public static final int ALERT_WIRED_DISCHARGE_TEMP_SENSOR_FAILURE = 179;
    public static final int ALERT_WIRED_RETURN_TEMP_SENSOR_FAILURE = 180;
    public static final int ALERT_REMINDER_TIMER_FILTER_1 = 181;
    public static final int ALERT_REMINDER_TIMER_FILTER_2 = 182;
    public static final int ALERT_REMINDER_TIMER_HUM_CLEAN_TANK = 183;
    public static final int ALERT_REMINDER_TIMER_HUM_PAD = 184;
    public static final int ALERT_REMINDER_TIMER_DEHUM_FILTER = 185;
    /**
     * The installer custom reminders follow 199 + k for k from 1 to 10. For example, reminder 1 is
     * 200, reminder 7 is 206 and reminder 10 is 209, so the run ends just before the OAS codes at
     * 210.
     */
    public static final int ALERT_REMINDER_TIMER_VENT_CORE = 186;
    public static final int ALERT_REMINDER_TIMER_VENT_FILTER = 187;
    public static final int ALERT_REMINDER_TIMER_UV_BULB_1 = 188;
    public static final int ALERT_REMINDER_TIMER_UV_BULB_2 = 189;
    public static final int ALERT_REMINDER_TIMER_EAC_CELLS = 190;
    public static final int ALERT_REMINDER_TIMER_EAC_PRE_FILTER = 191;
    public static final int ALERT_REMINDER_TIMER_EAC_POST_FILTER = 192;
    public static final int ALERT_DRY_CONTACT_FULL_DRAIN_PAN = 193;
    public static final int ALERT_DRY_CONTACT_DIRTY_FILTER = 194;
    public static final int ALERT_DRY_CONTACT_WATER_LEAK = 195;
    /**
     * The four OAS alerts occupy 210 to 213. The two RUI codes that follow at 214 and 215 are a
     * separate family.
     */
    public static final int ALERT_DRY_CONTACT_SYSTEM_SHUTDOWN_ALERT = 196;
    public static final int ALERT_DRY_CONTACT_SERVICE = 197;
    public static final int ALERT_DRY_CONTACT_FAN_FAILURE = 198;
    public static final int ALERT_DRY_CONTACT_CUSTOM = 199;
    public static final int ALERT_INSTALLER_CUSTOM_REMINDER_1 = 200;
    public static final int ALERT_INSTALLER_CUSTOM_REMINDER_2 = 201;
    /**
     * The six IAS sensors use three runs of six, one per fault kind. Low battery for sensor k is
     * 215 + k, comm error is 221 + k and sensor failure is 227 + k. For sensor 3 that gives 218,
     * 224 and 230, which match the constants below.
     */
    public static final int ALERT_INSTALLER_CUSTOM_REMINDER_3 = 202;
    public static final int ALERT_INSTALLER_CUSTOM_REMINDER_4 = 203;
    public static final int ALERT_INSTALLER_CUSTOM_REMINDER_5 = 204;
    public static final int ALERT_INSTALLER_CUSTOM_REMINDER_6 = 205;
    public static final int ALERT_INSTALLER_CUSTOM_REMINDER_7 = 206;
    public static final int ALERT_INSTALLER_CUSTOM_REMINDER_8 = 207;
    public static final int ALERT_INSTALLER_CUSTOM_REMINDER_9 = 208;
    public static final int ALERT_INSTALLER_CUSTOM_REMINDER_10 = 209;
    public static final int ALERT_OAS_NEEDS_TO_BE_ENROLLED = 210;
    public static final int ALERT_OAS_LOW_BATTERY = 211;
    public static final int ALERT_OAS_COMM_ERROR = 212;
    public static final int ALERT_OAS_SENSOR_FAILURE = 213;
    public static final int ALERT_RUI_SENSE_FROM_HERE_LIMIT_EXCEEDED = 214;
    public static final int ALERT_RUI_SENSE_FROM_HERE_COMM_ERROR = 215;
    public static final int ALERT_IAS_1LOW_BATTERY = 216;
    public static final int ALERT_IAS_2LOW_BATTERY = 217;
    public static final int ALERT_IAS_3LOW_BATTERY = 218;
    public static final int ALERT_IAS_4LOW_BATTERY = 219;
    /**
     * The HUM alerts form one contiguous run of eighteen codes, from 234 to 251. The order inside
     * the run does not follow the humidifier reminder codes at 183 and 184, which belong to the
     * reminder timer run.
     */
    public static final int ALERT_IAS_5LOW_BATTERY = 220;
    public static final int ALERT_IAS_6LOW_BATTERY = 221;
    public static final int ALERT_IAS_1COMM_ERROR = 222;
    public static final int ALERT_IAS_2COMM_ERROR = 223;
    public static final int ALERT_IAS_3COMM_ERROR = 224;
    public static final int ALERT_IAS_4COMM_ERROR = 225;
    public static final int ALERT_IAS_5COMM_ERROR = 226;
    public static final int ALERT_IAS_6COMM_ERROR = 227;
    public static final int ALERT_IAS_1SENSOR_FAILURE = 228;
    public static final int ALERT_IAS_2SENSOR_FAILURE = 229;
    public static final int ALERT_IAS_3SENSOR_FAILURE = 230;
    public static final int ALERT_IAS_4SENSOR_FAILURE = 231;
    public static final int ALERT_IAS_5SENSOR_FAILURE = 232;
    public static final int ALERT_IAS_6SENSOR_FAILURE = 233;
    public static final int ALERT_HUM_NEEDS_TO_BE_ENROLLED = 234;
    public static final int ALERT_HUM_COMM_ERROR = 235;
    public static final int ALERT_HUM_SERVICE_ERROR = 236;
    public static final int ALERT_HUM_FILL_ERROR = 237;
    /**
     * Ordinal 252 stands alone between the HUM run and the air handler run. The thermostat AC
     * power codes at 174 and 175 are separate values, not aliases of this one.
     */
    public static final int ALERT_HUM_CLEAN_ERROR = 238;
    /**
     * The air handler alerts run from 253 to 269. From NO_NET_DATA at 257 through UNKNOWN at 269,
     * each has a furnace counterpart exactly 81 higher, for example 264 MOTOR_TRIPS to 345. The
     * three HTR codes and INTERNAL_FAULT at 256 have no such pairing.
     */
    public static final int ALERT_HUM_TEMP_SENSOR_ERROR = 239;
    public static final int ALERT_HUM_WATER_LEVEL_ERROR = 240;
    public static final int ALERT_HUM_OVERHEAT_ERROR = 241;
    public static final int ALERT_HUM_LOW_VOLTAGE_ERROR = 242;
    public static final int ALERT_HUM_OVERFILL_ERROR = 243;
    public static final int ALERT_HUM_HVAC_ERROR = 244;
    public static final int ALERT_HUM_WELD_CLOSED_ERROR = 245;
    public static final int ALERT_HUM_WELD_OPEN_ERROR = 246;
    public static final int ALERT_HUM_AMBIENT_TEMP_ERROR = 247;
    public static final int ALERT_HUM_DRAIN_MANUAL_ERROR = 248;
    public static final int ALERT_HUM_HEAT_ELEMENT_ERROR = 249;
    public static final int ALERT_HUM_NO_AIRFLOW_ERROR = 250;
    public static final int ALERT_HUM_DRAIN_AUTO_ERROR = 251;
    public static final int ALERT_AC_POWER_LOSS = 252;
    public static final int ALERT_AIR_HANDLER_HTR_TOO_LARGE = 253;
    public static final int ALERT_AIR_HANDLER_HTR_TOO_SMALL = 254;
    public static final int ALERT_AIR_HANDLER_NO_HTR_MATCH = 255;
    /**
     * The heat pump alerts 270 to 297 and the air conditioner alerts 298 to 325 list the same
     * twenty-eight suffixes in the same order. So air conditioner = heat pump + 28. For example,
     * HEAT_PUMP_LPS_OPEN 282 plus 28 gives 310, which is AIR_CONDITIONER_LPS_OPEN.
     */
    public static final int ALERT_AIR_HANDLER_INTERNAL_FAULT = 256;
    public static final int ALERT_AIR_HANDLER_NO_NET_DATA = 257;
    public static final int ALERT_AIR_HANDLER_INVALID_DATA = 258;
    public static final int ALERT_AIR_HANDLER_INVALID_MC_DATA = 259;
    public static final int ALERT_AIR_HANDLER_MOTOR_NOT_RUN = 260;
    public static final int ALERT_AIR_HANDLER_MOTOR_COMM = 261;
    public static final int ALERT_AIR_HANDLER_MOTOR_MISMATCH = 262;
    public static final int ALERT_AIR_HANDLER_MOTOR_LIMITS = 263;
    public static final int ALERT_AIR_HANDLER_MOTOR_TRIPS = 264;
    public static final int ALERT_AIR_HANDLER_MTR_LCKD_ROTOR = 265;
    public static final int ALERT_AIR_HANDLER_MOTOR_VOLTS = 266;
    public static final int ALERT_AIR_HANDLER_MOTOR_PARAMS = 267;
    public static final int ALERT_AIR_HANDLER_LOW_ID_AIRFLOW = 268;
    public static final int ALERT_AIR_HANDLER_UNKNOWN = 269;
    public static final int ALERT_HEAT_PUMP_AIR_SENSOR_FLT = 270;
    public static final int ALERT_HEAT_PUMP_COIL_SENSOR_FLT = 271;
    public static final int ALERT_HEAT_PUMP_BLOWN_FUSE = 272;
    public static final int ALERT_HEAT_PUMP_INTERNAL_FAULT = 273;
    public static final int ALERT_HEAT_PUMP_NO_ID_AIRFLOW = 274;
    public static final int ALERT_HEAT_PUMP_LOW_ID_AIRFLOW = 275;
    public static final int ALERT_HEAT_PUMP_NOT_NET_DATA = 276;
    public static final int ALERT_HEAT_PUMP_INVALID_DATA = 277;
    public static final int ALERT_HEAT_PUMP_INVALID_SYSTEM = 278;
    public static final int ALERT_HEAT_PUMP_INVALID_CONFIG = 279;
    public static final int ALERT_HEAT_PUMP_INVALID_MC_DATA = 280;
    public static final int ALERT_HEAT_PUMP_LOW_SIDE_FAULT = 281;
    public static final int ALERT_HEAT_PUMP_LPS_OPEN = 282;
    public static final int ALERT_HEAT_PUMP_LPS_LOCKOUT = 283;
    /**
     * Keep this run aligned with the heat pump run above. Inserting or reordering a suffix in only
     * one of the two would break the +28 correspondence that holds for every pair today, from 270
     * and 298 through 297 and 325.
     */
    public static final int ALERT_HEAT_PUMP_HIGH_SIDE_FAULT = 284;
    public static final int ALERT_HEAT_PUMP_HPS_OPEN = 285;
    public static final int ALERT_HEAT_PUMP_HPS_LOCKOUT = 286;
    public static final int ALERT_HEAT_PUMP_CMPR_SHRT_CYCLE = 287;
    public static final int ALERT_HEAT_PUMP_LOCKED_ROTOR = 288;
    public static final int ALERT_HEAT_PUMP_OPEN_CIRCUIT = 289;
    public static final int ALERT_HEAT_PUMP_OPEN_START = 290;
    public static final int ALERT_HEAT_PUMP_OPEN_START_LOCK = 291;
    public static final int ALERT_HEAT_PUMP_OPEN_RUN = 292;
    public static final int ALERT_HEAT_PUMP_OPEN_RUN_LOCK = 293;
    public static final int ALERT_HEAT_PUMP_LOW_LINE_VOLT = 294;
    public static final int ALERT_HEAT_PUMP_HIGH_LINE_VOLT = 295;
    public static final int ALERT_HEAT_PUMP_LOW_SECOND_VOLT = 296;
    public static final int ALERT_HEAT_PUMP_UNKNOWN = 297;
    public static final int ALERT_AIR_CONDITIONER_AIR_SENSOR_FLT = 298;
    public static final int ALERT_AIR_CONDITIONER_COIL_SENSOR_FLT = 299;
    public static final int ALERT_AIR_CONDITIONER_BLOWN_FUSE = 300;
    public static final int ALERT_AIR_CONDITIONER_INTERNAL_FAULT = 301;
    public static final int ALERT_AIR_CONDITIONER_NO_ID_AIRFLOW = 302;
    public static final int ALERT_AIR_CONDITIONER_LOW_ID_AIRFLOW = 303;
    public static final int ALERT_AIR_CONDITIONER_NOT_NET_DATA = 304;
    public static final int ALERT_AIR_CONDITIONER_INVALID_DATA = 305;
    public static final int ALERT_AIR_CONDITIONER_INVALID_SYSTEM = 306;
    public static final int ALERT_AIR_CONDITIONER_INVALID_CONFIG = 307;
    public static final int ALERT_AIR_CONDITIONER_INVALID_MC_DATA = 308;
    public static final int ALERT_AIR_CONDITIONER_LOW_SIDE_FAULT = 309;
    public static final int ALERT_AIR_CONDITIONER_LPS_OPEN = 310;
    public static final int ALERT_AIR_CONDITIONER_LPS_LOCKOUT = 311;
    /**
     * The furnace alerts run from 326 to 350. From NO_NET_DATA at 338 onward they mirror the air
     * handler codes 257 to 269 at an offset of 81. For example, 349 LOW_ID_AIRFLOW minus 81 is
     * 268, the air handler LOW_ID_AIRFLOW.
     */
    public static final int ALERT_AIR_CONDITIONER_HIGH_SIDE_FAULT = 312;
    public static final int ALERT_AIR_CONDITIONER_HPS_OPEN = 313;
    public static final int ALERT_AIR_CONDITIONER_HPS_LOCKOUT = 314;
    public static final int ALERT_AIR_CONDITIONER_CMPR_SHRT_CYCLE = 315;
    public static final int ALERT_AIR_CONDITIONER_LOCKED_ROTOR = 316;
    public static final int ALERT_AIR_CONDITIONER_OPEN_CIRCUIT = 317;
    public static final int ALERT_AIR_CONDITIONER_OPEN_START = 318;
    public static final int ALERT_AIR_CONDITIONER_OPEN_START_LOCK = 319;
    public static final int ALERT_AIR_CONDITIONER_OPEN_RUN = 320;
    public static final int ALERT_AIR_CONDITIONER_OPEN_RUN_LOCK = 321;
    public static final int ALERT_AIR_CONDITIONER_LOW_LINE_VOLT = 322;
    public static final int ALERT_AIR_CONDITIONER_HIGH_LINE_VOLT = 323;
    public static final int ALERT_AIR_CONDITIONER_LOW_SECOND_VOLT = 324;
    public static final int ALERT_AIR_CONDITIONER_UNKNOWN = 325;
    public static final int ALERT_FURNACE_INTERNAL_FAULT = 326;
    public static final int ALERT_FURNACE_LOCKOUT = 327;
    public static final int ALERT_FURNACE_PS_1CLOSED = 328;
    public static final int ALERT_FURNACE_PS_1OPEN = 329;
    public static final int ALERT_FURNACE_HIGH_LIMIT_OPEN = 330;
    public static final int ALERT_FURNACE_IMPROPER_FLAME = 331;
    public static final int ALERT_FURNACE_WEAK_FLAME = 332;
    public static final int ALERT_FURNACE_IGNITER_FAULT = 333;
    public static final int ALERT_FURNACE_PS_2CLOSED = 334;
    public static final int ALERT_FURNACE_PS_2OPEN = 335;
    public static final int ALERT_FURNACE_REVERSED_PLTY = 336;
    /**
     * The two MINOR motor limit codes pair with the full ones at different offsets. The furnace
     * pair is 344 and 352, eight apart, while the air handler pair is 263 and 353, ninety apart,
     * so no formula maps one to the other.
     */
    public static final int ALERT_FURNACE_AUX_ALARM_FAULT = 337;
    public static final int ALERT_FURNACE_NO_NET_DATA = 338;
    public static final int ALERT_FURNACE_INVALID_DATA = 339;
    /**
     * The added and removed network alerts use the same device order, furnace, air handler, air
     * conditioner and heat pump, in both runs. As a result removed = added + 4; for example, heat
     * pump added 357 plus 4 gives 361, heat pump removed.
     */
    public static final int ALERT_FURNACE_INVALID_MC_DATA = 340;
    public static final int ALERT_FURNACE_MOTOR_NOT_RUN = 341;
    public static final int ALERT_FURNACE_MOTOR_COMM = 342;
    public static final int ALERT_FURNACE_MOTOR_MISMATCH = 343;
    public static final int ALERT_FURNACE_MOTOR_LIMITS = 344;
    public static final int ALERT_FURNACE_MOTOR_TRIPS = 345;
    public static final int ALERT_FURNACE_MTR_LCKD_ROTOR = 346;
    public static final int ALERT_FURNACE_MOTOR_VOLTS = 347;
    public static final int ALERT_FURNACE_MOTOR_PARAMS = 348;
    public static final int ALERT_FURNACE_LOW_ID_AIRFLOW = 349;
    /**
     * Water leak sensors 2 to 6 use 362 + k (for k = 2, 364). Sensor 1 is the older 195. The
     * per-sensor faults follow for k from 1 to 6: sensor failure is 368 + k, comm failure is 374 +
     * k and low battery is 380 + k. For sensor 4 that gives 372, 378 and 384.
     */
    public static final int ALERT_FURNACE_UNKNOWN = 350;
    public static final int ALERT_THERMOSTAT_WALLPLATE_DISCONNECT = 351;
    public static final int ALERT_FURNACE_MOTOR_LIMITS_MINOR = 352;
    public static final int ALERT_AIR_HANDLER_MOTOR_LIMITS_MINOR = 353;
    public static final int ALERT_FURNACE_ADDED_TO_NETWORK = 354;
    /**
     * Unlike the plain leak codes, these three runs start at sensor 1, so each run covers six
     * consecutive ordinals with no entry anywhere else in the table.
     */
    public static final int ALERT_AIR_HANDLER_ADDED_TO_NETWORK = 355;
    public static final int ALERT_AIR_CONDITIONER_ADDED_TO_NETWORK = 356;
    public static final int ALERT_HEAT_PUMP_ADDED_TO_NETWORK = 357;
    public static final int ALERT_FURNACE_REMOVED_FROM_NETWORK = 358;
    public static final int ALERT_AIR_HANDLER_REMOVED_FROM_NETWORK = 359;
    public static final int ALERT_AIR_CONDITIONER_REMOVED_FROM_NETWORK = 360;
    public static final int ALERT_HEAT_PUMP_REMOVED_FROM_NETWORK = 361;
    public static final int ALERT_INVALID_SYSTEM = 362;
    public static final int ALERT_LOST_NETWORK_COMMUNICATION = 363;
    public static final int ALERT_DRY_CONTACT_WATER_LEAK_2 = 364;
    public static final int ALERT_DRY_CONTACT_WATER_LEAK_3 = 365;
    public static final int ALERT_DRY_CONTACT_WATER_LEAK_4 = 366;
    public static final int ALERT_DRY_CONTACT_WATER_LEAK_5 = 367;
    public static final int ALERT_DRY_CONTACT_WATER_LEAK_6 = 368;
    public static final int ALERT_DRY_CONTACT_WATER_LEAK_1SENSOR_FAILURE = 369;
    public static final int ALERT_DRY_CONTACT_WATER_LEAK_2SENSOR_FAILURE = 370;
    public static final int ALERT_DRY_CONTACT_WATER_LEAK_3SENSOR_FAILURE = 371;
    public static final int ALERT_DRY_CONTACT_WATER_LEAK_4SENSOR_FAILURE = 372;
    /**
     * Ordinal 388 is the last value of the contiguous 0 to 388 span. Every integer in that span
     * has exactly one constant here.
     */
    public static final int ALERT_DRY_CONTACT_WATER_LEAK_5SENSOR_FAILURE = 373;
    public static final int ALERT_DRY_CONTACT_WATER_LEAK_6SENSOR_FAILURE = 374;
    public static final int ALERT_DRY_CONTACT_WATER_LEAK_1COMM_FAILURE = 375;
    public static final int ALERT_DRY_CONTACT_WATER_LEAK_2COMM_FAILURE = 376;
    public static final int ALERT_DRY_CONTACT_WATER_LEAK_3COMM_FAILURE = 377;
    public static final int ALERT_DRY_CONTACT_WATER_LEAK_4COMM_FAILURE = 378;
    public static final int ALERT_DRY_CONTACT_WATER_LEAK_5COMM_FAILURE = 379;
    public static final int ALERT_DRY_CONTACT_WATER_LEAK_6COMM_FAILURE = 380;
    public static final int ALERT_DRY_CONTACT_WATER_LEAK_1LOW_BATTERY = 381;
    public static final int ALERT_DRY_CONTACT_WATER_LEAK_2LOW_BATTERY = 382;
    public static final int ALERT_DRY_CONTACT_WATER_LEAK_3LOW_BATTERY = 383;
    public static final int ALERT_DRY_CONTACT_WATER_LEAK_4LOW_BATTERY = 384;
    public static final int ALERT_DRY_CONTACT_WATER_LEAK_5LOW_BATTERY = 385;
    public static final int ALERT_DRY_CONTACT_WATER_LEAK_6LOW_BATTERY = 386;
    public static final int ALERT_BATTERIES_INSTALLED_INCORRECTLY = 387;
    public static final int ALERT_NEED_TO_REGESTER_ONLINE = 388;
    /**
     * The numbering jumps from 388 to 399, so ordinals 389 to 398 have no constant and no instance
     * in this class. What make(int) returns for them is decided by the range lookup, not by
     * anything declared here. The largest ordinal in the file is 400.
     */
    public static final int ALERT_WIFI_CONNECTION_LOST = 399;
    public static final int ALERT_WIFI_NO_SIGNAL = 400;
    /**
     * -1 is the only negative ordinal and lies outside the 0 to 400 span used by every other
     * constant.
     */
    public static final int INVALID = -1;

    /**
     * Each field below passes the constant of the same name, in lower camel case, to the private
     * constructor, in the same order as the int list above. The int constants are the numbers
     * getOrdinal() reports, while these objects are the values that make returns and that code
     * holding a fault value stores.
     */
    public static final BRedFaultCodeEnum alertNone = new BRedFaultCodeEnum(ALERT_NONE);
    public static final BRedFaultCodeEnum alarmHpsClose = new BRedFaultCodeEnum(ALARM_HPS_CLOSE);
    public static final BRedFaultCodeEnum alarmLpsOpen = new BRedFaultCodeEnum(ALARM_LPS_OPEN);
    public static final BRedFaultCodeEnum alarmHpsOpen = new BRedFaultCodeEnum(ALARM_HPS_OPEN);
    public static final BRedFaultCodeEnum alarmFlameCurrent = new BRedFaultCodeEnum(ALARM_FLAME_CURRENT);
    public static final BRedFaultCodeEnum alarmSloFlame = new BRedFaultCodeEnum(ALARM_SLO_FLAME);
    public static final BRedFaultCodeEnum alarmSloFlameSeq = new BRedFaultCodeEnum(ALARM_SLO_FLAME_SEQ);
    public static final BRedFaultCodeEnum alarmLpsClosetime = new BRedFaultCodeEnum(ALARM_LPS_CLOSETIME);
    public static final BRedFaultCodeEnum alarmHpsClosetime = new BRedFaultCodeEnum(ALARM_HPS_CLOSETIME);
    public static final BRedFaultCodeEnum alarmFlameTime = new BRedFaultCodeEnum(ALARM_FLAME_TIME);
    public static final BRedFaultCodeEnum alarmIgniter = new BRedFaultCodeEnum(ALARM_IGNITER);
    public static final BRedFaultCodeEnum alarmDuctFlow = new BRedFaultCodeEnum(ALARM_DUCT_FLOW);
    public static final BRedFaultCodeEnum alarmDeltaTemp = new BRedFaultCodeEnum(ALARM_DELTA_TEMP);
    public static final BRedFaultCodeEnum alarmOutGasPress = new BRedFaultCodeEnum(ALARM_OUT_GAS_PRESS);
    public static final BRedFaultCodeEnum alarmExhaustTemp = new BRedFaultCodeEnum(ALARM_EXHAUST_TEMP);
    public static final BRedFaultCodeEnum alarmIdbMotor = new BRedFaultCodeEnum(ALARM_IDB_MOTOR);
    public static final BRedFaultCodeEnum alarmCircMotor = new BRedFaultCodeEnum(ALARM_CIRC_MOTOR);
    public static final BRedFaultCodeEnum alarmGasValve = new BRedFaultCodeEnum(ALARM_GAS_VALVE);
    public static final BRedFaultCodeEnum alarmElectronics = new BRedFaultCodeEnum(ALARM_ELECTRONICS);
    public static final BRedFaultCodeEnum alarmTwinSeq = new BRedFaultCodeEnum(ALARM_TWIN_SEQ);
    public static final BRedFaultCodeEnum alarmIgnitionFailure = new BRedFaultCodeEnum(ALARM_IGNITION_FAILURE);
    public static final BRedFaultCodeEnum alarmReignitionFailure = new BRedFaultCodeEnum(ALARM_REIGNITION_FAILURE);
    public static final BRedFaultCodeEnum alarmFlameLost = new BRedFaultCodeEnum(ALARM_FLAME_LOST);
    public static final BRedFaultCodeEnum alarmFlameInPrepurge = new BRedFaultCodeEnum(ALARM_FLAME_IN_PREPURGE);
    public static final BRedFaultCodeEnum alarmFlameInPostpurge = new BRedFaultCodeEnum(ALARM_FLAME_IN_POSTPURGE);
    public static final BRedFaultCodeEnum alarmManualReset = new BRedFaultCodeEnum(ALARM_MANUAL_RESET);
    public static final BRedFaultCodeEnum alarmHighLimit = new BRedFaultCodeEnum(ALARM_HIGH_LIMIT);
    public static final BRedFaultCodeEnum alarmReplaceDevice = new BRedFaultCodeEnum(ALARM_REPLACE_DEVICE);
    public static final BRedFaultCodeEnum alarmCleanout = new BRedFaultCodeEnum(ALARM_CLEANOUT);
    public static final BRedFaultCodeEnum alarmLpsClose = new BRedFaultCodeEnum(ALARM_LPS_CLOSE);
    public static final BRedFaultCodeEnum alarmStackTimeout = new BRedFaultCodeEnum(ALARM_STACK_TIMEOUT);
    public static final BRedFaultCodeEnum alarmDhwUpper = new BRedFaultCodeEnum(ALARM_DHW_UPPER);
    public static final BRedFaultCodeEnum alarmDhwLower = new BRedFaultCodeEnum(ALARM_DHW_LOWER);
    public static final BRedFaultCodeEnum alarmLinePolarity = new BRedFaultCodeEnum(ALARM_LINE_POLARITY);
    public static final BRedFaultCodeEnum alarmFlameSequence = new BRedFaultCodeEnum(ALARM_FLAME_SEQUENCE);
    public static final BRedFaultCodeEnum alarmDuplicateZone = new BRedFaultCodeEnum(ALARM_DUPLICATE_ZONE);
    public static final BRedFaultCodeEnum alarmDuplicateUvtimer = new BRedFaultCodeEnum(ALARM_DUPLICATE_UVTIMER);
    public static final BRedFaultCodeEnum alarmDuplicateFilter = new BRedFaultCodeEnum(ALARM_DUPLICATE_FILTER);
    public static final BRedFaultCodeEnum alarmDuplicateHumpad = new BRedFaultCodeEnum(ALARM_DUPLICATE_HUMPAD);
    public static final BRedFaultCodeEnum alarmDuplicateHumsens = new BRedFaultCodeEnum(ALARM_DUPLICATE_HUMSENS);
    public static final BRedFaultCodeEnum alarmCmprFault = new BRedFaultCodeEnum(ALARM_CMPR_FAULT);
    public static final BRedFaultCodeEnum alarmCmprLongRun = new BRedFaultCodeEnum(ALARM_CMPR_LONG_RUN);
    public static final BRedFaultCodeEnum alarmCmprPressure = new BRedFaultCodeEnum(ALARM_CMPR_PRESSURE);
    public static final BRedFaultCodeEnum alarmCmprShortCycle = new BRedFaultCodeEnum(ALARM_CMPR_SHORT_CYCLE);
    public static final BRedFaultCodeEnum alarmCmprLockRotor = new BRedFaultCodeEnum(ALARM_CMPR_LOCK_ROTOR);
    public static final BRedFaultCodeEnum alarmCmprOpenCircuit = new BRedFaultCodeEnum(ALARM_CMPR_OPEN_CIRCUIT);
    public static final BRedFaultCodeEnum alarmCmprOpenStart = new BRedFaultCodeEnum(ALARM_CMPR_OPEN_START);
    public static final BRedFaultCodeEnum alarmCmprOpenRun = new BRedFaultCodeEnum(ALARM_CMPR_OPEN_RUN);
    public static final BRedFaultCodeEnum alarmCmprWeld = new BRedFaultCodeEnum(ALARM_CMPR_WELD);
    public static final BRedFaultCodeEnum alarmCmprLowVoltage = new BRedFaultCodeEnum(ALARM_CMPR_LOW_VOLTAGE);
    public static final BRedFaultCodeEnum alarmDuplicateOuttemp = new BRedFaultCodeEnum(ALARM_DUPLICATE_OUTTEMP);
    public static final BRedFaultCodeEnum alarmDischPreSensor = new BRedFaultCodeEnum(ALARM_DISCH_PRE_SENSOR);
    public static final BRedFaultCodeEnum alarmDischPostSensor = new BRedFaultCodeEnum(ALARM_DISCH_POST_SENSOR);
    public static final BRedFaultCodeEnum alarmOutdoorSensor = new BRedFaultCodeEnum(ALARM_OUTDOOR_SENSOR);
    public static final BRedFaultCodeEnum alarmHumidSensor = new BRedFaultCodeEnum(ALARM_HUMID_SENSOR);
    public static final BRedFaultCodeEnum alarmDamperSwClose = new BRedFaultCodeEnum(ALARM_DAMPER_SW_CLOSE);
    public static final BRedFaultCodeEnum alarmDamperSwOpen = new BRedFaultCodeEnum(ALARM_DAMPER_SW_OPEN);
    public static final BRedFaultCodeEnum alarmRodShort = new BRedFaultCodeEnum(ALARM_ROD_SHORT);
    public static final BRedFaultCodeEnum alarmZeroCrossing = new BRedFaultCodeEnum(ALARM_ZERO_CROSSING);
    public static final BRedFaultCodeEnum alarmAcLine = new BRedFaultCodeEnum(ALARM_AC_LINE);
    public static final BRedFaultCodeEnum alarmStatPhase = new BRedFaultCodeEnum(ALARM_STAT_PHASE);
    public static final BRedFaultCodeEnum alarmPowerSupply = new BRedFaultCodeEnum(ALARM_POWER_SUPPLY);
    public static final BRedFaultCodeEnum alarmSloRetry = new BRedFaultCodeEnum(ALARM_SLO_RETRY);
    public static final BRedFaultCodeEnum alarmSloRecycle = new BRedFaultCodeEnum(ALARM_SLO_RECYCLE);
    public static final BRedFaultCodeEnum alarmSloElectronics = new BRedFaultCodeEnum(ALARM_SLO_ELECTRONICS);
    public static final BRedFaultCodeEnum alarmWaterHighTemp = new BRedFaultCodeEnum(ALARM_WATER_HIGH_TEMP);
    public static final BRedFaultCodeEnum alarmCmprTempSensor = new BRedFaultCodeEnum(ALARM_CMPR_TEMP_SENSOR);
    public static final BRedFaultCodeEnum alarmOutCoilSensor = new BRedFaultCodeEnum(ALARM_OUT_COIL_SENSOR);
    public static final BRedFaultCodeEnum alarmWontDefrost = new BRedFaultCodeEnum(ALARM_WONT_DEFROST);
    public static final BRedFaultCodeEnum alarmWontExitDefrost = new BRedFaultCodeEnum(ALARM_WONT_EXIT_DEFROST);
    public static final BRedFaultCodeEnum alarmCmprFanFailure = new BRedFaultCodeEnum(ALARM_CMPR_FAN_FAILURE);
    public static final BRedFaultCodeEnum alarmCmprStartAmps = new BRedFaultCodeEnum(ALARM_CMPR_START_AMPS);
    public static final BRedFaultCodeEnum alarmCmprRunAmps = new BRedFaultCodeEnum(ALARM_CMPR_RUN_AMPS);
    public static final BRedFaultCodeEnum alarmCmprFanStart = new BRedFaultCodeEnum(ALARM_CMPR_FAN_START);
    public static final BRedFaultCodeEnum alarmCmprFanRun = new BRedFaultCodeEnum(ALARM_CMPR_FAN_RUN);
    public static final BRedFaultCodeEnum alarmHighSuctnTemp = new BRedFaultCodeEnum(ALARM_HIGH_SUCTN_TEMP);
    public static final BRedFaultCodeEnum alarmHighLiquidTemp = new BRedFaultCodeEnum(ALARM_HIGH_LIQUID_TEMP);
    public static final BRedFaultCodeEnum alarmLowLiquidTemp = new BRedFaultCodeEnum(ALARM_LOW_LIQUID_TEMP);
    public static final BRedFaultCodeEnum alarmCmprFanLowVol = new BRedFaultCodeEnum(ALARM_CMPR_FAN_LOW_VOL);
    public static final BRedFaultCodeEnum alarmLpco = new BRedFaultCodeEnum(ALARM_LPCO);
    public static final BRedFaultCodeEnum alarmCmprHighPress = new BRedFaultCodeEnum(ALARM_CMPR_HIGH_PRESS);
    public static final BRedFaultCodeEnum alarmCmprDischLine = new BRedFaultCodeEnum(ALARM_CMPR_DISCH_LINE);
    public static final BRedFaultCodeEnum alarmCmprHeat = new BRedFaultCodeEnum(ALARM_CMPR_HEAT);
    public static final BRedFaultCodeEnum alarmLossOfCharge = new BRedFaultCodeEnum(ALARM_LOSS_OF_CHARGE);
    public static final BRedFaultCodeEnum alarmBoilerLowWater = new BRedFaultCodeEnum(ALARM_BOILER_LOW_WATER);
    public static final BRedFaultCodeEnum alarmSloRecyclePs = new BRedFaultCodeEnum(ALARM_SLO_RECYCLE_PS);
    public static final BRedFaultCodeEnum alarmSloRecycleLimit = new BRedFaultCodeEnum(ALARM_SLO_RECYCLE_LIMIT);
    public static final BRedFaultCodeEnum alarmRolloutLim = new BRedFaultCodeEnum(ALARM_ROLLOUT_LIM);
    public static final BRedFaultCodeEnum alarmNoEarthGround = new BRedFaultCodeEnum(ALARM_NO_EARTH_GROUND);
    public static final BRedFaultCodeEnum alarmEquipMissing = new BRedFaultCodeEnum(ALARM_EQUIP_MISSING);
    public static final BRedFaultCodeEnum alarmCommBusy = new BRedFaultCodeEnum(ALARM_COMM_BUSY);
    public static final BRedFaultCodeEnum alarmCommDead = new BRedFaultCodeEnum(ALARM_COMM_DEAD);
    public static final BRedFaultCodeEnum alarmBadFuse = new BRedFaultCodeEnum(ALARM_BAD_FUSE);
    public static final BRedFaultCodeEnum alarmGasValveGeneral = new BRedFaultCodeEnum(ALARM_GAS_VALVE_GENERAL);
    public static final BRedFaultCodeEnum alarmVentFail = new BRedFaultCodeEnum(ALARM_VENT_FAIL);
    public static final BRedFaultCodeEnum alarmVocHigh = new BRedFaultCodeEnum(ALARM_VOC_HIGH);
    public static final BRedFaultCodeEnum alarmVocFailure = new BRedFaultCodeEnum(ALARM_VOC_FAILURE);
    public static final BRedFaultCodeEnum alarmLpsOpenInRun = new BRedFaultCodeEnum(ALARM_LPS_OPEN_IN_RUN);
    public static final BRedFaultCodeEnum alarmHpsOpenInRun = new BRedFaultCodeEnum(ALARM_HPS_OPEN_IN_RUN);
    /**
     * The instance for ordinal 99 follows the same naming rule as the rest: the constant's words
     * in lower camel case, with nothing added for its number.
     */
    public static final BRedFaultCodeEnum alarmAlarmGt99 = new BRedFaultCodeEnum(ALARM_ALARM_GT_99);
    public static final BRedFaultCodeEnum alarmGasRelayWelded = new BRedFaultCodeEnum(ALARM_GAS_RELAY_WELDED);
    public static final BRedFaultCodeEnum alarmY1Relay = new BRedFaultCodeEnum(ALARM_Y1RELAY);
    public static final BRedFaultCodeEnum alarmY2Relay = new BRedFaultCodeEnum(ALARM_Y2RELAY);
    public static final BRedFaultCodeEnum alarmY3Relay = new BRedFaultCodeEnum(ALARM_Y3RELAY);
    public static final BRedFaultCodeEnum alarmHeatRelay = new BRedFaultCodeEnum(ALARM_HEAT_RELAY);
    public static final BRedFaultCodeEnum alarmHeatInterlock = new BRedFaultCodeEnum(ALARM_HEAT_INTERLOCK);
    public static final BRedFaultCodeEnum alarmShutdown = new BRedFaultCodeEnum(ALARM_SHUTDOWN);
    public static final BRedFaultCodeEnum alarmEacArc = new BRedFaultCodeEnum(ALARM_EAC_ARC);
    public static final BRedFaultCodeEnum alarmHvOutputVolts = new BRedFaultCodeEnum(ALARM_HV_OUTPUT_VOLTS);
    public static final BRedFaultCodeEnum alarmHvInputCurrent = new BRedFaultCodeEnum(ALARM_HV_INPUT_CURRENT);
    public static final BRedFaultCodeEnum alarmReturnAirSensor = new BRedFaultCodeEnum(ALARM_RETURN_AIR_SENSOR);
    public static final BRedFaultCodeEnum alarmDirtyPrefilter = new BRedFaultCodeEnum(ALARM_DIRTY_PREFILTER);
    public static final BRedFaultCodeEnum alarmDirtyFilter = new BRedFaultCodeEnum(ALARM_DIRTY_FILTER);
    public static final BRedFaultCodeEnum alarmPressureSensor = new BRedFaultCodeEnum(ALARM_PRESSURE_SENSOR);
    public static final BRedFaultCodeEnum alarmDevSpecific1 = new BRedFaultCodeEnum(ALARM_DEV_SPECIFIC_1);
    public static final BRedFaultCodeEnum alarmDevSpecific2 = new BRedFaultCodeEnum(ALARM_DEV_SPECIFIC_2);
    public static final BRedFaultCodeEnum alarmDevSpecific3 = new BRedFaultCodeEnum(ALARM_DEV_SPECIFIC_3);
    public static final BRedFaultCodeEnum alarmReturnTemp = new BRedFaultCodeEnum(ALARM_RETURN_TEMP);
    public static final BRedFaultCodeEnum alarmDischTemp = new BRedFaultCodeEnum(ALARM_DISCH_TEMP);
    public static final BRedFaultCodeEnum alarmTempSensor = new BRedFaultCodeEnum(ALARM_TEMP_SENSOR);
    public static final BRedFaultCodeEnum alarmDuplicatePredisch = new BRedFaultCodeEnum(ALARM_DUPLICATE_PREDISCH);
    public static final BRedFaultCodeEnum alarmDuplicateDisch = new BRedFaultCodeEnum(ALARM_DUPLICATE_DISCH);
    public static final BRedFaultCodeEnum alarmMissingZonemgr = new BRedFaultCodeEnum(ALARM_MISSING_ZONEMGR);
    public static final BRedFaultCodeEnum alarmConfigMismatch = new BRedFaultCodeEnum(ALARM_CONFIG_MISMATCH);
    public static final BRedFaultCodeEnum alarmGasValveWeldedReset = new BRedFaultCodeEnum(ALARM_GAS_VALVE_WELDED_RESET);
    public static final BRedFaultCodeEnum alarmLow24Vac = new BRedFaultCodeEnum(ALARM_LOW_24VAC);
    public static final BRedFaultCodeEnum alarmEquipChanged = new BRedFaultCodeEnum(ALARM_EQUIP_CHANGED);
    /**
     * alarmAlert carries ordinal 127 and, like its constant, belongs to the alarm numbering
     * despite its name.
     */
    public static final BRedFaultCodeEnum alarmAlert = new BRedFaultCodeEnum(ALARM_ALERT);
    public static final BRedFaultCodeEnum alarmDuplicateId = new BRedFaultCodeEnum(ALARM_DUPLICATE_ID);
    public static final BRedFaultCodeEnum alarmInvalidDevType = new BRedFaultCodeEnum(ALARM_INVALID_DEV_TYPE);
    public static final BRedFaultCodeEnum alarmInvalidZone = new BRedFaultCodeEnum(ALARM_INVALID_ZONE);
    public static final BRedFaultCodeEnum alarmIncompatableZone = new BRedFaultCodeEnum(ALARM_INCOMPATABLE_ZONE);
    public static final BRedFaultCodeEnum alarmDuplicateCfgMode = new BRedFaultCodeEnum(ALARM_DUPLICATE_CFG_MODE);
    public static final BRedFaultCodeEnum alarmReturnSensor = new BRedFaultCodeEnum(ALARM_RETURN_SENSOR);
    public static final BRedFaultCodeEnum alarmWeakSignal = new BRedFaultCodeEnum(ALARM_WEAK_SIGNAL);
    public static final BRedFaultCodeEnum alarmLowTemperature = new BRedFaultCodeEnum(ALARM_LOW_TEMPERATURE);
    public static final BRedFaultCodeEnum alarmHighTemperature = new BRedFaultCodeEnum(ALARM_HIGH_TEMPERATURE);
    public static final BRedFaultCodeEnum alarmMaxDevices = new BRedFaultCodeEnum(ALARM_MAX_DEVICES);
    public static final BRedFaultCodeEnum alarmNoResponse = new BRedFaultCodeEnum(ALARM_NO_RESPONSE);
    public static final BRedFaultCodeEnum alarmCommOccurred = new BRedFaultCodeEnum(ALARM_COMM_OCCURRED);
    public static final BRedFaultCodeEnum alarmLowProbeSignal = new BRedFaultCodeEnum(ALARM_LOW_PROBE_SIGNAL);
    public static final BRedFaultCodeEnum alarmLowWaterLockout = new BRedFaultCodeEnum(ALARM_LOW_WATER_LOCKOUT);
    public static final BRedFaultCodeEnum alarmFoamPresent = new BRedFaultCodeEnum(ALARM_FOAM_PRESENT);
    public static final BRedFaultCodeEnum alarmTankLeakage = new BRedFaultCodeEnum(ALARM_TANK_LEAKAGE);
    public static final BRedFaultCodeEnum alarmAnodeDepletion = new BRedFaultCodeEnum(ALARM_ANODE_DEPLETION);
    public static final BRedFaultCodeEnum alarmLeakInstall = new BRedFaultCodeEnum(ALARM_LEAK_INSTALL);
    public static final BRedFaultCodeEnum alarmDhwFlowSensor = new BRedFaultCodeEnum(ALARM_DHW_FLOW_SENSOR);
    public static final BRedFaultCodeEnum alarmDuplicateDhwFlowSensor = new BRedFaultCodeEnum(ALARM_DUPLICATE_DHW_FLOW_SENSOR);
    public static final BRedFaultCodeEnum alarmMissingDhwFlowSensor = new BRedFaultCodeEnum(ALARM_MISSING_DHW_FLOW_SENSOR);
    public static final BRedFaultCodeEnum alarmMissingOuttemp = new BRedFaultCodeEnum(ALARM_MISSING_OUTTEMP);
    public static final BRedFaultCodeEnum alarmPoorHeating = new BRedFaultCodeEnum(ALARM_POOR_HEATING);
    public static final BRedFaultCodeEnum alarmPoorCooling = new BRedFaultCodeEnum(ALARM_POOR_COOLING);
    public static final BRedFaultCodeEnum alarmIncorrectOrder = new BRedFaultCodeEnum(ALARM_INCORRECT_ORDER);
    public static final BRedFaultCodeEnum alarmOperationNotSupported = new BRedFaultCodeEnum(ALARM_OPERATION_NOT_SUPPORTED);
    public static final BRedFaultCodeEnum alarmIncompatibleDevice = new BRedFaultCodeEnum(ALARM_INCOMPATIBLE_DEVICE);
    public static final BRedFaultCodeEnum alarmDeviceSpecificErr = new BRedFaultCodeEnum(ALARM_DEVICE_SPECIFIC_ERR);
    /**
     * The first alert instance after the alarms, ordinal 156. Instances from here to the end,
     * except invalid, hold the ALERT_ constants from 156 upward.
     */
    public static final BRedFaultCodeEnum alertDiagHeatFailedCall = new BRedFaultCodeEnum(ALERT_DIAG_HEAT_FAILED_CALL);
    public static final BRedFaultCodeEnum alertDiagHeatFailedCallUtility = new BRedFaultCodeEnum(ALERT_DIAG_HEAT_FAILED_CALL_UTILITY);
    public static final BRedFaultCodeEnum alertDiagHeatUnderPerformance = new BRedFaultCodeEnum(ALERT_DIAG_HEAT_UNDER_PERFORMANCE);
    public static final BRedFaultCodeEnum alertDiagHeatUnderPerformanceUtility = new BRedFaultCodeEnum(ALERT_DIAG_HEAT_UNDER_PERFORMANCE_UTILITY);
    public static final BRedFaultCodeEnum alertDiagHeatOverPerformance = new BRedFaultCodeEnum(ALERT_DIAG_HEAT_OVER_PERFORMANCE);
    public static final BRedFaultCodeEnum alertDiagCoolFailedCallUtility = new BRedFaultCodeEnum(ALERT_DIAG_COOL_FAILED_CALL_UTILITY);
    public static final BRedFaultCodeEnum alertDiagCoolUnderPerformanceUtility = new BRedFaultCodeEnum(ALERT_DIAG_COOL_UNDER_PERFORMANCE_UTILITY);
    public static final BRedFaultCodeEnum alertDiagCoolOverPerformance = new BRedFaultCodeEnum(ALERT_DIAG_COOL_OVER_PERFORMANCE);
    public static final BRedFaultCodeEnum alertHpFailure = new BRedFaultCodeEnum(ALERT_HP_FAILURE);
    public static final BRedFaultCodeEnum alertThermostatCoinCellBatteryDead = new BRedFaultCodeEnum(ALERT_THERMOSTAT_COIN_CELL_BATTERY_DEAD);
    public static final BRedFaultCodeEnum alertRfDuplicateId = new BRedFaultCodeEnum(ALERT_RF_DUPLICATE_ID);
    public static final BRedFaultCodeEnum alertRfReinitialized = new BRedFaultCodeEnum(ALERT_RF_REINITIALIZED);
    public static final BRedFaultCodeEnum alertRfToolkitNotRespondingHost = new BRedFaultCodeEnum(ALERT_RF_TOOLKIT_NOT_RESPONDING_HOST);
    public static final BRedFaultCodeEnum alertRfToolkitNotRespondingClient = new BRedFaultCodeEnum(ALERT_RF_TOOLKIT_NOT_RESPONDING_CLIENT);
    public static final BRedFaultCodeEnum alertThermostatMemoryError = new BRedFaultCodeEnum(ALERT_THERMOSTAT_MEMORY_ERROR);
    public static final BRedFaultCodeEnum alertThermostatUnknownTime = new BRedFaultCodeEnum(ALERT_THERMOSTAT_UNKNOWN_TIME);
    public static final BRedFaultCodeEnum alertACoilLowTempCutoff = new BRedFaultCodeEnum(ALERT_ACOIL_LOW_TEMP_CUTOFF);
    public static final BRedFaultCodeEnum alertThermostatInternalSensorFailure = new BRedFaultCodeEnum(ALERT_THERMOSTAT_INTERNAL_SENSOR_FAILURE);
    public static final BRedFaultCodeEnum alertThermostatAcPowerInterupted = new BRedFaultCodeEnum(ALERT_THERMOSTAT_AC_POWER_INTERUPTED);
    public static final BRedFaultCodeEnum alertThermostatAcPowerResumed = new BRedFaultCodeEnum(ALERT_THERMOSTAT_AC_POWER_RESUMED);
    public static final BRedFaultCodeEnum alertRfTheromstatOutOfSyncWithHost = new BRedFaultCodeEnum(ALERT_RF_THEROMSTAT_OUT_OF_SYNC_WITH_HOST);
    public static final BRedFaultCodeEnum alertWiredIndoorTempSensorFailure = new BRedFaultCodeEnum(ALERT_WIRED_INDOOR_TEMP_SENSOR_FAILURE);
    public static final BRedFaultCodeEnum alertWiredOutdoorTempSensorFailure = new BRedFaultCodeEnum(ALERT_WIRED_OUTDOOR_TEMP_SENSOR_FAILURE);
    public static final BRedFaultCodeEnum alertWiredDischargeTempSensorFailure = new BRedFaultCodeEnum(ALERT_WIRED_DISCHARGE_TEMP_SENSOR_FAILURE);
    public static final BRedFaultCodeEnum alertWiredReturnTempSensorFailure = new BRedFaultCodeEnum(ALERT_WIRED_RETURN_TEMP_SENSOR_FAILURE);
    public static final BRedFaultCodeEnum alertReminderTimerFilter1 = new BRedFaultCodeEnum(ALERT_REMINDER_TIMER_FILTER_1);
    public static final BRedFaultCodeEnum alertReminderTimerFilter2 = new BRedFaultCodeEnum(ALERT_REMINDER_TIMER_FILTER_2);
    public static final BRedFaultCodeEnum alertReminderTimerHumCleanTank = new BRedFaultCodeEnum(ALERT_REMINDER_TIMER_HUM_CLEAN_TANK);
    public static final BRedFaultCodeEnum alertReminderTimerHumPad = new BRedFaultCodeEnum(ALERT_REMINDER_TIMER_HUM_PAD);
    public static final BRedFaultCodeEnum alertReminderTimerDehumFilter = new BRedFaultCodeEnum(ALERT_REMINDER_TIMER_DEHUM_FILTER);
    public static final BRedFaultCodeEnum alertReminderTimerVentCore = new BRedFaultCodeEnum(ALERT_REMINDER_TIMER_VENT_CORE);
    public static final BRedFaultCodeEnum alertReminderTimerVentFilter = new BRedFaultCodeEnum(ALERT_REMINDER_TIMER_VENT_FILTER);
    public static final BRedFaultCodeEnum alertReminderTimerUvBulb1 = new BRedFaultCodeEnum(ALERT_REMINDER_TIMER_UV_BULB_1);
    public static final BRedFaultCodeEnum alertReminderTimerUvBulb2 = new BRedFaultCodeEnum(ALERT_REMINDER_TIMER_UV_BULB_2);
    public static final BRedFaultCodeEnum alertReminderTimerEacCells = new BRedFaultCodeEnum(ALERT_REMINDER_TIMER_EAC_CELLS);
    public static final BRedFaultCodeEnum alertReminderTimerEacPreFilter = new BRedFaultCodeEnum(ALERT_REMINDER_TIMER_EAC_PRE_FILTER);
    public static final BRedFaultCodeEnum alertReminderTimerEacPostFilter = new BRedFaultCodeEnum(ALERT_REMINDER_TIMER_EAC_POST_FILTER);
    public static final BRedFaultCodeEnum alertDryContactFullDrainPan = new BRedFaultCodeEnum(ALERT_DRY_CONTACT_FULL_DRAIN_PAN);
    public static final BRedFaultCodeEnum alertDryContactDirtyFilter = new BRedFaultCodeEnum(ALERT_DRY_CONTACT_DIRTY_FILTER);
    /**
     * The water leak sensor 1 instance has no digit in its name and ordinal 195. Sensors 2 to 6
     * below end in 2 to 6, so code that builds field or tag names from a sensor index has to treat
     * index 1 separately.
     */
    public static final BRedFaultCodeEnum alertDryContactWaterLeak = new BRedFaultCodeEnum(ALERT_DRY_CONTACT_WATER_LEAK);
    public static final BRedFaultCodeEnum alertDryContactSystemShutdownAlert = new BRedFaultCodeEnum(ALERT_DRY_CONTACT_SYSTEM_SHUTDOWN_ALERT);
    public static final BRedFaultCodeEnum alertDryContactService = new BRedFaultCodeEnum(ALERT_DRY_CONTACT_SERVICE);
    public static final BRedFaultCodeEnum alertDryContactFanFailure = new BRedFaultCodeEnum(ALERT_DRY_CONTACT_FAN_FAILURE);
    public static final BRedFaultCodeEnum alertDryContactCustom = new BRedFaultCodeEnum(ALERT_DRY_CONTACT_CUSTOM);
    public static final BRedFaultCodeEnum alertInstallerCustomReminder1 = new BRedFaultCodeEnum(ALERT_INSTALLER_CUSTOM_REMINDER_1);
    public static final BRedFaultCodeEnum alertInstallerCustomReminder2 = new BRedFaultCodeEnum(ALERT_INSTALLER_CUSTOM_REMINDER_2);
    public static final BRedFaultCodeEnum alertInstallerCustomReminder3 = new BRedFaultCodeEnum(ALERT_INSTALLER_CUSTOM_REMINDER_3);
    public static final BRedFaultCodeEnum alertInstallerCustomReminder4 = new BRedFaultCodeEnum(ALERT_INSTALLER_CUSTOM_REMINDER_4);
    public static final BRedFaultCodeEnum alertInstallerCustomReminder5 = new BRedFaultCodeEnum(ALERT_INSTALLER_CUSTOM_REMINDER_5);
    public static final BRedFaultCodeEnum alertInstallerCustomReminder6 = new BRedFaultCodeEnum(ALERT_INSTALLER_CUSTOM_REMINDER_6);
    public static final BRedFaultCodeEnum alertInstallerCustomReminder7 = new BRedFaultCodeEnum(ALERT_INSTALLER_CUSTOM_REMINDER_7);
    public static final BRedFaultCodeEnum alertInstallerCustomReminder8 = new BRedFaultCodeEnum(ALERT_INSTALLER_CUSTOM_REMINDER_8);
    public static final BRedFaultCodeEnum alertInstallerCustomReminder9 = new BRedFaultCodeEnum(ALERT_INSTALLER_CUSTOM_REMINDER_9);
    public static final BRedFaultCodeEnum alertInstallerCustomReminder10 = new BRedFaultCodeEnum(ALERT_INSTALLER_CUSTOM_REMINDER_10);
    public static final BRedFaultCodeEnum alertOasNeedsToBeEnrolled = new BRedFaultCodeEnum(ALERT_OAS_NEEDS_TO_BE_ENROLLED);
    public static final BRedFaultCodeEnum alertOasLowBattery = new BRedFaultCodeEnum(ALERT_OAS_LOW_BATTERY);
    public static final BRedFaultCodeEnum alertOasCommError = new BRedFaultCodeEnum(ALERT_OAS_COMM_ERROR);
    public static final BRedFaultCodeEnum alertOasSensorFailure = new BRedFaultCodeEnum(ALERT_OAS_SENSOR_FAILURE);
    public static final BRedFaultCodeEnum alertRuiSenseFromHereLimitExceeded = new BRedFaultCodeEnum(ALERT_RUI_SENSE_FROM_HERE_LIMIT_EXCEEDED);
    public static final BRedFaultCodeEnum alertRuiSenseFromHereCommError = new BRedFaultCodeEnum(ALERT_RUI_SENSE_FROM_HERE_COMM_ERROR);
    public static final BRedFaultCodeEnum alertIas1LowBattery = new BRedFaultCodeEnum(ALERT_IAS_1LOW_BATTERY);
    public static final BRedFaultCodeEnum alertIas2LowBattery = new BRedFaultCodeEnum(ALERT_IAS_2LOW_BATTERY);
    public static final BRedFaultCodeEnum alertIas3LowBattery = new BRedFaultCodeEnum(ALERT_IAS_3LOW_BATTERY);
    public static final BRedFaultCodeEnum alertIas4LowBattery = new BRedFaultCodeEnum(ALERT_IAS_4LOW_BATTERY);
    public static final BRedFaultCodeEnum alertIas5LowBattery = new BRedFaultCodeEnum(ALERT_IAS_5LOW_BATTERY);
    public static final BRedFaultCodeEnum alertIas6LowBattery = new BRedFaultCodeEnum(ALERT_IAS_6LOW_BATTERY);
    public static final BRedFaultCodeEnum alertIas1CommError = new BRedFaultCodeEnum(ALERT_IAS_1COMM_ERROR);
    public static final BRedFaultCodeEnum alertIas2CommError = new BRedFaultCodeEnum(ALERT_IAS_2COMM_ERROR);
    public static final BRedFaultCodeEnum alertIas3CommError = new BRedFaultCodeEnum(ALERT_IAS_3COMM_ERROR);
    public static final BRedFaultCodeEnum alertIas4CommError = new BRedFaultCodeEnum(ALERT_IAS_4COMM_ERROR);
    public static final BRedFaultCodeEnum alertIas5CommError = new BRedFaultCodeEnum(ALERT_IAS_5COMM_ERROR);
    public static final BRedFaultCodeEnum alertIas6CommError = new BRedFaultCodeEnum(ALERT_IAS_6COMM_ERROR);
    public static final BRedFaultCodeEnum alertIas1SensorFailure = new BRedFaultCodeEnum(ALERT_IAS_1SENSOR_FAILURE);
    public static final BRedFaultCodeEnum alertIas2SensorFailure = new BRedFaultCodeEnum(ALERT_IAS_2SENSOR_FAILURE);
    public static final BRedFaultCodeEnum alertIas3SensorFailure = new BRedFaultCodeEnum(ALERT_IAS_3SENSOR_FAILURE);
    public static final BRedFaultCodeEnum alertIas4SensorFailure = new BRedFaultCodeEnum(ALERT_IAS_4SENSOR_FAILURE);
    public static final BRedFaultCodeEnum alertIas5SensorFailure = new BRedFaultCodeEnum(ALERT_IAS_5SENSOR_FAILURE);
    public static final BRedFaultCodeEnum alertIas6SensorFailure = new BRedFaultCodeEnum(ALERT_IAS_6SENSOR_FAILURE);
    public static final BRedFaultCodeEnum alertHumNeedsToBeEnrolled = new BRedFaultCodeEnum(ALERT_HUM_NEEDS_TO_BE_ENROLLED);
    public static final BRedFaultCodeEnum alertHumCommError = new BRedFaultCodeEnum(ALERT_HUM_COMM_ERROR);
    public static final BRedFaultCodeEnum alertHumServiceError = new BRedFaultCodeEnum(ALERT_HUM_SERVICE_ERROR);
    public static final BRedFaultCodeEnum alertHumFillError = new BRedFaultCodeEnum(ALERT_HUM_FILL_ERROR);
    public static final BRedFaultCodeEnum alertHumCleanError = new BRedFaultCodeEnum(ALERT_HUM_CLEAN_ERROR);
    public static final BRedFaultCodeEnum alertHumTempSensorError = new BRedFaultCodeEnum(ALERT_HUM_TEMP_SENSOR_ERROR);
    public static final BRedFaultCodeEnum alertHumWaterLevelError = new BRedFaultCodeEnum(ALERT_HUM_WATER_LEVEL_ERROR);
    public static final BRedFaultCodeEnum alertHumOverheatError = new BRedFaultCodeEnum(ALERT_HUM_OVERHEAT_ERROR);
    public static final BRedFaultCodeEnum alertHumLowVoltageError = new BRedFaultCodeEnum(ALERT_HUM_LOW_VOLTAGE_ERROR);
    public static final BRedFaultCodeEnum alertHumOverfillError = new BRedFaultCodeEnum(ALERT_HUM_OVERFILL_ERROR);
    public static final BRedFaultCodeEnum alertHumHvacError = new BRedFaultCodeEnum(ALERT_HUM_HVAC_ERROR);
    public static final BRedFaultCodeEnum alertHumWeldClosedError = new BRedFaultCodeEnum(ALERT_HUM_WELD_CLOSED_ERROR);
    public static final BRedFaultCodeEnum alertHumWeldOpenError = new BRedFaultCodeEnum(ALERT_HUM_WELD_OPEN_ERROR);
    public static final BRedFaultCodeEnum alertHumAmbientTempError = new BRedFaultCodeEnum(ALERT_HUM_AMBIENT_TEMP_ERROR);
    public static final BRedFaultCodeEnum alertHumDrainManualError = new BRedFaultCodeEnum(ALERT_HUM_DRAIN_MANUAL_ERROR);
    public static final BRedFaultCodeEnum alertHumHeatElementError = new BRedFaultCodeEnum(ALERT_HUM_HEAT_ELEMENT_ERROR);
    public static final BRedFaultCodeEnum alertHumNoAirflowError = new BRedFaultCodeEnum(ALERT_HUM_NO_AIRFLOW_ERROR);
    public static final BRedFaultCodeEnum alertHumDrainAutoError = new BRedFaultCodeEnum(ALERT_HUM_DRAIN_AUTO_ERROR);
    public static final BRedFaultCodeEnum alertAcPowerLoss = new BRedFaultCodeEnum(ALERT_AC_POWER_LOSS);
    public static final BRedFaultCodeEnum alertAirHandlerHtrTooLarge = new BRedFaultCodeEnum(ALERT_AIR_HANDLER_HTR_TOO_LARGE);
    public static final BRedFaultCodeEnum alertAirHandlerHtrTooSmall = new BRedFaultCodeEnum(ALERT_AIR_HANDLER_HTR_TOO_SMALL);
    public static final BRedFaultCodeEnum alertAirHandlerNoHtrMatch = new BRedFaultCodeEnum(ALERT_AIR_HANDLER_NO_HTR_MATCH);
    public static final BRedFaultCodeEnum alertAirHandlerInternalFault = new BRedFaultCodeEnum(ALERT_AIR_HANDLER_INTERNAL_FAULT);
    public static final BRedFaultCodeEnum alertAirHandlerNoNetData = new BRedFaultCodeEnum(ALERT_AIR_HANDLER_NO_NET_DATA);
    public static final BRedFaultCodeEnum alertAirHandlerInvalidData = new BRedFaultCodeEnum(ALERT_AIR_HANDLER_INVALID_DATA);
    public static final BRedFaultCodeEnum alertAirHandlerInvalidMcData = new BRedFaultCodeEnum(ALERT_AIR_HANDLER_INVALID_MC_DATA);
    public static final BRedFaultCodeEnum alertAirHandlerMotorNotRun = new BRedFaultCodeEnum(ALERT_AIR_HANDLER_MOTOR_NOT_RUN);
    public static final BRedFaultCodeEnum alertAirHandlerMotorComm = new BRedFaultCodeEnum(ALERT_AIR_HANDLER_MOTOR_COMM);
    public static final BRedFaultCodeEnum alertAirHandlerMotorMismatch = new BRedFaultCodeEnum(ALERT_AIR_HANDLER_MOTOR_MISMATCH);
    public static final BRedFaultCodeEnum alertAirHandlerMotorLimits = new BRedFaultCodeEnum(ALERT_AIR_HANDLER_MOTOR_LIMITS);
    public static final BRedFaultCodeEnum alertAirHandlerMotorTrips = new BRedFaultCodeEnum(ALERT_AIR_HANDLER_MOTOR_TRIPS);
    public static final BRedFaultCodeEnum alertAirHandlerMtrLckdRotor = new BRedFaultCodeEnum(ALERT_AIR_HANDLER_MTR_LCKD_ROTOR);
    public static final BRedFaultCodeEnum alertAirHandlerMotorVolts = new BRedFaultCodeEnum(ALERT_AIR_HANDLER_MOTOR_VOLTS);
    public static final BRedFaultCodeEnum alertAirHandlerMotorParams = new BRedFaultCodeEnum(ALERT_AIR_HANDLER_MOTOR_PARAMS);
    public static final BRedFaultCodeEnum alertAirHandlerLowIdAirflow = new BRedFaultCodeEnum(ALERT_AIR_HANDLER_LOW_ID_AIRFLOW);
    public static final BRedFaultCodeEnum alertAirHandlerUnknown = new BRedFaultCodeEnum(ALERT_AIR_HANDLER_UNKNOWN);
    public static final BRedFaultCodeEnum alertHeatPumpAirSensorFlt = new BRedFaultCodeEnum(ALERT_HEAT_PUMP_AIR_SENSOR_FLT);
    public static final BRedFaultCodeEnum alertHeatPumpCoilSensorFlt = new BRedFaultCodeEnum(ALERT_HEAT_PUMP_COIL_SENSOR_FLT);
    public static final BRedFaultCodeEnum alertHeatPumpBlownFuse = new BRedFaultCodeEnum(ALERT_HEAT_PUMP_BLOWN_FUSE);
    public static final BRedFaultCodeEnum alertHeatPumpInternalFault = new BRedFaultCodeEnum(ALERT_HEAT_PUMP_INTERNAL_FAULT);
    public static final BRedFaultCodeEnum alertHeatPumpNoIdAirflow = new BRedFaultCodeEnum(ALERT_HEAT_PUMP_NO_ID_AIRFLOW);
    public static final BRedFaultCodeEnum alertHeatPumpLowIdAirflow = new BRedFaultCodeEnum(ALERT_HEAT_PUMP_LOW_ID_AIRFLOW);
    public static final BRedFaultCodeEnum alertHeatPumpNotNetData = new BRedFaultCodeEnum(ALERT_HEAT_PUMP_NOT_NET_DATA);
    public static final BRedFaultCodeEnum alertHeatPumpInvalidData = new BRedFaultCodeEnum(ALERT_HEAT_PUMP_INVALID_DATA);
    public static final BRedFaultCodeEnum alertHeatPumpInvalidSystem = new BRedFaultCodeEnum(ALERT_HEAT_PUMP_INVALID_SYSTEM);
    public static final BRedFaultCodeEnum alertHeatPumpInvalidConfig = new BRedFaultCodeEnum(ALERT_HEAT_PUMP_INVALID_CONFIG);
    public static final BRedFaultCodeEnum alertHeatPumpInvalidMcData = new BRedFaultCodeEnum(ALERT_HEAT_PUMP_INVALID_MC_DATA);
    public static final BRedFaultCodeEnum alertHeatPumpLowSideFault = new BRedFaultCodeEnum(ALERT_HEAT_PUMP_LOW_SIDE_FAULT);
    public static final BRedFaultCodeEnum alertHeatPumpLpsOpen = new BRedFaultCodeEnum(ALERT_HEAT_PUMP_LPS_OPEN);
    public static final BRedFaultCodeEnum alertHeatPumpLpsLockout = new BRedFaultCodeEnum(ALERT_HEAT_PUMP_LPS_LOCKOUT);
    public static final BRedFaultCodeEnum alertHeatPumpHighSideFault = new BRedFaultCodeEnum(ALERT_HEAT_PUMP_HIGH_SIDE_FAULT);
    public static final BRedFaultCodeEnum alertHeatPumpHpsOpen = new BRedFaultCodeEnum(ALERT_HEAT_PUMP_HPS_OPEN);
    public static final BRedFaultCodeEnum alertHeatPumpHpsLockout = new BRedFaultCodeEnum(ALERT_HEAT_PUMP_HPS_LOCKOUT);
    public static final BRedFaultCodeEnum alertHeatPumpCmprShrtCycle = new BRedFaultCodeEnum(ALERT_HEAT_PUMP_CMPR_SHRT_CYCLE);
    public static final BRedFaultCodeEnum alertHeatPumpLockedRotor = new BRedFaultCodeEnum(ALERT_HEAT_PUMP_LOCKED_ROTOR);
    public static final BRedFaultCodeEnum alertHeatPumpOpenCircuit = new BRedFaultCodeEnum(ALERT_HEAT_PUMP_OPEN_CIRCUIT);
    public static final BRedFaultCodeEnum alertHeatPumpOpenStart = new BRedFaultCodeEnum(ALERT_HEAT_PUMP_OPEN_START);
    public static final BRedFaultCodeEnum alertHeatPumpOpenStartLock = new BRedFaultCodeEnum(ALERT_HEAT_PUMP_OPEN_START_LOCK);
    public static final BRedFaultCodeEnum alertHeatPumpOpenRun = new BRedFaultCodeEnum(ALERT_HEAT_PUMP_OPEN_RUN);
    public static final BRedFaultCodeEnum alertHeatPumpOpenRunLock = new BRedFaultCodeEnum(ALERT_HEAT_PUMP_OPEN_RUN_LOCK);
    public static final BRedFaultCodeEnum alertHeatPumpLowLineVolt = new BRedFaultCodeEnum(ALERT_HEAT_PUMP_LOW_LINE_VOLT);
    public static final BRedFaultCodeEnum alertHeatPumpHighLineVolt = new BRedFaultCodeEnum(ALERT_HEAT_PUMP_HIGH_LINE_VOLT);
    public static final BRedFaultCodeEnum alertHeatPumpLowSecondVolt = new BRedFaultCodeEnum(ALERT_HEAT_PUMP_LOW_SECOND_VOLT);
    public static final BRedFaultCodeEnum alertHeatPumpUnknown = new BRedFaultCodeEnum(ALERT_HEAT_PUMP_UNKNOWN);
    public static final BRedFaultCodeEnum alertAirConditionerAirSensorFlt = new BRedFaultCodeEnum(ALERT_AIR_CONDITIONER_AIR_SENSOR_FLT);
    public static final BRedFaultCodeEnum alertAirConditionerCoilSensorFlt = new BRedFaultCodeEnum(ALERT_AIR_CONDITIONER_COIL_SENSOR_FLT);
    public static final BRedFaultCodeEnum alertAirConditionerBlownFuse = new BRedFaultCodeEnum(ALERT_AIR_CONDITIONER_BLOWN_FUSE);
    public static final BRedFaultCodeEnum alertAirConditionerInternalFault = new BRedFaultCodeEnum(ALERT_AIR_CONDITIONER_INTERNAL_FAULT);
    public static final BRedFaultCodeEnum alertAirConditionerNoIdAirflow = new BRedFaultCodeEnum(ALERT_AIR_CONDITIONER_NO_ID_AIRFLOW);
    public static final BRedFaultCodeEnum alertAirConditionerLowIdAirflow = new BRedFaultCodeEnum(ALERT_AIR_CONDITIONER_LOW_ID_AIRFLOW);
    public static final BRedFaultCodeEnum alertAirConditionerNotNetData = new BRedFaultCodeEnum(ALERT_AIR_CONDITIONER_NOT_NET_DATA);
    public static final BRedFaultCodeEnum alertAirConditionerInvalidData = new BRedFaultCodeEnum(ALERT_AIR_CONDITIONER_INVALID_DATA);
    public static final BRedFaultCodeEnum alertAirConditionerInvalidSystem = new BRedFaultCodeEnum(ALERT_AIR_CONDITIONER_INVALID_SYSTEM);
    public static final BRedFaultCodeEnum alertAirConditionerInvalidConfig = new BRedFaultCodeEnum(ALERT_AIR_CONDITIONER_INVALID_CONFIG);
    public static final BRedFaultCodeEnum alertAirConditionerInvalidMcData = new BRedFaultCodeEnum(ALERT_AIR_CONDITIONER_INVALID_MC_DATA);
    public static final BRedFaultCodeEnum alertAirConditionerLowSideFault = new BRedFaultCodeEnum(ALERT_AIR_CONDITIONER_LOW_SIDE_FAULT);
    public static final BRedFaultCodeEnum alertAirConditionerLpsOpen = new BRedFaultCodeEnum(ALERT_AIR_CONDITIONER_LPS_OPEN);
    public static final BRedFaultCodeEnum alertAirConditionerLpsLockout = new BRedFaultCodeEnum(ALERT_AIR_CONDITIONER_LPS_LOCKOUT);
    public static final BRedFaultCodeEnum alertAirConditionerHighSideFault = new BRedFaultCodeEnum(ALERT_AIR_CONDITIONER_HIGH_SIDE_FAULT);
    public static final BRedFaultCodeEnum alertAirConditionerHpsOpen = new BRedFaultCodeEnum(ALERT_AIR_CONDITIONER_HPS_OPEN);
    public static final BRedFaultCodeEnum alertAirConditionerHpsLockout = new BRedFaultCodeEnum(ALERT_AIR_CONDITIONER_HPS_LOCKOUT);
    public static final BRedFaultCodeEnum alertAirConditionerCmprShrtCycle = new BRedFaultCodeEnum(ALERT_AIR_CONDITIONER_CMPR_SHRT_CYCLE);
    public static final BRedFaultCodeEnum alertAirConditionerLockedRotor = new BRedFaultCodeEnum(ALERT_AIR_CONDITIONER_LOCKED_ROTOR);
    public static final BRedFaultCodeEnum alertAirConditionerOpenCircuit = new BRedFaultCodeEnum(ALERT_AIR_CONDITIONER_OPEN_CIRCUIT);
    public static final BRedFaultCodeEnum alertAirConditionerOpenStart = new BRedFaultCodeEnum(ALERT_AIR_CONDITIONER_OPEN_START);
    public static final BRedFaultCodeEnum alertAirConditionerOpenStartLock = new BRedFaultCodeEnum(ALERT_AIR_CONDITIONER_OPEN_START_LOCK);
    public static final BRedFaultCodeEnum alertAirConditionerOpenRun = new BRedFaultCodeEnum(ALERT_AIR_CONDITIONER_OPEN_RUN);
    public static final BRedFaultCodeEnum alertAirConditionerOpenRunLock = new BRedFaultCodeEnum(ALERT_AIR_CONDITIONER_OPEN_RUN_LOCK);
    public static final BRedFaultCodeEnum alertAirConditionerLowLineVolt = new BRedFaultCodeEnum(ALERT_AIR_CONDITIONER_LOW_LINE_VOLT);
    public static final BRedFaultCodeEnum alertAirConditionerHighLineVolt = new BRedFaultCodeEnum(ALERT_AIR_CONDITIONER_HIGH_LINE_VOLT);
    public static final BRedFaultCodeEnum alertAirConditionerLowSecondVolt = new BRedFaultCodeEnum(ALERT_AIR_CONDITIONER_LOW_SECOND_VOLT);
    public static final BRedFaultCodeEnum alertAirConditionerUnknown = new BRedFaultCodeEnum(ALERT_AIR_CONDITIONER_UNKNOWN);
    public static final BRedFaultCodeEnum alertFurnaceInternalFault = new BRedFaultCodeEnum(ALERT_FURNACE_INTERNAL_FAULT);
    public static final BRedFaultCodeEnum alertFurnaceLockout = new BRedFaultCodeEnum(ALERT_FURNACE_LOCKOUT);
    public static final BRedFaultCodeEnum alertFurnacePs1Closed = new BRedFaultCodeEnum(ALERT_FURNACE_PS_1CLOSED);
    public static final BRedFaultCodeEnum alertFurnacePs1Open = new BRedFaultCodeEnum(ALERT_FURNACE_PS_1OPEN);
    public static final BRedFaultCodeEnum alertFurnaceHighLimitOpen = new BRedFaultCodeEnum(ALERT_FURNACE_HIGH_LIMIT_OPEN);
    public static final BRedFaultCodeEnum alertFurnaceImproperFlame = new BRedFaultCodeEnum(ALERT_FURNACE_IMPROPER_FLAME);
    public static final BRedFaultCodeEnum alertFurnaceWeakFlame = new BRedFaultCodeEnum(ALERT_FURNACE_WEAK_FLAME);
    public static final BRedFaultCodeEnum alertFurnaceIgniterFault = new BRedFaultCodeEnum(ALERT_FURNACE_IGNITER_FAULT);
    public static final BRedFaultCodeEnum alertFurnacePs2Closed = new BRedFaultCodeEnum(ALERT_FURNACE_PS_2CLOSED);
    public static final BRedFaultCodeEnum alertFurnacePs2Open = new BRedFaultCodeEnum(ALERT_FURNACE_PS_2OPEN);
    public static final BRedFaultCodeEnum alertFurnaceReversedPlty = new BRedFaultCodeEnum(ALERT_FURNACE_REVERSED_PLTY);
    public static final BRedFaultCodeEnum alertFurnaceAuxAlarmFault = new BRedFaultCodeEnum(ALERT_FURNACE_AUX_ALARM_FAULT);
    public static final BRedFaultCodeEnum alertFurnaceNoNetData = new BRedFaultCodeEnum(ALERT_FURNACE_NO_NET_DATA);
    public static final BRedFaultCodeEnum alertFurnaceInvalidData = new BRedFaultCodeEnum(ALERT_FURNACE_INVALID_DATA);
    public static final BRedFaultCodeEnum alertFurnaceInvalidMcData = new BRedFaultCodeEnum(ALERT_FURNACE_INVALID_MC_DATA);
    public static final BRedFaultCodeEnum alertFurnaceMotorNotRun = new BRedFaultCodeEnum(ALERT_FURNACE_MOTOR_NOT_RUN);
    public static final BRedFaultCodeEnum alertFurnaceMotorComm = new BRedFaultCodeEnum(ALERT_FURNACE_MOTOR_COMM);
    public static final BRedFaultCodeEnum alertFurnaceMotorMismatch = new BRedFaultCodeEnum(ALERT_FURNACE_MOTOR_MISMATCH);
    public static final BRedFaultCodeEnum alertFurnaceMotorLimits = new BRedFaultCodeEnum(ALERT_FURNACE_MOTOR_LIMITS);
    public static final BRedFaultCodeEnum alertFurnaceMotorTrips = new BRedFaultCodeEnum(ALERT_FURNACE_MOTOR_TRIPS);
    public static final BRedFaultCodeEnum alertFurnaceMtrLckdRotor = new BRedFaultCodeEnum(ALERT_FURNACE_MTR_LCKD_ROTOR);
    public static final BRedFaultCodeEnum alertFurnaceMotorVolts = new BRedFaultCodeEnum(ALERT_FURNACE_MOTOR_VOLTS);
    public static final BRedFaultCodeEnum alertFurnaceMotorParams = new BRedFaultCodeEnum(ALERT_FURNACE_MOTOR_PARAMS);
    public static final BRedFaultCodeEnum alertFurnaceLowIdAirflow = new BRedFaultCodeEnum(ALERT_FURNACE_LOW_ID_AIRFLOW);
    public static final BRedFaultCodeEnum alertFurnaceUnknown = new BRedFaultCodeEnum(ALERT_FURNACE_UNKNOWN);
    public static final BRedFaultCodeEnum alertThermostatWallplateDisconnect = new BRedFaultCodeEnum(ALERT_THERMOSTAT_WALLPLATE_DISCONNECT);
    public static final BRedFaultCodeEnum alertFurnaceMotorLimitsMinor = new BRedFaultCodeEnum(ALERT_FURNACE_MOTOR_LIMITS_MINOR);
    public static final BRedFaultCodeEnum alertAirHandlerMotorLimitsMinor = new BRedFaultCodeEnum(ALERT_AIR_HANDLER_MOTOR_LIMITS_MINOR);
    public static final BRedFaultCodeEnum alertFurnaceAddedToNetwork = new BRedFaultCodeEnum(ALERT_FURNACE_ADDED_TO_NETWORK);
    public static final BRedFaultCodeEnum alertAirHandlerAddedToNetwork = new BRedFaultCodeEnum(ALERT_AIR_HANDLER_ADDED_TO_NETWORK);
    public static final BRedFaultCodeEnum alertAirConditionerAddedToNetwork = new BRedFaultCodeEnum(ALERT_AIR_CONDITIONER_ADDED_TO_NETWORK);
    public static final BRedFaultCodeEnum alertHeatPumpAddedToNetwork = new BRedFaultCodeEnum(ALERT_HEAT_PUMP_ADDED_TO_NETWORK);
    public static final BRedFaultCodeEnum alertFurnaceRemovedFromNetwork = new BRedFaultCodeEnum(ALERT_FURNACE_REMOVED_FROM_NETWORK);
    public static final BRedFaultCodeEnum alertAirHandlerRemovedFromNetwork = new BRedFaultCodeEnum(ALERT_AIR_HANDLER_REMOVED_FROM_NETWORK);
    public static final BRedFaultCodeEnum alertAirConditionerRemovedFromNetwork = new BRedFaultCodeEnum(ALERT_AIR_CONDITIONER_REMOVED_FROM_NETWORK);
    public static final BRedFaultCodeEnum alertHeatPumpRemovedFromNetwork = new BRedFaultCodeEnum(ALERT_HEAT_PUMP_REMOVED_FROM_NETWORK);
    public static final BRedFaultCodeEnum alertInvalidSystem = new BRedFaultCodeEnum(ALERT_INVALID_SYSTEM);
    public static final BRedFaultCodeEnum alertLostNetworkCommunication = new BRedFaultCodeEnum(ALERT_LOST_NETWORK_COMMUNICATION);
    /**
     * These five instances carry 364 to 368. Together with alertDryContactWaterLeak at 195, they
     * cover the six leak sensors whose fault instances follow.
     */
    public static final BRedFaultCodeEnum alertDryContactWaterLeak2 = new BRedFaultCodeEnum(ALERT_DRY_CONTACT_WATER_LEAK_2);
    public static final BRedFaultCodeEnum alertDryContactWaterLeak3 = new BRedFaultCodeEnum(ALERT_DRY_CONTACT_WATER_LEAK_3);
    public static final BRedFaultCodeEnum alertDryContactWaterLeak4 = new BRedFaultCodeEnum(ALERT_DRY_CONTACT_WATER_LEAK_4);
    public static final BRedFaultCodeEnum alertDryContactWaterLeak5 = new BRedFaultCodeEnum(ALERT_DRY_CONTACT_WATER_LEAK_5);
    public static final BRedFaultCodeEnum alertDryContactWaterLeak6 = new BRedFaultCodeEnum(ALERT_DRY_CONTACT_WATER_LEAK_6);
    public static final BRedFaultCodeEnum alertDryContactWaterLeak1SensorFailure = new BRedFaultCodeEnum(ALERT_DRY_CONTACT_WATER_LEAK_1SENSOR_FAILURE);
    public static final BRedFaultCodeEnum alertDryContactWaterLeak2SensorFailure = new BRedFaultCodeEnum(ALERT_DRY_CONTACT_WATER_LEAK_2SENSOR_FAILURE);
    public static final BRedFaultCodeEnum alertDryContactWaterLeak3SensorFailure = new BRedFaultCodeEnum(ALERT_DRY_CONTACT_WATER_LEAK_3SENSOR_FAILURE);
    public static final BRedFaultCodeEnum alertDryContactWaterLeak4SensorFailure = new BRedFaultCodeEnum(ALERT_DRY_CONTACT_WATER_LEAK_4SENSOR_FAILURE);
    public static final BRedFaultCodeEnum alertDryContactWaterLeak5SensorFailure = new BRedFaultCodeEnum(ALERT_DRY_CONTACT_WATER_LEAK_5SENSOR_FAILURE);
    public static final BRedFaultCodeEnum alertDryContactWaterLeak6SensorFailure = new BRedFaultCodeEnum(ALERT_DRY_CONTACT_WATER_LEAK_6SENSOR_FAILURE);
    public static final BRedFaultCodeEnum alertDryContactWaterLeak1CommFailure = new BRedFaultCodeEnum(ALERT_DRY_CONTACT_WATER_LEAK_1COMM_FAILURE);
    public static final BRedFaultCodeEnum alertDryContactWaterLeak2CommFailure = new BRedFaultCodeEnum(ALERT_DRY_CONTACT_WATER_LEAK_2COMM_FAILURE);
    public static final BRedFaultCodeEnum alertDryContactWaterLeak3CommFailure = new BRedFaultCodeEnum(ALERT_DRY_CONTACT_WATER_LEAK_3COMM_FAILURE);
    public static final BRedFaultCodeEnum alertDryContactWaterLeak4CommFailure = new BRedFaultCodeEnum(ALERT_DRY_CONTACT_WATER_LEAK_4COMM_FAILURE);
    public static final BRedFaultCodeEnum alertDryContactWaterLeak5CommFailure = new BRedFaultCodeEnum(ALERT_DRY_CONTACT_WATER_LEAK_5COMM_FAILURE);
    public static final BRedFaultCodeEnum alertDryContactWaterLeak6CommFailure = new BRedFaultCodeEnum(ALERT_DRY_CONTACT_WATER_LEAK_6COMM_FAILURE);
    public static final BRedFaultCodeEnum alertDryContactWaterLeak1LowBattery = new BRedFaultCodeEnum(ALERT_DRY_CONTACT_WATER_LEAK_1LOW_BATTERY);
    public static final BRedFaultCodeEnum alertDryContactWaterLeak2LowBattery = new BRedFaultCodeEnum(ALERT_DRY_CONTACT_WATER_LEAK_2LOW_BATTERY);
    public static final BRedFaultCodeEnum alertDryContactWaterLeak3LowBattery = new BRedFaultCodeEnum(ALERT_DRY_CONTACT_WATER_LEAK_3LOW_BATTERY);
    public static final BRedFaultCodeEnum alertDryContactWaterLeak4LowBattery = new BRedFaultCodeEnum(ALERT_DRY_CONTACT_WATER_LEAK_4LOW_BATTERY);
    public static final BRedFaultCodeEnum alertDryContactWaterLeak5LowBattery = new BRedFaultCodeEnum(ALERT_DRY_CONTACT_WATER_LEAK_5LOW_BATTERY);
    public static final BRedFaultCodeEnum alertDryContactWaterLeak6LowBattery = new BRedFaultCodeEnum(ALERT_DRY_CONTACT_WATER_LEAK_6LOW_BATTERY);
    public static final BRedFaultCodeEnum alertBatteriesInstalledIncorrectly = new BRedFaultCodeEnum(ALERT_BATTERIES_INSTALLED_INCORRECTLY);
    public static final BRedFaultCodeEnum alertNeedToRegesterOnline = new BRedFaultCodeEnum(ALERT_NEED_TO_REGESTER_ONLINE);
    /**
     * The two Wi-Fi instances carry 399 and 400, after the numbering gap. A loop over 0 to 388
     * would miss them.
     */
    public static final BRedFaultCodeEnum alertWifiConnectionLost = new BRedFaultCodeEnum(ALERT_WIFI_CONNECTION_LOST);
    public static final BRedFaultCodeEnum alertWifiNoSignal = new BRedFaultCodeEnum(ALERT_WIFI_NO_SIGNAL);
    /**
     * invalid carries ordinal -1. getOrderedOrdinals does not treat it specially: if the range
     * contains it, it is sorted by tag together with the rest and can appear anywhere after slot
     * 0.
     */
    public static final BRedFaultCodeEnum invalid = new BRedFaultCodeEnum(INVALID);

    /**
     * Static fields initialize in text order, so all the instances above already exist when this
     * line runs. DEFAULT, declared after it, is assigned only afterwards.
     */
    public static final Type TYPE = Sys.loadType(
                BRedFaultCodeEnum.class);
    /** {@inheritDoc} */
    @Override
    public final Type getType() { return TYPE; }

    /**
     * Private, so the fields above are the only instances this class can create. The ordinal
     * passed in is the one getOrdinal() later reports and the one getOrderedOrdinals reads back.
     */
    private BRedFaultCodeEnum(int ordinal)
    {
        // Hands the ordinal to BFrozenEnum, which holds it. This class keeps no field of its own
        // for it.
        super(ordinal);
    }

    /**
     * DEFAULT is the same object as alertNone, with ordinal 0. It has to stay below alertNone's
     * declaration: reading a static field by its simple name in an initializer above its
     * declaration does not compile.
     */
    public static final BRedFaultCodeEnum DEFAULT = alertNone;

    /**
     * Converts a raw ordinal, such as 164 for alertHpFailure, into its instance through the range
     * reached from alertNone.
     */
    public static final BRedFaultCodeEnum make(int ordinal)
    {
        // The cast assumes the range hands back one of this class's own instances. For ordinals
        // with no field here, such as 389 to 398, the outcome comes from the range lookup with the
        // false flag, not from any code in this class.
        return (BRedFaultCodeEnum)alertNone.getRange().get(ordinal, false);
    }

    /**
     * Converts a tag string to its instance. The tag must match what the range reports for a
     * value, the same text getOrderedOrdinals sorts on, not necessarily the upper-case constant
     * name.
     */
    public static final BRedFaultCodeEnum make(String tag)
    {
        // As in make(int), the lookup goes through alertNone's range and the result is cast to
        // this class. What an unknown tag produces is left to the range.
        return (BRedFaultCodeEnum)alertNone.getRange().get(tag);
    }

    /**
     * The cache behind getOrderedOrdinals. null means not computed yet. It is static, so every
     * instance shares one array, and it is package-visible and non-final, so setting it back to
     * null in this package forces the next call to recompute.
     */
    static int[] orderOrdinals = null;

    /**
     * Get the range's ordinals sorted by tag, with alertNone
     * always placed first. The result is computed once and cached.
     */
    public final int[] getOrderedOrdinals()
    {
        // The whole computation runs only while the cache is empty. After the first call, every
        // call returns the stored array without touching the range.
        if (orderOrdinals == null)
        {
            // This array is rewritten in place by the loop below and then stored as the cache, so
            // it ends up holding the sorted order rather than the order the range gave.
            int[] ordinals = getRange().getOrdinals();

            // len is the number of values in the range. If the range holds exactly the instances
            // declared above, it is 392.
            int len = ordinals.length;

            // keys and vals are parallel arrays: keys[i] is always the tag of vals[i], both before
            // and after the sort.
            String[] keys = new String[len];
            BEnum[] vals = new BEnum[len];
            for(int i = 0; i < len; ++i)
            {
                // Each ordinal is turned back into its enum value so that the ordinal can still be
                // recovered after the sort has shuffled the positions.
                vals[i] = getRange().get(ordinals[i]);
                keys[i] = vals[i].getTag();
            }

            // Sorts the tags and moves each vals entry in step with its key, so vals ends up in
            // tag order, with the direction chosen by the third argument. In that order alertNone
            // can land anywhere, which is why the next steps pull it out and put it first.
            SortUtil.sort(keys, vals, true);

            // alertNone's ordinal, 0 with the constants as they stand, is read from the instance
            // rather than from ALERT_NONE. Both give the same number as long as alertNone is built
            // from ALERT_NONE.
            int alertNoneOrd = alertNone.getOrdinal();

            // Writing starts at slot 1 because slot 0 is reserved for alertNone and is filled
            // after the loop.
            int n = 1;
            // The loop depends on alertNone's ordinal occurring exactly once in the range. Then
            // len - 1 ordinals land in slots 1 to len - 1. With no occurrence, the last write
            // would fall one past the end of the array; with two, both would be skipped and slot
            // len - 1 would keep an old value.
            for(int i = 0; i < len; ++i)
            {
                // The ordinal comes from the sorted vals, not from the ordinals array being
                // overwritten. n never runs ahead of i + 1, and the reads never touch that array,
                // so writing into it in place cannot disturb them.
                int ord = vals[i].getOrdinal();
                // Worked case: if the sort leaves vals with ordinals 59, 1, 0, 164, the loop
                // writes 59, 1 and 164 into slots 1 to 3, skipping 0. The step after the loop then
                // puts 0 in slot 0, giving 0, 59, 1, 164.
                if( ord != alertNoneOrd )
                {
                    ordinals[n++] = ord;
                }
            }
            // Slot 0 is filled last, overwriting whatever the range's original order left there.
            // The loop never has to avoid that slot, because it only writes from index 1 up.
            ordinals[0] = alertNoneOrd;
            // Stores the array. From here on, any call, through any instance, returns this same
            // object.
            orderOrdinals = ordinals;
        }
        // Callers get the cached array itself rather than a copy. Writing into it changes the
        // order that every later call sees, so callers should treat it as read-only.
        return orderOrdinals;
    }
}
