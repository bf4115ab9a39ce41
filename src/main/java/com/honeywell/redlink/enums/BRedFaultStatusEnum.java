/*
 * Defines the frozen Niagara enumeration of fault statuses, and its private constructor limits the
 * values to the seven constants declared here. Lookups go through make by ordinal or by tag, each
 * resolved against the range of the active constant, and DEFAULT is active.
 */
package com.honeywell.redlink.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * List of fault statuses.
 */
public final class BRedFaultStatusEnum
  extends BFrozenEnum
{
  public static final int ACTIVE              = 0;
  public static final int SNOOZED             = 1;
  public static final int DISMISSED           = 2;
  public static final int RECOVERED           = 3;
  public static final int ACTIVE_NOT_DISPLAYED= 4;
  public static final int NOTHING             = 5;
  /**
   * Ordinals are not contiguous: NOTHING is 5 and NO_CHANGE is 7, so no constant has ordinal 6 and
   * make(6) has no declared value to return.
   */
  public static final int NO_CHANGE           = 7;

  public static final BRedFaultStatusEnum active             = new BRedFaultStatusEnum(  ACTIVE);
  public static final BRedFaultStatusEnum snoozed            = new BRedFaultStatusEnum( SNOOZED);
  public static final BRedFaultStatusEnum dismissed          = new BRedFaultStatusEnum(DISMISSED);
  public static final BRedFaultStatusEnum recovered          = new BRedFaultStatusEnum(RECOVERED);
  public static final BRedFaultStatusEnum activeNotDisplayed = new BRedFaultStatusEnum(ACTIVE_NOT_DISPLAYED);
  public static final BRedFaultStatusEnum nothing            = new BRedFaultStatusEnum(NOTHING);
  public static final BRedFaultStatusEnum noChange           = new BRedFaultStatusEnum(NO_CHANGE);
  
  public static final Type TYPE = Sys.loadType(BRedFaultStatusEnum.class);

  public final Type getType() { return TYPE; }
  
  public static final BRedFaultStatusEnum DEFAULT = active;
  
  /**
   * There is no makeFromRaw here, so a caller passing raw values must keep them among the declared
   * ordinals 0 to 5 and 7.
   */
  public static final BRedFaultStatusEnum make(int ordinal)
  {
    return (BRedFaultStatusEnum)active.getRange().get(ordinal, false);
  }
  
  public static final BRedFaultStatusEnum make(String tag)
  {
    return (BRedFaultStatusEnum)active.getRange().get(tag);
  }
  
  private BRedFaultStatusEnum(int ordinal) {
    super(ordinal);
  }
}
