/*
 * Represents one day of a schedule, with four fixed entries whose canceled flags decide how many
 * periods are active. On start, and whenever its scheduleType changes, it gives the entries
 * commercial or residential display names. The first start under a BRedSchedule parent copies the
 * parent's period count and then sets `initialized`, so later restarts keep the day's own canceled
 * flags. Lookups scan the child entries in slot order, either by period number or by position
 * among the non-canceled entries. `checkAdd` blocks extra entries, so only the four frozen ones
 * are used.
 */
package com.honeywell.redlink.schedule;

import com.honeywell.redlink.enums.BRedScheduleDayEnum;
import com.honeywell.redlink.enums.BRedSchedulePeriodsEnum;
import com.honeywell.redlink.enums.BRedScheduleTypeEnum;
import com.honeywell.redlink.util.RedlinkConst;

import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BFormat;

public class BRedScheduleDay
        extends BComponent implements RedlinkConst{


//region Properties
  ////////////////////////////////////////////////////////////////
  // property day
  ////////////////////////////////////////////////////////////////
  public static final Property day = newProperty(1, BRedScheduleDayEnum.DEFAULT, null);

  public BRedScheduleDayEnum getDay() {
    return (BRedScheduleDayEnum) get(day);
  }

  public void setDay(BRedScheduleDayEnum day) {
    set(BRedScheduleDay.day, day, null);
  }


  ////////////////////////////////////////////////////////////////
  // property scheduleType
  ////////////////////////////////////////////////////////////////
  public static final Property scheduleType = newProperty(5, BRedScheduleTypeEnum.commercial, null);

  public BRedScheduleTypeEnum getScheduleType() {
    return (BRedScheduleTypeEnum) get(scheduleType);
  }

  public void setScheduleType(BRedScheduleTypeEnum scheduleType) {
    set(BRedScheduleDay.scheduleType, scheduleType, null);
  }


  ////////////////////////////////////////////////////////////////
  // property entry1
  ////////////////////////////////////////////////////////////////
  public static final Property entry1 = newProperty(0, new BRedScheduleEntry(0), null);

  public BRedScheduleEntry getEntry1() {
    return (BRedScheduleEntry) get(entry1);
  }

  
  public void setEntry1(BRedScheduleEntry entry1) {
    set(BRedScheduleDay.entry1, entry1, null);
  }


  ////////////////////////////////////////////////////////////////
  // property entry2
  ////////////////////////////////////////////////////////////////
  public static final Property entry2 = newProperty(0, new BRedScheduleEntry(1), null);

  public BRedScheduleEntry getEntry2() {
    return (BRedScheduleEntry) get(entry2);
  }

  
  public void setEntry2(BRedScheduleEntry entry2) {
    set(BRedScheduleDay.entry2, entry2, null);
  }


  ////////////////////////////////////////////////////////////////
  // property entry3
  ////////////////////////////////////////////////////////////////
  public static final Property entry3 = newProperty(0, new BRedScheduleEntry(2), null);


  public BRedScheduleEntry getEntry3() {
    return (BRedScheduleEntry) get(entry3);
  }

  
  public void setEntry3(BRedScheduleEntry entry3) {
    set(BRedScheduleDay.entry3, entry3, null);
  }


  ////////////////////////////////////////////////////////////////
  // property entry4
  ////////////////////////////////////////////////////////////////
  public static final Property entry4 = newProperty(0, new BRedScheduleEntry(3), null);

  public BRedScheduleEntry getEntry4() {
    return (BRedScheduleEntry) get(entry4);
  }

  
  public void setEntry4(BRedScheduleEntry entry4) {
    set(BRedScheduleDay.entry4, entry4, null);
  }

  ////////////////////////////////////////////////////////////////
  // Initialized
  ////////////////////////////////////////////////////////////////
  public static final Property initialized = newProperty(5, false, null);

  public boolean getInitialized(){
    return getBoolean(initialized);
  }

  public void setInitialized(boolean initialized){
    setBoolean(BRedScheduleDay.initialized, initialized, null);
  }



  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////
  @Override
  public Type getType() {
    return TYPE;
  }


  static Class scheduleDayClass;
  static Class scheduleEntryClass;

  public static final Type TYPE = Sys.loadType( scheduleDayClass == null ? (scheduleDayClass = loadClass("[Lcom.honeywell.redlink.schedule.BRedScheduleDay;", false)) : scheduleDayClass);

//endregion Properties

//region Attributes
//endregion Attributes

//region Construction

  public void started(){
    verifyNames();
    
    // The cast is guarded by isParentLegal, which allows only a BRedSchedule parent.
    BRedSchedule sch = (BRedSchedule) getParent();
    if(sch != null){
      // Without the `initialized` guard, every station restart would reapply the parent's period
      // count and wipe out per-day changes, for example from setSinglePeriod.
      if(getInitialized() == false){
        setSchedulePeriods(sch.getSchedulePeriods());
        setInitialized(true);        
      }      
    }
  }

  @Override
  public boolean isParentLegal(BComponent parent) {
    return (parent instanceof BRedSchedule);
  }

  public BRedScheduleDay() {
    
  }

  public BRedScheduleDay(BRedScheduleDayEnum day) {
    setDay(day);
  }

  @Override
  public void checkAdd(String name, BValue value, int flags, BFacets facets, Context cx) {
    // Entries can be added only as the four frozen properties, so the index-based period methods
    // always see the same set of entries.
    if (value instanceof BRedScheduleEntry) {
      throw new LocalizableRuntimeException("redlink", "blockScheduleEntryAdd");
    }
  }

//endregion Construction


  public void changed(Property p, Context cx){
    if (isRunning() == false)
      return;
    if(p.equals(scheduleType)){
      verifyNames();
    }
  }


  //Verify that the commercial or residential names are applied.
  private final void verifyNames(){
    // Names are set for the four frozen entry slots. Display names change but slot names do not,
    // so code that finds entries by slot is not affected.
    if(isCommercial()){
      setDisplayName(entry1, BFormat.make("occupied1"), null);
      setDisplayName(entry2, BFormat.make("unoccupied1"), null);
      setDisplayName(entry3, BFormat.make("occupied2"), null);
      setDisplayName(entry4, BFormat.make("unoccupied2"), null);
    }else{
      setDisplayName(entry1, BFormat.make("wake"), null);
      setDisplayName(entry2, BFormat.make("leave"), null);
      setDisplayName(entry3, BFormat.make("return"), null);
      setDisplayName(entry4, BFormat.make("sleep"), null);
    }
  }

//region Functions
  public BRedScheduleEntry getPeriod(int period){
    int i=0;
    // Returns the first entry whose own period value equals the argument, whether or not it is
    // canceled. Null means no entry has that period.
    BRedScheduleEntry[] entries = (BRedScheduleEntry[]) getChildren(scheduleEntryClass == null ? (scheduleEntryClass = loadClass("[Lcom.honeywell.redlink.schedule.BRedScheduleEntry;", false)) : scheduleEntryClass);
    for(;i<entries.length;++i){
      if(entries[i].getPeriod() == period){
        return entries[i];
      }
    }
    return null;
  }


  public BRedScheduleEntry getActivePeriod(int activeNum){
    int i = 0,cnt = 0;
    BRedScheduleEntry[] entries = (BRedScheduleEntry[]) getChildren(scheduleEntryClass == null ? (scheduleEntryClass = loadClass("[Lcom.honeywell.redlink.schedule.BRedScheduleEntry;", false)) : scheduleEntryClass);
    for(;i<entries.length;++i){
      if(entries[i].getCanceled() == false){
        // The count is zero-based over active entries only. With entry2 and entry4 canceled,
        // activeNum 1 skips entry2 and returns entry3.
        if(cnt++ == activeNum){
          return entries[i];
        }
      }
    }
    return null;
  }

  public int activePeriods(){
    int i = 0,cnt = 0;
    BRedScheduleEntry[] entries = (BRedScheduleEntry[]) getChildren(scheduleEntryClass == null ? (scheduleEntryClass = loadClass("[Lcom.honeywell.redlink.schedule.BRedScheduleEntry;", false)) : scheduleEntryClass);
    for(;i<entries.length;++i){
      if(entries[i].getCanceled() == false){
        cnt ++ ;
      }
    }
    return cnt;
  }

  public void setSchedulePeriods(BRedSchedulePeriodsEnum prds){
    int i=0;
    int active = 0;
    BRedScheduleEntry[] entries = (BRedScheduleEntry[]) getChildren(scheduleEntryClass == null ? (scheduleEntryClass = loadClass("[Lcom.honeywell.redlink.schedule.BRedScheduleEntry;", false)) : scheduleEntryClass);
    // Any value other than four counts as two periods.
    int cnt = prds.isFour() ? 4:2;
    for(;i<entries.length;++i){
      if(i < cnt){
       active = 1;
      }
      else{
        active = 0;
      }
      // The expression is true when active is 0, so the first `cnt` entries become active and the
      // rest are canceled. For two periods, entry1 and entry2 run, and entry3 and entry4 are
      // canceled.
      entries[i].setCanceled((1-active) == 1);
    }
  }

  public boolean isCommercial(){
    boolean result = false;
    if(getScheduleType() == BRedScheduleTypeEnum.commercial){
      result = true;
    }
    return result;
  }

  public void setSinglePeriod(int periodNum){
    int i=0;
    int active = 0;
    BRedScheduleEntry[] entries = (BRedScheduleEntry[]) getChildren(scheduleEntryClass == null ? (scheduleEntryClass = loadClass("[Lcom.honeywell.redlink.schedule.BRedScheduleEntry;", false)) : scheduleEntryClass);
    for(;i<entries.length;++i){
      // periodNum is a slot index from 0 to 3, not the entry's period value. Every other slot is
      // canceled.
      if(i == periodNum){
       active = 1;
      }
      else{
        active = 0;
      }
      entries[i].setCanceled((1-active) == 1);
    }
    // The index is used without a bounds check, so a periodNum outside the entry count throws
    // ArrayIndexOutOfBoundsException, after the canceled flags have already been changed.
    entries[periodNum].setTime(RedlinkConst.TIME_2_15_AM);
  }

  // Loads the named class; for an array class name the component type is returned unless isArray is set.
  static Class loadClass(String className, boolean isArray) {
    try {
      Class cls = Class.forName(className);
      if (!isArray)
        cls = cls.getComponentType();
      return cls;
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

//endregion Functions


}
