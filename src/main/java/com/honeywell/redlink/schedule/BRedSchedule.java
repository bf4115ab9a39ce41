/*
 * Holds a thermostat schedule made of BRedScheduleDay children and keeps them in step with the
 * schedule-wide settings. When the schedule type, period count or display units change, `changed`
 * pushes the new value down to every day, or rewrites each entry's setpoints and the limits.
 * Schedule blocks register themselves in the `blocks` list. A download sets the flags and asks
 * each registered block to export the schedule. The same list feeds the status action and the spy
 * page. `getScheduleEntries` flattens all days into one array of (day, entry) pairs.
 */
package com.honeywell.redlink.schedule;

import com.honeywell.redlink.block.BRedScheduleBlock;
import com.honeywell.redlink.enums.BRedDisplayUnitsEnum;
import com.honeywell.redlink.enums.BRedScheduleDayEnum;
import com.honeywell.redlink.enums.BRedSchedulePeriodsEnum;
import com.honeywell.redlink.enums.BRedScheduleTypeEnum;
import com.tridium.driver.util.StringUtil;

import java.util.Vector;

import javax.baja.spy.SpyWriter;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BIcon;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Array;

/**
 * The four enum and struct properties act as defaults for the child days and as the unit context
 * for their setpoints.
 */
public class BRedSchedule
        extends BComponent
        implements BIRedSchedule {


//region Properties

  ////////////////////////////////////////////////////////////////
  // Property "displayUnits"
  ////////////////////////////////////////////////////////////////


  /**
   * Slot for the <i>displayUnits</i> property.
   *
   * @see #getDisplayUnits
   * @see #setDisplayUnits
   */
  public static final Property displayUnits = newProperty(0, BRedDisplayUnitsEnum.fahrenheit, null);


  public BRedDisplayUnitsEnum getDisplayUnits() {
    return (BRedDisplayUnitsEnum) get(displayUnits);
  }

  public void setDisplayUnits(BRedDisplayUnitsEnum v) {
    set(displayUnits, v, null);
  }

/////////////////////////////////////////////////////////////////
  // scheduleType
  ////////////////////////////////////////////////////////////////


  /**
   * Slot for the <i>scheduleType</i> property.
   *
   * @see #getScheduleType
   * @see #setScheduleType
   */
  public static final Property scheduleType = newProperty(0, BRedScheduleTypeEnum.commercial, null);

  public BRedScheduleTypeEnum getScheduleType() {
    return (BRedScheduleTypeEnum) get(scheduleType);
  }

  public void setScheduleType(BRedScheduleTypeEnum v) {
    set(scheduleType, v, null);
  }

  ////////////////////////////////////////////////////////////////
  // schedulePeriods
  ////////////////////////////////////////////////////////////////


  /**
   * Slot for the <i>schedulePeriods</i> property.
   *
   * @see #getSchedulePeriods
   * @see #setSchedulePeriods
   */
  public static final Property schedulePeriods = newProperty(0, BRedSchedulePeriodsEnum.two, null);

  public BRedSchedulePeriodsEnum getSchedulePeriods() {
    return (BRedSchedulePeriodsEnum) get(schedulePeriods);
  }

  public void setSchedulePeriods(BRedSchedulePeriodsEnum v) {
    set(schedulePeriods, v, null);
  }

  ////////////////////////////////////////////////////////////////
  // constraints
  ////////////////////////////////////////////////////////////////


  /**
   * Slot for the <i>constraints</i> property.
   *
   * @see #getConstraints
   * @see #setConstraints
   */
  public static final Property constraints = newProperty(0, new BRedScheduleConstaints(), null);

  public BRedScheduleConstaints getConstraints() {
    return (BRedScheduleConstaints) get(constraints);
  }

  public void setConstraints(BRedScheduleConstaints v) {
    set(constraints, v, null);
  }

  //needsDownload
  /**
   * Slot for the <i>needsDownload</i> read-only flag.
   * <p/>
   * Property to flag the schedule has changed.
   *
   * @see #getNeedsDownload
   */
  public static final Property needsDownload = newProperty(65, false, null);

  /**
   * Get the <i>needsDownload</i> read-only flag.
   */
  public  boolean getNeedsDownload() {
    return getBoolean(needsDownload);
  }

  /**
   * Set the <i>needsDownload</i> flag.
   */
  public void setNeedsDownload(boolean v) {
    setBoolean(needsDownload, v, null);
  }


  ////////////////////////////////////////////////////////////////
  // download
  ////////////////////////////////////////////////////////////////


  /**
   * Slot for the <i>download</i> property.
   * @see #getDownload
   * @see #setDownload
   */
  public static final Property download = newProperty(68, false, null);

  public boolean getDownload() {
    return getBoolean(download);
  }

  public void setDownload(boolean v) {
    setBoolean(download, v, null);
  }


  ////////////////////////////////////////////////////////////////
  // Actions
  ////////////////////////////////////////////////////////////////
  /**
   * Slot for the <i>downloadSchedule</i> action.
   * @see #downloadSchedule
   */
  public static final Action downloadSchedule = newAction(0, null);

  /**
   * Invoke the <i>downloadSchedule</i> action.
   * @see #downloadSchedule
   */
  public void downloadSchedule() {
    invoke(downloadSchedule, null, null);
  }

  public static final Action downloadStatus = newAction(4, null);

  /**
   * Invoke the <i>downloadStatus</i> action.
   * @see #downloadStatus
   */
  public BString downloadStatus() {
    return (BString) invoke(downloadStatus, null, null);
  }

  ////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public Type getType() {return TYPE;}

  /**
   * Class objects are cached lazily by the `x == null ? (x = loadClass(...)) : x` pattern, so each
   * class is resolved once and then reused by every getChildren call.
   */
  static Class scheduleClass;
  static Class scheduleDayClass;
  static Class scheduleEntryClass;
  static Class scheduleBlockEntryClass;

  /**
   * The array-class name is resolved, then reduced to its component type because isArray is false,
   * which yields the BRedSchedule class itself. scheduleClass is still null at this point, so the
   * load always runs during static initialisation.
   */
  public static final Type TYPE = Sys.loadType( scheduleClass == null ? (scheduleClass = loadClass("[Lcom.honeywell.redlink.schedule.BRedSchedule;", false)) : scheduleClass);

//endregion Properties

//region Attributes
//endregion Attributes

//region Construction

  public BRedSchedule() {
    // `blocks` must exist before any block can register, because every method that touches the
    // list dereferences it without a null check.
    initBlocks();
  }


  private final void initBlocks() {
    blocks = new Vector();
  }


//endregion Construction
  public void changed(Property p, Context cx) {
    super.changed(p, cx);
    // While the component is not running, for example while it is being loaded, a change is not
    // pushed to the children, so the values stored in the days are left as they are.
    if (isRunning() == false) {
      return;
    }
    if (p.equals(scheduleType)) {
      BRedScheduleDay[] days = (BRedScheduleDay[]) getChildren(scheduleDayClass == null ? (scheduleDayClass = loadClass("[Lcom.honeywell.redlink.schedule.BRedScheduleDay;", false)) : scheduleDayClass);
      BRedScheduleTypeEnum typ = getScheduleType();
      for (int i=0;i<days.length;++i){
        // The caller's context is passed on, so each day's own `changed` also runs and, while
        // running, renames its entries for the new type.
        days[i].set(BRedScheduleDay.scheduleType,typ,cx);
      }
    }
    else if (p.equals(schedulePeriods)) {
      BRedScheduleDay[] days = (BRedScheduleDay[]) getChildren(scheduleDayClass == null ? (scheduleDayClass = loadClass("[Lcom.honeywell.redlink.schedule.BRedScheduleDay;", false)) : scheduleDayClass);
      BRedSchedulePeriodsEnum prds = getSchedulePeriods();
      for (int i=0;i<days.length;++i){
        // Each day keeps its first two or all four entries active, depending on the enum, and
        // cancels the rest.
        days[i].setSchedulePeriods(prds);
      }
    }
    else if (p.equals(needsDownload)) {
      // Setting the flag has no effect when no block is registered, because there is nothing to
      // download to, so it is cleared again at once.
      if (blocks.size() == 0) {
        setNeedsDownload(false);
      }
    }
    else if (p.equals(displayUnits)) {
      // The limits are reset first because convertValues compares setpoints with them. Switching
      // to celsius makes heatUpperLimit 32, so a heat setpoint of 70 is above it and gets
      // converted to about 21.1.
      getConstraints().forceDefaults(getDisplayUnits());
      convertValues(getDisplayUnits());
    }
  }


  /**
   * Converts the setpoints of the active entries between fahrenheit and celsius.
   */
  private final void convertValues(BRedDisplayUnitsEnum units) {
    boolean isFah;
    boolean isCen;
    // Any unit other than fahrenheit is treated as celsius.
    if(units == BRedDisplayUnitsEnum.fahrenheit)
      isFah = true;
    else
      isFah = false;
    isCen = !isFah;
    BRedScheduleDay[] days = (BRedScheduleDay[]) getChildren(scheduleDayClass == null ? (scheduleDayClass = loadClass("[Lcom.honeywell.redlink.schedule.BRedScheduleDay;", false)) : scheduleDayClass);
    for (int i = 0; i < days.length; i++) {
      BRedScheduleDay day = days[i];
      BRedScheduleEntry[] entries = (BRedScheduleEntry[]) day.getChildren(scheduleEntryClass == null ? (scheduleEntryClass = loadClass("[Lcom.honeywell.redlink.schedule.BRedScheduleEntry;", false)) : scheduleEntryClass);
      for (int j=0;j<entries.length;++j) {
        BRedScheduleEntry entry = entries[j];
        // Canceled entries are not converted, so their setpoints stay in whatever unit they held
        // before.
        if (entry.getCanceled() == false) {
          // A heat setpoint above the celsius upper limit of 32 can only be a fahrenheit value.
          // That check stops a second unit change to the same unit from converting the values
          // twice. Both setpoints are converted together so the pair stays in one unit.
          if(isCen && entry.getHeatSp() > getConstraints().getHeatUpperLimit()) {
            entry.setHeatSp(toCent(entry.getHeatSp()));
            entry.setCoolSp(toCent(entry.getCoolSp()));
          }
          // A cool setpoint below the fahrenheit lower limit of 50 is taken to be celsius. For
          // example, 24 becomes 24*9/5+32 = 75.2.
          if (isFah && entry.getCoolSp() < getConstraints().getCoolLowerLimit()) {
            entry.setHeatSp(toFah(entry.getHeatSp()));
            entry.setCoolSp(toFah(entry.getCoolSp()));
          }
        }
      }
    }
  }

  private final float toCent(float fah){
    // The division uses a float literal, so there is no integer truncation. For example, 70°F
    // gives (38*5)/9 ≈ 21.11.
    return (fah-32)*5/9f;
  }

  private final float toFah(float cent){
    return (cent*9/5f)+32;
  }










  /**
   * Downloads the schedule by triggering an export on all the blocks registered with
   * this schedule.
   */
  public void doDownloadSchedule(){
    // `download` is set to true and is not cleared anywhere in this class. The pending-change flag
    // is cleared before exporting, so a change made during an export can set it again.
    setDownload(true);
    //reset the needsDownload flag to false.
    setNeedsDownload(false);

    // Blocks export in the order they registered. An exception from one block stops the blocks
    // that follow it.
    for (int i=0;i<blocks.size();++i) {
      ((BRedScheduleBlock)blocks.elementAt(i)).exportSchedule();
    }
  }

  public BRedScheduleDay getDay(BRedScheduleDayEnum day){
    // Only dynamic properties are searched, so days added at runtime are found. The first day
    // whose enum matches is returned.
    Property props[] = getDynamicPropertiesArray();
    for(int i=0;i<props.length;++i){
      BValue value = get(props[i]);
      if(value instanceof BRedScheduleDay){
        if(((BRedScheduleDay)value).getDay() == day){
          return ((BRedScheduleDay)value);
        }
      }
    }
    // Null means no day child carries that day enum, and callers must handle it.
    return null;
  }


  public BString doDownloadStatus(){
    // The array is filled in pairs, with the host display name at even indices and the block state
    // at the following odd index. With no blocks it is empty.
    String[] parts = new String[blocks.size()*2];
    for(int i=0;i<blocks.size();i++){
      BRedScheduleBlock block = (BRedScheduleBlock)blocks.elementAt(i);
      parts[i*2] = block .host().getDisplayName(null);
      parts[i*2+1] = block.getState().toString(null);
    }

    return BString.make(StringUtil.toString(parts));

  }

  public ScheduleBlockEntry[] getScheduleEntries(){
    // The list is typed with the ScheduleBlockEntry class, so `trim` can return an array that
    // casts to ScheduleBlockEntry[].
    Array list = new Array(scheduleBlockEntryClass == null ? (scheduleBlockEntryClass = loadClass("[Lcom.honeywell.redlink.schedule.ScheduleBlockEntry;", false)) : scheduleBlockEntryClass);
    BRedScheduleDay sday;
    BRedScheduleEntry[] entries;

    BRedScheduleDay[] days = (BRedScheduleDay[]) getChildren(scheduleDayClass == null ? (scheduleDayClass = loadClass("[Lcom.honeywell.redlink.schedule.BRedScheduleDay;", false)) : scheduleDayClass);

    for(int i=0;i<days.length;++i){
      sday = days[i];
      entries = (BRedScheduleEntry[]) sday.getChildren(scheduleEntryClass == null ? (scheduleEntryClass = loadClass("[Lcom.honeywell.redlink.schedule.BRedScheduleEntry;", false)) : scheduleEntryClass);
      for(int j=0;j<entries.length; ++j){
        // Every entry is included, canceled or not, in child order within each day, and each entry
        // is tagged with its day enum.
        list.add(new ScheduleBlockEntry(sday.getDay(),entries[j]));
      }
    }
    return (ScheduleBlockEntry[]) list.trim();
    
  }

//region Functions
  public void registerScheduleBlock(BRedScheduleBlock schBl){
    // A block is stored at most once, judged by Vector's equals-based `contains`, so registering
    // twice does not make it export twice.
    if(blocks.contains(schBl)){
      return;
    }
    blocks.add(schBl);
  }


  
  public void unregisterScheduleBlock(BRedScheduleBlock schBl){
    // Removes the first equal element and does nothing if the block was never registered.
    blocks.remove(schBl);
  }

  public void spy(SpyWriter out)
          throws Exception {
    super.spy(out);

    out.startTable(true);
    out.trTitle("registered schedule blocks", 2);

    // The header row is written raw because the column titles are plain strings, not values passed
    // through `tr`.
    out.w("<tr>").th("host").th("state").w("</tr>\n");
    for (int i=0;i<blocks.size() ;++i) {
      BRedScheduleBlock block = (BRedScheduleBlock) blocks.elementAt(i);
      out.tr(block.host().getDisplayName(null), block.getState());
    }
    out.endTable();
  }


   ////////////////////////////////////////////////////////////////
  // Accessor
  ////////////////////////////////////////////////////////////////
  public BIcon getIcon(){ return icon;}
  /**
   * Holds the registered BRedScheduleBlock instances. They are cast back to that type on every
   * read, so nothing else may be added.
   */
  Vector blocks;

  // Loads the named class; for an array class name the component type is returned unless isArray is set.
  static Class loadClass(String className, boolean isArray) {
    try {
      Class cls = Class.forName(className);
      if (!isArray)
        cls = cls.getComponentType();
      return cls;
    }
    catch (ClassNotFoundException e) {
      // A missing class is rethrown as an Error, so static initialisation of TYPE fails instead of
      // leaving the class half set up.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

//endregion Functions
////////////////////////////////////////////////////////////////
//Statics
////////////////////////////////////////////////////////////////
  private static final BIcon icon = BIcon.make(BIcon.std("schedule.png"), BIcon.make("module://redlink/com/honeywell/redlink/ui/icons/redbadge.png"));


}
