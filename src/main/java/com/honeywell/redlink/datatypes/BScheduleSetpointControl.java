package com.honeywell.redlink.datatypes;

import com.honeywell.redlink.BRedlinkHost;
import com.honeywell.redlink.enums.BRedDisplayUnitsEnum;
import com.honeywell.redlink.enums.BRedFanControlEnum;
import com.honeywell.redlink.enums.BRedSetpointStatusEnum;
import com.honeywell.redlink.util.RedlinkConst;

import javax.baja.status.BStatusBoolean;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BLink;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

/**
 * Holds occupied and unoccupied heat/cool setpoints and fan modes, and sends the set that matches
 * the occupied input to the host thermostat and fan switch. It may only be placed under a
 * BRedlinkHost.
 */
public class BScheduleSetpointControl
    extends BComponent implements RedlinkConst
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "occupied"

  /**
   * Slot for the {@code occupied} property.
   * @see #getOccupied
   * @see #setOccupied
   */
  public static final Property occupied = newProperty(8, new BStatusBoolean(false),null);

  /**
   * Get the {@code occupied} property.
   * @see #occupied
   */
  public BStatusBoolean getOccupied() { return (BStatusBoolean)get(occupied); }

  /**
   * Set the {@code occupied} property.
   * @see #occupied
   */
  public void setOccupied(BStatusBoolean v) { set(occupied,v,null); }

  //endregion Property "occupied"

  //region Property "occHeatSetpoint"

  /**
   * Slot for the {@code occHeatSetpoint} property.
   * @see #getOccHeatSetpoint
   * @see #setOccHeatSetpoint
   */
  public static final Property occHeatSetpoint = newProperty(0, 71f,null);

  /**
   * Get the {@code occHeatSetpoint} property.
   * @see #occHeatSetpoint
   */
  public float getOccHeatSetpoint() { return getFloat(occHeatSetpoint); }

  /**
   * Set the {@code occHeatSetpoint} property.
   * @see #occHeatSetpoint
   */
  public void setOccHeatSetpoint(float v) { setFloat(occHeatSetpoint,v,null); }

  //endregion Property "occHeatSetpoint"

  //region Property "occCoolSetpoint"

  /**
   * Slot for the {@code occCoolSetpoint} property.
   * @see #getOccCoolSetpoint
   * @see #setOccCoolSetpoint
   */
  public static final Property occCoolSetpoint = newProperty(0, 73f,null);

  /**
   * Get the {@code occCoolSetpoint} property.
   * @see #occCoolSetpoint
   */
  public float getOccCoolSetpoint() { return getFloat(occCoolSetpoint); }

  /**
   * Set the {@code occCoolSetpoint} property.
   * @see #occCoolSetpoint
   */
  public void setOccCoolSetpoint(float v) { setFloat(occCoolSetpoint,v,null); }

  //endregion Property "occCoolSetpoint"

  //region Property "occFan"

  /**
   * Slot for the {@code occFan} property.
   * @see #getOccFan
   * @see #setOccFan
   */
  public static final Property occFan = newProperty(0, BDynamicEnum.make(0,COMMERCIAL_FAN),null);

  /**
   * Get the {@code occFan} property.
   * @see #occFan
   */
  public BDynamicEnum getOccFan() { return (BDynamicEnum)get(occFan); }

  /**
   * Set the {@code occFan} property.
   * @see #occFan
   */
  public void setOccFan(BDynamicEnum v) { set(occFan,v,null); }

  //endregion Property "occFan"

  //region Property "unoccHeatSetpoint"

  /**
   * Slot for the {@code unoccHeatSetpoint} property.
   * @see #getUnoccHeatSetpoint
   * @see #setUnoccHeatSetpoint
   */
  public static final Property unoccHeatSetpoint = newProperty(0, 65f,null);

  /**
   * Get the {@code unoccHeatSetpoint} property.
   * @see #unoccHeatSetpoint
   */
  public float getUnoccHeatSetpoint() { return getFloat(unoccHeatSetpoint); }

  /**
   * Set the {@code unoccHeatSetpoint} property.
   * @see #unoccHeatSetpoint
   */
  public void setUnoccHeatSetpoint(float v) { setFloat(unoccHeatSetpoint,v,null); }

  //endregion Property "unoccHeatSetpoint"

  //region Property "unoccCoolSetpoint"

  /**
   * Slot for the {@code unoccCoolSetpoint} property.
   * @see #getUnoccCoolSetpoint
   * @see #setUnoccCoolSetpoint
   */
  public static final Property unoccCoolSetpoint = newProperty(0, 78f,null);

  /**
   * Get the {@code unoccCoolSetpoint} property.
   * @see #unoccCoolSetpoint
   */
  public float getUnoccCoolSetpoint() { return getFloat(unoccCoolSetpoint); }

  /**
   * Set the {@code unoccCoolSetpoint} property.
   * @see #unoccCoolSetpoint
   */
  public void setUnoccCoolSetpoint(float v) { setFloat(unoccCoolSetpoint,v,null); }

  //endregion Property "unoccCoolSetpoint"

  //region Property "unoccFan"

  /**
   * Slot for the {@code unoccFan} property.
   * @see #getUnoccFan
   * @see #setUnoccFan
   */
  public static final Property unoccFan = newProperty(0, BDynamicEnum.make(0,COMMERCIAL_FAN),null);

  /**
   * Get the {@code unoccFan} property.
   * @see #unoccFan
   */
  public BDynamicEnum getUnoccFan() { return (BDynamicEnum)get(unoccFan); }

  /**
   * Set the {@code unoccFan} property.
   * @see #unoccFan
   */
  public void setUnoccFan(BDynamicEnum v) { set(unoccFan,v,null); }

  //endregion Property "unoccFan"

  //region Property "setPointType"

  /**
   * Slot for the {@code setPointType} property.
   * @see #getSetPointType
   * @see #setSetPointType
   */
  public static final Property setPointType = newProperty(0, BDynamicEnum.make(1,SP_STATUS_CONTROL),null);

  /**
   * Get the {@code setPointType} property.
   * @see #setPointType
   */
  public BDynamicEnum getSetPointType() { return (BDynamicEnum)get(setPointType); }

  /**
   * Set the {@code setPointType} property.
   * @see #setPointType
   */
  public void setSetPointType(BDynamicEnum v) { set(setPointType,v,null); }

  //endregion Property "setPointType"

  //region Action "forceWrite"

  /**
   * Slot for the {@code forceWrite} action.
   * @see #forceWrite()
   */
  public static final Action forceWrite = newAction(0,null);

  /**
   * Invoke the {@code forceWrite} action.
   * @see #forceWrite
   */
  public void forceWrite() { invoke(forceWrite,null,null); }

  //endregion Action "forceWrite"

  //region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BScheduleSetpointControl.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  @Override
  public boolean isParentLegal(BComponent parent)
  {
    return parent instanceof BRedlinkHost;
  }

  /**
   * Writes go out only while the component is running, so loading or starting the station sends
   * nothing. A write is sent when occupied changes, or when a link property whose target slot is
   * occupied changes. Setpoint edits alone do not trigger a write.
   */
  @Override
  public void changed(Property p, Context cx)
  {
    super.changed(p,cx);
    if(!isRunning())
    {
      return;
    }
    if(p.equals(occupied))
    {
      doForceWrite();
    }
    if(p.getType().is(BLink.TYPE))
    {
      BLink lnk = (BLink)get(p);
      if(lnk.getTargetSlot().equals(occupied))
      {
        doForceWrite();
      }
    }
  }

  /**
   * Returns 0 when there is no parent host or the host has no thermostat instance.
   */
  float getDeadBand()
  {
    BRedThermostatUiData tStat = getHostTstat();
    if(tStat == null) return 0f;
    return (float) tStat.getDeadband().getNumeric();
  }

  /**
   * Without a host thermostat, the limits fall back to heat 40–90 and cool 50–99 in Fahrenheit.
   * With one, its limits and display units are used. Both setpoint pairs get one decimal place.
   */
  @Override
  public BFacets getSlotFacets(Slot slot)
  {
    BUnit units = TEMP_F;
    double htUp = 90;
    double htLw = 40;
    double clUp = 99;
    double clLw = 50;

    BRedThermostatUiData tStat = getHostTstat();
    if(tStat != null)
    {
      // Slots are loaded first so the limit and unit values read below are current.
      tStat.loadSlots();
      htUp =  tStat.getHeatUpperSetptLimit().getNumeric();
      htLw =  tStat.getHeatLowerSetptLimit().getNumeric();
      clUp =  tStat.getCoolUpperSetptLimit().getNumeric();
      clLw =  tStat.getCoolLowerSetptLimit().getNumeric();
      // Only display-units ordinal 1 selects Celsius; any other ordinal gives Fahrenheit.
      units = tStat.getDisplayUnits().getEnum().getOrdinal()==BRedDisplayUnitsEnum.CELSIUS?TEMP_C:TEMP_F;
    }
    if(slot.equals(occHeatSetpoint)||
            slot.equals(unoccHeatSetpoint))
    {
      return BFacets.makeNumeric(units,1,htLw,htUp);
    }

    if(slot.equals(occCoolSetpoint)||
            slot.equals(unoccCoolSetpoint))
    {
      return BFacets.makeNumeric(units,1,clLw,clUp);
    }

    if(slot.equals(occFan)||
            slot.equals(unoccFan))
    {
      // The commercial fan range is used when there is no thermostat or its commercial flag is
      // set, which matches the COMMERCIAL_FAN default of both fan properties.
      return tStat==null||tStat.getCommercial().getBoolean()?
              COMMERCIAL_FAN_CONTEXT:RESIDENTIAL_FAN_CONTEXT;
    }
    return super.getSlotFacets(slot);
  }

  /**
   * Returns null when the component has no parent; isParentLegal keeps any parent a BRedlinkHost,
   * so the cast holds.
   */
  public BRedlinkHost getParentHost()
  {
    return (BRedlinkHost) getParent();
  }

  public BRedThermostatUiData  getHostTstat()
  {
    BRedlinkHost host = getParentHost();
    if(host == null)return null;
    return (BRedThermostatUiData)  host.getMsgClassInstance(
            BRedThermostatUiData.class, 0
    );
  }

  public BRedFanSwitchSettings getHostFanControl()
  {
    return (BRedFanSwitchSettings)  getParentHost().getMsgClassInstance(
            BRedFanSwitchSettings.class,0
    );
  }

  /**
   * Occupied is read once, so the setpoint write and the fan write use the same state. Setpoints
   * are sent before the fan setting. A write is skipped when its host message instance is null.
   */
  public void doForceWrite()
  {
    boolean isOccupied = getOccupied().getBoolean();
    BRedThermostatUiData tStat = getHostTstat();
    BRedFanSwitchSettings fanControl = getHostFanControl();
    if(tStat!=null)
    {
      tStat.setPoints(getActionParam(isOccupied));
    }
    if(fanControl != null)
    {
      fanControl.fanSetting(getFanParam(isOccupied));
    }
  }


  /**
   * The setpoint type ordinal is passed unchanged to BRedSetpointStatusEnum. With the default
   * ordinal 1, the write goes out as temporary.
   */
  public BUpdateThermSetpointParam getActionParam(boolean isOccupied)
  {
    BUpdateThermSetpointParam parms = new BUpdateThermSetpointParam();
    parms.setHeatSetpoint(isOccupied?getOccHeatSetpoint():getUnoccHeatSetpoint());
    parms.setCoolSetpoint(isOccupied?getOccCoolSetpoint():getUnoccCoolSetpoint());
    parms.setStatusEnum(BRedSetpointStatusEnum.make(
      getSetPointType().getOrdinal()
    ));
    return parms;
  }

  /**
   * The fan ordinal is carried over unchanged, so the fan range ordinals must line up with
   * BRedFanControlEnum ordinals.
   */
  public BRedFanControlEnum getFanParam(boolean isOccupied)
  {
    BDynamicEnum en = isOccupied ?getOccFan(): getUnoccFan();
    return BRedFanControlEnum.make(en.getOrdinal());
  }
}
