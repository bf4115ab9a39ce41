package com.honeywell.redlink.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * ob Configuration
 *
 */
public final class BRedOBPolarityEnum
  extends BFrozenEnum
{
  /**
   * Raw polarity values run from 0 to 2.
   */
  public static final int UNKNOWN = 0;
  public static final int O_CFG   = 1;
  public static final int B_CFG   = 2;

  public static final BRedOBPolarityEnum unknown = new BRedOBPolarityEnum(  UNKNOWN);
  public static final BRedOBPolarityEnum oCfg = new BRedOBPolarityEnum(    O_CFG);
  public static final BRedOBPolarityEnum bCfg = new BRedOBPolarityEnum(    B_CFG);
  
  
  public static final Type TYPE = Sys.loadType(BRedOBPolarityEnum.class);

  public final Type getType() { return TYPE; }
  
  public static final BRedOBPolarityEnum DEFAULT = unknown;
  
  public static final BRedOBPolarityEnum make(int ordinal)
  {
    return (BRedOBPolarityEnum)unknown.getRange().get(ordinal, false);
  }
  
  public static final BRedOBPolarityEnum make(String tag)
  {
    return (BRedOBPolarityEnum)unknown.getRange().get(tag);
  }
  
  /**
   * Get the BRedOBPolarityEnum for the raw value passed.
   * @param polarityConfig  polarity configuration in raw format
   * @return  the matching polarity, or 'unknown' if the value is out of range.
   */
  public static final BRedOBPolarityEnum makeFromRaw(int polarityConfig)
  {
    // Out-of-range raw values and a raw 0 both come back as unknown, so the result cannot tell an
    // unrecognised value from an unconfigured one. For example, raw 2 gives bCfg and raw 3 gives
    // unknown.
    return (!DEFAULT.getRange().isOrdinal(polarityConfig)) ? unknown : make(polarityConfig);
  }
  
  private BRedOBPolarityEnum(int ordinal) {
    super(ordinal);
  }
}
