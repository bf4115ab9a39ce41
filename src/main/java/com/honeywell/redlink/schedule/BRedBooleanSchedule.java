/*
 * Turns a weekly boolean schedule into Redlink schedule entries: up to two occupied and two
 * unoccupied periods per day, carrying heat and cool setpoints and a fan setting, and pushes them
 * to every registered schedule block when they change. createEntries builds the entries, using a
 * matching special event for each weekday's date in the coming week and the weekly schedule
 * otherwise. currEntries caches the last built set, and checkForChanges compares a fresh build
 * against it. Edits trigger checks through changed and modified, and a Clock ticket set for the
 * next day's updateTime triggers a daily review. Setpoint edits are kept apart by the constraints'
 * deadband, and a change of display units converts every setpoint between Fahrenheit and Celsius.
 */
package com.honeywell.redlink.schedule;

import com.honeywell.redlink.block.BRedScheduleBlock;
import com.honeywell.redlink.enums.BRedDisplayUnitsEnum;
import com.honeywell.redlink.enums.BRedScheduleDayEnum;
import com.honeywell.redlink.util.RedlinkConst;
import com.tridium.ndriver.BNNetwork;

import java.util.Vector;

import javax.baja.schedule.BAbstractSchedule;
import javax.baja.schedule.BBooleanSchedule;
import javax.baja.schedule.BCalendarSchedule;
import javax.baja.schedule.BCustomSchedule;
import javax.baja.schedule.BDailySchedule;
import javax.baja.schedule.BDateRangeSchedule;
import javax.baja.schedule.BDateSchedule;
import javax.baja.schedule.BDayOfMonthSchedule;
import javax.baja.schedule.BDaySchedule;
import javax.baja.schedule.BMonthSchedule;
import javax.baja.schedule.BScheduleReference;
import javax.baja.schedule.BTimeSchedule;
import javax.baja.schedule.BWeekAndDaySchedule;
import javax.baja.schedule.BWeekOfMonthSchedule;
import javax.baja.schedule.BWeekdaySchedule;
import javax.baja.schedule.BYearSchedule;
import javax.baja.spy.SpyWriter;
import javax.baja.status.BStatusBoolean;
import javax.baja.sys.Action;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BDate;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.BIcon;
import javax.baja.sys.BTime;
import javax.baja.sys.BValue;
import javax.baja.sys.BWeekday;
import javax.baja.sys.Clock;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.timezone.BTimeZone;
import javax.baja.units.BUnit;
import javax.baja.util.Array;

/**
 * Implementing RedlinkConst is what lets names such as COMMERCIAL_FAN, TEMP_F and TEMP_C be used
 * unqualified in this class.
 */
public class BRedBooleanSchedule 
    extends BBooleanSchedule
    implements RedlinkConst, BIRedSchedule
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "updateTime"

  /**
   * Slot for the {@code updateTime} property.
   * Time of day at which the schedule is reviewed
   * for changes and, if changed, exported.
   * @see com.honeywell.redlink.schedule.BRedBooleanSchedule#getUpdateTime
   * @see com.honeywell.redlink.schedule.BRedBooleanSchedule#setUpdateTime
   */
  public static final Property updateTime = newProperty(268435456, BTime.make(2, 30, 0), null);
  
  /**
   * Get the {@code updateTime} property.
   * Time of day at which the schedule is reviewed
   * for changes and, if changed, exported.
   * @see com.honeywell.redlink.schedule.BRedBooleanSchedule#updateTime
   */
  public BTime getUpdateTime() { return (BTime)get(updateTime); }
  
  /**
   * Set the {@code updateTime} property.
   * Time of day at which the schedule is reviewed
   * for changes and, if changed, exported.
   * @see com.honeywell.redlink.schedule.BRedBooleanSchedule#updateTime
   */
  public void setUpdateTime(BTime v) { set(updateTime, v, null); }

  //endregion

  //region Property "displayUnits"

  /**
   * Slot for the {@code displayUnits} property.
   * @see com.honeywell.redlink.schedule.BRedBooleanSchedule#getDisplayUnits
   * @see com.honeywell.redlink.schedule.BRedBooleanSchedule#setDisplayUnits
   */
  public static final Property displayUnits = newProperty(268435456, BRedDisplayUnitsEnum.fahrenheit, null);
  
  /**
   * Get the {@code displayUnits} property.
   * @see com.honeywell.redlink.schedule.BRedBooleanSchedule#displayUnits
   */
  public BRedDisplayUnitsEnum getDisplayUnits() { return (BRedDisplayUnitsEnum)get(displayUnits); }
  
  /**
   * Set the {@code displayUnits} property.
   * @see com.honeywell.redlink.schedule.BRedBooleanSchedule#displayUnits
   */
  public void setDisplayUnits(BRedDisplayUnitsEnum v) { set(displayUnits, v, null); }

  //endregion

  //region Property "constraints"

  /**
   * Slot for the {@code constraints} property.
   * The limits and deadband for setpoints.
   * @see com.honeywell.redlink.schedule.BRedBooleanSchedule#getConstraints
   * @see com.honeywell.redlink.schedule.BRedBooleanSchedule#setConstraints
   */
  public static final Property constraints = newProperty(268435456, new BRedScheduleConstaints(), null);
  
  /**
   * Get the {@code constraints} property.
   * The limits and deadband for setpoints.
   * @see com.honeywell.redlink.schedule.BRedBooleanSchedule#constraints
   */
  public BRedScheduleConstaints getConstraints() { return (BRedScheduleConstaints)get(constraints); }
  
  /**
   * Set the {@code constraints} property.
   * The limits and deadband for setpoints.
   * @see com.honeywell.redlink.schedule.BRedBooleanSchedule#constraints
   */
  public void setConstraints(BRedScheduleConstaints v) { set(constraints, v, null); }

  //endregion

  //region Property "occHeatSetpoint"

  /**
   * Slot for the {@code occHeatSetpoint} property.
   * @see com.honeywell.redlink.schedule.BRedBooleanSchedule#getOccHeatSetpoint
   * @see com.honeywell.redlink.schedule.BRedBooleanSchedule#setOccHeatSetpoint
   */
  public static final Property occHeatSetpoint = newProperty(268435456, 70.0F, null);
  
  /**
   * Get the {@code occHeatSetpoint} property.
   * @see com.honeywell.redlink.schedule.BRedBooleanSchedule#occHeatSetpoint
   */
  public float getOccHeatSetpoint() { return getFloat(occHeatSetpoint); }
  
  /**
   * Set the {@code occHeatSetpoint} property.
   * @see com.honeywell.redlink.schedule.BRedBooleanSchedule#occHeatSetpoint
   */
  public void setOccHeatSetpoint(float v) { setFloat(occHeatSetpoint, v, null); }

  //endregion

  //region Property "occCoolSetpoint"

  /**
   * Slot for the {@code occCoolSetpoint} property.
   * @see com.honeywell.redlink.schedule.BRedBooleanSchedule#getOccCoolSetpoint
   * @see com.honeywell.redlink.schedule.BRedBooleanSchedule#setOccCoolSetpoint
   */
  public static final Property occCoolSetpoint = newProperty(268435456, 75.0F, null);
  
  /**
   * Get the {@code occCoolSetpoint} property.
   * @see com.honeywell.redlink.schedule.BRedBooleanSchedule#occCoolSetpoint
   */
  public float getOccCoolSetpoint() { return getFloat(occCoolSetpoint); }
  
  /**
   * Set the {@code occCoolSetpoint} property.
   * @see com.honeywell.redlink.schedule.BRedBooleanSchedule#occCoolSetpoint
   */
  public void setOccCoolSetpoint(float v) { setFloat(occCoolSetpoint, v, null); }

  //endregion

  //region Property "occFan"

  /**
   * Slot for the {@code occFan} property.
   * @see com.honeywell.redlink.schedule.BRedBooleanSchedule#getOccFan
   * @see com.honeywell.redlink.schedule.BRedBooleanSchedule#setOccFan
   */
  public static final Property occFan = newProperty(268435456, BDynamicEnum.make(0, COMMERCIAL_FAN), null);
  
  /**
   * Get the {@code occFan} property.
   * @see com.honeywell.redlink.schedule.BRedBooleanSchedule#occFan
   */
  public BDynamicEnum getOccFan() { return (BDynamicEnum)get(occFan); }
  
  /**
   * Set the {@code occFan} property.
   * @see com.honeywell.redlink.schedule.BRedBooleanSchedule#occFan
   */
  public void setOccFan(BDynamicEnum v) { set(occFan, v, null); }

  //endregion

  //region Property "unoccHeatSetpoint"

  /**
   * Slot for the {@code unoccHeatSetpoint} property.
   * @see com.honeywell.redlink.schedule.BRedBooleanSchedule#getUnoccHeatSetpoint
   * @see com.honeywell.redlink.schedule.BRedBooleanSchedule#setUnoccHeatSetpoint
   */
  public static final Property unoccHeatSetpoint = newProperty(268435456, 55.0F, null);
  
  /**
   * Get the {@code unoccHeatSetpoint} property.
   * @see com.honeywell.redlink.schedule.BRedBooleanSchedule#unoccHeatSetpoint
   */
  public float getUnoccHeatSetpoint() { return getFloat(unoccHeatSetpoint); }
  
  /**
   * Set the {@code unoccHeatSetpoint} property.
   * @see com.honeywell.redlink.schedule.BRedBooleanSchedule#unoccHeatSetpoint
   */
  public void setUnoccHeatSetpoint(float v) { setFloat(unoccHeatSetpoint, v, null); }

  //endregion

  //region Property "unoccCoolSetpoint"

  /**
   * Slot for the {@code unoccCoolSetpoint} property.
   * @see com.honeywell.redlink.schedule.BRedBooleanSchedule#getUnoccCoolSetpoint
   * @see com.honeywell.redlink.schedule.BRedBooleanSchedule#setUnoccCoolSetpoint
   */
  public static final Property unoccCoolSetpoint = newProperty(268435456, 85.0F, null);
  
  /**
   * Get the {@code unoccCoolSetpoint} property.
   * @see com.honeywell.redlink.schedule.BRedBooleanSchedule#unoccCoolSetpoint
   */
  public float getUnoccCoolSetpoint() { return getFloat(unoccCoolSetpoint); }
  
  /**
   * Set the {@code unoccCoolSetpoint} property.
   * @see com.honeywell.redlink.schedule.BRedBooleanSchedule#unoccCoolSetpoint
   */
  public void setUnoccCoolSetpoint(float v) { setFloat(unoccCoolSetpoint, v, null); }

  //endregion

  //region Property "unoccFan"

  /**
   * Slot for the {@code unoccFan} property.
   * @see com.honeywell.redlink.schedule.BRedBooleanSchedule#getUnoccFan
   * @see com.honeywell.redlink.schedule.BRedBooleanSchedule#setUnoccFan
   */
  public static final Property unoccFan = newProperty(268435456, BDynamicEnum.make(0, COMMERCIAL_FAN), null);
  
  /**
   * Get the {@code unoccFan} property.
   * @see com.honeywell.redlink.schedule.BRedBooleanSchedule#unoccFan
   */
  public BDynamicEnum getUnoccFan() { return (BDynamicEnum)get(unoccFan); }
  
  /**
   * Set the {@code unoccFan} property.
   * @see com.honeywell.redlink.schedule.BRedBooleanSchedule#unoccFan
   */
  public void setUnoccFan(BDynamicEnum v) { set(unoccFan, v, null); }

  //endregion

  //region Action "scheduleReview"

  /**
   * Slot for the {@code scheduleReview} action.
   * @see com.honeywell.redlink.schedule.BRedBooleanSchedule#scheduleReview()
   */
  public static final Action scheduleReview = newAction(4, null);
  
  /**
   * Invoke the {@code scheduleReview} action.
   * @see com.honeywell.redlink.schedule.BRedBooleanSchedule#scheduleReview
   */
  public void scheduleReview() { invoke(scheduleReview, null, null); }

  //endregion

  //region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BRedBooleanSchedule.class);

  //endregion

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
  private static final BIcon icon = BIcon.make(BIcon.std("schedule.png"), BIcon.make("module://redlink/com/honeywell/redlink/ui/icons/redbadge.png"));
  /**
   * Time stored in the UNOCC1 entry of any day that has no occupied period, paired with the
   * unoccupied setpoints and fan.
   */
  private static final BTime ALL_DAY = BTime.make(2,45, 0);
  /**
   * Period indices 0 to 3 passed to each ScheduleBlockEntry and shown in the spy page's period
   * column; each day gets exactly one entry for each index.
   */
  private static final int OCC1 = 0;
  private static final int UNOCC1 = 1;
  private static final int OCC2 = 2;
  private static final int UNOCC2 = 3;
    
    
  /**
   * Handle from Clock.schedule for the next scheduleReview invocation; it stays null until
   * started, so stopped checks it before cancelling.
   */
  Clock.Ticket ticket;
  /**
   * Entries last built or exported; checkForChanges compares new builds against this, and null
   * means nothing has been built yet.
   */
  ScheduleBlockEntry[] currEntries;
  /**
   * Registered BRedScheduleBlock objects that receive exportSchedule; registerScheduleBlock keeps
   * it free of duplicates, and init creates it so it is never null.
   */
  Vector blocks;

    /**
     * Builds the baseline entries without exporting them, so the first review only exports if
     * something has changed since start.
     */
    public void started()
    {
        currEntries = createEntries();
        startTimer();
    }

    /**
     * Cancels the pending review; a later started call creates a new ticket.
     */
    public void stopped()
    {
        if (ticket != null)
        {
            ticket.cancel();
        }
    }

    /**
     * Reacts to edits of this schedule's own properties: it enforces the deadband, then decides
     * whether to rebuild, convert or just mark the schedule modified.
     */
    @Override
    public void changed(Property prop, Context cx)
    {
        super.changed(prop, cx);
        // Property loads and edits before the component is running do nothing beyond the
        // superclass handling.
        if (!isRunning())
        {
            return;
        }

        // Writes made with the noWrite context, such as the unit conversions in convertValues,
        // skip deadband enforcement so converted values are kept as given.
        if (!BNNetwork.noWrite.equals(cx))
        {
            if (prop.equals(occHeatSetpoint))
            {
                // With a deadband of 3, raising occHeatSetpoint from 70 to 74 leaves a gap of 1,
                // so occCoolSetpoint is pushed to 77; that set calls changed again for
                // occCoolSetpoint, where the gap now equals the deadband and nothing further
                // moves.
                if (getOccCoolSetpoint() - getOccHeatSetpoint() < getConstraints().getDeadband())
                {
                    setOccCoolSetpoint(getOccHeatSetpoint() + getConstraints().getDeadband());
                }
                
            }
            else if (prop.equals(occCoolSetpoint))
            {
                // Lowering the cool setpoint pushes the heat setpoint down instead, so the
                // property the user edited keeps its new value.
                if (getOccCoolSetpoint() - getOccHeatSetpoint() < getConstraints().getDeadband())
                {
                    setOccHeatSetpoint(getOccCoolSetpoint() - getConstraints().getDeadband());
                }
            }
            else if (prop.equals(unoccHeatSetpoint))
            {
                // The unoccupied pair follows the same rule as the occupied pair, with its own
                // values.
                if (getUnoccCoolSetpoint() - getUnoccHeatSetpoint() < getConstraints().getDeadband())
                {
                    setUnoccCoolSetpoint(getUnoccHeatSetpoint() + getConstraints().getDeadband());
                }
                
            }
            else if (prop.equals(unoccCoolSetpoint))
            {
                if (getUnoccCoolSetpoint() - getUnoccHeatSetpoint() < getConstraints().getDeadband())
                {
                    setUnoccHeatSetpoint(getUnoccCoolSetpoint() - getConstraints().getDeadband());
                }
            }            
        }

        // A setpoint or fan edit always rebuilds and exports, with no comparison against
        // currEntries, because every entry carries these values.
        if (prop.equals(occHeatSetpoint) || prop.equals(occCoolSetpoint) || prop.equals(occFan) || prop.equals(unoccHeatSetpoint) || prop.equals(unoccCoolSetpoint) || prop.equals(unoccFan))
        {
            currEntries = createEntries();
            exportSchedule();
        }
        else if (prop.equals(displayUnits))
        {
            getConstraints().forceDefaults(getDisplayUnits());
            convertValues();
            currEntries = createEntries();
        }
        else if (prop.equals(updateTime) || prop.equals(constraints))
        {
            setLastModified(Clock.time());
        }
    }

    /**
     * Hook for edits to the schedule content (week and special events); the running check keeps
     * loading and startup from exporting.
     */
    protected void modified()
    {
        super.modified();
        if (!isRunning())
        {
            return;
        }
        checkForChanges();
    }

    /**
     * Converts all four setpoints from the old units into the units now selected, so it must run
     * only after displayUnits has changed. Example: 70 °F becomes about 21.11 °C.
     */
    private final void convertValues()
    {
        if (getDisplayUnits() == BRedDisplayUnitsEnum.celsius)
        {
            set(occHeatSetpoint, toCent(getOccHeatSetpoint()),BNNetwork.noWrite);
            set(occCoolSetpoint, toCent(getOccCoolSetpoint()),BNNetwork.noWrite);
            set(unoccHeatSetpoint, toCent(getUnoccHeatSetpoint()),BNNetwork.noWrite);
            set(unoccCoolSetpoint, toCent(getUnoccCoolSetpoint()),BNNetwork.noWrite);
        }
        else
        {
            set(occHeatSetpoint, toFah(getOccHeatSetpoint()),BNNetwork.noWrite);
            set(occCoolSetpoint, toFah(getOccCoolSetpoint()),BNNetwork.noWrite);
            set(unoccHeatSetpoint, toFah(getUnoccHeatSetpoint()),BNNetwork.noWrite);
            set(unoccCoolSetpoint, toFah(getUnoccCoolSetpoint()),BNNetwork.noWrite);
        }
    }

    /**
     * (70 - 32) * 5 / 9 = 21.111; the result is a float with no rounding, so repeated unit
     * switching can drift slightly.
     */
    private final BFloat toCent(float f)
    {
        return BFloat.make((f - 32) * 5 / 9);
    }

    /**
     * 21.111 * 9 / 5 + 32 gives about 70.0, the inverse of toCent.
     */
    private final BFloat toFah(float c)
    {
        return BFloat.make(c * 9 / 5 + 32);
    }

    /**
     * Heat setpoints get the constraints' upper heat limit as their max and cool setpoints the
     * lower cool limit as their min, both in the current display units; other slots keep the
     * superclass facets.
     */
    public BFacets getSlotFacets(Slot s)
    {
        if (s.equals(occHeatSetpoint) || s.equals(unoccHeatSetpoint))
        {
            return BFacets.make("units", getUnit(), "max", BFloat.make(getConstraints().getHeatUpperLimit()));
        }
        if (s.equals(occCoolSetpoint) || s.equals(unoccCoolSetpoint))
        {
            return BFacets.make("units", getUnit(), "min",  BFloat.make(getConstraints().getCoolLowerLimit()));
        }
        return super.getSlotFacets(s);
    }

    /**
     * TEMP_F and TEMP_C come from RedlinkConst; any value other than fahrenheit is shown as
     * Celsius.
     */
    private final BUnit getUnit()
    {
        if (getDisplayUnits() == BRedDisplayUnitsEnum.fahrenheit)
        {
            return TEMP_F;
        }
        return TEMP_C;
    }

    /**
     * Exports only when the freshly built entries differ from the cached ones, and then stores
     * them as the new baseline.
     */
    private final void checkForChanges()
    {
        ScheduleBlockEntry[] entries = createEntries();
        if ((currEntries == null) || isChanged(entries))
        {
            currEntries = entries;
            exportSchedule();
        }
    }

    /**
     * Compares element by element with ScheduleBlockEntry.equals; createEntries always yields 28
     * entries (7 days times 4 periods), so in practice the length test only matters when
     * currEntries is null.
     */
    private final boolean isChanged(ScheduleBlockEntry[] entries)
    {
        if ((currEntries == null) || currEntries.length != entries.length)
        {
            return true;
        }
        for (int i = 0; i < currEntries.length; i++)
        {
            if (!currEntries[i].equals(entries[i]))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Always aims at tomorrow, even if today's updateTime is still ahead. Example: with the
     * default 02:30, a start at any time today sets the review for 02:30 local time tomorrow.
     */
    private final void startTimer()
    {
        BDate date = BDate.today().add(1);
        BTime time = getUpdateTime();
        BAbsTime abstime = BAbsTime.make(date.getYear(), date.getMonth(), date.getDay(), time.getHour(), time.getMinute(), time.getSecond(), time.getMillisecond(), BTimeZone.getLocal());
        // Clock invokes the scheduleReview action on this component at that time, which runs
        // doScheduleReview.
        ticket = Clock.schedule(this, abstime, scheduleReview, null);
    }

    /**
     * Body of the scheduleReview action: one change check, then the next day's ticket.
     */
    public void doScheduleReview()
    {
        try
        {
            // Failures are caught so that the reschedule below still runs and the daily review
            // chain is not broken.
            checkForChanges();
        }
        catch (Throwable t)
        {
            // Errors are logged through the first registered block's network log, if there is one.
            BRedScheduleBlock block = blocks.isEmpty() ? null : (BRedScheduleBlock)blocks.elementAt(0);
            if (block != null)
            {
                block.rnet().log().error("Error BRedBooleanSchedule.doScheduleReview() ", t);
            }
        }    
        // Rescheduling here, after the check, is what makes the review repeat every day.
        startTimer();
    }

    /**
     * Builds the entries on first use if nothing has cached them yet, and otherwise returns the
     * cached array itself.
     */
    public ScheduleBlockEntry[] getScheduleEntries()
    {
        if (currEntries == null)
        {
            currEntries = createEntries();
        }
        return currEntries;
    }

    /**
     * Builds a fresh set of entries without touching currEntries; callers decide whether to cache
     * or export it.
     */
    ScheduleBlockEntry[] createEntries()
    {
        // Special events are fetched once and shared by all seven day lookups.
        BDailySchedule[] specials = getSpecialEventsChildren();
        // Entries are grouped by day, and by period within each day
        Array array = new Array(ScheduleBlockEntry.class);

        // The order starts at Monday; each call appends exactly four entries, so a day's entries
        // sit at index 4 times its position in this list.
        addDayEntries(array, BWeekday.monday, specials); 
        addDayEntries(array, BWeekday.tuesday, specials);
        addDayEntries(array, BWeekday.wednesday, specials);
        addDayEntries(array, BWeekday.thursday, specials);
        addDayEntries(array, BWeekday.friday, specials);
        addDayEntries(array, BWeekday.saturday, specials);
        addDayEntries(array, BWeekday.sunday, specials);
            
        // trim returns an array sized to the added entries and typed by the element class given to
        // the Array.
        return (ScheduleBlockEntry[])array.trim(); 
    }

    /**
     * Appends OCC1, UNOCC1, OCC2 and UNOCC2 for one day, using only the first two true periods in
     * time order. Example: true periods 08:00–12:00, 13:00–17:00 and 18:00–20:00 give OCC1 08:00,
     * UNOCC1 12:00, OCC2 13:00 and UNOCC2 17:00, and the third period is dropped.
     */
    void addDayEntries(Array array, BWeekday dayOfWeek, BDailySchedule[] specials)
    {
        BRedScheduleDayEnum day = toRedDay(dayOfWeek);

        // A special event that matches this weekday's date in the coming week replaces the weekly
        // day schedule.
        BDaySchedule aday = findSpecial(dayOfWeek, specials);
        if (aday == null)
        {
            aday = getWeek().get(dayOfWeek);
        }
        BTimeSchedule[] times = aday.getTimesInOrder();
        BTimeSchedule occ1 = null;
        BTimeSchedule occ2 = null;
        
        for (int i = 0; i < times.length; i++)
        {
            // The effective value is treated as a BStatusBoolean; false periods are skipped, so
            // only occupied periods shape the entries.
            BStatusBoolean v = (BStatusBoolean)times[i].getEffectiveValue();
            if (v.getValue())
            {
                if (occ1 == null)
                {
                    occ1 = times[i];
                }
                else if (occ2 == null)
                {
                    occ2 = times[i];
                }
            }
        }
            
        // An occupied period becomes an OCC entry at its start, with occupied values, and an UNOCC
        // entry at its finish, with unoccupied values.
        if (occ1 != null)
        {
            array.add(new ScheduleBlockEntry(day, OCC1, occ1.getStart(), getOccHeatSetpoint(), getOccCoolSetpoint(), getOccFan()));
            array.add(new ScheduleBlockEntry(day, UNOCC1, occ1.getFinish(), getUnoccHeatSetpoint(), getUnoccCoolSetpoint(), getUnoccFan()));
        }
        else
        {
            // With no occupied period, OCC1 is built with the three-argument constructor and
            // UNOCC1 holds ALL_DAY with the unoccupied values.
            array.add(new ScheduleBlockEntry(day, OCC1, true));
            array.add(new ScheduleBlockEntry(day, UNOCC1,ALL_DAY,getUnoccHeatSetpoint(), getUnoccCoolSetpoint(), getUnoccFan()));
        }
        if (occ2 != null)
        {
            array.add(new ScheduleBlockEntry(day, OCC2, occ2.getStart(), getOccHeatSetpoint(), getOccCoolSetpoint(), getOccFan()));
            array.add(new ScheduleBlockEntry(day, UNOCC2, occ2.getFinish(), getUnoccHeatSetpoint(), getUnoccCoolSetpoint(), getUnoccFan()));
        }
        else
        {
            // A missing second period gives OCC2 and UNOCC2 both from the three-argument
            // constructor, which sets the flag that spy reads as canceled.
            array.add(new ScheduleBlockEntry(day, OCC2, true));
            array.add(new ScheduleBlockEntry(day, UNOCC2, true));
        }
    }

    /**
     * Returns the day schedule of the first special event, in getSpecialEventsChildren order, that
     * applies to the next date falling on dayOfWeek; returns null if none does.
     */
    private final BDaySchedule findSpecial(BWeekday dayOfWeek, BDailySchedule[] specials)
    {
        BDaySchedule day = null;

        BDate today = BDate.today();
        // Days ahead from today to the requested weekday. Example: today Wednesday (3) and Monday
        // (1) give -2, which becomes 5, so the date is next Monday; today's own weekday gives 0,
        // so today is used.
        int delta = dayOfWeek.getOrdinal() - today.getWeekday().getOrdinal();
        if (delta < 0)
        {
            delta += 7; 
        }
        BDate date = today.add(delta);
        
        int i = 0;
        // i is declared outside the loop so its value after a break identifies the matching
        // special event.
        for (i = 0; i < specials.length; i++)
        {
            // An event's days are either a reference to a calendar schedule, matched if any of its
            // children matches, or a date definition matched directly.
            BAbstractSchedule ref = specials[i].getDays();
            if (ref instanceof BScheduleReference)
            {
                // check to see if any of the referenced dates exist
                BCalendarSchedule cal = (BCalendarSchedule)((BScheduleReference)ref).getSchedule();
                if (cal != null)
                {
                    // Only BAbstractSchedule children of the calendar are tested.
                    BAbstractSchedule[] days = (BAbstractSchedule[])cal.getChildren(BAbstractSchedule.class);
                    boolean found = false;
                    for (int j = 0; j < days.length; j++)
                    {
                        if (isMatch(dayOfWeek, date, days[j]))
                        {
                            found = true;
                            break;
                        }
                    }
                    if (found)
                    {
                        break;
                    }
                }
            }
            else
            {
                if (isMatch(dayOfWeek, date, ref))
                {
                    break;
                }
            }
        }
        // i falls short of the length only if the loop broke on a match.
        if (i < specials.length)
        {
            day = specials[i].getDay();
        }
        return day;
    }

    /**
     * Tests whether one date definition covers the given date (which falls on dayOfWeek); each
     * type checks only the fields it has, and a field marked always effective places no limit.
     */
    private final boolean isMatch(BWeekday dayOfWeek, BDate date, BAbstractSchedule schedule)
    {
        // A single-date definition must satisfy weekday, day of month, month and year together; a
        // year of 0 or less matches any year.
        if (schedule instanceof BDateSchedule)
        {
            BDateSchedule bDateSchedule = (BDateSchedule)schedule;

            BWeekdaySchedule weekday = bDateSchedule.getWeekdaySchedule();
            if (!weekday.isAlwaysEffective())
            {
                if (!weekday.contains(dayOfWeek.getOrdinal()))
                {
                    return false;
                }
            }

            BDayOfMonthSchedule dateOfMonthSchedule = bDateSchedule.getDaySchedule();
            if (!dateOfMonthSchedule.isAlwaysEffective())
            {
                if (!dateOfMonthSchedule.contains(date.getDay()))
                {
                    return false;
                }
            }

            BMonthSchedule monthSchedule = bDateSchedule.getMonthSchedule();
            if (!monthSchedule.isAlwaysEffective())
            {
                if (!monthSchedule.contains(date.getMonth().getOrdinal()))
                {
                    return false;
                }
            }

            int year = bDateSchedule.getYear();
            if (year > 0 && year != date.getYear())
            {
                return false;
            }
        }
        else if (schedule instanceof BDateRangeSchedule)
        {
            BDateRangeSchedule bDateRangeSchedule = (BDateRangeSchedule)schedule; 
            BDateSchedule start = bDateRangeSchedule.getStart();
            BDateSchedule end = bDateRangeSchedule.getEnd();

            // Year limits are checked first and separately from months: the date's year must lie
            // between the start and end years when those are positive.
            int year = start.getYear();
            if (year > 0 && year > date.getYear())
            {
                return false;
            }

            year = end.getYear();
            if (year > 0 && year < date.getYear())
            {
                return false;
            }

            // Month limits compare ordinals against first() of the start and end month sets, so
            // the date's month must lie between them.
            BMonthSchedule monthSchedule = start.getMonthSchedule();
            if (!monthSchedule.isAlwaysEffective())
            {
                if (date.getMonth().getOrdinal() < monthSchedule.first())
                {
                    return false;
                }
            }

            BMonthSchedule endMonthSchedule = end.getMonthSchedule();
            if (!endMonthSchedule.isAlwaysEffective())
            {
                if (date.getMonth().getOrdinal() > endMonthSchedule.first())
                {
                    return false;
                }
            }

            // The start day only limits dates in the start month, or in any month when no start
            // month is set. Example: a range of the 15th of March to the 10th of April accepts the
            // 20th of March, since the end day is skipped outside April.
            BDayOfMonthSchedule dateOfMonth = start.getDaySchedule();
            if (!dateOfMonth.isAlwaysEffective())
            {
                if (monthSchedule.isAlwaysEffective() || date.getMonth().getOrdinal() == monthSchedule.first())
                {
                    if (dateOfMonth.first() > date.getDay())
                    {
                        return false;
                    }
                }
            }

            dateOfMonth = end.getDaySchedule();
            if (!dateOfMonth.isAlwaysEffective())
            {
                if (endMonthSchedule.isAlwaysEffective() || date.getMonth().getOrdinal() == endMonthSchedule.first())
                {
                    if (dateOfMonth.first() < date.getDay())
                    {
                        return false;
                    }
                }
            }

        }
        else if (schedule instanceof BWeekAndDaySchedule || schedule instanceof BCustomSchedule)
        {
            // These types are read by slot name; every slot is optional, and a missing one places
            // no limit.
            BValue value = schedule.get("months");
            if (value != null)
            {
                BMonthSchedule monthSchedule = (BMonthSchedule)value;
                if (!monthSchedule.isAlwaysEffective())
                {
                    if (!monthSchedule.contains(date.getMonth().getOrdinal()))
                    {
                        return false;
                    }
                }
            }
            value = schedule.get("weekdays");
            if (value != null)
            {
                BWeekdaySchedule weekday = (BWeekdaySchedule)value;
                if (!weekday.isAlwaysEffective())
                {
                    if (!weekday.contains(dayOfWeek.getOrdinal()))
                    {
                        return false;
                    }
                }
            }

            // Week of the month counted in blocks of seven days from the 1st: day 1 gives 1, day
            // 15 gives (14 / 7) + 1 = 3, day 29 gives 5.
            int whichWeek = (date.getDay() - 1) / 7 + 1;
            value = schedule.get("weeksOfMonth");
             if (value != null)
            {
                BWeekOfMonthSchedule weekOfMonth = (BWeekOfMonthSchedule)value;
                // week 6 stands for the last seven days of the month
                if (!weekOfMonth.isAlwaysEffective())
                {
                    // A set containing 6 skips the numbered-week test here and is checked against
                    // the month's end below instead.
                    if (!weekOfMonth.contains(6))
                    {
                        if (!weekOfMonth.contains(whichWeek))
                        {
                            return false;
                        }
                    }
                }

                if (weekOfMonth.contains(6))
                {
                    // In a 31-day month the cutoff is 31 - 6 = 25, so only days 25 to 31 pass; in
                    // a 30-day month days 24 to 30 pass.
                    if (date.getDay() < BAbsTime.getDaysInMonth(date.getYear(), date.getMonth()) - 6)
                    {
                        return false;
                    }
                }
            }
            
            value = schedule.get("daysOfMonth");
            if (value != null)
            {
                BDayOfMonthSchedule dayOfMonthSchedule = (BDayOfMonthSchedule)value;
                if (!dayOfMonthSchedule.isAlwaysEffective())
                {
                    if (!dayOfMonthSchedule.contains(date.getDay()))
                    {
                        return false;
                    }
                }
            }

            // A year schedule limits only when it is not always effective and its year is
            // positive.
            value = schedule.get("year");
            if (value != null)
            {
                BYearSchedule year = (BYearSchedule)value;
                if (!year.getAlwaysEffective())
                {
                    int yearValue = year.getYear();
                    if (yearValue > 0 && yearValue != date.getYear())
                    {
                        return false;
                    }
                }
            }
        }
        else
        {
            // Other definition types are reported on standard output and never match, so their
            // special events are ignored.
            System.out.println("unhandled type " + schedule.getClass().getName());
            return false;
        }
            
        return true;
    }

    /**
     * Maps Baja weekday ordinals, which start at Sunday as 0, to the Redlink day enum; any other
     * ordinal gives the enum default.
     */
    private final BRedScheduleDayEnum toRedDay(BWeekday day)
    {
         switch (day.getOrdinal())
        {
            case 0:
                return BRedScheduleDayEnum.sunday;
            case 1:
                return BRedScheduleDayEnum.monday;
            case 2:
                return BRedScheduleDayEnum.tuesday;
            case 3:
                return BRedScheduleDayEnum.wednesday;
            case 4:
                return BRedScheduleDayEnum.thursday;
            case 5:
                return BRedScheduleDayEnum.friday;
            case 6:
                return BRedScheduleDayEnum.saturday;
            default:
                return BRedScheduleDayEnum.DEFAULT;
        }        
    }   
    
    /**
     * Always reports that the schedule should be downloaded.
     */
    public boolean getDownload()
    {
        return true;
    }

    /**
     * Calls each registered block in registration order; with none registered this does nothing.
     */
    public void exportSchedule()
    {
        for (int i = 0; i < blocks.size(); i++)
        {
            ((BRedScheduleBlock)blocks.elementAt(i)).exportSchedule();
        }
    }

    /**
     * A block already present is ignored, so a block registering twice still gets one export per
     * change.
     */
    public void registerScheduleBlock(BRedScheduleBlock b)
    {
        if (blocks.contains(b))
        {
            return;
        }
        blocks.add(b);
    }

    /**
     * Removing a block that was never registered leaves the list unchanged.
     */
    public void unregisterScheduleBlock(BRedScheduleBlock b)
    {
        blocks.remove(b);
    }

    /**
     * Adds two diagnostic tables to the spy page: the current entries, omitting canceled ones, and
     * each registered block's host name and state.
     */
    public void spy(SpyWriter out) throws Exception
    {
        super.spy(out);

        ScheduleBlockEntry[] entries = getScheduleEntries();

        out.startTable(true);
        out.trTitle("Schedule Entries", 6);
        out.w("<tr>").th("day").th("period").th("time").th("heatSp").th("coolSp").th("fanSwitch").w("</tr>\n");
        for (int i = 0; i < entries.length; i++)
        {
            ScheduleBlockEntry e = entries[i];
            if (!e.canceled)
            {
                // Setpoints are shown rounded to the nearest half degree by rnd.
                out.tr(e.day, new Integer(e.period), e.time, new Float(rnd(e.heatSp)), new Float(rnd(e.coolSp)), e.fanSwitch);
            }
        }
        out.endTable();

        out.startTable(true);
        out.trTitle("registered schedule blocks", 2);
        out.w("<tr>").th("host").th("state").w("</tr>\n");
        for (int i = 0; i < blocks.size(); i++)
        {
            BRedScheduleBlock block = (BRedScheduleBlock)blocks.elementAt(i);
            out.tr(block.host().getDisplayName(null), block.getState());
        }
        out.endTable();
    }

    /**
     * Rounds to the nearest 0.5: 21.11 gives round(42.22) = 42, which is 21.0, and 21.3 gives
     * round(42.6) = 43, which is 21.5.
     */
    float rnd(float n)
    {
        return Math.round(n * 2) / 2f;
    }

    /**
     * Shared icon built once: the standard schedule icon combined with the Redlink badge image.
     */
    public BIcon getIcon()
    {
        return icon;
    }

    /**
     * Sets the starting state; blocks must exist before any register, export or spy call, since
     * none of them check it for null.
     */
    private final void init()
    {
        ticket = null;
        currEntries = null;
        blocks = new Vector();
    }

    /**
     * Every instance goes through init, so blocks is ready before the component starts.
     */
    public BRedBooleanSchedule()
    {
        init();
    }

}
