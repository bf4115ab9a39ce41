package com.honeywell.redlink.ui;

import com.honeywell.redlink.block.BRedFaultAlertLog;
import com.honeywell.redlink.block.BRedFaultEntry;

import javax.baja.sys.BAbsTime;
import javax.baja.sys.BString;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;
import javax.baja.util.Lexicon;
import javax.baja.workbench.mgr.BAbstractManager;
import javax.baja.workbench.mgr.MgrColumn;
import javax.baja.workbench.mgr.MgrController;
import javax.baja.workbench.mgr.MgrModel;

/**
 * This class displays the fault alert log information
 * in a table view.
 *
 */
public class BRedFaultAlertManager 
  extends 
    BAbstractManager
{
  public static final Type TYPE = Sys.loadType(BRedFaultAlertManager.class);
  
  public Type getType() { return TYPE; }
  
  public BRedFaultAlertManager()
  {
    init();
  }

  public Type[] getIncludeTypes() { return new Type[] { BRedFaultEntry.TYPE }; }
  /**
   * Subscribes to fault entries at any depth below the current value.
   */
  public int getSubscribeDepth() { return Integer.MAX_VALUE; }

  protected MgrModel makeModel()
  {
    return new BRedFaultAlertManager.FaultAlertModel(this);
  }
  
  protected MgrController makeController()
  {
    return new BRedFaultAlertManager.FaultMgrController(this);
  }
//////////////////////////////////////////////////////////////////////////
// Inner Classes
//////////////////////////////////////////////////////////////////////////
  
  /**
   * This class stores the list of columns for the
   * fault alert log table.
   *
   */
  class FaultAlertModel extends MgrModel
  {
    protected MgrColumn[] makeColumns()
    {
      return new MgrColumn[]
      {
        new MgrColumn.PropPath(new Property[] { BRedFaultEntry.pageId },           2),
        new MgrColumn.PropPath(new Property[] { BRedFaultEntry.alert },            5),
        new MgrColumn.PropPath(new Property[] { BRedFaultEntry.alertStatus },      5),
        new MgrColumn.PropPath(new Property[] { BRedFaultEntry.priority },         5),
        new TimeColumn(new Property[] { BRedFaultEntry.activeTimeStamp },          5),
        new TimeColumn(new Property[] { BRedFaultEntry.secondaryTimeStamp },       5),
        new MgrColumn.PropPath(new Property[] { BRedFaultEntry.sourceInstance },   2),
      };
    }       
    
    FaultAlertModel(BRedFaultAlertManager mgr) { super(mgr); }
  }
  
  /**
   * This class lists the selectable commands that 
   * a user can use against the fault alert log
   *
   */  
  class FaultMgrController extends MgrController
  {
    /**
     * Add the custom commands to the fault manager 
     * 
     */
    protected MgrController.IMgrCommand[] makeCommands()
    {
      return new MgrController.IMgrCommand[]
      {
        edit,
        logDelete
      };
    }

    /**
     * Delete the alerts of the current fault alert log.
     *
     */   
    class LogDelete extends MgrCommand
    {
      public LogDelete(BWidget owner)
      {
        super(owner, lex, "faultLogDelete"); 
      }
      
      public CommandArtifact doInvoke() throws Exception
      {
        // doDelete returns no artifact, so the delete cannot be undone from the manager.
        return BRedFaultAlertManager.this.doDelete();
      }
      
      public Command doMerge(Command command) { return this; }
    }
    
    /**
     * Update the state of the context menu buttons
     * based on the state of the selection fault log
     * file.
     *
     */ 
    public void updateCommands() 
    { 
      super.updateCommands();
      // The manager's current value must be a BRedFaultAlertLog, or this cast fails.
      BRedFaultAlertLog faultAlertLog = (BRedFaultAlertLog)getManager().getCurrentValue();
      
      // Delete is enabled only when the log allows deletion, no delete is already pending, and at
      // least one entry exists.
      if (faultAlertLog.getDeleteable() && !faultAlertLog.getNeedDelete() &&
        faultAlertLog.getChildren(BRedFaultEntry.class).length > 0)
        logDelete.setEnabled(true);
      else
        logDelete.setEnabled(false);
    } 
    
    LogDelete logDelete;
    
    FaultMgrController(BRedFaultAlertManager mgr) 
    { 
      super(mgr);
      
      // Built in the constructor because makeCommands reads logDelete; lex must already be set,
      // since LogDelete passes it to its super constructor.
      logDelete = new LogDelete(mgr);
      
      logDelete.setFlags(7); 
    }   
  }
  
  /**
   * A specialized MgrColumn class. It shows "Unknown"
   * for time stamps that are set to the end of time.
   *
   */
  static class TimeColumn extends MgrColumn.PropPath
  {
    public TimeColumn(Property[] props, int flags) 
    { 
      super(props, flags);
    }

    public Object get(Object row) 
    { 
      // The property must hold a BAbsTime. END_OF_TIME is shown as "Unknown" instead of a date.
      BAbsTime atm = (BAbsTime)super.get(row);
      
      if (atm.equals(BAbsTime.END_OF_TIME))
        return BString.make("Unknown");
        
      return atm;
    }
  }  
  

//////////////////////////////////////////////////////////////////////////
// Helper methods
//////////////////////////////////////////////////////////////////////////  

  public CommandArtifact doDelete() throws Exception
  {
    ((BRedFaultAlertLog)getCurrentValue()).delete();
    return null;
  }

  
//////////////////////////////////////////////////////////////////////////
// Fields
//////////////////////////////////////////////////////////////////////////

  Lexicon lex;
  
//////////////////////////////////////////////////////////////////////////
// construction
//////////////////////////////////////////////////////////////////////////  
 
  private void init()
  {
    // Lexicon for this module, used for the text of the delete command.
    lex  = Lexicon.make(BRedFaultAlertManager.class);
  }

}
