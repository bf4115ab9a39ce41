package com.honeywell.redlink.datatypes;

import com.honeywell.redlink.enums.BRedSetpointStatusEnum;

import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Struct passed to the thermostat's setPoints. It holds heat and cool setpoints plus a status of
 * scheduled (0), temporary (1) or hold (2).
 */
public class BUpdateThermSetpointParam
    extends BStruct
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "heatSetpoint"

  /**
   * Slot for the {@code heatSetpoint} property.
   * @see #getHeatSetpoint
   * @see #setHeatSetpoint
   */
  public static final Property heatSetpoint = newProperty(0, 0,null);

  /**
   * Get the {@code heatSetpoint} property.
   * @see #heatSetpoint
   */
  public double getHeatSetpoint() { return getDouble(heatSetpoint); }

  /**
   * Set the {@code heatSetpoint} property.
   * @see #heatSetpoint
   */
  public void setHeatSetpoint(double v) { setDouble(heatSetpoint,v,null); }

  //endregion Property "heatSetpoint"

  //region Property "coolSetpoint"

  /**
   * Slot for the {@code coolSetpoint} property.
   * @see #getCoolSetpoint
   * @see #setCoolSetpoint
   */
  public static final Property coolSetpoint = newProperty(0, 0,null);

  /**
   * Get the {@code coolSetpoint} property.
   * @see #coolSetpoint
   */
  public double getCoolSetpoint() { return getDouble(coolSetpoint); }

  /**
   * Set the {@code coolSetpoint} property.
   * @see #coolSetpoint
   */
  public void setCoolSetpoint(double v) { setDouble(coolSetpoint,v,null); }

  //endregion Property "coolSetpoint"

  //region Property "status"

  public static final BEnumRange THERM_STATUS = BEnumRange.make(new int[]{0,1,2},
          new String[]{"scheduled","temporary","hold"});
  /**
   * Slot for the {@code status} property.
   * @see #getStatus
   * @see #setStatus
   */
  public static final Property status = newProperty(0, BDynamicEnum.make(0,THERM_STATUS),null);

  /**
   * Get the {@code status} property.
   * @see #status
   */
  public BDynamicEnum getStatus() { return (BDynamicEnum)get(status); }

  /**
   * Set the {@code status} property.
   * @see #status
   */
  public void setStatus(BDynamicEnum v) { set(status,v,null); }

  //endregion Property "status"

  //region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BUpdateThermSetpointParam.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  public BRedSetpointStatusEnum getStatusEnum()
  {
    // Maps by ordinal, so THERM_STATUS ordinals must stay aligned with BRedSetpointStatusEnum.
    return BRedSetpointStatusEnum.make(getStatus().getOrdinal());
  }

  public void setStatusEnum(BRedSetpointStatusEnum e)
  {
    // THERM_STATUS has no vacation hold entry, so it is sent as hold. Any other value keeps its
    // own ordinal, which must fall in 0–2 to fit THERM_STATUS.
    e = e==BRedSetpointStatusEnum.vacationHold?
      BRedSetpointStatusEnum.hold : e;
    setStatus(BDynamicEnum.make(e.getOrdinal(),THERM_STATUS));
  }
}
