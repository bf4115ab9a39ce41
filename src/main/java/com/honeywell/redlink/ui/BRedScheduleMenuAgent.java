/*
 * Adds a "DownloadStatus" command and a separator to the menu of a mounted schedule component that
 * has a component space. Invoking the command reads the schedule's download-status string, shows
 * it as a two-column table in a dialog, and starts a thread that re-reads the string every 5000 ms
 * and repaints the table. The refresh loop and the dialog coordinate only through the agent's done
 * flag: it is cleared before the thread starts and set again once the dialog call returns.
 */
package com.honeywell.redlink.ui;

import com.honeywell.redlink.schedule.BRedSchedule;
import com.tridium.driver.util.DrUtil;
import com.tridium.driver.util.StringUtil;
import com.tridium.workbench.nav.BComponentMenuAgent;

import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BActionMenuItem;
import javax.baja.ui.BDialog;
import javax.baja.ui.BMenu;
import javax.baja.ui.BSeparator;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.table.BTable;
import javax.baja.ui.table.TableCellRenderer;
import javax.baja.ui.table.TableModel;
import javax.baja.util.Lexicon;

/** Menu agent that adds a "Download Status" command to schedule menus. */

public class BRedScheduleMenuAgent
  extends BComponentMenuAgent
{
  /**
   * Because done is an agent field, every DownloadStatus command built by this instance shares the
   * same flag.
   */
  public static final BRedScheduleMenuAgent INSTANCE = new BRedScheduleMenuAgent();

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BRedScheduleMenuAgent.class);
  
  private static Lexicon lex = Lexicon.make("redlink");
  
  /** Set when the status dialog is closed; stops the refresh thread. */
  boolean done;    
	 

  public BRedScheduleMenuAgent() { init(); }
  
  private final void init()
  {
    // Starting at true means no refresh loop can run before a dialog has been opened.
    done = true;
   
  }

  /** Adds the "DownloadStatus" command and a separator, moved
      ahead of the first action item of the default menu. */
      
	public BMenu doMakeMenu(BWidget owner, BObject target, Context cx)
  {
    BMenu menu = super.doMakeMenu(owner, target, cx);
    
    // Unmounted targets, and below those without a component space, get only the default menu
    // unchanged.
    if (!((BComponent)target).isMounted())
    {
      return menu;
    }
    
    if(((BComponent)target).getComponentSpace() != null)
    {
      //Add "DownloadStatus" Action
      
      menu.add("DownloadStatus", new DownloadStatus(owner, target));
      menu.add(null, new BSeparator());
     
      // The two entries just added are the last two elements of this array, which is why the loop
      // below stops at length-2 and never picks them as its anchor.
      Property[] a = menu.getDynamicPropertiesArray();
      int i = 0;
      // The two added entries move ahead of the first action item before them. For example, with
      // ten entries and the first action at 2, entries 8–9 go to 2–3 and 2–7 shift to 4–9. Without
      // an action item, the order stays as built.
      for (; i<a.length-2; i++)
        if (a[i].getType().is(BActionMenuItem.TYPE))
        {
          Property p0 = a[a.length-2];
          Property p1 = a[a.length-1];
          // The block from i up to length-3 shifts up by two and overwrites the last two slots, so
          // p0 and p1 must be read out before the copy.
          System.arraycopy(a, i, a, i+2, a.length-i-2);
          a[i  ] = p0;
          a[i+1] = p1;
          break;
        }
      menu.reorder(a);
      
      return menu;
    }
    
    return menu;
  }

  public class DownloadStatus extends Command
  {
  
    BRedSchedule rdSch;
    BTable tab;
    RedStatusModel model;
  
    public DownloadStatus(BWidget owner, BObject target)
    {
      super(owner, lex, "downloadStatus");
      
      // The target is cast straight to BRedSchedule, so a target of any other type throws
      // ClassCastException here.
      rdSch = (BRedSchedule)target;
    }
  
    public CommandArtifact doInvoke()
    {
      String[] sa = getTableContent();
      // An empty status shows a message only; no table, model or refresh thread is created.
      if (sa.length == 0)
      {
        BDialog.message(getOwner(), "Download Status", lex.get("downloadStatus.noLinkedBlocks"));
        return null;
      }

      model = new RedStatusModel(sa);
      tab = new BTable(model);
      tab.setCellRenderer(new RedTableCellRenderer());
      tab.setEnabled(false);
      
      BBorderPane pan = new BBorderPane(tab, 20.0,20.0, 20.0,20.0);

      // done must be false before start, or run would leave its loop at once.
      done=false;
      Thread t = new Thread()
      {
        public final void run() { refresh(); }
      };
      t.start();
      
      BDialog.message(getOwner(), "Download Status", pan);
      // Setting done after the dialog call returns ends the loop at its next check; the interrupt
      // is aimed at the thread's pending wait.
      done = true;
      t.interrupt();
      return null;
    }
    
    String[] getTableContent()
    {
      return StringUtil.getStringArray(rdSch.downloadStatus().getString());
    }
    
    public void refresh()
    {
      while (!done)
      {
        // The first re-read comes only after a full wait, so the table opens with the content read
        // in doInvoke.
        DrUtil.wait(5000);
        String[] sa = getTableContent();
        // An empty read keeps the rows already shown instead of blanking the table.
        if (sa.length == 0)
        {
          continue;
        }

        model.ents = sa;
        tab.repaint();
      }
    }
  }

  static class RedTableCellRenderer extends TableCellRenderer
  {
    public double getPreferredCellWidth(Cell cell) { return super.getPreferredCellWidth(cell) * 1.5; }
  }

  static class RedStatusModel extends TableModel
  {
    String[] ents;
    String[] colName;
  
    /**
     * Entries are a flat list of name/state pairs: with {"t1","s1","t2","s2"}, row 1 column 1
     * reads index 3, "s2"; an odd count drops the last string.
     */
    public int getRowCount() { return ents.length/2; }
    public int getColumnCount() { return 2; }
    public String getColumnName(int col) { return colName[col]; }
    public Object getValueAt(int row, int col) { return ents[row*2+col]; }
    private final void init()
    {
      colName = new String[] { "Thermostat", "Download State" };
    }
    RedStatusModel(String[] ea) { init(); ents = ea; }
  }
  
  
}
