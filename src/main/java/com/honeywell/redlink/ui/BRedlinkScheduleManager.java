/*
 * Workbench folder-manager view that lists schedule days and their entries in a table, lets the
 * user edit selected days in a dialog and sends the schedule to the device. doLoadValue resolves
 * the owning BRedSchedule, from either the schedule or one of its children, into rdSch. The edit,
 * download and deactivation paths all share rdSch, so a value must be loaded before they run.
 * Editing sets the schedule's needs-download flag and reloads the view, and the controller enables
 * download while that flag is set. Leaving the view with the flag still set asks the user whether
 * to download.
 */
package com.honeywell.redlink.ui;

import com.honeywell.redlink.schedule.BRedSchedule;
import com.honeywell.redlink.schedule.BRedScheduleDay;
import com.honeywell.redlink.schedule.BRedScheduleEntry;

import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BDialog;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.event.BMouseEvent;
import javax.baja.util.Array;
import javax.baja.util.Lexicon;
import javax.baja.workbench.mgr.BMgrTable;
import javax.baja.workbench.mgr.MgrColumn;
import javax.baja.workbench.mgr.MgrController;
import javax.baja.workbench.mgr.MgrModel;
import javax.baja.workbench.mgr.folder.BFolderManager;
import javax.baja.workbench.mgr.folder.FolderController;
import javax.baja.workbench.mgr.folder.FolderModel;

/**
 *  RedlinkSchedManager
 *
 */
public class BRedlinkScheduleManager
  extends BFolderManager
{

  protected MgrModel makeModel() { return new RedScheduleModel(this); }

  protected MgrController makeController() { return new RedFolderController(this); }

  public  void activated()                       { super.activated(); }
  public void doLoadValue(BObject value, Context cx)
  {
    // A value that is not the schedule itself is taken to be its child, so its parent is cast to
    // the schedule.
    rdSch = (value instanceof BRedSchedule)?
        (BRedSchedule)value:(BRedSchedule)((BComplex)value).getParent();
    // The allDescendants toggle is switched on after every load, including the reload that follows
    // an edit.
    super.doLoadValue(value, cx);
    ((RedFolderController)getController()).allDescendants.setSelected(true);
  }


  public void deactivated()
  {
    // Relies on rdSch, which only doLoadValue sets.
    if(rdSch.getNeedsDownload()) checkDownload();
    super.deactivated();
  }

  private final void checkDownload()
  {
    String msg = lex.getText("confirmDownload");
    int result = BDialog.confirm(this, null, msg, 12);
    // Only result code 4 starts a download; any other answer leaves the flag set and the schedule
    // unsent.
    if(result == 4) doDownload();
  }

  public CommandArtifact doSchEdit(Context cx)
    throws Exception
  {
      BRedScheduleDay[] sel = getSelectedDays();
    // An empty or inconsistent selection yields NO_DAYS, so no dialog opens.
    if(sel.length==0) return null;

      BRedDayDialog dayDiag = new BRedDayDialog(this, sel,rdSch.getConstraints());
      dayDiag.setBoundsCenteredOnOwner();
      dayDiag.open();

      // Only a modified dialog marks the schedule for download and reloads the current value, so
      // the table shows the edited entries.
      if(dayDiag.isModified())
  {
    rdSch.setNeedsDownload(true);
    doLoadValue(getCurrentValue(), cx);
  }
    return null;
  }


  /**
   *   Returns the Days or subordinate entry for which all enties
   *   must be in the same day. Will never return more than one
   *   entry if entries are selected and their day is not selected.
   */
  private final BRedScheduleDay[] getSelectedDays()
  {
    BComponent[] sel = getController().getSelectedComponents();
    if(sel.length == 0) return NO_DAYS;

    // The element class is found by loading the array descriptor and taking its component type,
    // and it is cached on first use; this is what lets trim() return a real BRedScheduleDay[] for
    // the cast at the end.
    Array days = new Array(redScheduleDayClass==null?
      redScheduleDayClass=classForName("[Lcom.honeywell.redlink.schedule.BRedScheduleDay;",false):
      redScheduleDayClass);
    // first find selected days
    for(int i=0; i<sel.length; ++i)
    if(sel[i] instanceof BRedScheduleDay)
        days.add(sel[i]);

    // if no days found, check if we have multiple selected entries belonging
    // to same day
    if(days.isEmpty() && sel.length > 0)
    {
      // Reached only when no day is selected, so every selected item is treated as an entry:
      // entries all under Monday give [Monday], while one under Monday and one under Tuesday give
      // NO_DAYS.
      BRedScheduleEntry e = (BRedScheduleEntry)sel[0];
      BRedScheduleDay d = (BRedScheduleDay)e.getParent();

      for(int i=1; i<sel.length; ++i)
      {
        e = (BRedScheduleEntry)sel[i];
        if(e.getParent() != d) return NO_DAYS;
      }
      days.add(d);
    }

    // check for orphan entries
    for(int i=0; i<sel.length; ++i)
      if(sel[i] instanceof BRedScheduleEntry)
      {
        BRedScheduleEntry e = (BRedScheduleEntry)sel[i];
        // Rejects a mix such as day Monday plus an entry under Tuesday, because Tuesday is not in
        // the list.
        if(!days.contains(e.getParent())) return NO_DAYS;
      }

    return (BRedScheduleDay[])days.trim();
  }



  ////////////////////////////////////////////////////////////////
  // Download
  ////////////////////////////////////////////////////////////////

  class Download extends MgrController.MgrCommand
  {
    Download(BWidget owner)
    {
      super(owner, lex, "commands.download");
    }
    public CommandArtifact doInvoke() throws Exception
    {
      return doDownload();
    }
  }

  public CommandArtifact doDownload()
  {
    // Delegates the transfer to the schedule, and no artifact is returned.
    rdSch.downloadSchedule();
    return null;
    }

  class RedFolderController extends FolderController
  {
    public void updateCommands()
    {
      BComponent[] a = getSelectedDays();
      // Edit is enabled only when getSelectedDays finds at least one day.
      boolean select = a.length > 0;
      for(int i=0; i<a.length; ++i)
        if(!(a[i] instanceof BRedScheduleDay)) select = false;
      redEdit.setEnabled(select);
      // Re-evaluated on each command refresh, so download follows the schedule's flag.
      download.setEnabled(rdSch.getNeedsDownload());
    }

    public void cellDoubleClicked(BMgrTable table, BMouseEvent event, int row, int col)
    {
      // A double-click on any cell runs the edit command, which still does nothing if the
      // selection yields no days.
      redEdit.invoke();
    }

    public RedFolderController(BRedlinkScheduleManager mgr)
    {
      super(mgr);
      redEdit     = new RedSchEdit(mgr);
      download = new Download(mgr);
      redEdit.setFlags(7);
      download.setFlags(7);

    }

    protected IMgrCommand[] makeCommands()
    {
      // Alongside the two custom commands, this keeps the inherited cancel and allDescendants
      // commands.
      return new IMgrCommand[]
      {
    redEdit,
    download,
        cancel,
        allDescendants
      };
    }

    RedSchEdit    redEdit;
    public final MgrCommand  download;
  }

  ////////////////////////////////////////////////////////////////
  // RedSchEdit
  ////////////////////////////////////////////////////////////////

  class RedSchEdit extends MgrController.MgrCommand
  {
    RedSchEdit(BWidget owner)
    {
      super(owner, lex, "scheduleEdit");
    }
    public CommandArtifact doInvoke() throws Exception
    {
      // Passes the owning manager's current context on to doSchEdit.
      return doSchEdit(((BRedlinkScheduleManager)getOwner()).getCurrentContext());
    }
    /**
     * Merging with any other command keeps this one unchanged.
     */
    public Command doMerge(Command c) { return this; }
}

  ////////////////////////////////////////////////////////////////
  // RedScheduleModel
  ////////////////////////////////////////////////////////////////

  class RedScheduleModel
    extends FolderModel
  {
    public boolean accept(BComponent c)
    {
      // Canceled entries are hidden; days and entries that are not canceled are shown.
      if(c instanceof BRedScheduleEntry)
      {
        BRedScheduleEntry entry = (BRedScheduleEntry)c;
        if(entry.getCanceled())
        {
          return false;
        }
      }
      return true;

    }

    protected MgrColumn[] makeColumns()
    {
      return new MgrColumn[]
      {
        new MgrColumn.Name(),
        new RedSchedCol(new Property[]{BRedScheduleEntry.time},  1),
        new RedSchedCol(new Property[]{BRedScheduleEntry.heatSp},  1),
        new RedSchedCol(new Property[]{BRedScheduleEntry.coolSp}, 1),
        new RedSchedCol(new Property[]{BRedScheduleEntry.fanSwitch}, 1)
      };
    }

    public Type[] getIncludeTypes()
    {
      // Only days and entries become table rows.
      return new Type[] { BRedScheduleDay.TYPE, BRedScheduleEntry.TYPE };
    }

    public Type getFolderType()           { return BRedScheduleDay.TYPE; }
    /**
     * Unlimited depth keeps the entries nested under days subscribed.
     */
    public int getSubscribeDepth()        { return Integer.MAX_VALUE; }

    RedScheduleModel(BRedlinkScheduleManager mgr) { super(mgr); }
  }



  ////////////////////////////////////////////////////////////////
  // RedSchedCol
  ////////////////////////////////////////////////////////////////

  class RedSchedCol
    extends MgrColumn.PropPath
  {


    public Object get(Object row)
    {
      // Day rows have none of these entry properties, so their cells stay blank.
      if (!(row instanceof BRedScheduleEntry))
      return "";

    return super.get(row);

    }

    public RedSchedCol(Property[] props, int flags) { super(props, flags); }


  }

  ////////////////////////////////////////////////////////////////
  // Reflection
  ////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BRedlinkScheduleManager.class);


  /**
   * With isArray false, s must be an array descriptor such as "[Lpkg.Name;" and the element class
   * is returned; a missing class becomes NoClassDefFoundError.
   */
  static Class classForName(String s, boolean isArray)
  {
    try
    {
      Class c = Class.forName(s);
      return isArray?c:c.getComponentType();
    }
    catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }

  /**
   * Filled lazily on first use by initFields.
   */
  static Class scheduleManagerClass;
  static Class redScheduleDayClass;

  /**
   * Shared empty result for any rejected selection.
   */
  private static final BRedScheduleDay[] NO_DAYS  = new BRedScheduleDay[0];

  private final void initFields()
  {
    // Lexicon for this class, which supplies the command labels and the download confirmation
    // text.
    lex = Lexicon.make(scheduleManagerClass==null?
      scheduleManagerClass=classForName("[Lcom.honeywell.redlink.ui.BRedlinkScheduleManager;",false):
      scheduleManagerClass);
    rdSch = null;

  }

  Lexicon lex;
  BRedSchedule rdSch;
  public BRedlinkScheduleManager() { initFields(); }
}
