/*
 * Opens Redlink field editors and the fault alert manager through the workbench registry, as the
 * host does for their values, and checks that each loads its value, tracks modification and saves
 * back. The three tests share no state.
 */
package com.honeywell.redlink.ui;

import static org.junit.Assert.*;

import com.honeywell.redlink.BRedlinkHost;
import com.honeywell.redlink.BRedlinkNetwork;
import com.honeywell.redlink.alarm.BRedAlarmDeviceExt;
import com.honeywell.redlink.block.BRedFaultAlertLog;
import com.honeywell.redlink.block.BRedFaultEntry;
import com.honeywell.redlink.datatypes.BRedPerformanceLogBits;
import com.honeywell.redlink.enums.BRedFaultCodeEnum;
import com.tridium.workbench.ModuleRegistry;

import javax.baja.sys.BAbsTime;
import javax.baja.sys.BString;
import javax.baja.ui.BCheckBox;
import javax.baja.ui.BWidget;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;
import javax.baja.workbench.mgr.BAbstractManager;

import org.junit.Test;

/** Field editors and the fault alert manager, opened as the host opens them for their targets. */
public class UiEditorsTest
{
  @Test public void alarmExcludeEditorLoadsRowsAndSavesAnAddedCode() throws Exception
  {
    BRedAlarmDeviceExt ext = new BRedAlarmDeviceExt();
    // The slot's value and facets both go to makeFor, and the cast fails unless the registry picks
    // BRedAlarmExcludeFE for this slot.
    BRedAlarmExcludeFE fe = (BRedAlarmExcludeFE)BWbFieldEditor.makeFor(
      ext.get(BRedAlarmDeviceExt.excludedAlarms), ext.getSlotFacets(BRedAlarmDeviceExt.excludedAlarms));
    // The default exclusion list decodes to one BOrderedEnumFE row per code; the string checked at
    // the end shows the two defaults.
    BWidget[] rows = fe.getRows();
    assertEquals(2, rows.length);
    assertSame(BRedFaultCodeEnum.alertThermostatAcPowerResumed, ((BOrderedEnumFE)rows[1]).saveValue());
    // Loading the rows does not count as a change; only a row's own edit or an added row marks the
    // editor modified.
    assertFalse(fe.isModified());

    BOrderedEnumFE added = (BOrderedEnumFE)fe.addRow();
    // Dropdown items follow the enum's ordered ordinals, so the position of ALARM_IGNITER in ords
    // is the index to select; the loop assumes the code is in the list.
    int[] ords = BRedFaultCodeEnum.DEFAULT.getOrderedOrdinals();
    assertEquals("alertNone", added.dropDown.getItem(0));
    int at = 0;
    while (ords[at] != BRedFaultCodeEnum.ALARM_IGNITER) at++;
    added.dropDown.setSelectedIndex(at);
    assertTrue(fe.isModified());
    // saveValue gives a tab-joined BString of tags, with the added code after the two loaded ones.
    ext.set(BRedAlarmDeviceExt.excludedAlarms, (BString)fe.saveValue());
    assertEquals("alertThermostatAcPowerInterupted\talertThermostatAcPowerResumed\talarmIgniter", ext.getExcludedAlarms());
  }

  @Test public void performanceLogBitsEditorRoundTripsTwoBits() throws Exception
  {
    // Each ordinal is one bit, so OR-ing ords[0] and ords[2] sets the first and third boxes and
    // leaves the second clear.
    int[] ords = BRedPerformanceLogBits.none.getOrdinals();
    BRedPerformanceLogBits two = BRedPerformanceLogBits.make(ords[0] | ords[2]);
    BRedPerfomanceLogBitsFE fe = (BRedPerfomanceLogBitsFE)BWbFieldEditor.makeFor(two);
    assertTrue(fe.cboxes[0].isSelected() && !fe.cboxes[1].isSelected() && fe.cboxes[2].isSelected());
    assertEquals(two, fe.saveValue());

    // Pressing toggles: box 1 goes on and box 0 goes off, which leaves bits 1 and 2 for the saved
    // value.
    fe.cboxes[1].press();
    fe.cboxes[0].press();
    assertTrue(fe.isModified());
    assertEquals(BRedPerformanceLogBits.make(ords[1] | ords[2]), fe.saveValue());
  }

  @Test public void faultAlertManagerListsEntriesAndDeleteEmptiesTheLog() throws Exception
  {
    BRedlinkHost host = new BRedlinkHost();
    // The host sits under a network, as it would in a station, before the log is built under it.
    new BRedlinkNetwork().add("host", host);
    BRedFaultAlertLog log = new BRedFaultAlertLog();
    host.add("FaultAlertLog", log);
    for (int i = 1; i <= 2; i++)
    {
      BRedFaultEntry e = new BRedFaultEntry();
      e.setPageId(i);
      e.setActiveTimeStamp(BAbsTime.make(1700000000000L + i));
      // Each entry gets a distinct active time and END_OF_TIME as its secondary time; all other
      // fields keep their defaults.
      e.setSecondaryTimeStamp(BAbsTime.END_OF_TIME);
      log.add("page" + i, e);
    }
    // The registry must resolve a BAbstractManager agent for the log to BRedFaultAlertManager.
    BAbstractManager m = (BAbstractManager)ModuleRegistry.makeAgent(log, BAbstractManager.class);
    assertTrue(m instanceof BRedFaultAlertManager);
    m.loadValue(log, null);
    assertEquals(2, m.getModel().getRowCount());
    assertEquals(7, m.getModel().getColumnCount());
    // Row 1 is the second entry; its column 5 comes from a field left at its default.
    assertEquals(BString.make("Unknown"), m.getModel().getValueAt(1, 5));

    BRedFaultAlertManager.FaultMgrController c = (BRedFaultAlertManager.FaultMgrController)m.getController();
    assertFalse(c.logDelete.isEnabled());   // the device has not said the log can be deleted
    log.setDeleteable(true);
    // The log is reloaded so the controller reads the new deleteable flag before the command is
    // invoked.
    m.loadValue(log, null);
    c.logDelete.invoke();
    assertEquals(0, log.getChildren(BRedFaultEntry.class).length);
    // Deleting clears the entries locally and raises needDelete on the log.
    assertTrue(log.getNeedDelete());
  }
}
