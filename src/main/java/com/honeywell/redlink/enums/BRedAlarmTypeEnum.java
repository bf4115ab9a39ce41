/*
 * Defines a fixed set of alarm-type values for the Niagara framework by extending BFrozenEnum.
 * Each alarm kind has an int ordinal constant, and the constants run from 0 to 155 with no gaps.
 * Each kind also has a singleton instance built from that ordinal. Other code can switch on the
 * int constants, hold or compare the singleton instances, or turn an ordinal or a tag string back
 * into an instance through the two make factories. Both factories read the value range reached
 * through noAlarm, so they depend on the static fields, which Java initializes in textual order:
 * instances, then TYPE, then DEFAULT.
 */
package com.honeywell.redlink.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/*
 * Red Alarm Type Enum
 */
public final class BRedAlarmTypeEnum
  extends BFrozenEnum
{
  /**
   * Ordinal constants, one per alarm kind. Each is a static final int initialized with a literal,
   * which makes it a compile-time constant. It can therefore serve as a case label in a switch on
   * getOrdinal(). The compiler also copies its value into calling classes, so a caller that is not
   * recompiled after a renumbering keeps using the old number. Ordinal 0 is the no-alarm value,
   * which is also the one DEFAULT refers to.
   */
  public static final int NO_ALARM = 0;
  public static final int HPS_CLOSE = 1;
  public static final int LPS_OPEN = 2;
  public static final int HPS_OPEN = 3;
  public static final int FLAME_CURRENT = 4;
  public static final int SLO_FLAME = 5;
  public static final int SLO_FLAME_SEQ = 6;
  public static final int LPS_CLOSETIME = 7;
  public static final int HPS_CLOSETIME = 8;
  public static final int FLAME_TIME = 9;
  public static final int IGNITER = 10;
  public static final int DUCT_FLOW = 11;
  public static final int DELTA_TEMP = 12;
  public static final int OUT_GAS_PRESS = 13;
  public static final int EXHAUST_TEMP = 14;
  public static final int IDB_MOTOR = 15;
  public static final int CIRC_MOTOR = 16;
  public static final int GAS_VALVE = 17;
  public static final int ELECTRONICS = 18;
  public static final int TWIN_SEQ = 19;
  public static final int IGNITION_FAILURE = 20;
  public static final int REIGNITION_FAILURE = 21;
  public static final int FLAME_LOST = 22;
  public static final int FLAME_IN_PREPURGE = 23;
  public static final int FLAME_IN_POSTPURGE = 24;
  public static final int MANUAL_RESET = 25;
  public static final int HIGH_LIMIT = 26;
  public static final int REPLACE_DEVICE = 27;
  public static final int CLEANOUT = 28;
  /**
   * Ordinals are not grouped by name. LPS_CLOSE is 29 while LPS_OPEN is 2, so code must not assume
   * that related kinds sit in a contiguous block of numbers.
   */
  public static final int LPS_CLOSE = 29;
  public static final int STACK_TIMEOUT = 30;
  public static final int DHW_UPPER = 31;
  public static final int DHW_LOWER = 32;
  public static final int LINE_POLARITY = 33;
  public static final int FLAME_SEQUENCE = 34;
  public static final int DUPLICATE_ZONE = 35;
  public static final int DUPLICATE_UVTIMER = 36;
  public static final int DUPLICATE_FILTER = 37;
  public static final int DUPLICATE_HUMPAD = 38;
  public static final int DUPLICATE_HUMSENS = 39;
  /**
   * Ordinals 40 through 49 all start with CMPR_, but later CMPR_ values lie outside that run, such
   * as CMPR_TEMP_SENSOR at 66 and CMPR_HEAT at 82. A range test like 40 to 49 would therefore miss
   * some CMPR_ constants.
   */
  public static final int CMPR_FAULT = 40;
  public static final int CMPR_LONG_RUN = 41;
  public static final int CMPR_PRESSURE = 42;
  public static final int CMPR_SHORT_CYCLE = 43;
  public static final int CMPR_LOCK_ROTOR = 44;
  public static final int CMPR_OPEN_CIRCUIT = 45;
  public static final int CMPR_OPEN_START = 46;
  public static final int CMPR_OPEN_RUN = 47;
  public static final int CMPR_WELD = 48;
  public static final int CMPR_LOW_VOLTAGE = 49;
  public static final int DUPLICATE_OUTTEMP = 50;
  public static final int DISCH_PRE_SENSOR = 51;
  public static final int DISCH_POST_SENSOR = 52;
  public static final int OUTDOOR_SENSOR = 53;
  public static final int HUMID_SENSOR = 54;
  public static final int DAMPER_SW_CLOSE = 55;
  public static final int DAMPER_SW_OPEN = 56;
  public static final int ROD_SHORT = 57;
  public static final int ZERO_CROSSING = 58;
  public static final int AC_LINE = 59;
  public static final int STAT_PHASE = 60;
  public static final int POWER_SUPPLY = 61;
  public static final int SLO_RETRY = 62;
  public static final int SLO_RECYCLE = 63;
  public static final int SLO_ELECTRONICS = 64;
  public static final int WATER_HIGH_TEMP = 65;
  public static final int CMPR_TEMP_SENSOR = 66;
  public static final int OUT_COIL_SENSOR = 67;
  public static final int WONT_DEFROST = 68;
  public static final int WONT_EXIT_DEFROST = 69;
  public static final int CMPR_FAN_FAILURE = 70;
  public static final int CMPR_START_AMPS = 71;
  public static final int CMPR_RUN_AMPS = 72;
  public static final int CMPR_FAN_START = 73;
  public static final int CMPR_FAN_RUN = 74;
  public static final int HIGH_SUCTN_TEMP = 75;
  public static final int HIGH_LIQUID_TEMP = 76;
  public static final int LOW_LIQUID_TEMP = 77;
  public static final int CMPR_FAN_LOW_VOL = 78;
  public static final int LPCO = 79;
  public static final int CMPR_HIGH_PRESS = 80;
  public static final int CMPR_DISCH_LINE = 81;
  public static final int CMPR_HEAT = 82;
  public static final int LOSS_OF_CHARGE = 83;
  public static final int BOILER_LOW_WATER = 84;
  public static final int SLO_RECYCLE_PS = 85;
  public static final int SLO_RECYCLE_LIMIT = 86;
  public static final int ROLLOUT_LIM = 87;
  public static final int NO_EARTH_GROUND = 88;
  public static final int EQUIP_MISSING = 89;
  public static final int COMM_BUSY = 90;
  public static final int COMM_DEAD = 91;
  public static final int BAD_FUSE = 92;
  public static final int GAS_VALVE_GENERAL = 93;
  public static final int VENT_FAIL = 94;
  public static final int VOC_HIGH = 95;
  public static final int VOC_FAILURE = 96;
  public static final int LPS_OPEN_IN_RUN = 97;
  public static final int HPS_OPEN_IN_RUN = 98;
  public static final int ALARM_GT_99 = 99;
  public static final int GAS_RELAY_WELDED = 100;
  public static final int Y_1RELAY = 101;
  public static final int Y_2RELAY = 102;
  public static final int Y_3RELAY = 103;
  public static final int HEAT_RELAY = 104;
  public static final int HEAT_INTERLOCK = 105;
  public static final int SHUTDOWN = 106;
  public static final int EAC_ARC = 107;
  public static final int HV_OUTPUT_VOLTS = 108;
  public static final int HV_INPUT_CURRENT = 109;
  public static final int RETURN_AIR_SENSOR = 110;
  public static final int DIRTY_PREFILTER = 111;
  public static final int DIRTY_FILTER = 112;
  public static final int PRESSURE_SENSOR = 113;
  /**
   * DEV_SPECIFIC_1 to DEV_SPECIFIC_3 take 114 to 116, while DEVICE_SPECIFIC_ERR at 155 is a
   * separate value with its own instance. Each one is matched only by its own ordinal.
   */
  public static final int DEV_SPECIFIC_1 = 114;
  public static final int DEV_SPECIFIC_2 = 115;
  public static final int DEV_SPECIFIC_3 = 116;
  public static final int RETURN_TEMP = 117;
  public static final int DISCH_TEMP = 118;
  public static final int TEMP_SENSOR = 119;
  public static final int DUPLICATE_PREDISCH = 120;
  public static final int DUPLICATE_DISCH = 121;
  public static final int MISSING_ZONEMGR = 122;
  public static final int CONFIG_MISMATCH = 123;
  public static final int GAS_VALVE_WELDED_RESET = 124;
  public static final int LOW_24VAC = 125;
  public static final int EQUIP_CHANGED = 126;
  public static final int ALERT = 127;
  public static final int DUPLICATE_ID = 128;
  public static final int INVALID_DEV_TYPE = 129;
  public static final int INVALID_ZONE = 130;
  public static final int INCOMPATABLE_ZONE = 131;
  public static final int DUPLICATE_CFG_MODE = 132;
  public static final int RETURN_SENSOR = 133;
  public static final int WEAK_SIGNAL = 134;
  public static final int LOW_TEMPERATURE = 135;
  public static final int HIGH_TEMPERATURE = 136;
  public static final int MAX_DEVICES = 137;
  public static final int NO_RESPONSE = 138;
  public static final int COMM_OCCURRED = 139;
  public static final int LOW_PROBE_SIGNAL = 140;
  public static final int LOW_WATER_LOCKOUT = 141;
  public static final int FOAM_PRESENT = 142;
  public static final int TANK_LEAKAGE = 143;
  public static final int ANODE_DEPLETION = 144;
  public static final int LEAK_INSTALL = 145;
  public static final int DHW_FLOW_SENSOR = 146;
  public static final int DUPLICATE_DHW_FLOW_SENSOR = 147;
  public static final int MISSING_DHW_FLOW_SENSOR = 148;
  public static final int MISSING_OUTTEMP = 149;
  public static final int POOR_HEATING = 150;
  public static final int POOR_COOLING = 151;
  public static final int INCORRECT_ORDER = 152;
  public static final int OPERATION_NOT_SUPPORTED = 153;
  public static final int INCOMPATIBLE_DEVICE = 154;
  /**
   * Highest ordinal in use. The constants cover every integer from 0 through 155 exactly once, 156
   * values in all. A value added later would take 156 and needs both a constant here and a
   * matching instance in the block below. Reusing a number already taken would give two names the
   * same ordinal.
   */
  public static final int DEVICE_SPECIFIC_ERR = 155;

  /**
   * Singleton instances, one per ordinal constant, each built by passing its constant to the
   * private constructor. No other code can call that constructor, so these 156 objects are the
   * only BRedAlarmTypeEnum values that exist. Two references to the same alarm kind are therefore
   * the same object, and == gives the same answer as equals. They are declared before TYPE and
   * DEFAULT, and make reaches the value range through noAlarm.
   */
  public static final BRedAlarmTypeEnum noAlarm = new BRedAlarmTypeEnum(NO_ALARM);
  public static final BRedAlarmTypeEnum hpsClose = new BRedAlarmTypeEnum(HPS_CLOSE);
  public static final BRedAlarmTypeEnum lpsOpen = new BRedAlarmTypeEnum(LPS_OPEN);
  public static final BRedAlarmTypeEnum hpsOpen = new BRedAlarmTypeEnum(HPS_OPEN);
  public static final BRedAlarmTypeEnum flameCurrent = new BRedAlarmTypeEnum(FLAME_CURRENT);
  public static final BRedAlarmTypeEnum sloFlame = new BRedAlarmTypeEnum(SLO_FLAME);
  public static final BRedAlarmTypeEnum sloFlameSeq = new BRedAlarmTypeEnum(SLO_FLAME_SEQ);
  public static final BRedAlarmTypeEnum lpsClosetime = new BRedAlarmTypeEnum(LPS_CLOSETIME);
  public static final BRedAlarmTypeEnum hpsClosetime = new BRedAlarmTypeEnum(HPS_CLOSETIME);
  public static final BRedAlarmTypeEnum flameTime = new BRedAlarmTypeEnum(FLAME_TIME);
  public static final BRedAlarmTypeEnum igniter = new BRedAlarmTypeEnum(IGNITER);
  public static final BRedAlarmTypeEnum ductFlow = new BRedAlarmTypeEnum(DUCT_FLOW);
  public static final BRedAlarmTypeEnum deltaTemp = new BRedAlarmTypeEnum(DELTA_TEMP);
  public static final BRedAlarmTypeEnum outGasPress = new BRedAlarmTypeEnum(OUT_GAS_PRESS);
  public static final BRedAlarmTypeEnum exhaustTemp = new BRedAlarmTypeEnum(EXHAUST_TEMP);
  public static final BRedAlarmTypeEnum idbMotor = new BRedAlarmTypeEnum(IDB_MOTOR);
  public static final BRedAlarmTypeEnum circMotor = new BRedAlarmTypeEnum(CIRC_MOTOR);
  public static final BRedAlarmTypeEnum gasValve = new BRedAlarmTypeEnum(GAS_VALVE);
  public static final BRedAlarmTypeEnum electronics = new BRedAlarmTypeEnum(ELECTRONICS);
  public static final BRedAlarmTypeEnum twinSeq = new BRedAlarmTypeEnum(TWIN_SEQ);
  public static final BRedAlarmTypeEnum ignitionFailure = new BRedAlarmTypeEnum(IGNITION_FAILURE);
  public static final BRedAlarmTypeEnum reignitionFailure = new BRedAlarmTypeEnum(REIGNITION_FAILURE);
  public static final BRedAlarmTypeEnum flameLost = new BRedAlarmTypeEnum(FLAME_LOST);
  public static final BRedAlarmTypeEnum flameInPrepurge = new BRedAlarmTypeEnum(FLAME_IN_PREPURGE);
  public static final BRedAlarmTypeEnum flameInPostpurge = new BRedAlarmTypeEnum(FLAME_IN_POSTPURGE);
  public static final BRedAlarmTypeEnum manualReset = new BRedAlarmTypeEnum(MANUAL_RESET);
  public static final BRedAlarmTypeEnum highLimit = new BRedAlarmTypeEnum(HIGH_LIMIT);
  public static final BRedAlarmTypeEnum replaceDevice = new BRedAlarmTypeEnum(REPLACE_DEVICE);
  public static final BRedAlarmTypeEnum cleanout = new BRedAlarmTypeEnum(CLEANOUT);
  public static final BRedAlarmTypeEnum lpsClose = new BRedAlarmTypeEnum(LPS_CLOSE);
  public static final BRedAlarmTypeEnum stackTimeout = new BRedAlarmTypeEnum(STACK_TIMEOUT);
  public static final BRedAlarmTypeEnum dhwUpper = new BRedAlarmTypeEnum(DHW_UPPER);
  public static final BRedAlarmTypeEnum dhwLower = new BRedAlarmTypeEnum(DHW_LOWER);
  public static final BRedAlarmTypeEnum linePolarity = new BRedAlarmTypeEnum(LINE_POLARITY);
  public static final BRedAlarmTypeEnum flameSequence = new BRedAlarmTypeEnum(FLAME_SEQUENCE);
  public static final BRedAlarmTypeEnum duplicateZone = new BRedAlarmTypeEnum(DUPLICATE_ZONE);
  public static final BRedAlarmTypeEnum duplicateUvtimer = new BRedAlarmTypeEnum(DUPLICATE_UVTIMER);
  public static final BRedAlarmTypeEnum duplicateFilter = new BRedAlarmTypeEnum(DUPLICATE_FILTER);
  public static final BRedAlarmTypeEnum duplicateHumpad = new BRedAlarmTypeEnum(DUPLICATE_HUMPAD);
  public static final BRedAlarmTypeEnum duplicateHumsens = new BRedAlarmTypeEnum(DUPLICATE_HUMSENS);
  /**
   * The instance names are camel-case forms of the constant names, but nothing checks that. The
   * only tie between an instance and its constant is the int passed in, as here, where cmprFault
   * receives CMPR_FAULT, 40.
   */
  public static final BRedAlarmTypeEnum cmprFault = new BRedAlarmTypeEnum(CMPR_FAULT);
  public static final BRedAlarmTypeEnum cmprLongRun = new BRedAlarmTypeEnum(CMPR_LONG_RUN);
  public static final BRedAlarmTypeEnum cmprPressure = new BRedAlarmTypeEnum(CMPR_PRESSURE);
  public static final BRedAlarmTypeEnum cmprShortCycle = new BRedAlarmTypeEnum(CMPR_SHORT_CYCLE);
  public static final BRedAlarmTypeEnum cmprLockRotor = new BRedAlarmTypeEnum(CMPR_LOCK_ROTOR);
  public static final BRedAlarmTypeEnum cmprOpenCircuit = new BRedAlarmTypeEnum(CMPR_OPEN_CIRCUIT);
  public static final BRedAlarmTypeEnum cmprOpenStart = new BRedAlarmTypeEnum(CMPR_OPEN_START);
  public static final BRedAlarmTypeEnum cmprOpenRun = new BRedAlarmTypeEnum(CMPR_OPEN_RUN);
  public static final BRedAlarmTypeEnum cmprWeld = new BRedAlarmTypeEnum(CMPR_WELD);
  public static final BRedAlarmTypeEnum cmprLowVoltage = new BRedAlarmTypeEnum(CMPR_LOW_VOLTAGE);
  public static final BRedAlarmTypeEnum duplicateOuttemp = new BRedAlarmTypeEnum(DUPLICATE_OUTTEMP);
  public static final BRedAlarmTypeEnum dischPreSensor = new BRedAlarmTypeEnum(DISCH_PRE_SENSOR);
  public static final BRedAlarmTypeEnum dischPostSensor = new BRedAlarmTypeEnum(DISCH_POST_SENSOR);
  public static final BRedAlarmTypeEnum outdoorSensor = new BRedAlarmTypeEnum(OUTDOOR_SENSOR);
  public static final BRedAlarmTypeEnum humidSensor = new BRedAlarmTypeEnum(HUMID_SENSOR);
  public static final BRedAlarmTypeEnum damperSwClose = new BRedAlarmTypeEnum(DAMPER_SW_CLOSE);
  public static final BRedAlarmTypeEnum damperSwOpen = new BRedAlarmTypeEnum(DAMPER_SW_OPEN);
  public static final BRedAlarmTypeEnum rodShort = new BRedAlarmTypeEnum(ROD_SHORT);
  public static final BRedAlarmTypeEnum zeroCrossing = new BRedAlarmTypeEnum(ZERO_CROSSING);
  public static final BRedAlarmTypeEnum acLine = new BRedAlarmTypeEnum(AC_LINE);
  public static final BRedAlarmTypeEnum statPhase = new BRedAlarmTypeEnum(STAT_PHASE);
  public static final BRedAlarmTypeEnum powerSupply = new BRedAlarmTypeEnum(POWER_SUPPLY);
  public static final BRedAlarmTypeEnum sloRetry = new BRedAlarmTypeEnum(SLO_RETRY);
  public static final BRedAlarmTypeEnum sloRecycle = new BRedAlarmTypeEnum(SLO_RECYCLE);
  public static final BRedAlarmTypeEnum sloElectronics = new BRedAlarmTypeEnum(SLO_ELECTRONICS);
  public static final BRedAlarmTypeEnum waterHighTemp = new BRedAlarmTypeEnum(WATER_HIGH_TEMP);
  public static final BRedAlarmTypeEnum cmprTempSensor = new BRedAlarmTypeEnum(CMPR_TEMP_SENSOR);
  public static final BRedAlarmTypeEnum outCoilSensor = new BRedAlarmTypeEnum(OUT_COIL_SENSOR);
  public static final BRedAlarmTypeEnum wontDefrost = new BRedAlarmTypeEnum(WONT_DEFROST);
  public static final BRedAlarmTypeEnum wontExitDefrost = new BRedAlarmTypeEnum(WONT_EXIT_DEFROST);
  public static final BRedAlarmTypeEnum cmprFanFailure = new BRedAlarmTypeEnum(CMPR_FAN_FAILURE);
  public static final BRedAlarmTypeEnum cmprStartAmps = new BRedAlarmTypeEnum(CMPR_START_AMPS);
  public static final BRedAlarmTypeEnum cmprRunAmps = new BRedAlarmTypeEnum(CMPR_RUN_AMPS);
  public static final BRedAlarmTypeEnum cmprFanStart = new BRedAlarmTypeEnum(CMPR_FAN_START);
  public static final BRedAlarmTypeEnum cmprFanRun = new BRedAlarmTypeEnum(CMPR_FAN_RUN);
  public static final BRedAlarmTypeEnum highSuctnTemp = new BRedAlarmTypeEnum(HIGH_SUCTN_TEMP);
  public static final BRedAlarmTypeEnum highLiquidTemp = new BRedAlarmTypeEnum(HIGH_LIQUID_TEMP);
  public static final BRedAlarmTypeEnum lowLiquidTemp = new BRedAlarmTypeEnum(LOW_LIQUID_TEMP);
  public static final BRedAlarmTypeEnum cmprFanLowVol = new BRedAlarmTypeEnum(CMPR_FAN_LOW_VOL);
  public static final BRedAlarmTypeEnum lpco = new BRedAlarmTypeEnum(LPCO);
  public static final BRedAlarmTypeEnum cmprHighPress = new BRedAlarmTypeEnum(CMPR_HIGH_PRESS);
  public static final BRedAlarmTypeEnum cmprDischLine = new BRedAlarmTypeEnum(CMPR_DISCH_LINE);
  public static final BRedAlarmTypeEnum cmprHeat = new BRedAlarmTypeEnum(CMPR_HEAT);
  public static final BRedAlarmTypeEnum lossOfCharge = new BRedAlarmTypeEnum(LOSS_OF_CHARGE);
  public static final BRedAlarmTypeEnum boilerLowWater = new BRedAlarmTypeEnum(BOILER_LOW_WATER);
  public static final BRedAlarmTypeEnum sloRecyclePs = new BRedAlarmTypeEnum(SLO_RECYCLE_PS);
  public static final BRedAlarmTypeEnum sloRecycleLimit = new BRedAlarmTypeEnum(SLO_RECYCLE_LIMIT);
  public static final BRedAlarmTypeEnum rolloutLim = new BRedAlarmTypeEnum(ROLLOUT_LIM);
  public static final BRedAlarmTypeEnum noEarthGround = new BRedAlarmTypeEnum(NO_EARTH_GROUND);
  public static final BRedAlarmTypeEnum equipMissing = new BRedAlarmTypeEnum(EQUIP_MISSING);
  public static final BRedAlarmTypeEnum commBusy = new BRedAlarmTypeEnum(COMM_BUSY);
  public static final BRedAlarmTypeEnum commDead = new BRedAlarmTypeEnum(COMM_DEAD);
  public static final BRedAlarmTypeEnum badFuse = new BRedAlarmTypeEnum(BAD_FUSE);
  public static final BRedAlarmTypeEnum gasValveGeneral = new BRedAlarmTypeEnum(GAS_VALVE_GENERAL);
  public static final BRedAlarmTypeEnum ventFail = new BRedAlarmTypeEnum(VENT_FAIL);
  public static final BRedAlarmTypeEnum vocHigh = new BRedAlarmTypeEnum(VOC_HIGH);
  public static final BRedAlarmTypeEnum vocFailure = new BRedAlarmTypeEnum(VOC_FAILURE);
  public static final BRedAlarmTypeEnum lpsOpenInRun = new BRedAlarmTypeEnum(LPS_OPEN_IN_RUN);
  public static final BRedAlarmTypeEnum hpsOpenInRun = new BRedAlarmTypeEnum(HPS_OPEN_IN_RUN);
  public static final BRedAlarmTypeEnum alarmGt99 = new BRedAlarmTypeEnum(ALARM_GT_99);
  public static final BRedAlarmTypeEnum gasRelayWelded = new BRedAlarmTypeEnum(GAS_RELAY_WELDED);
  /**
   * Names and constants need not spell alike. y1Relay is built from Y_1RELAY, 101, so make(101)
   * returns this object, and getOrdinal() on it gives 101.
   */
  public static final BRedAlarmTypeEnum y1Relay = new BRedAlarmTypeEnum(Y_1RELAY);
  public static final BRedAlarmTypeEnum y2Relay = new BRedAlarmTypeEnum(Y_2RELAY);
  public static final BRedAlarmTypeEnum y3Relay = new BRedAlarmTypeEnum(Y_3RELAY);
  public static final BRedAlarmTypeEnum heatRelay = new BRedAlarmTypeEnum(HEAT_RELAY);
  public static final BRedAlarmTypeEnum heatInterlock = new BRedAlarmTypeEnum(HEAT_INTERLOCK);
  public static final BRedAlarmTypeEnum shutdown = new BRedAlarmTypeEnum(SHUTDOWN);
  public static final BRedAlarmTypeEnum eacArc = new BRedAlarmTypeEnum(EAC_ARC);
  public static final BRedAlarmTypeEnum hvOutputVolts = new BRedAlarmTypeEnum(HV_OUTPUT_VOLTS);
  public static final BRedAlarmTypeEnum hvInputCurrent = new BRedAlarmTypeEnum(HV_INPUT_CURRENT);
  public static final BRedAlarmTypeEnum returnAirSensor = new BRedAlarmTypeEnum(RETURN_AIR_SENSOR);
  public static final BRedAlarmTypeEnum dirtyPrefilter = new BRedAlarmTypeEnum(DIRTY_PREFILTER);
  public static final BRedAlarmTypeEnum dirtyFilter = new BRedAlarmTypeEnum(DIRTY_FILTER);
  public static final BRedAlarmTypeEnum pressureSensor = new BRedAlarmTypeEnum(PRESSURE_SENSOR);
  public static final BRedAlarmTypeEnum devSpecific1 = new BRedAlarmTypeEnum(DEV_SPECIFIC_1);
  public static final BRedAlarmTypeEnum devSpecific2 = new BRedAlarmTypeEnum(DEV_SPECIFIC_2);
  public static final BRedAlarmTypeEnum devSpecific3 = new BRedAlarmTypeEnum(DEV_SPECIFIC_3);
  public static final BRedAlarmTypeEnum returnTemp = new BRedAlarmTypeEnum(RETURN_TEMP);
  public static final BRedAlarmTypeEnum dischTemp = new BRedAlarmTypeEnum(DISCH_TEMP);
  public static final BRedAlarmTypeEnum tempSensor = new BRedAlarmTypeEnum(TEMP_SENSOR);
  public static final BRedAlarmTypeEnum duplicatePredisch = new BRedAlarmTypeEnum(DUPLICATE_PREDISCH);
  public static final BRedAlarmTypeEnum duplicateDisch = new BRedAlarmTypeEnum(DUPLICATE_DISCH);
  public static final BRedAlarmTypeEnum missingZonemgr = new BRedAlarmTypeEnum(MISSING_ZONEMGR);
  public static final BRedAlarmTypeEnum configMismatch = new BRedAlarmTypeEnum(CONFIG_MISMATCH);
  public static final BRedAlarmTypeEnum gasValveWeldedReset = new BRedAlarmTypeEnum(GAS_VALVE_WELDED_RESET);
  public static final BRedAlarmTypeEnum low24Vac = new BRedAlarmTypeEnum(LOW_24VAC);
  public static final BRedAlarmTypeEnum equipChanged = new BRedAlarmTypeEnum(EQUIP_CHANGED);
  public static final BRedAlarmTypeEnum alert = new BRedAlarmTypeEnum(ALERT);
  public static final BRedAlarmTypeEnum duplicateId = new BRedAlarmTypeEnum(DUPLICATE_ID);
  public static final BRedAlarmTypeEnum invalidDevType = new BRedAlarmTypeEnum(INVALID_DEV_TYPE);
  public static final BRedAlarmTypeEnum invalidZone = new BRedAlarmTypeEnum(INVALID_ZONE);
  public static final BRedAlarmTypeEnum incompatableZone = new BRedAlarmTypeEnum(INCOMPATABLE_ZONE);
  public static final BRedAlarmTypeEnum duplicateCfgMode = new BRedAlarmTypeEnum(DUPLICATE_CFG_MODE);
  public static final BRedAlarmTypeEnum returnSensor = new BRedAlarmTypeEnum(RETURN_SENSOR);
  public static final BRedAlarmTypeEnum weakSignal = new BRedAlarmTypeEnum(WEAK_SIGNAL);
  public static final BRedAlarmTypeEnum lowTemperature = new BRedAlarmTypeEnum(LOW_TEMPERATURE);
  public static final BRedAlarmTypeEnum highTemperature = new BRedAlarmTypeEnum(HIGH_TEMPERATURE);
  public static final BRedAlarmTypeEnum maxDevices = new BRedAlarmTypeEnum(MAX_DEVICES);
  public static final BRedAlarmTypeEnum noResponse = new BRedAlarmTypeEnum(NO_RESPONSE);
  public static final BRedAlarmTypeEnum commOccurred = new BRedAlarmTypeEnum(COMM_OCCURRED);
  public static final BRedAlarmTypeEnum lowProbeSignal = new BRedAlarmTypeEnum(LOW_PROBE_SIGNAL);
  public static final BRedAlarmTypeEnum lowWaterLockout = new BRedAlarmTypeEnum(LOW_WATER_LOCKOUT);
  public static final BRedAlarmTypeEnum foamPresent = new BRedAlarmTypeEnum(FOAM_PRESENT);
  public static final BRedAlarmTypeEnum tankLeakage = new BRedAlarmTypeEnum(TANK_LEAKAGE);
  public static final BRedAlarmTypeEnum anodeDepletion = new BRedAlarmTypeEnum(ANODE_DEPLETION);
  public static final BRedAlarmTypeEnum leakInstall = new BRedAlarmTypeEnum(LEAK_INSTALL);
  public static final BRedAlarmTypeEnum dhwFlowSensor = new BRedAlarmTypeEnum(DHW_FLOW_SENSOR);
  public static final BRedAlarmTypeEnum duplicateDhwFlowSensor = new BRedAlarmTypeEnum(DUPLICATE_DHW_FLOW_SENSOR);
  public static final BRedAlarmTypeEnum missingDhwFlowSensor = new BRedAlarmTypeEnum(MISSING_DHW_FLOW_SENSOR);
  public static final BRedAlarmTypeEnum missingOuttemp = new BRedAlarmTypeEnum(MISSING_OUTTEMP);
  public static final BRedAlarmTypeEnum poorHeating = new BRedAlarmTypeEnum(POOR_HEATING);
  public static final BRedAlarmTypeEnum poorCooling = new BRedAlarmTypeEnum(POOR_COOLING);
  public static final BRedAlarmTypeEnum incorrectOrder = new BRedAlarmTypeEnum(INCORRECT_ORDER);
  public static final BRedAlarmTypeEnum operationNotSupported = new BRedAlarmTypeEnum(OPERATION_NOT_SUPPORTED);
  public static final BRedAlarmTypeEnum incompatibleDevice = new BRedAlarmTypeEnum(INCOMPATIBLE_DEVICE);
  /**
   * Last instance, ordinal 155. An instance's ordinal comes from its argument, not from its
   * position in the source. Here the instances appear in the same sequence as the constants, so
   * the two blocks can be checked side by side line for line.
   */
  public static final BRedAlarmTypeEnum deviceSpecificErr = new BRedAlarmTypeEnum(DEVICE_SPECIFIC_ERR);

  /*
   * @exclude
   * Type info
   */
  public static final Type TYPE = Sys.loadType(BRedAlarmTypeEnum.class);

  /*
   * @exclude
   * Returns the type info for this class
   */
  public final Type getType()  { return TYPE; }

  /**
   * DEFAULT points at the existing noAlarm object, ordinal 0, instead of creating a new one. The
   * compiler rejects a simple-name reference in a static initializer to a static field declared
   * further down. This line must therefore stay below the declaration of noAlarm.
   */
  public static final BRedAlarmTypeEnum DEFAULT = noAlarm;

  /**
   * Make a BRedAlarmTypeEnum for the specified int ordinal.
   */
  public static final BRedAlarmTypeEnum make(int ordinal)
  {
    // Looks the ordinal up in the range that all values share, reaching it through noAlarm because
    // any instance would do, then casts the result back to this class. For example, make(12)
    // returns deltaTemp, and make(0) returns noAlarm, the same object as DEFAULT. No bounds check
    // happens in this method, so an ordinal outside 0 to 155 is handled entirely by the range
    // lookup.
    return (BRedAlarmTypeEnum)noAlarm.getRange().get(ordinal, false);
  }

  /**
   * Make a BRedAlarmTypeEnum for the specified string value.
   */
  public static final BRedAlarmTypeEnum make(String tag)
  {
    // Same path as the int factory, but keyed by a tag string instead of an ordinal. The range
    // returns one of the same singletons, so the result can be compared with == to the static
    // instances. What happens for a tag the range does not hold, or for a null tag, depends on the
    // range lookup, since this method does no checking of its own.
    return (BRedAlarmTypeEnum)noAlarm.getRange().get(tag);
  }

  /**
   * Private, so the static instances above stay the only values of this type. The class is also
   * final, so no subclass can add more values.
   */
  private BRedAlarmTypeEnum(int ordinal)
  {
    // Hands the ordinal to the frozen-enum base class. Calling getOrdinal() on the new instance
    // later returns this same number, which is how the int constants and the instances stay
    // paired.
    super(ordinal);
  }
}
