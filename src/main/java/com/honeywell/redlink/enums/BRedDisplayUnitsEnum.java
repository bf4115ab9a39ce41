/*
 * Frozen enumeration of temperature display units, with fahrenheit at 0 and celsius at 1. getUnit
 * translates the selected value into the matching unit constant from RedlinkConst.
 */
package com.honeywell.redlink.enums;

import com.honeywell.redlink.util.RedlinkConst;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

public final class BRedDisplayUnitsEnum
    extends BFrozenEnum
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  /** Ordinal value for fahrenheit. */
  public static final int FAHRENHEIT = 0;
  /**
   * CELSIUS is the ordinal that BScheduleSetpointControl compares against when it chooses facet
   * units, instead of calling getUnit.
   */
  public static final int CELSIUS = 1;

  /** BRedDisplayUnitsEnum constant for fahrenheit. */
  public static final BRedDisplayUnitsEnum fahrenheit = new BRedDisplayUnitsEnum(FAHRENHEIT);
  public static final BRedDisplayUnitsEnum celsius = new BRedDisplayUnitsEnum(CELSIUS);

  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BRedDisplayUnitsEnum.class);

  /** Factory method with ordinal. */
  public static final BRedDisplayUnitsEnum make(int ordinal)
  {
    // Both factories resolve through the range of fahrenheit, which the two constants share.
    return (BRedDisplayUnitsEnum)fahrenheit.getRange().get(ordinal, false);
  }

  /** Factory method with tag. */
  public static final BRedDisplayUnitsEnum make(String tag)
  {
    return (BRedDisplayUnitsEnum)fahrenheit.getRange().get(tag);
  }

  /**
   * Private constructor.
   */
  private BRedDisplayUnitsEnum(int ordinal)
  {
    super(ordinal);
  }

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  public static final BRedDisplayUnitsEnum DEFAULT = fahrenheit;

  public final BUnit getUnit()
  {
    // Only ordinal 0 yields TEMP_F. Every other ordinal, which in the declared range means
    // celsius, yields TEMP_C.
    if(getOrdinal() == FAHRENHEIT)
      return RedlinkConst.TEMP_F;
    return RedlinkConst.TEMP_C;
  }
}
