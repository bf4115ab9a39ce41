package com.honeywell.redlink.schedule;

import com.honeywell.redlink.enums.BRedFanControlEnum;
import com.honeywell.redlink.util.RedlinkConst;

import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BTime;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Schedule entry for the Red Link schedule
 */
public class BRedScheduleEntry
  extends BComponent
  implements RedlinkConst {
  /**
   * Shows the entry time without seconds; toString formats the time with these same facets.
   */
  public static final BFacets SETPOINT_TIME_FACET = BFacets.make(BFacets.SHOW_SECONDS, false);

  //region Property "canceled"

  /**
   * Get the {@code canceled} property.
   * @see com.honeywell.redlink.schedule.BRedScheduleEntry#canceled
   */
  public boolean getCanceled() { return getBoolean(canceled); }

  /**
   * Set the {@code canceled} property.
   * @see com.honeywell.redlink.schedule.BRedScheduleEntry#canceled
   */
  public void setCanceled(boolean v) { setBoolean(canceled,v,null); }

  //endregion Property "canceled"

  //region Property "period"

  /**
   * Get the {@code period} property.
   * @see com.honeywell.redlink.schedule.BRedScheduleEntry#period
   */
  public int getPeriod() { return getInt(period); }

  /**
   * Set the {@code period} property.
   * @see com.honeywell.redlink.schedule.BRedScheduleEntry#period
   */
  public void setPeriod(int v) { setInt(period,v,null); }

  //endregion Property "period"

  //region Property "time"

  /**
   * Get the {@code time} property.
   * @see com.honeywell.redlink.schedule.BRedScheduleEntry#time
   */
  public BTime getTime() { return (BTime)get(time); }

  /**
   * Set the {@code time} property.
   * @see com.honeywell.redlink.schedule.BRedScheduleEntry#time
   */
  public void setTime(BTime v) { set(time,v,null); }

  //endregion Property "time"

  //region Property "heatSp"

  /**
   * Get the {@code heatSp} property.
   * @see com.honeywell.redlink.schedule.BRedScheduleEntry#heatSp
   */
  public float getHeatSp() { return getFloat(heatSp); }

  /**
   * Set the {@code heatSp} property.
   * @see com.honeywell.redlink.schedule.BRedScheduleEntry#heatSp
   */
  public void setHeatSp(float v) { setFloat(heatSp,v,null); }

  //endregion Property "heatSp"

  //region Property "coolSp"

  /**
   * Get the {@code coolSp} property.
   * @see com.honeywell.redlink.schedule.BRedScheduleEntry#coolSp
   */
  public float getCoolSp() { return getFloat(coolSp); }

  /**
   * Set the {@code coolSp} property.
   * @see com.honeywell.redlink.schedule.BRedScheduleEntry#coolSp
   */
  public void setCoolSp(float v) { setFloat(coolSp,v,null); }

  //endregion Property "coolSp"

  //region Property "fanSwitch"

  /**
   * Get the {@code fanSwitch} property.
   * @see com.honeywell.redlink.schedule.BRedScheduleEntry#fanSwitch
   */
  public BDynamicEnum getFanSwitch() { return (BDynamicEnum)get(fanSwitch); }

  /**
   * Set the {@code fanSwitch} property.
   * @see com.honeywell.redlink.schedule.BRedScheduleEntry#fanSwitch
   */
  public void setFanSwitch(BDynamicEnum v) { set(fanSwitch,v,null); }

  //endregion Property "fanSwitch"

  //region Property "fanSpeed"

  /**
   * Get the {@code fanSpeed} property.
   * @see com.honeywell.redlink.schedule.BRedScheduleEntry#fanSpeed
   */
  public float getFanSpeed() { return getFloat(fanSpeed); }

  /**
   * Set the {@code fanSpeed} property.
   * @see com.honeywell.redlink.schedule.BRedScheduleEntry#fanSpeed
   */
  public void setFanSpeed(float v) { setFloat(fanSpeed,v,null); }

  //endregion Property "fanSpeed"

  //region Property "numberOfSpeeds"

  /**
   * Get the {@code numberOfSpeeds} property.
   * @see com.honeywell.redlink.schedule.BRedScheduleEntry#numberOfSpeeds
   */
  public int getNumberOfSpeeds() { return getInt(numberOfSpeeds); }

  /**
   * Set the {@code numberOfSpeeds} property.
   * @see com.honeywell.redlink.schedule.BRedScheduleEntry#numberOfSpeeds
   */
  public void setNumberOfSpeeds(int v) { setInt(numberOfSpeeds,v,null); }

  //endregion Property "numberOfSpeeds"

  //region Property "canceled"

  public static final Property canceled = newProperty(0, false, null);

  //endregion Property "canceled"

  //region Property "period"

  public static final Property period = newProperty(Flags.READONLY, 0, null);

  //endregion Property "period"

  //region Property "time"

  public static final Property time = newProperty(0, BTime.DEFAULT, SETPOINT_TIME_FACET);

  //endregion Property "time"

  //region Property "heatSp"

  public static final Property heatSp = newProperty(0, 0f, BFacets.makeNumeric(0));

  //endregion Property "heatSp"

  //region Property "coolSp"

  public static final Property coolSp = newProperty(0, 0f, BFacets.makeNumeric(0));

  //endregion Property "coolSp"

  //region Property "fanSwitch"

  public static final Property fanSwitch = newProperty(0, BDynamicEnum.make(BRedFanControlEnum.DEFAULT), BFacets.makeEnum(BRedFanControlEnum.DEFAULT.getRange()));

  //endregion Property "fanSwitch"

  //region Property "fanSpeed"

  public static final Property fanSpeed = newProperty(Flags.READONLY | Flags.HIDDEN, 0f, null);

  //endregion Property "fanSpeed"

  //region Property "numberOfSpeeds"

  public static final Property numberOfSpeeds = newProperty(Flags.READONLY | Flags.HIDDEN, 0, null);

  //endregion Property "numberOfSpeeds"

  //region Type

  public Type getType() { return TYPE; }

  public static final Type TYPE = Sys.loadType(BRedScheduleEntry.class);

  //endregion Type

  @Override
  public boolean isParentLegal(BComponent parent) {
    // An entry may only be placed under a schedule day.
    return parent instanceof BRedScheduleDay;
  }

  @Override
  public void changed(Property property, Context context) {
    // Skip changes made while the component is not running, so they never flag a download.
    if (!isRunning()) {
      return;
    }
    // The entry sits in a day and the day in the schedule, so any edited property flags the whole
    // schedule for download, including canceled and period.
    if (getParent().getParent() instanceof BRedSchedule) {
      BRedSchedule sched = (BRedSchedule) getParent().getParent();
      sched.setNeedsDownload(true);
    }
  }

  // the fan switch range depends on whether the owning day is commercial
  public BFacets getSlotFacets(Slot slot) {
    // Only the fan switch has facets that depend on where the entry sits.
    if (!slot.equals(fanSwitch)) {
      return super.getSlotFacets(slot);
    }

    // With no day above it, the fan switch gets default facets and so no enum range.
    BFacets f = BFacets.DEFAULT;
    BComplex parent = this.getParent();
    if (parent instanceof BRedScheduleDay) {
      // The day decides between the commercial and residential fan ranges.
      f = ((BRedScheduleDay)parent).isCommercial() ? COMMERCIAL_FAN_CONTEXT : RESIDENTIAL_FAN_CONTEXT;
    }

    return f;
  }

  /**
   * Sets the canceled flag first. Canceling resets every other value except period to its property
   * default. Uncanceling leaves the current values as they are.
   */
  public void canceled(boolean c) {
    setCanceled(c);
    if (!c) {
      return;
    }
    set(time, time.getDefaultValue(), null);
    set(heatSp, heatSp.getDefaultValue(), null);
    set(coolSp, coolSp.getDefaultValue(), null);
    set(fanSwitch, fanSwitch.getDefaultValue(), null);
    set(fanSpeed, fanSpeed.getDefaultValue(), null);
    set(numberOfSpeeds, numberOfSpeeds.getDefaultValue(), null);
  }

  /**
   * The entry itself always reports residential; the fan range comes from the owning day in
   * getSlotFacets.
   */
  public boolean isCommercial() { return false; }

  public BRedScheduleEntry() {}

  /**
   * Copies every value, including the hidden fanSpeed and numberOfSpeeds. Time and fan switch are
   * shared rather than cloned, since Baja simples are immutable.
   */
  public BRedScheduleEntry(BRedScheduleEntry e) {
    setCanceled(e.getCanceled());
    setPeriod(e.getPeriod());
    setTime(e.getTime());
    setHeatSp(e.getHeatSp());
    setCoolSp(e.getCoolSp());
    setFanSwitch(e.getFanSwitch());
    setFanSpeed(e.getFanSpeed());
    setNumberOfSpeeds(e.getNumberOfSpeeds());
  }

  /**
   * Only the period is set; every other value keeps its property default.
   */
  public BRedScheduleEntry(int period) {
    setPeriod(period);
  }

  /**
   * A canceled entry prints just "canceled". Otherwise the form is time,heat,cool,fan, with each
   * setpoint rounded half up to a whole number. For example, 72.5 and 77.4 print as 73 and 77. Fan
   * speed is left out.
   */
  public String toString(Context context) { 
    if (getCanceled()) {
      return "canceled";
    }
    else {
      StringBuffer s = new StringBuffer();
      s.append(getTime().toString(time.getFacets()));
      s.append(',');
      s.append(Math.round(getHeatSp()));
      s.append(',');
      s.append(Math.round(getCoolSp()));
      s.append(',');
      s.append(getFanSwitch());
      return s.toString();
    }
  }
}
