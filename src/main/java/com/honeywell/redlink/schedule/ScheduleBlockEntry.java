/*
 * Holds one schedule period for one day as plain public fields, apart from the component tree, so
 * two periods can be compared without touching BRedScheduleEntry properties. Each constructor
 * calls init first, so any field it does not set keeps the default assigned there, and equals
 * decides whether two periods match.
 */
package com.honeywell.redlink.schedule;

import com.honeywell.redlink.enums.BRedFanControlEnum;
import com.honeywell.redlink.enums.BRedScheduleDayEnum;

import javax.baja.sys.BEnum;
import javax.baja.sys.BTime;

public class ScheduleBlockEntry {

  public ScheduleBlockEntry() { init(); }

  /**
   * FanSpeed and numberOfSpeeds are not copied from the entry, so they stay 0.
   */
  public ScheduleBlockEntry(BRedScheduleDayEnum sday, BRedScheduleEntry e) {
    init();
    day = sday;
    canceled = e.getCanceled();
    period = e.getPeriod();
    time = e.getTime();
    heatSp = e.getHeatSp();
    coolSp = e.getCoolSp();
    fanSwitch = e.getFanSwitch();
  }

  /**
   * Sets only the day, period and canceled flag, so time, setpoints and fan keep their init
   * defaults.
   */
  public ScheduleBlockEntry(BRedScheduleDayEnum d, int p, boolean b) {
    init();
    day = d;
    period = p;
    canceled = b;
  }

  public ScheduleBlockEntry(BRedScheduleDayEnum d, int p, BTime t, float heat, float cool, BEnum fan) {
    init();
    day = d;
    period = p;
    time = t;
    heatSp = heat;
    coolSp = cool;
    fanSwitch = fan;
  }

  public boolean equals(ScheduleBlockEntry other) {
    boolean result = false;
    if ((other.day.equals(this.day)) && (this.period == other.period)) {
      // Two canceled entries for the same day and period match whatever their time, setpoints or
      // fan hold.
      if (this.canceled && other.canceled) {
        return true;
      }

      // Setpoints use exact float equality, and fanSpeed and numberOfSpeeds are not compared.
      if ((other.time.equals(this.time)) &&
        (other.canceled == this.canceled) &&
        (other.heatSp == this.heatSp) &&
        (other.coolSp == this.coolSp) &&
        (other.fanSwitch.equals(this.fanSwitch))) {
        result = true;
      }
    }

    return result;
  }

  private final void init() {
    day = BRedScheduleDayEnum.DEFAULT;
    canceled = false;
    period = 0;
    time = BTime.DEFAULT;
    heatSp = 0.0F;
    coolSp = 0.0F;
    fanSwitch = BRedFanControlEnum.DEFAULT;
    fanSpeed = 0.0F;
    numberOfSpeeds = 0;
  }

  public BRedScheduleDayEnum day;
  public boolean canceled;
  public int period;
  public BTime time;
  public float heatSp;
  public float coolSp;
  public BEnum fanSwitch;
  public float fanSpeed;
  public int numberOfSpeeds;
}
