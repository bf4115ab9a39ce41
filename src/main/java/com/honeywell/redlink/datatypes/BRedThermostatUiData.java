package com.honeywell.redlink.datatypes;

import com.honeywell.redlink.BRedMsgClass;
import com.honeywell.redlink.enums.BRedDisplayUnitsEnum;
import com.honeywell.redlink.enums.BRedSetpointStatusEnum;
import com.honeywell.redlink.enums.BRedSysSwitchEnum;
import com.honeywell.redlink.message.RnpFrame;
import com.honeywell.redlink.message.RnpThermostatUiData;
import com.honeywell.redlink.util.RedlinkConst;

import java.util.Vector;

import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusString;
import javax.baja.sys.Action;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Redlink thermostat UI data message, holding the thermostat's display and setpoint information.
 */
public class BRedThermostatUiData
  extends BRedMsgClass
{

//region Property "outdoorTemp"
  
  /**
   * Slot for the {@code outdoorTemp} property.
   * @see #getOutdoorTemp
   * @see #setOutdoorTemp
   */
  public static final Property outdoorTemp = newProperty(Flags.READONLY, new BStatusNumeric(0), null);
  
  /**
   * Get the {@code outdoorTemp} property.
   * @see #outdoorTemp
   */
  public BStatusNumeric getOutdoorTemp() { return (BStatusNumeric)get(outdoorTemp); }
  
  /**
   * Set the {@code outdoorTemp} property.
   * @see #outdoorTemp
   */
  public void setOutdoorTemp(BStatusNumeric v) { set(outdoorTemp, v, null); }
  
//endregion

//region Property "dispTemp"
  
  /**
   * Slot for the {@code dispTemp} property.
   * @see #getDispTemp
   * @see #setDispTemp
   */
  public static final Property dispTemp = newProperty(Flags.READONLY, new BStatusNumeric(0), null);
  
  /**
   * Get the {@code dispTemp} property.
   * @see #dispTemp
   */
  public BStatusNumeric getDispTemp() { return (BStatusNumeric)get(dispTemp); }
  
  /**
   * Set the {@code dispTemp} property.
   * @see #dispTemp
   */
  public void setDispTemp(BStatusNumeric v) { set(dispTemp, v, null); }
  
//endregion

//region Property "heatSetpoint"
  
  /**
   * Slot for the {@code heatSetpoint} property.
   * @see #getHeatSetpoint
   * @see #setHeatSetpoint
   */
  public static final Property heatSetpoint = newProperty(0, new BStatusNumeric(0), null);
  
  /**
   * Get the {@code heatSetpoint} property.
   * @see #heatSetpoint
   */
  public BStatusNumeric getHeatSetpoint() { return (BStatusNumeric)get(heatSetpoint); }
  
  /**
   * Set the {@code heatSetpoint} property.
   * @see #heatSetpoint
   */
  public void setHeatSetpoint(BStatusNumeric v) { set(heatSetpoint, v, null); }
  
//endregion

//region Property "coolSetpoint"
  
  /**
   * Slot for the {@code coolSetpoint} property.
   * @see #getCoolSetpoint
   * @see #setCoolSetpoint
   */
  public static final Property coolSetpoint = newProperty(0, new BStatusNumeric(0), null);
  
  /**
   * Get the {@code coolSetpoint} property.
   * @see #coolSetpoint
   */
  public BStatusNumeric getCoolSetpoint() { return (BStatusNumeric)get(coolSetpoint); }
  
  /**
   * Set the {@code coolSetpoint} property.
   * @see #coolSetpoint
   */
  public void setCoolSetpoint(BStatusNumeric v) { set(coolSetpoint, v, null); }
  
//endregion

//region Property "displayUnits"
  
  /**
   * Slot for the {@code displayUnits} property.
   * @see #getDisplayUnits
   * @see #setDisplayUnits
   */
  public static final Property displayUnits = newProperty(Flags.READONLY, new BStatusEnum(BRedDisplayUnitsEnum.DEFAULT), null);
  
  /**
   * Get the {@code displayUnits} property.
   * @see #displayUnits
   */
  public BStatusEnum getDisplayUnits() { return (BStatusEnum)get(displayUnits); }
  
  /**
   * Set the {@code displayUnits} property.
   * @see #displayUnits
   */
  public void setDisplayUnits(BStatusEnum v) { set(displayUnits, v, null); }
  
//endregion

//region Property "statusHeat"
  
  /**
   * Slot for the {@code statusHeat} property.
   * @see #getStatusHeat
   * @see #setStatusHeat
   */
  public static final Property statusHeat = newProperty(Flags.READONLY, new BStatusEnum(BRedSetpointStatusEnum.DEFAULT), null);
  
  /**
   * Get the {@code statusHeat} property.
   * @see #statusHeat
   */
  public BStatusEnum getStatusHeat() { return (BStatusEnum)get(statusHeat); }
  
  /**
   * Set the {@code statusHeat} property.
   * @see #statusHeat
   */
  public void setStatusHeat(BStatusEnum v) { set(statusHeat, v, null); }
  
//endregion

//region Property "statusCool"
  
  /**
   * Slot for the {@code statusCool} property.
   * @see #getStatusCool
   * @see #setStatusCool
   */
  public static final Property statusCool = newProperty(Flags.READONLY, new BStatusEnum(BRedSetpointStatusEnum.DEFAULT), null);
  
  /**
   * Get the {@code statusCool} property.
   * @see #statusCool
   */
  public BStatusEnum getStatusCool() { return (BStatusEnum)get(statusCool); }
  
  /**
   * Set the {@code statusCool} property.
   * @see #statusCool
   */
  public void setStatusCool(BStatusEnum v) { set(statusCool, v, null); }
  
//endregion

//region Property "holdUntilCapable"
  
  /**
   * Slot for the {@code holdUntilCapable} property.
   * @see #getHoldUntilCapable
   * @see #setHoldUntilCapable
   */
  public static final Property holdUntilCapable = newProperty(Flags.READONLY, new BStatusBoolean(), null);
  
  /**
   * Get the {@code holdUntilCapable} property.
   * @see #holdUntilCapable
   */
  public BStatusBoolean getHoldUntilCapable() { return (BStatusBoolean)get(holdUntilCapable); }
  
  /**
   * Set the {@code holdUntilCapable} property.
   * @see #holdUntilCapable
   */
  public void setHoldUntilCapable(BStatusBoolean v) { set(holdUntilCapable, v, null); }
  
//endregion

//region Property "scheduleCapable"
  
  /**
   * Slot for the {@code scheduleCapable} property.
   * @see #getScheduleCapable
   * @see #setScheduleCapable
   */
  public static final Property scheduleCapable = newProperty(Flags.READONLY, new BStatusBoolean(), null);
  
  /**
   * Get the {@code scheduleCapable} property.
   * @see #scheduleCapable
   */
  public BStatusBoolean getScheduleCapable() { return (BStatusBoolean)get(scheduleCapable); }
  
  /**
   * Set the {@code scheduleCapable} property.
   * @see #scheduleCapable
   */
  public void setScheduleCapable(BStatusBoolean v) { set(scheduleCapable, v, null); }
  
//endregion

//region Property "vacationHold"
  
  /**
   * Slot for the {@code vacationHold} property.
   * @see #getVacationHold
   * @see #setVacationHold
   */
  public static final Property vacationHold = newProperty(Flags.READONLY, new BStatusNumeric(0), null);
  
  /**
   * Get the {@code vacationHold} property.
   * @see #vacationHold
   */
  public BStatusNumeric getVacationHold() { return (BStatusNumeric)get(vacationHold); }
  
  /**
   * Set the {@code vacationHold} property.
   * @see #vacationHold
   */
  public void setVacationHold(BStatusNumeric v) { set(vacationHold, v, null); }
  
//endregion

//region Property "dualSetpointStatus"
  
  /**
   * Slot for the {@code dualSetpointStatus} property.
   * @see #getDualSetpointStatus
   * @see #setDualSetpointStatus
   */
  public static final Property dualSetpointStatus = newProperty(Flags.READONLY, new BStatusBoolean(), null);
  
  /**
   * Get the {@code dualSetpointStatus} property.
   * @see #dualSetpointStatus
   */
  public BStatusBoolean getDualSetpointStatus() { return (BStatusBoolean)get(dualSetpointStatus); }
  
  /**
   * Set the {@code dualSetpointStatus} property.
   * @see #dualSetpointStatus
   */
  public void setDualSetpointStatus(BStatusBoolean v) { set(dualSetpointStatus, v, null); }
  
//endregion

//region Property "heatNextPeriod"
  
  /**
   * Slot for the {@code heatNextPeriod} property.
   * @see #getHeatNextPeriod
   * @see #setHeatNextPeriod
   */
  public static final Property heatNextPeriod = newProperty(Flags.READONLY, new BStatusString(""), null);
  
  /**
   * Get the {@code heatNextPeriod} property.
   * @see #heatNextPeriod
   */
  public BStatusString getHeatNextPeriod() { return (BStatusString)get(heatNextPeriod); }
  
  /**
   * Set the {@code heatNextPeriod} property.
   * @see #heatNextPeriod
   */
  public void setHeatNextPeriod(BStatusString v) { set(heatNextPeriod, v, null); }
  
//endregion

//region Property "senseFromHereAllowed"
  
  /**
   * Slot for the {@code senseFromHereAllowed} property.
   * @see #getSenseFromHereAllowed
   * @see #setSenseFromHereAllowed
   */
  public static final Property senseFromHereAllowed = newProperty(Flags.READONLY, new BStatusBoolean(), null);
  
  /**
   * Get the {@code senseFromHereAllowed} property.
   * @see #senseFromHereAllowed
   */
  public BStatusBoolean getSenseFromHereAllowed() { return (BStatusBoolean)get(senseFromHereAllowed); }
  
  /**
   * Set the {@code senseFromHereAllowed} property.
   * @see #senseFromHereAllowed
   */
  public void setSenseFromHereAllowed(BStatusBoolean v) { set(senseFromHereAllowed, v, null); }
  
//endregion

//region Property "coolNextPeriod"
  
  /**
   * Slot for the {@code coolNextPeriod} property.
   * @see #getCoolNextPeriod
   * @see #setCoolNextPeriod
   */
  public static final Property coolNextPeriod = newProperty(Flags.READONLY, new BStatusString(""), null);
  
  /**
   * Get the {@code coolNextPeriod} property.
   * @see #coolNextPeriod
   */
  public BStatusString getCoolNextPeriod() { return (BStatusString)get(coolNextPeriod); }
  
  /**
   * Set the {@code coolNextPeriod} property.
   * @see #coolNextPeriod
   */
  public void setCoolNextPeriod(BStatusString v) { set(coolNextPeriod, v, null); }
  
//endregion

//region Property "heatLowerSetptLimit"
  
  /**
   * Slot for the {@code heatLowerSetptLimit} property.
   * @see #getHeatLowerSetptLimit
   * @see #setHeatLowerSetptLimit
   */
  public static final Property heatLowerSetptLimit = newProperty(Flags.READONLY, new BStatusNumeric(0), null);
  
  /**
   * Get the {@code heatLowerSetptLimit} property.
   * @see #heatLowerSetptLimit
   */
  public BStatusNumeric getHeatLowerSetptLimit() { return (BStatusNumeric)get(heatLowerSetptLimit); }
  
  /**
   * Set the {@code heatLowerSetptLimit} property.
   * @see #heatLowerSetptLimit
   */
  public void setHeatLowerSetptLimit(BStatusNumeric v) { set(heatLowerSetptLimit, v, null); }
  
//endregion

//region Property "heatUpperSetptLimit"
  
  /**
   * Slot for the {@code heatUpperSetptLimit} property.
   * @see #getHeatUpperSetptLimit
   * @see #setHeatUpperSetptLimit
   */
  public static final Property heatUpperSetptLimit = newProperty(Flags.READONLY, new BStatusNumeric(0), null);
  
  /**
   * Get the {@code heatUpperSetptLimit} property.
   * @see #heatUpperSetptLimit
   */
  public BStatusNumeric getHeatUpperSetptLimit() { return (BStatusNumeric)get(heatUpperSetptLimit); }
  
  /**
   * Set the {@code heatUpperSetptLimit} property.
   * @see #heatUpperSetptLimit
   */
  public void setHeatUpperSetptLimit(BStatusNumeric v) { set(heatUpperSetptLimit, v, null); }
  
//endregion

//region Property "coolLowerSetptLimit"
  
  /**
   * Slot for the {@code coolLowerSetptLimit} property.
   * @see #getCoolLowerSetptLimit
   * @see #setCoolLowerSetptLimit
   */
  public static final Property coolLowerSetptLimit = newProperty(Flags.READONLY, new BStatusNumeric(0), null);
  
  /**
   * Get the {@code coolLowerSetptLimit} property.
   * @see #coolLowerSetptLimit
   */
  public BStatusNumeric getCoolLowerSetptLimit() { return (BStatusNumeric)get(coolLowerSetptLimit); }
  
  /**
   * Set the {@code coolLowerSetptLimit} property.
   * @see #coolLowerSetptLimit
   */
  public void setCoolLowerSetptLimit(BStatusNumeric v) { set(coolLowerSetptLimit, v, null); }
  
//endregion

//region Property "coolUpperSetptLimit"
  
  /**
   * Slot for the {@code coolUpperSetptLimit} property.
   * @see #getCoolUpperSetptLimit
   * @see #setCoolUpperSetptLimit
   */
  public static final Property coolUpperSetptLimit = newProperty(Flags.READONLY, new BStatusNumeric(0), null);
  
  /**
   * Get the {@code coolUpperSetptLimit} property.
   * @see #coolUpperSetptLimit
   */
  public BStatusNumeric getCoolUpperSetptLimit() { return (BStatusNumeric)get(coolUpperSetptLimit); }
  
  /**
   * Set the {@code coolUpperSetptLimit} property.
   * @see #coolUpperSetptLimit
   */
  public void setCoolUpperSetptLimit(BStatusNumeric v) { set(coolUpperSetptLimit, v, null); }
  
//endregion

//region Property "schedHeatSp"
  
  /**
   * Slot for the {@code schedHeatSp} property.
   * @see #getSchedHeatSp
   * @see #setSchedHeatSp
   */
  public static final Property schedHeatSp = newProperty(Flags.READONLY, new BStatusNumeric(0), null);
  
  /**
   * Get the {@code schedHeatSp} property.
   * @see #schedHeatSp
   */
  public BStatusNumeric getSchedHeatSp() { return (BStatusNumeric)get(schedHeatSp); }
  
  /**
   * Set the {@code schedHeatSp} property.
   * @see #schedHeatSp
   */
  public void setSchedHeatSp(BStatusNumeric v) { set(schedHeatSp, v, null); }
  
//endregion

//region Property "schedCoolSp"
  
  /**
   * Slot for the {@code schedCoolSp} property.
   * @see #getSchedCoolSp
   * @see #setSchedCoolSp
   */
  public static final Property schedCoolSp = newProperty(Flags.READONLY, new BStatusNumeric(0), null);
  
  /**
   * Get the {@code schedCoolSp} property.
   * @see #schedCoolSp
   */
  public BStatusNumeric getSchedCoolSp() { return (BStatusNumeric)get(schedCoolSp); }
  
  /**
   * Set the {@code schedCoolSp} property.
   * @see #schedCoolSp
   */
  public void setSchedCoolSp(BStatusNumeric v) { set(schedCoolSp, v, null); }
  
//endregion

//region Property "autoAllowed"
  
  /**
   * Slot for the {@code autoAllowed} property.
   * @see #getAutoAllowed
   * @see #setAutoAllowed
   */
  public static final Property autoAllowed = newProperty(Flags.READONLY, new BStatusBoolean(), null);
  
  /**
   * Get the {@code autoAllowed} property.
   * @see #autoAllowed
   */
  public BStatusBoolean getAutoAllowed() { return (BStatusBoolean)get(autoAllowed); }
  
  /**
   * Set the {@code autoAllowed} property.
   * @see #autoAllowed
   */
  public void setAutoAllowed(BStatusBoolean v) { set(autoAllowed, v, null); }
  
//endregion

//region Property "coolAllowed"
  
  /**
   * Slot for the {@code coolAllowed} property.
   * @see #getCoolAllowed
   * @see #setCoolAllowed
   */
  public static final Property coolAllowed = newProperty(Flags.READONLY, new BStatusBoolean(), null);
  
  /**
   * Get the {@code coolAllowed} property.
   * @see #coolAllowed
   */
  public BStatusBoolean getCoolAllowed() { return (BStatusBoolean)get(coolAllowed); }
  
  /**
   * Set the {@code coolAllowed} property.
   * @see #coolAllowed
   */
  public void setCoolAllowed(BStatusBoolean v) { set(coolAllowed, v, null); }
  
//endregion

//region Property "offAllowed"
  
  /**
   * Slot for the {@code offAllowed} property.
   * @see #getOffAllowed
   * @see #setOffAllowed
   */
  public static final Property offAllowed = newProperty(Flags.READONLY, new BStatusBoolean(), null);
  
  /**
   * Get the {@code offAllowed} property.
   * @see #offAllowed
   */
  public BStatusBoolean getOffAllowed() { return (BStatusBoolean)get(offAllowed); }
  
  /**
   * Set the {@code offAllowed} property.
   * @see #offAllowed
   */
  public void setOffAllowed(BStatusBoolean v) { set(offAllowed, v, null); }
  
//endregion

//region Property "heatAllowed"
  
  /**
   * Slot for the {@code heatAllowed} property.
   * @see #getHeatAllowed
   * @see #setHeatAllowed
   */
  public static final Property heatAllowed = newProperty(Flags.READONLY, new BStatusBoolean(), null);
  
  /**
   * Get the {@code heatAllowed} property.
   * @see #heatAllowed
   */
  public BStatusBoolean getHeatAllowed() { return (BStatusBoolean)get(heatAllowed); }
  
  /**
   * Set the {@code heatAllowed} property.
   * @see #heatAllowed
   */
  public void setHeatAllowed(BStatusBoolean v) { set(heatAllowed, v, null); }
  
//endregion

//region Property "emHeatAllowed"
  
  /**
   * Slot for the {@code emHeatAllowed} property.
   * @see #getEmHeatAllowed
   * @see #setEmHeatAllowed
   */
  public static final Property emHeatAllowed = newProperty(Flags.READONLY, new BStatusBoolean(), null);
  
  /**
   * Get the {@code emHeatAllowed} property.
   * @see #emHeatAllowed
   */
  public BStatusBoolean getEmHeatAllowed() { return (BStatusBoolean)get(emHeatAllowed); }
  
  /**
   * Set the {@code emHeatAllowed} property.
   * @see #emHeatAllowed
   */
  public void setEmHeatAllowed(BStatusBoolean v) { set(emHeatAllowed, v, null); }
  
//endregion

//region Property "sysSwitch"
  
  /**
   * Slot for the {@code sysSwitch} property.
   * @see #getSysSwitch
   * @see #setSysSwitch
   */
  public static final Property sysSwitch = newProperty(0, new BStatusEnum(BRedSysSwitchEnum.DEFAULT), null);
  
  /**
   * Get the {@code sysSwitch} property.
   * @see #sysSwitch
   */
  public BStatusEnum getSysSwitch() { return (BStatusEnum)get(sysSwitch); }
  
  /**
   * Set the {@code sysSwitch} property.
   * @see #sysSwitch
   */
  public void setSysSwitch(BStatusEnum v) { set(sysSwitch, v, null); }
  
//endregion

//region Property "obPolarity"
  
  /**
   * Slot for the {@code obPolarity} property.
   * @see #getObPolarity
   * @see #setObPolarity
   */
  public static final Property obPolarity = newProperty(Flags.READONLY, new BStatusBoolean(), BFacets.makeBoolean("bCfg","oCfg"));
  
  /**
   * Get the {@code obPolarity} property.
   * @see #obPolarity
   */
  public BStatusBoolean getObPolarity() { return (BStatusBoolean)get(obPolarity); }
  
  /**
   * Set the {@code obPolarity} property.
   * @see #obPolarity
   */
  public void setObPolarity(BStatusBoolean v) { set(obPolarity, v, null); }
  
//endregion

//region Property "lock"
  
  /**
   * Slot for the {@code lock} property.
   * @see #getLock
   * @see #setLock
   */
  public static final Property lock = newProperty(Flags.READONLY, new BStatusBoolean(), null);
  
  /**
   * Get the {@code lock} property.
   * @see #lock
   */
  public BStatusBoolean getLock() { return (BStatusBoolean)get(lock); }
  
  /**
   * Set the {@code lock} property.
   * @see #lock
   */
  public void setLock(BStatusBoolean v) { set(lock, v, null); }
  
//endregion

//region Property "batteryStatus"
  
  /**
   * Slot for the {@code batteryStatus} property.
   * @see #getBatteryStatus
   * @see #setBatteryStatus
   */
  public static final Property batteryStatus = newProperty(Flags.READONLY, new BStatusBoolean(), BFacets.makeBoolean("batteryLow","batteryGood"));
  
  /**
   * Get the {@code batteryStatus} property.
   * @see #batteryStatus
   */
  public BStatusBoolean getBatteryStatus() { return (BStatusBoolean)get(batteryStatus); }
  
  /**
   * Set the {@code batteryStatus} property.
   * @see #batteryStatus
   */
  public void setBatteryStatus(BStatusBoolean v) { set(batteryStatus, v, null); }
  
//endregion

//region Property "deadband"
  
  /**
   * Slot for the {@code deadband} property.
   * @see #getDeadband
   * @see #setDeadband
   */
  public static final Property deadband = newProperty(Flags.READONLY, new BStatusNumeric(0), null);
  
  /**
   * Get the {@code deadband} property.
   * @see #deadband
   */
  public BStatusNumeric getDeadband() { return (BStatusNumeric)get(deadband); }
  
  /**
   * Set the {@code deadband} property.
   * @see #deadband
   */
  public void setDeadband(BStatusNumeric v) { set(deadband, v, null); }
  
//endregion

//region Property "outdoorHumid"
  
  /**
   * Slot for the {@code outdoorHumid} property.
   * @see #getOutdoorHumid
   * @see #setOutdoorHumid
   */
  public static final Property outdoorHumid = newProperty(Flags.READONLY, new BStatusNumeric(0), BFacets.makeNumeric(RedlinkConst.REL_HUMIDITY, 0, 0, 100));
  
  /**
   * Get the {@code outdoorHumid} property.
   * @see #outdoorHumid
   */
  public BStatusNumeric getOutdoorHumid() { return (BStatusNumeric)get(outdoorHumid); }
  
  /**
   * Set the {@code outdoorHumid} property.
   * @see #outdoorHumid
   */
  public void setOutdoorHumid(BStatusNumeric v) { set(outdoorHumid, v, null); }
  
//endregion

//region Property "indoorHumid"
  
  /**
   * Slot for the {@code indoorHumid} property.
   * @see #getIndoorHumid
   * @see #setIndoorHumid
   */
  public static final Property indoorHumid = newProperty(Flags.READONLY, new BStatusNumeric(0), BFacets.makeNumeric(RedlinkConst.REL_HUMIDITY, 0, 0, 100));
  
  /**
   * Get the {@code indoorHumid} property.
   * @see #indoorHumid
   */
  public BStatusNumeric getIndoorHumid() { return (BStatusNumeric)get(indoorHumid); }
  
  /**
   * Set the {@code indoorHumid} property.
   * @see #indoorHumid
   */
  public void setIndoorHumid(BStatusNumeric v) { set(indoorHumid, v, null); }
  
//endregion

//region Property "sensorAveraging"
  
  /**
   * Slot for the {@code sensorAveraging} property.
   * @see #getSensorAveraging
   * @see #setSensorAveraging
   */
  public static final Property sensorAveraging = newProperty(Flags.READONLY, new BStatusBoolean(), null);
  
  /**
   * Get the {@code sensorAveraging} property.
   * @see #sensorAveraging
   */
  public BStatusBoolean getSensorAveraging() { return (BStatusBoolean)get(sensorAveraging); }
  
  /**
   * Set the {@code sensorAveraging} property.
   * @see #sensorAveraging
   */
  public void setSensorAveraging(BStatusBoolean v) { set(sensorAveraging, v, null); }
  
//endregion

//region Property "daylightSaving"
  
  /**
   * Slot for the {@code daylightSaving} property.
   * @see #getDaylightSaving
   * @see #setDaylightSaving
   */
  public static final Property daylightSaving = newProperty(Flags.READONLY, new BStatusNumeric(0), null);
  
  /**
   * Get the {@code daylightSaving} property.
   * @see #daylightSaving
   */
  public BStatusNumeric getDaylightSaving() { return (BStatusNumeric)get(daylightSaving); }
  
  /**
   * Set the {@code daylightSaving} property.
   * @see #daylightSaving
   */
  public void setDaylightSaving(BStatusNumeric v) { set(daylightSaving, v, null); }
  
//endregion

//region Property "utcTime"
  
  /**
   * Slot for the {@code utcTime} property.
   * @see #getUtcTime
   * @see #setUtcTime
   */
  public static final Property utcTime = newProperty(Flags.READONLY, new BStatusBoolean(), null);
  
  /**
   * Get the {@code utcTime} property.
   * @see #utcTime
   */
  public BStatusBoolean getUtcTime() { return (BStatusBoolean)get(utcTime); }
  
  /**
   * Set the {@code utcTime} property.
   * @see #utcTime
   */
  public void setUtcTime(BStatusBoolean v) { set(utcTime, v, null); }
  
//endregion

//region Property "cancelVacHoldCapable"
  
  /**
   * Slot for the {@code cancelVacHoldCapable} property.
   * @see #getCancelVacHoldCapable
   * @see #setCancelVacHoldCapable
   */
  public static final Property cancelVacHoldCapable = newProperty(Flags.READONLY, new BStatusBoolean(), null);
  
  /**
   * Get the {@code cancelVacHoldCapable} property.
   * @see #cancelVacHoldCapable
   */
  public BStatusBoolean getCancelVacHoldCapable() { return (BStatusBoolean)get(cancelVacHoldCapable); }
  
  /**
   * Set the {@code cancelVacHoldCapable} property.
   * @see #cancelVacHoldCapable
   */
  public void setCancelVacHoldCapable(BStatusBoolean v) { set(cancelVacHoldCapable, v, null); }
  
//endregion

//region Property "commercial"
  
  /**
   * Slot for the {@code commercial} property.
   * @see #getCommercial
   * @see #setCommercial
   */
  public static final Property commercial = newProperty(Flags.READONLY, new BStatusBoolean(), BFacets.makeBoolean("commercial", "residential"));
  
  /**
   * Get the {@code commercial} property.
   * @see #commercial
   */
  public BStatusBoolean getCommercial() { return (BStatusBoolean)get(commercial); }
  
  /**
   * Set the {@code commercial} property.
   * @see #commercial
   */
  public void setCommercial(BStatusBoolean v) { set(commercial, v, null); }
  
//endregion

//region Property "statSenseDispTemp"
  
  /**
   * Slot for the {@code statSenseDispTemp} property.
   * @see #getStatSenseDispTemp
   * @see #setStatSenseDispTemp
   */
  public static final Property statSenseDispTemp = newProperty(Flags.READONLY, new BStatusNumeric(0), null);
  
  /**
   * Get the {@code statSenseDispTemp} property.
   * @see #statSenseDispTemp
   */
  public BStatusNumeric getStatSenseDispTemp() { return (BStatusNumeric)get(statSenseDispTemp); }
  
  /**
   * Set the {@code statSenseDispTemp} property.
   * @see #statSenseDispTemp
   */
  public void setStatSenseDispTemp(BStatusNumeric v) { set(statSenseDispTemp, v, null); }
  
//endregion

//region Action "setPoints"
  
  /**
   * Slot for the {@code setPoints} action.
   * @see #setPoints(BUpdateThermSetpointParam p)
   */
  public static final Action setPoints = newAction(0, new BUpdateThermSetpointParam(), null);
  
  /**
   * Invoke the {@code setPoints} action.
   * @see #setPoints
   */
  public void setPoints(BUpdateThermSetpointParam p) { invoke(setPoints, p, null); }
  
//endregion

//region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type  TYPE = Sys.loadType(BRedThermostatUiData.class);
//endregion

//region Property/Action helpers
  
  @Override
  public void changed(Property property, Context context)
  {
    super.changed(property, context);
    // Changes made while the component is not running are kept as they arrive. A loaded pair that
    // breaks the deadband stays as it is until a later change.
    if(!isRunning()) return;
    
    if(property == heatSetpoint)
    {
      // Changes made under a no-write context are not adjusted. Only other writes drag the
      // opposite setpoint along.
      if(!isNoWrite(context) && !meetsDeadband())
      {
        // A heat change that breaks the deadband moves cool rather than rejecting heat. With heat
        // 72, deadband 3 and cool 74, cool is raised to 75. The gap then equals the deadband
        // exactly, which meetsDeadband accepts.
        getCoolSetpoint().setValue(getHeatSetpoint().getNumeric() + getDeadband().getNumeric());
      } 
    }
    if(property == coolSetpoint)
    {
      if(!isNoWrite(context) && !meetsDeadband())
      {
        // This mirrors the heat branch by lowering heat to cool minus the deadband. With cool 70
        // and deadband 3, heat becomes 67.
        getHeatSetpoint().setValue(getCoolSetpoint().getNumeric() - getDeadband().getNumeric());
      }
    }
  }
  
  //Checks that the cool setpoint is at least the deadband above the heat setpoint
  private final boolean meetsDeadband()
    {
      boolean passed = false;
      // The check is inclusive: heat 70, cool 73 and deadband 3 pass, while cool 72.5 fails. A
      // zero deadband only requires cool not to be below heat.
      if((getCoolSetpoint().getNumeric() - getHeatSetpoint().getNumeric()) >= getDeadband().getNumeric())
      {
        passed = true;
      }
      return passed;
    }
  
  /**
   * Specify set of properties that are controlled via proxy set actions
   */
  protected boolean controlledProp(Property p)
    {
      boolean controlled = false;
      // These five are the only properties written through proxy set actions. statusHeat and
      // statusCool are read-only slots, yet they are still controlled here.
      if(p == heatSetpoint || p == coolSetpoint || p == statusHeat || p == statusCool || p == sysSwitch)
      {
        controlled = true;
      }
      return controlled;
    }
  
  @Override
  protected void checkProxySet(Property p, BValue v,  Vector propVect, Context cx)
    {
      // A setpoint written through a proxy set without its status in the same set marks both heat
      // and cool status temporary, even when only one setpoint changed. A status that is included
      // in the set keeps the value written with it.
      if(p == heatSetpoint || p == coolSetpoint)
      {
        boolean hasHtSt = propVect.contains(statusHeat);
        boolean hasClSt = propVect.contains(statusCool);
        if(!hasHtSt)
        {
          getStatusHeat().set(BStatusEnum.value, BDynamicEnum.make(BRedSetpointStatusEnum.temporary), cx); 
        }
        if(!hasClSt)
        {
          getStatusCool().set(BStatusEnum.value, BDynamicEnum.make(BRedSetpointStatusEnum.temporary), cx); 
        }
      }
    }
  
  /**
   * Message class used to create the correct frame type
   */
  protected int getRnpMsgClass()
    {
      // This value is the same for every instance and selects the frame type created for this
      // message.
      return RNP_THERMOSTAT_UI_DATA;
    }

  /**
   * Temperature slots use Celsius or Fahrenheit facets according to the display units.
   */
  public BFacets getSlotFacets(Slot slot)
    {
      if (isTemperatureSlot(slot)) 
      {
        // Display units ordinal 1 gives Celsius facets, and any other ordinal, including the
        // default, gives Fahrenheit. isCelsius uses the same test, so the two must change
        // together.
        if((getDisplayUnits().getValue().getOrdinal() == BRedDisplayUnitsEnum.CELSIUS))
          return RedlinkConst.FACETS_TEMP_C;
        else
          return RedlinkConst.FACETS_TEMP_F;
      } 
    return super.getSlotFacets(slot);
    }

  
  /**
   * These are the slots whose facets follow the display units in getSlotFacets.
   */
  public boolean isTemperatureSlot(Slot slot)
    {
      boolean result = false;
      // Any new temperature property must be added here, or it shows without temperature facets
      // and does not follow the display units.
      if (slot.equals(outdoorTemp) || slot.equals(dispTemp) || slot.equals(heatSetpoint) ||  slot.equals(coolSetpoint) ||  
         slot.equals(heatLowerSetptLimit) || slot.equals(heatUpperSetptLimit) || slot.equals(coolLowerSetptLimit) ||
         slot.equals(coolUpperSetptLimit) || slot.equals(schedHeatSp) || slot.equals(schedCoolSp) || slot.equals(deadband) || slot.equals(statSenseDispTemp))
      {
        result = true;
      }
      return result;
    }
  
  /**
   * This is true only for display units ordinal 1, the same test getSlotFacets uses.
   */
  public boolean isCelsius()
    {
      boolean result = false;
      if(getDisplayUnits().getValue().getOrdinal() == BRedDisplayUnitsEnum.CELSIUS)
      {
        result = true;
      }
      return result;
    }

  /**
   * Update this component's properties from an RnpThermostatUiData frame
   * @param frm RnpFrame data with which to update this component
   */
  protected void doReceivedUpdate(final RnpFrame frm)
  {
    // A frame of any other type makes this cast throw ClassCastException.
    final RnpThermostatUiData tfrm = (RnpThermostatUiData) frm;
 
    // map the frame fields to this component's properties
    BRedDisplayUnitsEnum imperialOrMetric = BRedDisplayUnitsEnum.make(tfrm.displayUnits);
    setStatusElem(getOutdoorTemp(), tfrm.getOaTemperatureValue());
    setStatusElem(getDispTemp(), tfrm.getTemperatureValue(tfrm.dispTemp, RnpThermostatUiData.NOT_AVAILABLE, RnpThermostatUiData.SENSOR_FAULT));
    setStatusElem(getHeatSetpoint(), tfrm.getTemperatureValue(tfrm.heatSetpoint, RnpThermostatUiData.NO_CHANGE));
    setStatusElem(getCoolSetpoint(), tfrm.getTemperatureValue(tfrm.coolSetpoint, RnpThermostatUiData.NO_CHANGE));
    setStatusElem(getDisplayUnits(), imperialOrMetric);
    setStatusElem(getStatusHeat(), BRedSetpointStatusEnum.make(tfrm.statusHeat));
    setStatusElem(getStatusCool(), BRedSetpointStatusEnum.make(tfrm.statusCool));
    setStatusElem(getHoldUntilCapable(), tfrm.holdUntilCapable);
    setStatusElem(getScheduleCapable(), tfrm.scheduleCapable);
    setStatusElem(getVacationHold(), tfrm.vacationHold);
    setStatusElem(getDualSetpointStatus(), tfrm.dualSetpointStatus);
    setStatusElem(getHeatNextPeriod(), tfrm.getNextPeriod(tfrm.heatNextPeriod));
    setStatusElem(getSenseFromHereAllowed(), tfrm.senseFromHereAllowed);
    setStatusElem(getCoolNextPeriod(), tfrm.getNextPeriod(tfrm.coolNextPeriod));
    setStatusElem(getHeatLowerSetptLimit(), tfrm.getTemperatureValue(tfrm.heatLowerSetptLimit, RnpThermostatUiData.NOT_AVAILABLE));
    setStatusElem(getHeatUpperSetptLimit(), tfrm.getTemperatureValue(tfrm.heatUpperSetptLimit, RnpThermostatUiData.NOT_AVAILABLE));
    setStatusElem(getCoolLowerSetptLimit(), tfrm.getTemperatureValue(tfrm.coolLowerSetptLimit, RnpThermostatUiData.NOT_AVAILABLE));
    setStatusElem(getCoolUpperSetptLimit(), tfrm.getTemperatureValue(tfrm.coolUpperSetptLimit, RnpThermostatUiData.NOT_AVAILABLE));
    setStatusElem(getSchedHeatSp(), tfrm.getTemperatureValue(tfrm.schedHeatSp));
    setStatusElem(getSchedCoolSp(), tfrm.getTemperatureValue(tfrm.schedCoolSp));
    setStatusElem(getAutoAllowed(), tfrm.autoAllowed);
    setStatusElem(getCoolAllowed(), tfrm.coolAllowed);
    setStatusElem(getOffAllowed(), tfrm.offAllowed);
    setStatusElem(getHeatAllowed(), tfrm.heatAllowed);
    setStatusElem(getEmHeatAllowed(), tfrm.emHeatAllowed);
    setStatusElem(getSysSwitch(), BRedSysSwitchEnum.make(tfrm.sysSwitch));
    setStatusElem(getObPolarity(), tfrm.obPolarity);
    setStatusElem(getLock(), tfrm.lock);
    setStatusElem(getBatteryStatus(), tfrm.batteryStatus);
    setStatusElem(getDeadband(), tfrm.getTemperatureValue(tfrm.deadband));
    setStatusElem(getOutdoorHumid(), tfrm.getHumidityValue(tfrm.outdoorHumid, RnpThermostatUiData.NOT_AVAILABLE, RnpThermostatUiData.SENSOR_FAULT));
    setStatusElem(getIndoorHumid(), tfrm.getHumidityValue(tfrm.indoorHumid, RnpThermostatUiData.NOT_AVAILABLE, RnpThermostatUiData.SENSOR_FAULT));
    setStatusElem(getSensorAveraging(), tfrm.sensorAveraging);
    setStatusElem(getDaylightSaving(), tfrm.daylightSaving);
    setStatusElem(getUtcTime(), tfrm.utcTime);
    setStatusElem(getCancelVacHoldCapable(), tfrm.cancelVacHoldCapable);
    setStatusElem(getCommercial(), tfrm.commercial);
    setStatusElem(getStatSenseDispTemp(), tfrm.getTemperatureValue(tfrm.statSenseDispTemp, RnpThermostatUiData.NOT_AVAILABLE));
   
  }

  /**
   * toRnpFrame create an RnpFrame from this object
   */
  public RnpFrame toRnpFrame()
  {
    final BRedThermostatUiData tdat = this;
    final RnpThermostatUiData tfrm = new RnpThermostatUiData();
    
    boolean metric = isCelsius();
    
    // getValue reads only the number, so the status flags of the setpoints are not carried into
    // the frame.
    double heatSp = tdat.getHeatSetpoint().getValue();
    double coolSp = tdat.getCoolSetpoint().getValue();
    
    // Fields the component does not send from its properties get fixed values, whatever the
    // properties hold. For dispTemp, the setpoint limits and statSenseDispTemp, NOT_AVAILABLE is
    // also the extra argument doReceivedUpdate passes when reading them.
    tfrm.outdoorTemp = RnpThermostatUiData.NOT_AVAILABLE;
    tfrm.dispTemp = RnpThermostatUiData.NOT_AVAILABLE;
    // Celsius setpoints are sent doubled so that half degrees survive the integer field, and
    // Fahrenheit is sent as is. The cast truncates: 21.5 C sends 43, 21.3 C sends 42 (read back as
    // 21.0), and 72.9 F sends 72.
    tfrm.heatSetpoint = (int)(metric ? heatSp * 2 : heatSp);
    tfrm.coolSetpoint = (int)(metric ? coolSp * 2 : coolSp);
    // Enums travel as ordinals, and doReceivedUpdate rebuilds them from the same ordinals with
    // make.
    tfrm.displayUnits = (int) tdat.getDisplayUnits().getEnum().getOrdinal();
    tfrm.statusHeat = (int) tdat.getStatusHeat().getEnum().getOrdinal();
    tfrm.statusCool = (int) tdat.getStatusCool().getEnum().getOrdinal();
    tfrm.holdUntilCapable = false;
    tfrm.scheduleCapable = false;
    // Only the heat status decides the vacation hold value; the cool status is never consulted.
    tfrm.vacationHold = (tdat.getStatusHeat().getEnum().getOrdinal() == BRedSetpointStatusEnum.VACATION_HOLD) ? (509) : (0);
    tfrm.dualSetpointStatus = tdat.getDualSetpointStatus().getValue();
    tfrm.heatNextPeriod =  127;
    tfrm.senseFromHereAllowed = tdat.getSenseFromHereAllowed().getValue();
    tfrm.coolNextPeriod =  127;
    tfrm.heatLowerSetptLimit = RnpThermostatUiData.NOT_AVAILABLE;
    tfrm.heatUpperSetptLimit = RnpThermostatUiData.NOT_AVAILABLE;
    tfrm.coolLowerSetptLimit = RnpThermostatUiData.NOT_AVAILABLE;
    tfrm.coolUpperSetptLimit = RnpThermostatUiData.NOT_AVAILABLE;
    // The scheduled setpoints and the deadband are always sent as 0, regardless of the current
    // properties.
    tfrm.schedHeatSp = 0;
    tfrm.schedCoolSp = 0;
    tfrm.autoAllowed = tdat.getAutoAllowed().getValue();
    tfrm.coolAllowed = tdat.getCoolAllowed().getValue();
    tfrm.offAllowed = tdat.getOffAllowed().getValue();
    tfrm.heatAllowed = tdat.getHeatAllowed().getValue();
    tfrm.emHeatAllowed = tdat.getEmHeatAllowed().getValue();
    tfrm.sysSwitch = (int)  tdat.getSysSwitch().getEnum().getOrdinal();
    tfrm.obPolarity = false;
    tfrm.lock = tdat.getLock().getValue();
    tfrm.batteryStatus = false;
    tfrm.deadband = 0;
    // The cast binds before the multiplication, so the fraction is dropped before doubling: 45.7
    // becomes 45 and is sent as 90. The setpoints above double first and truncate after.
    tfrm.outdoorHumid = (int)tdat.getOutdoorHumid().getValue() * 2;
    tfrm.indoorHumid = (int)tdat.getIndoorHumid().getValue() * 2;
    tfrm.sensorAveraging =  tdat.getSensorAveraging().getValue();
    // Any fractional part of daylightSaving is truncated by the cast.
    tfrm.daylightSaving = (int) tdat.getDaylightSaving().getValue();
    tfrm.utcTime = tdat.getUtcTime().getValue();
    tfrm.cancelVacHoldCapable = false;
    tfrm.commercial = tdat.getCommercial().getValue();
    tfrm.statSenseDispTemp = RnpThermostatUiData.NOT_AVAILABLE;
    
    return tfrm;
  }

//endregion


  public void doSetPoints(BUpdateThermSetpointParam param)
  {
    double htSp = param.getHeatSetpoint();
    double clSp = param.getCoolSetpoint();
    // This uses the same inclusive rule as meetsDeadband. The throw happens before any property is
    // written, so a rejected call changes nothing. Heat 70 and cool 72 with deadband 3 are
    // rejected, while 70 and 73 are accepted.
    if((clSp - htSp) < getDeadband().getNumeric()) throw new LocalizableRuntimeException("redlink", "deadbandError", new Object[] {getDeadband().getValueValue()} );
    // Heat is written before cool. If changed() adjusts cool after the heat write, the next line
    // overwrites that adjustment. The final pair already meets the deadband, so the cool write
    // needs no further adjustment. With old heat 68 and cool 72, deadband 3, and new values 71 and
    // 75, the gap after the heat write is 1, so cool may be pushed to 74 and then set to 75.
    getHeatSetpoint().setDouble(BStatusNumeric.value, htSp, RED_GROUP);
    getCoolSetpoint().setDouble(BStatusNumeric.value, clSp, RED_GROUP);
    // Both statuses take the same value from the parameter, so heat and cool cannot be given
    // different statuses through this action. New values are set so both are cached even when
    // unchanged, and applyCache does not mark them temporary.
    set(statusHeat, new BStatusEnum(BDynamicEnum.make(param.getStatusEnum()), getStatusHeat().getStatus()), RED_GROUP);
    set(statusCool, new BStatusEnum(BDynamicEnum.make(param.getStatusEnum()), getStatusCool().getStatus()), RED_GROUP);
    
    // This is called once, after all four values are written.
    needUpdate();
  }

  public BValue getActionParameterDefault(Action action)
  {
    if(action == setPoints)
    {
      // The default is prefilled with the current setpoints and a temporary status, so running the
      // action unedited resends the current values as temporary.
      BUpdateThermSetpointParam param = new BUpdateThermSetpointParam();
      param.setHeatSetpoint(getHeatSetpoint().getValue());
      param.setCoolSetpoint(getCoolSetpoint().getValue());
      param.setStatusEnum(BRedSetpointStatusEnum.temporary);
      return param;
    }
    
    // Every other action keeps its declared default parameter.
    return action.getParameterDefault();
  }
}
