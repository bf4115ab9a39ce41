/*
 * Declares the contract a RedLink schedule offers: schedule blocks register and unregister with
 * it, and it exposes a download flag, display units and schedule entries.
 */
package com.honeywell.redlink.schedule;

import com.honeywell.redlink.block.BRedScheduleBlock;
import com.honeywell.redlink.enums.BRedDisplayUnitsEnum;

import javax.baja.sys.BInterface;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public interface BIRedSchedule
  extends BInterface
{
  /**
   * Looks up the array class name, then loadClass takes its component type, so the result is this
   * interface's own class; TypeLookup.typeClass caches it after the first load.
   */
  public static final Type TYPE = Sys.loadType(TypeLookup.typeClass == null ? (TypeLookup.typeClass = TypeLookup.loadClass("[Lcom.honeywell.redlink.schedule.BIRedSchedule;", false)) : TypeLookup.typeClass);

  public abstract void registerScheduleBlock(BRedScheduleBlock block);

  public abstract void unregisterScheduleBlock(BRedScheduleBlock block);

  public abstract boolean getDownload();

  public abstract BRedDisplayUnitsEnum getDisplayUnits();

  public abstract ScheduleBlockEntry[] getScheduleEntries();
}
