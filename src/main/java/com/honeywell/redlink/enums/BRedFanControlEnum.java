package com.honeywell.redlink.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Fan modes auto (0), on (1) and circulate (2). BScheduleSetpointControl maps its fan selections
 * here by ordinal, so changing these ordinals changes what is written to the fan switch.
 */
public final class BRedFanControlEnum
    extends BFrozenEnum
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  /** Ordinal value for auto. */
  public static final int AUTO = 0;
  public static final int ON = 1;
  public static final int CIRCULATE = 2;

  /** BRedFanControlEnum constant for auto. */
  public static final BRedFanControlEnum auto = new BRedFanControlEnum(AUTO);
  public static final BRedFanControlEnum on = new BRedFanControlEnum(ON);
  public static final BRedFanControlEnum circulate = new BRedFanControlEnum(CIRCULATE);

  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BRedFanControlEnum.class);

  /** Factory method with ordinal. */
  public static final BRedFanControlEnum make(int ordinal)
  {
    return (BRedFanControlEnum)auto.getRange().get(ordinal, false);
  }

  /** Factory method with tag. */
  public static final BRedFanControlEnum make(String tag)
  {
    return (BRedFanControlEnum)auto.getRange().get(tag);
  }

  /**
   * Private constructor.
   */
  private BRedFanControlEnum(int ordinal)
  {
    super(ordinal);
  }

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  public static final BRedFanControlEnum DEFAULT=auto;
}
