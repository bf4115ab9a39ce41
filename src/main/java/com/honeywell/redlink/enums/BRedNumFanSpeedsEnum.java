package com.honeywell.redlink.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * List of number of preset fan speeds.
 */
public final class BRedNumFanSpeedsEnum
        extends BFrozenEnum {

  public static final int NONE = 0;
  public static final int ONE_SPEED = 1;
  public static final int TWO_SPEED = 2;
  public static final int MODULATING = 15;
  /**
   * ERROR is -1 and is itself an ordinal of this range, so makeFromRaw(-1) returns error through
   * make. That is the same result as an out-of-range value.
   */
  public static final int ERROR = -1;

  public static final BRedNumFanSpeedsEnum none = new BRedNumFanSpeedsEnum(NONE);
  public static final BRedNumFanSpeedsEnum oneSpeed = new BRedNumFanSpeedsEnum(ONE_SPEED);
  public static final BRedNumFanSpeedsEnum twoSpeed = new BRedNumFanSpeedsEnum(TWO_SPEED);
  public static final BRedNumFanSpeedsEnum modulating = new BRedNumFanSpeedsEnum(MODULATING);
  public static final BRedNumFanSpeedsEnum error = new BRedNumFanSpeedsEnum(ERROR);

  public static final Type TYPE = Sys.loadType(BRedNumFanSpeedsEnum.class);

  public final Type getType() {
    return TYPE;
  }

  public static final BRedNumFanSpeedsEnum DEFAULT = none;

  public static final BRedNumFanSpeedsEnum make(int ordinal) {
    return (BRedNumFanSpeedsEnum) none.getRange().get(ordinal, false);
  }

  public static final BRedNumFanSpeedsEnum make(String tag) {
    return (BRedNumFanSpeedsEnum) none.getRange().get(tag);
  }

  /**
   * Get the BRedNumFanSpeedsEnum for the raw value passed.
   *
   * @param fanSpeeds Raw form speeds.
   * @return Number of speeds setting, or 'error' if the value is out of range.
   */
  public static final BRedNumFanSpeedsEnum makeFromRaw(int fanSpeeds) {
    // Values 3 to 14, and anything above 15, map to error. For example, raw 2 gives twoSpeed, raw
    // 15 gives modulating and raw 5 gives error.
    return (!DEFAULT.getRange().isOrdinal(fanSpeeds)) ? error : make(fanSpeeds);
  }

  private BRedNumFanSpeedsEnum(int ordinal) {
    super(ordinal);
  }
}
