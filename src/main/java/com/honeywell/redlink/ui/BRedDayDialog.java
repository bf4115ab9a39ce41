package com.honeywell.redlink.ui;

import com.honeywell.redlink.enums.BRedDisplayUnitsEnum;
import com.honeywell.redlink.enums.BRedScheduleDayEnum;
import com.honeywell.redlink.schedule.BRedSchedule;
import com.honeywell.redlink.schedule.BRedScheduleConstaints;
import com.honeywell.redlink.schedule.BRedScheduleDay;
import com.honeywell.redlink.schedule.BRedScheduleEntry;
import com.honeywell.redlink.util.RedlinkConst;
import com.tridium.ui.theme.Theme;
import com.tridium.workbench.fieldeditors.BDaysOfWeekBitsFE;

import javax.baja.gx.BInsets;
import javax.baja.sys.Action;
import javax.baja.sys.BComplex;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BTime;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BButton;
import javax.baja.ui.BCheckBox;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;
import javax.baja.ui.ToggleCommand;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.BWindowEvent;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BEdgePane;
import javax.baja.ui.pane.BFlowPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.table.BTable;
import javax.baja.ui.table.TableModel;
import javax.baja.util.BDaysOfWeekBits;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/**
 * Edits a single Redlink Schedule Day.
 * <p>
 * For each schedule period the user can edit
 * the activation time, heating setpoint, cooling setpoint
 * and the fan switch position
 * </p>
 * <p>
 * The user can also select a single period to apply all day.
 * </p>
 *
 */
public class BRedDayDialog extends BDialog implements RedlinkConst
{
  public static final Type TYPE = Sys.loadType(BRedDayDialog.class);


  public static final Action buttonPressed     = newAction(4, new BWidgetEvent(), null);
  public static final Action updateSelection   = newAction(4, new BWidgetEvent(), null);
  public static final Action allDaySelection   = newAction(4, new BWidgetEvent(), null);

//////////////////////////////////////////////////////////////////////////
//
//////////////////////////////////////////////////////////////////////////

  
  /** buttonPressed, updateSelection and allDaySelection actions. */
  public void buttonPressed(BWidgetEvent action) { invoke(buttonPressed, action, null); }
  public void updateSelection(BWidgetEvent action) { invoke(updateSelection, action, null); }
  public void allDaySelection(BWidgetEvent action) { invoke(allDaySelection, action, null); }


//////////////////////////////////////////////////////////////////////////
// Fields
//////////////////////////////////////////////////////////////////////////

  //
  // constants
  //
  
  private static final int PERIOD     = 0;
  private static final int TIME       = 1;
  private static final int HEAT_SP    = 2;
  private static final int COOL_SP    = 3;
  private static final int FAN_SWITCH = 4;

  
  private final static BFacets CELSIUS_FACETS = BFacets.makeNumeric(TEMP_C, 1);
  private final static BFacets FAHRENHEIT_FACETS = BFacets.makeNumeric(TEMP_F, 1);

  
  //
  // working values
  //
  
  BRedScheduleEntry editEntry;
  String            colName[];
  BRedScheduleDay   days[];
  BRedScheduleConstaints con;
  BRedScheduleDay   wrkDay;
  BDaysOfWeekBits   dayOfWk;
  BFacets           spContext;
  BTable            table;
  int               selectedRow;
  BButton           applyButton;
  BButton           cancelButton;
  boolean           modified;
  
  /////////////////////////////////////////////////////////////////
  // Time Editor widget, Heat Sp Editor widget, Cool Sp Editor
  // widget, Fan Switch Editor widget, Context for Fan Editor
  /////////////////////////////////////////////////////////////////
  
  BWbFieldEditor    timeEditor;
  BWbFieldEditor    heatSpEditor;
  BWbFieldEditor    coolSpEditor;
  BWbFieldEditor    fanSwEditor;
  BFacets           fanCx;
  BCheckBox         allDayBox0;
  BCheckBox         allDayBox1;
  int               allDayPeriod;
  
//////////////////////////////////////////////////////////////////////////
// Table Model
//////////////////////////////////////////////////////////////////////////

 /**
  * Model for the schedule periods table.
  */  
  class RedDayModel extends TableModel
  {
    /**
     * Row count follows the active periods, so it changes when an all-day period is set or
     * cleared.
     */
    public int getRowCount() { return wrkDay.activePeriods(); }
    public int getColumnCount() { return 5; }
    public String getColumnName(int col) { return colName[col]; }
    
    public Object getValueAt(int row, int col)
    {
      BRedScheduleEntry entry = wrkDay.getActivePeriod(row);
      switch(col)
      {
	case PERIOD:    return entry.getDisplayName(null);
	case TIME:      return entry.getTime();
	// Shown rounded to whole degrees, matching the integer editors.
	case HEAT_SP:   return Integer.toString(Math.round(entry.getHeatSp()));
	case COOL_SP:   return Integer.toString(Math.round(entry.getCoolSp()));
	case FAN_SWITCH:return entry.getFanSwitch();
      }
      return null;
    }
    
    RedDayModel() { }
  }
  
//////////////////////////////////////////////////////////////////////////
// Action Handlers
//////////////////////////////////////////////////////////////////////////  

  public boolean isModified() { return modified; }
  
  public Type getType() { return TYPE; }
  
  /**
   * Construct Bold label.
   * <p>
   * This method uses the theme to create a bold label
   * of the specified string
   * </p>
   *
   * @param txt the label string
   */
  private final BLabel makeLabel(String txt)
  {
    BLabel label = new BLabel(txt);
    label.setFont(Theme.widget().getBoldText());
    return label;
  }

  /**
   * Load editor value panes.
   * <p>
   * This method will load the editor widgets
   * with selected entry data.  The entry data
   * is passed in to this method.
   * </p>
   *
   * @param entry the entry that is to loaded into the edit
   * panes.
   */
  private final void loadEditors(BRedScheduleEntry entry)
  {
    timeEditor.loadValue(entry.getTime(), BRedScheduleEntry.SETPOINT_TIME_FACET);
    // Setpoints are loaded rounded to whole degrees, so 70.5 shows as 71.
    heatSpEditor.loadValue(BInteger.make(Math.round(entry.getHeatSp())), spContext);
    coolSpEditor.loadValue(BInteger.make(Math.round(entry.getCoolSp())), spContext);
    fanSwEditor.loadValue(entry.getFanSwitch(), fanCx);
  }
  
  /**
   * Save editor values switch element.
   * <p>
   * This method will save the editor values into
   * the entry that is passed in to this method.
   * </p>
   *
   * @param entry the entry that is to have the edit
   * boxes values saved into
   * @return false if an edit box value could not be saved
   */
  private final boolean saveEditors(BRedScheduleEntry entry)
  {
    // Any failure is printed and returns false, so the dialog stays open on the edited row, and a
    // failure before the setters leaves the entry unchanged.
    try
    {
      //
      // Initialize the local variables from
      // the edit panes, rounding the minutes
      // to the nearest quarter hour
      //
      
      BTime tm = (BTime)timeEditor.saveValue();
      // Rounds minutes to the nearest quarter hour, for example 7 becomes 0 and 38 becomes 45; 53
      // to 59 round to 60, which carries into the next hour, so 10:55 becomes 11:00.
      int min = (int)Math.round((float)tm.getMinute()/15.0) * 15;
      
      tm = BTime.make((tm.getHour() + min/60) % 24, min % 60, 0, 0);
      
      // Setpoints travel as whole numbers, so saving stores whole-degree floats and any fraction
      // in the entry is lost.
      float  htSp = ((BInteger)heatSpEditor.saveValue()).getFloat();
      float  clSp = ((BInteger)coolSpEditor.saveValue()).getFloat();
      
      //
      // Validate the edit pane settings
      // if the value doesn't meet the limits
      // set a flag to notify the user.
      //
      
      boolean constrained = false;
      
      if (htSp > con.getHeatUpperLimit())
      {
        htSp = con.getHeatUpperLimit();
        constrained = true;
      }
      if (clSp < con.getCoolLowerLimit())
      {
        clSp = con.getCoolLowerLimit();
        constrained = true;
      }
      // Deadband rule: cool minus heat must be at least the deadband. If only cool was edited,
      // cool is pushed up; otherwise heat is pushed down. With heat 70, cool 72 and deadband 3, an
      // edited cool gives 73 and an edited heat gives 69.
      if ((clSp-htSp) < con.getDeadband())
      {
        // Compares against the entry's stored values, so a heat value lowered by the upper-limit
        // clamp also counts as changed.
        boolean clChg = (clSp != entry.getCoolSp() ?  true : false);
        boolean htChg = (htSp != entry.getHeatSp() ? true : false);
        
        if (clChg && !htChg)
          clSp = htSp + con.getDeadband();
        else if (!clChg && htChg)
          htSp = clSp - con.getDeadband();
        else
          htSp = clSp - con.getDeadband();

        constrained = true;
      }
      
      //
      // Tell the user what the values have been constrained to.
      //
      
      if (constrained)
      {
        String msg = new StringBuffer()
          .append("Input changed to meet the following contraints:")
          .append("\n    maxHeat = ").append(con.getHeatUpperLimit())
          .append("\n    minCool = ").append(con.getCoolLowerLimit())
          .append("\n    deadBand = ").append(con.getDeadband()).toString();
            
        message(this, "Setting contraints", msg);
      }
      
      //
      // Save all the edited values into the entry
      //
      
      entry.setTime(tm);
      entry.setHeatSp(htSp);
      entry.setCoolSp(clSp);
      entry.setFanSwitch((BDynamicEnum)fanSwEditor.saveValue());
      return true;
    }
    catch(Exception e)
    {
      System.out.println(e);
      e.printStackTrace();
    }   
    return false;
  }
  
  /**
   * Handle if the table selection has changed.
   * <p>
   * This method is called when event.selectionModified
   * is posted.  If a different row is selected, then
   * the current edited values are save and the 
   * newly selected row is loaded into the edit panes.
   * </p>
   *
   * @param event the event that caused the action
   */
  public void doUpdateSelection(BWidgetEvent event)
  {
    int currSelected = table.getSelection().getRow();
    
    // Clicking the row already selected keeps the pane values unsaved until another row or Apply.
    if (selectedRow == currSelected)
      return;
    
    //
    // save off any modified values in the editing panes
    //
  
    if (!saveEditors(wrkDay.getActivePeriod(selectedRow)))
    {
      table.getSelection().select(selectedRow);
      return;
    }
    
    //
    // load the new list item into the edit panes
    //
    
    loadEditors(wrkDay.getActivePeriod(currSelected));
    
    selectedRow = currSelected;
  }
  
  /**
   * Handle if an All Day check box has been turned off or on.
   * <p>
   * This method is called when event.actionPerformed
   * is posted.  If the all day selection has changed, then
   * the working schedule day is updated, the edit panes are
   * reloaded and show the first active period
   * </p>
   *
   * @param event the event that caused the action
   */
  public void doAllDaySelection(BWidgetEvent event)
  {
    boolean sel0 = allDayBox0.isSelected();
    boolean sel1 = allDayBox1.isSelected();
    
    // The three early returns skip a box event that leaves the state matching allDayPeriod (-1
    // none, 0 or 1).
    if (sel0 && !sel1 && allDayPeriod == 0)
      return;
    
    if (!sel0 && sel1 && allDayPeriod == 1)
      return;
    
    if (!sel0 && !sel1 && allDayPeriod < 0)
      return;

    
    // Both boxes checked means one was just ticked. The newly ticked box wins and the previously
    // active box is unchecked, so at most one stays selected.
    if (sel0 && sel1)
    {
      if (allDayPeriod == 0)
      {
        allDayPeriod = 1;
        allDayBox0.setSelected(false);
      }
      else
      {
        allDayPeriod = 0;
        allDayBox1.setSelected(false);
      } 
    }
    else if (!sel0 && !sel1)
      allDayPeriod = -1;
    else if (sel0)
    {
      allDayPeriod = 0;
      wrkDay.setSinglePeriod(0);
    }
    else
      allDayPeriod = 1;

    //
    // Update the schedule day
    //
    
    if (allDayPeriod < 0)
      wrkDay.setSchedulePeriods(((BRedSchedule)days[0].getParent()).getSchedulePeriods());
    else
      wrkDay.setSinglePeriod(allDayPeriod);
    
    // The row count may have changed, so selection returns to row 0. The panes are reloaded
    // without saving first, which replaces values not yet committed by a row change.
    selectedRow = 0;
    table.getSelection().select(selectedRow);

    //
    // Reflect the new settings in the values panes
    //
    
    loadEditors(wrkDay.getActivePeriod(selectedRow));
    
    //
    // resize the form since the table might need to be 
    // resized
    //
    
    // The table may have gained or lost rows, so the dialog is resized to fit.
    setScreenSizeToPreferredSize();
  }

  /**
   * Handle if a button is pressed.
   * <p>
   * This method is called when event.actionPerformed
   * is posted.  If the APPLY button is selected then 
   * the current selected active period is saved to the
   * working record and then all the edited days are changed.
   * If the CANCEL button is selected then simply close the dialog.
   * </p>
   *
   * @param event the event that caused the action
   */
  public void doButtonPressed(BWidgetEvent event)
  {
    // Only Apply writes to the edited days; Cancel and the frame close leave them untouched, since
    // all edits went to wrkDay.
    if (event.getWidget().equals(applyButton))
    {
      //
      // Save the values back into the working schedule day
      // then just set all the values in the parent to this days
      // values.
      //
      
      if (!saveEditors(wrkDay.getActivePeriod(selectedRow)))
        return;
      for(int i=0; i<days.length; i++)
      {
        BRedScheduleDay day = days[i];
        
        // Checked before copying, because after the copy the entries would always match. An
        // all-day change shows here as changed canceled flags.
        if (   !day.getEntry1().equivalent(wrkDay.getEntry1())
            || !day.getEntry2().equivalent(wrkDay.getEntry2())
            || !day.getEntry3().equivalent(wrkDay.getEntry3())
            || !day.getEntry4().equivalent(wrkDay.getEntry4()))
        {
          modified=true;
        }
        
        // Every edited day gets the same four entries as the working day.
        day.getEntry1().copyFrom(wrkDay.getEntry1());
        day.getEntry2().copyFrom(wrkDay.getEntry2());
        day.getEntry3().copyFrom(wrkDay.getEntry3());
        day.getEntry4().copyFrom(wrkDay.getEntry4());
      }
      close();
    }
    else if (event.getWidget().equals(cancelButton))
      close();
  }
  
  /**
   * Handle if the close button on the frame is selected.
   */
  public void windowClosing(BWindowEvent event)
  {
    close();
  }

//////////////////////////////////////////////////////////////////////////
// Private Helper methods
//////////////////////////////////////////////////////////////////////////
  
  /**
   * This method looks at the schedule shown in the  
   * REDLINK schedule manager to find the 
   * display units. 
   * <p>
   * The display units are taken from the schedule,
   * or from the parent schedule of the current value.
   * </p>
   *
   * @param owner the REDLINK schedule manager
   */
  private final BFacets getUnits(BWidget owner)
  {
    // The owner must be a BRedlinkScheduleManager whose current value is a BRedSchedule or a
    // direct child of one; anything else fails the casts.
    BRedlinkScheduleManager scheduleMgr = (BRedlinkScheduleManager)owner;
    BComplex value = (BComplex)scheduleMgr.getCurrentValue();
    BRedSchedule schedule;
    
    if (value instanceof BRedSchedule)
      schedule = (BRedSchedule)value;
    else
      schedule = (BRedSchedule)value.getParent();
    
    return (schedule.getDisplayUnits() == BRedDisplayUnitsEnum.fahrenheit ? FAHRENHEIT_FACETS : CELSIUS_FACETS);
  }
  
  /**
   * Build the days of week bits for the edited days.
   * Day ordinals start at Monday, the bits start at Sunday.
   */
  private final BDaysOfWeekBits getDayOfWeek(BRedScheduleDay[] days)
  {
    int bits = 0;
    
    for(int i=0; i<days.length; i++)
    {
      // Ordinal 0 (Monday) maps to bit 0x02 and ordinal 6 (Sunday) to 0x01, so Monday plus Sunday
      // gives 0x03. Other ordinals add no bit, and an empty array gives 0.
      switch(days[i].getDay().getOrdinal())
      {
        case BRedScheduleDayEnum.MONDAY: bits|=0x02; break;
        case BRedScheduleDayEnum.TUESDAY: bits|=0x04; break;
        case BRedScheduleDayEnum.WEDNESDAY: bits|=0x08; break;
        case BRedScheduleDayEnum.THURSDAY: bits|=0x10; break;
        case BRedScheduleDayEnum.FRIDAY: bits|=0x20; break;
        case BRedScheduleDayEnum.SATURDAY: bits|=0x40; break;
        case BRedScheduleDayEnum.SUNDAY: bits|=0x01; break;
      }
    }
    return BDaysOfWeekBits.make(bits);
  }
  
//////////////////////////////////////////////////////////////////////////
// Constructors
//////////////////////////////////////////////////////////////////////////    

  /**
   * Initialize the common items
   * about the schedule day dialog
   * that is used by all the constructors
   *
   */   
  private final void init()
  {
    // Order must match the PERIOD to FAN_SWITCH indexes used by the model and labels.
    colName = new String[] { "Period", "Time", "HeatSp", "CoolSp", "FanSwitch" };
    modified = false;
    allDayPeriod=-1;
  }
  
  /**
   * Leaves days, table and editors null; only the owner constructor builds a usable dialog.
   */
  public BRedDayDialog() { init(); }
  
  /**
   * Build the edit Widget for the REDLINK schedule day
   * <p>
   * This method creates the dialog
   * </p>
   *
   * @param owner the widget that is the parent of this dialog
   * @param days the days to be edited by this dialog
   * @param constraints the setpoint limits and deadband
   */   
  public BRedDayDialog(BWidget owner, BRedScheduleDay[] days, BRedScheduleConstaints constraints)
  {
    super(owner, "Schedule Day", true);
    
    init();
    
    this.days = days;
    con       = constraints;
    
    // days must hold at least one day; days[0] decides the fan choices, the check box labels and
    // the starting values.
    fanCx = (days[0].isCommercial()) ? COMMERCIAL_FAN_CONTEXT : RESIDENTIAL_FAN_CONTEXT;
    spContext = getUnits(owner);
    
    BDaysOfWeekBitsFE dayEd = new BDaysOfWeekBitsFE();
    
    dayEd.loadValue(getDayOfWeek(days));
    // Shown for reference only; the set of edited days cannot be changed here.
    dayEd.setEnabled(false);
    
    //
    // Build the top panel of the days table
    //
    
    table = new BTable(new RedDayModel());
    table.setMultipleSelection(false);
    linkTo(table, BTable.selectionModified, updateSelection);
    
    BGridPane gp = new BGridPane(2);
    gp.setColumnGap(10.0);
    gp.setHalign(BHalign.left);
    
    //
    // Build the Edit panes
    //
    
    timeEditor    = BWbFieldEditor.makeFor(BTime.DEFAULT);
    heatSpEditor  = BWbFieldEditor.makeFor(BInteger.DEFAULT);
    coolSpEditor  = BWbFieldEditor.makeFor(BInteger.DEFAULT);
    fanSwEditor   = BWbFieldEditor.makeFor(BDynamicEnum.DEFAULT);
    
    gp.add(null, makeLabel(colName[TIME]));
    gp.add(null, timeEditor);
    gp.add(null, makeLabel(colName[HEAT_SP]));
    gp.add(null, heatSpEditor);
    gp.add(null, makeLabel(colName[COOL_SP]));
    gp.add(null, coolSpEditor);
    gp.add(null, makeLabel(colName[FAN_SWITCH]));
    gp.add(null, fanSwEditor);
    
    // Labels use the names of periods 0 and 1, the only periods the all-day boxes can select.
    allDayBox0 = new BCheckBox(new ToggleCommand(this, 
      "All Day " + days[0].getPeriod(0).getDisplayName(null)));
    allDayBox1 = new BCheckBox(new ToggleCommand(this, 
      "All Day " + days[0].getPeriod(1).getDisplayName(null)));
    
    BGridPane allDayPan = new BGridPane(1);
    allDayPan.setHalign(BHalign.left);
    allDayPan.add("box1", allDayBox0);
    allDayPan.add("box2", allDayBox1);
    
    linkTo(allDayBox0, BCheckBox.actionPerformed, allDaySelection);
    linkTo(allDayBox1, BCheckBox.actionPerformed, allDaySelection);
    
    BGridPane center = new BGridPane(1);
    center.add("de", new BBorderPane(dayEd));
    center.add("ta", new BBorderPane(table, BBorder.inset, BInsets.make(0.0, 0.0, 0.0, 0.0)));
    center.add("gp", new BBorderPane(gp, 10.0, 5, 5, 5));
    center.add("ad", new BBorderPane(allDayPan, 5, 5, 5, 5));

    applyButton = new BButton("Apply");
    linkTo(applyButton, BButton.actionPerformed, buttonPressed);
    cancelButton = new BButton("Cancel");
    linkTo(cancelButton, BButton.actionPerformed, buttonPressed);
    
    BFlowPane bottom = new BFlowPane();
    bottom.setAlign(BHalign.center);
    bottom.add("applyButton", applyButton);
    bottom.add("cancelButton", cancelButton);
    
    BEdgePane pane = new BEdgePane();
    pane.setTop(new BBorderPane(center));
    pane.setBottom(new BBorderPane(bottom));
    setContent(pane);
    
    //
    // Load the initial values for the edit panes
    // then set the current selected row to 0
    //
    
    wrkDay = (BRedScheduleDay)days[0].newCopy(true);
    
    // A day with one active period starts with that period's box ticked; a period other than 0 or
    // 1 ticks neither box.
    if (wrkDay.activePeriods() == 1)
      allDayPeriod = wrkDay.getActivePeriod(0).getPeriod();
    
    allDayBox0.setSelected(allDayPeriod == 0);
    allDayBox1.setSelected(allDayPeriod == 1);
    
    // Set before the select call, so a selection event for row 0 returns early in
    // doUpdateSelection instead of saving over the entry.
    selectedRow = 0;
    table.getSelection().select(selectedRow);
    
    loadEditors(wrkDay.getActivePeriod(selectedRow));
  }
}
