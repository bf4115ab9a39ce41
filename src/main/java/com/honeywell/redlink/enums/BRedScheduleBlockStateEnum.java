/*
 * Defines a fixed Niagara enumeration of seven states for a schedule block, ordinals 0 through 6,
 * each pairing an int constant with one shared instance. The make factories resolve an ordinal or
 * a tag through the range of DEFAULT. isDownloading groups three of the states into one test, so
 * callers don't have to compare against each ordinal themselves.
 */
package com.honeywell.redlink.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BRedScheduleBlockStateEnum describes various states schedule block can be in.
 * 
 * 
 */
public final class BRedScheduleBlockStateEnum extends BFrozenEnum
{

  /**
   * Ordinals run from 0 to 6 with no gap. isDownloading depends on NEED_DOWNLOAD,
   * DOWNLOAD_IN_PROGRESS and DOWNLOAD_FAILED keeping their values 2, 3 and 4.
   */
  public final static int NO_SCHEDULE           = 0;
  public final static int UNINITALIZED          = 1;
  public final static int NEED_DOWNLOAD         = 2;
  public final static int DOWNLOAD_IN_PROGRESS  = 3;
  public final static int DOWNLOAD_FAILED       = 4;
  public final static int UP_TO_DATE            = 5;
  public final static int FAULT                 = 6;

  
  public final static BRedScheduleBlockStateEnum noSchedule           = new BRedScheduleBlockStateEnum(NO_SCHEDULE);
  public final static BRedScheduleBlockStateEnum uninitalized         = new BRedScheduleBlockStateEnum(UNINITALIZED);
  public final static BRedScheduleBlockStateEnum needDownload         = new BRedScheduleBlockStateEnum(NEED_DOWNLOAD);
  public final static BRedScheduleBlockStateEnum downloadInProgress   = new BRedScheduleBlockStateEnum(DOWNLOAD_IN_PROGRESS);
  public final static BRedScheduleBlockStateEnum downloadFailed       = new BRedScheduleBlockStateEnum(DOWNLOAD_FAILED);
  public final static BRedScheduleBlockStateEnum upToDate             = new BRedScheduleBlockStateEnum(UP_TO_DATE);
  public final static BRedScheduleBlockStateEnum fault                = new BRedScheduleBlockStateEnum(FAULT);
  
  public final static Type TYPE = Sys.loadType(BRedScheduleBlockStateEnum.class);
  /**
   * DEFAULT is noSchedule, ordinal 0. It is declared after the instances so that it is not null
   * when make calls DEFAULT.getRange().
   */
  public final static BRedScheduleBlockStateEnum DEFAULT = noSchedule;

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public final Type getType() { return TYPE; }

////////////////////////////////////////////////////////////////
// Factory
////////////////////////////////////////////////////////////////
  
  /** Factory method with ordinal. */
  public static final BRedScheduleBlockStateEnum make(int ordinal)
  {
    // Casts the range match back to this class. For example, make(UP_TO_DATE), that is make(5),
    // yields upToDate.
    return (BRedScheduleBlockStateEnum)DEFAULT.getRange().get(ordinal, false);
  }

  /** Factory method with tag name. */
  public static final BRedScheduleBlockStateEnum make(String tag)
  { 
    // Looks the instance up by its tag in the same range that make(int) uses.
    return (BRedScheduleBlockStateEnum)DEFAULT.getRange().get(tag); 
  }

////////////////////////////////////////////////////////////////
// Constructor
////////////////////////////////////////////////////////////////

  private BRedScheduleBlockStateEnum(int ordinal)
  {
    super(ordinal);
  }

  // Loads a class by name; unless initialize is set, the component type of the named array class is returned.
  static Class classForName(String s, boolean initialize)
  {
    try { 
      Class x = Class.forName(s);
      return initialize ? x : x.getComponentType();
    } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }

  static Class typeClass;

  /**
   * Returns true only for ordinals 2, 3 and 4, so downloadFailed counts as downloading. upToDate
   * (5), fault (6), noSchedule (0) and uninitalized (1) return false.
   */
  public final boolean  isDownloading()    { return  getOrdinal() == NEED_DOWNLOAD || getOrdinal() == DOWNLOAD_IN_PROGRESS || getOrdinal() == DOWNLOAD_FAILED; }
}
