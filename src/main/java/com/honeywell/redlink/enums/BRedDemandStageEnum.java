/*
 * Frozen enumeration of demand stages: none at 0, stages 1–6 whose ordinal equals the stage
 * number, and force at 10, leaving 7–9 undeclared. makeFromRaw turns any failed lookup into none.
 */
package com.honeywell.redlink.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BRedDemandStageEnum
    extends BFrozenEnum
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  /** Ordinal value for none. */
  public static final int NONE = 0;
  public static final int STAGE_1 = 1;
  public static final int STAGE_2 = 2;
  public static final int STAGE_3 = 3;
  public static final int STAGE_4 = 4;
  public static final int STAGE_5 = 5;
  public static final int STAGE_6 = 6;
  /**
   * FORCE is 10 rather than 7, so the ordinals are not contiguous. Ordering by ordinal still
   * places force above every stage.
   */
  public static final int FORCE = 10;

  /** BRedDemandStageEnum constant for none. */
  public static final BRedDemandStageEnum none = new BRedDemandStageEnum(NONE);
  public static final BRedDemandStageEnum stage1 = new BRedDemandStageEnum(STAGE_1);
  public static final BRedDemandStageEnum stage2 = new BRedDemandStageEnum(STAGE_2);
  public static final BRedDemandStageEnum stage3 = new BRedDemandStageEnum(STAGE_3);
  public static final BRedDemandStageEnum stage4 = new BRedDemandStageEnum(STAGE_4);
  public static final BRedDemandStageEnum stage5 = new BRedDemandStageEnum(STAGE_5);
  public static final BRedDemandStageEnum stage6 = new BRedDemandStageEnum(STAGE_6);
  public static final BRedDemandStageEnum force = new BRedDemandStageEnum(FORCE);

  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BRedDemandStageEnum.class);

  /** Factory method with ordinal. */
  public static final BRedDemandStageEnum make(int ordinal)
  {
    // Lookup goes through the range of none, which all constants share.
    return (BRedDemandStageEnum)none.getRange().get(ordinal, false);
  }

  /** Factory method with tag. */
  public static final BRedDemandStageEnum make(String tag)
  {
    return (BRedDemandStageEnum)none.getRange().get(tag);
  }

  /**
   * Private constructor.
   */
  private BRedDemandStageEnum(int ordinal)
  {
    super(ordinal);
  }

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  public static final BRedDemandStageEnum DEFAULT = none;

  public static final BRedDemandStageEnum makeFromRaw(int ordinal)
  {
    // A failure here returns DEFAULT, which is none, so an unrecognized raw value reads as no
    // demand. For example, raw 3 gives stage3 and raw 10 gives force, and both succeed without the
    // fallback.
    try
    {
      return make(ordinal);
    }
    catch (Exception e)
    {
      return DEFAULT;
    }
  }
}
