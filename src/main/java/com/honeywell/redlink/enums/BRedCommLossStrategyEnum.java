/*
 * Frozen enumeration of four comm-loss strategy ordinals, 0 through 3. make looks values up in the
 * range that all the constants share. makeFromRaw adds a guard, so an unknown raw ordinal maps to
 * reserved and never reaches make.
 */
package com.honeywell.redlink.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BRedCommLossStrategyEnum
    extends BFrozenEnum
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  /** Ordinal value for shutDown. */
  public static final int SHUT_DOWN = 0;
  public static final int COMM_LOSS_SP = 1;
  public static final int LAST_SP = 2;
  public static final int RESERVED = 3;

  /** BRedCommLossStrategyEnum constant for shutDown. */
  public static final BRedCommLossStrategyEnum shutDown = new BRedCommLossStrategyEnum(SHUT_DOWN);
  public static final BRedCommLossStrategyEnum commLossSp = new BRedCommLossStrategyEnum(COMM_LOSS_SP);
  public static final BRedCommLossStrategyEnum lastSp = new BRedCommLossStrategyEnum(LAST_SP);
  public static final BRedCommLossStrategyEnum reserved = new BRedCommLossStrategyEnum(RESERVED);

  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BRedCommLossStrategyEnum.class);

  /** Factory method with ordinal. */
  public static final BRedCommLossStrategyEnum make(int ordinal)
  {
    // Every constant shares the same range, so reading it from shutDown works for every ordinal.
    return (BRedCommLossStrategyEnum)shutDown.getRange().get(ordinal, false);
  }

  /** Factory method with tag. */
  public static final BRedCommLossStrategyEnum make(String tag)
  {
    return (BRedCommLossStrategyEnum)shutDown.getRange().get(tag);
  }

  /**
   * Private constructor.
   */
  private BRedCommLossStrategyEnum(int ordinal)
  {
    super(ordinal);
  }

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  public static final BRedCommLossStrategyEnum DEFAULT = shutDown;

  public static final BRedCommLossStrategyEnum makeFromRaw(int ordinal)
  {
    // Membership is checked before make is called. A raw 7 is not an ordinal here and returns
    // reserved, while a raw 2 passes and yields lastSp.
    if(!DEFAULT.getRange().isOrdinal(ordinal))
    {
      return reserved;
    }
    return make(ordinal);
  }
}
