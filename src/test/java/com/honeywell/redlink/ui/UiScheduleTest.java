/*
 * Builds a schedule with Monday and Tuesday days and a registered block, starts it, and opens
 * BRedlinkScheduleManager on it. The manager and its BRedDayDialog are then driven through two
 * static BDialog hooks: user acts on each dialog shown, and answer is what a prompt returns. JUnit
 * makes a new instance per test, so the fields start fresh each time, and @After resets both
 * hooks.
 */
package com.honeywell.redlink.ui;

import static org.junit.Assert.*;

import com.honeywell.redlink.block.BRedScheduleBlock;
import com.honeywell.redlink.enums.BRedScheduleBlockStateEnum;
import com.honeywell.redlink.enums.BRedScheduleDayEnum;
import com.honeywell.redlink.schedule.BRedSchedule;
import com.honeywell.redlink.schedule.BRedScheduleDay;
import com.honeywell.redlink.schedule.BRedScheduleEntry;
import com.tridium.workbench.ModuleRegistry;

import java.util.function.Consumer;

import javax.baja.sys.BTime;
import javax.baja.ui.BDialog;
import javax.baja.ui.BTextField;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The schedule manager and its day dialog, opened on a running BRedSchedule with a linked block. */
public class UiScheduleTest
{
  BRedSchedule sch = new BRedSchedule();
  BRedScheduleBlock block = new BRedScheduleBlock();
  BRedScheduleEntry monWake;
  BRedlinkScheduleManager m;

  @Before public void open()
  {
    sch.add("monday", new BRedScheduleDay(BRedScheduleDayEnum.monday));
    sch.add("tuesday", new BRedScheduleDay(BRedScheduleDayEnum.tuesday));
    // The tests treat entry 1 of Monday as its wake period.
    monWake = ((BRedScheduleDay)sch.get("monday")).getEntry1();
    monWake.setHeatSp(68);
    monWake.setCoolSp(78);
    // The block is registered with the schedule directly, so a download changes the block's state
    // without any comm.
    sch.registerScheduleBlock(block);
    sch.start();
    // Starting sets needsDownload, so it is reset here to let each test see only its own changes.
    sch.setNeedsDownload(false);   // the days' first start cancels their unused periods
    m = (BRedlinkScheduleManager)ModuleRegistry.makeAgent(sch, BRedlinkScheduleManager.class);
    m.loadValue(sch, null);
    // Activation pairs with the deactivated calls that prompt about leaving with changes.
    m.activated();
  }

  @After public void close() { BDialog.user = null; BDialog.answer = 0; }

  /** Selects the row and runs Edit with the user acting on the day dialog. */
  void edit(int row, Consumer<BRedDayDialog> user)
  {
    // Only day dialogs reach the caller's action; any other dialog is ignored.
    BDialog.user = d -> { if (d instanceof BRedDayDialog) user.accept((BRedDayDialog)d); };
    m.getTable().getSelection().select(row);
    // A double-click on the selected row runs Edit, which opens the day dialog for that row's day.
    m.getController().cellDoubleClicked(m.getTable(), null, row, 0);
  }

  /**
   * The editor's content is assumed to be a BTextField; the cast fails otherwise.
   */
  static void type(BWbFieldEditor fe, String text) { ((BTextField)fe.getContent()).setText(text); }

  @Test public void managerListsDaysAndEntriesEditsAndDownloads()
  {
    // Two periods a day: each day and its two active entries.
    assertEquals(6, m.getModel().getRowCount());
    assertSame(sch.get("monday"), m.getModel().getRow(0));
    assertSame(monWake, m.getModel().getRow(1));
    // Column 1 of an entry row is its time; the wake entry's time is still midnight.
    assertEquals(BTime.make(0, 0, 0), m.getModel().getValueAt(1, 1));

    edit(0, d -> { type(d.heatSpEditor, "66"); d.applyButton.press(); });
    assertEquals(66f, monWake.getHeatSp(), 0f);
    assertTrue(sch.getNeedsDownload());
    BRedlinkScheduleManager.RedFolderController c = (BRedlinkScheduleManager.RedFolderController)m.getController();
    assertTrue(c.download.isEnabled());
    c.download.invoke();
    assertFalse(sch.getNeedsDownload());
    // The download clears the schedule's flag and moves the registered block to needDownload.
    assertEquals(BRedScheduleBlockStateEnum.needDownload, block.getState());
  }

  @Test public void leavingWithChangesAsksToDownload()
  {
    sch.setNeedsDownload(true);
    // With needsDownload set, deactivating asks through a dialog, and the returned answer decides
    // whether the schedule downloads and clears its flag.
    BDialog.answer = 8;
    m.deactivated();
    assertTrue(sch.getNeedsDownload());
    BDialog.answer = 4;
    m.deactivated();
    assertFalse(sch.getNeedsDownload());
  }

  @Test public void dayDialogRoundsClampsAndCopiesToTheEditedDays()
  {
    String[] shown = new String[1];
    BDialog.user = d -> {
      if (d instanceof BRedDayDialog)
      {
        BRedDayDialog dd = (BRedDayDialog)d;
        type(dd.timeEditor, "10:55:00.000");
        type(dd.heatSpEditor, "95");
        dd.applyButton.press();
      }
      else shown[0] = d.getTitle();
    };
    // Rows 0 to 3 span Monday's day row through Tuesday's day row, so the dialog's edits go to
    // both days.
    m.getTable().getSelection().select(0, 3);
    m.getController().cellDoubleClicked(m.getTable(), null, 0, 0);
    // A heat setpoint of 95 is over the limit, so a dialog with this title is shown; the title is
    // spelled as the code has it.
    assertEquals("Setting contraints", shown[0]);
    BRedScheduleEntry tueWake = ((BRedScheduleDay)sch.get("tuesday")).getEntry1();
    // Both days' wake entries must now hold the same values: 10:55 is saved as 11:00, and heat is
    // clamped as the comment below traces.
    for (BRedScheduleEntry e : new BRedScheduleEntry[] { monWake, tueWake })
    {
      assertEquals(BTime.make(11, 0, 0), e.getTime());
      assertEquals(75f, e.getHeatSp(), 0f);   // 90 at most, then 3 below cool 78
    }
  }

  @Test public void allDayToggleThenCancelChangesNothing()
  {
    // The all-day toggle leaves one row in the dialog's table, but cancel discards it along with
    // every other edit.
    edit(0, d -> { d.allDayBox0.press(); assertEquals(1, d.table.getModel().getRowCount()); d.cancelButton.press(); });
    assertFalse(sch.getNeedsDownload());
    assertFalse(monWake.getCanceled());
  }

  /** An edit box that can't be saved keeps the dialog on its row, with the user's edits, until it is fixed. */
  @Test public void unsavedEditKeepsItsRow()
  {
    // "warm" can't be saved, so selecting row 1 is refused and the dialog stays on row 0. Typing
    // 66 fixes it, and apply then saves the earlier 10:30 as well.
    edit(0, d -> {
      type(d.timeEditor, "10:30:00.000");
      type(d.heatSpEditor, "warm");
      d.table.getSelection().select(1);
      type(d.heatSpEditor, "66");
      d.applyButton.press();
    });
    assertEquals(BTime.make(10, 30, 0), monWake.getTime());
    assertEquals(66f, monWake.getHeatSp(), 0f);
  }
}
