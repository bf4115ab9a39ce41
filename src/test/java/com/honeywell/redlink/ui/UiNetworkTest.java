/*
 * Runs two UI flows against a started RedlinkFixture station. In the first, the schedule menu
 * agent lists the blocks linked to a schedule, and the schedule manager downloads it to a host. In
 * the second, the device manager's enroll agent command enrolls a single selected host. Dialogs
 * are intercepted through the static BDialog.user hook, and @After clears that hook and stops the
 * fixture.
 */
package com.honeywell.redlink.ui;

import static com.honeywell.redlink.RedlinkFixture.waitFor;
import static org.junit.Assert.*;

import com.honeywell.redlink.BRedlinkHost;
import com.honeywell.redlink.RedlinkFixture;
import com.honeywell.redlink.block.BRedScheduleBlock;
import com.honeywell.redlink.enums.BRedScheduleBlockStateEnum;
import com.honeywell.redlink.schedule.BRedSchedule;
import com.honeywell.redlink.schedule.BRedScheduleDay;
import com.tridium.ndriver.ui.NMgrControllerUtil.NDeviceMgrAgentCommand;
import com.tridium.ndriver.ui.device.BNDeviceManager;
import com.tridium.workbench.ModuleRegistry;

import javax.baja.naming.BOrd;
import javax.baja.sys.Property;
import javax.baja.ui.BActionMenuItem;
import javax.baja.ui.BDialog;
import javax.baja.ui.BMenu;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.table.BTable;
import javax.baja.ui.table.TableModel;

import org.junit.After;
import org.junit.Test;

/** The schedule views and the enroll agent in a running station on the RFI stand-in. */
public class UiNetworkTest
{
  /**
   * Each test creates the fixture itself; the null check in stop covers a test that fails before
   * that.
   */
  RedlinkFixture fx;

  /**
   * BDialog.user is static, so it is cleared to keep this test's lambda away from later tests'
   * dialogs.
   */
  @After public void stop() { BDialog.user = null; if (fx != null) fx.stop(); }

  @Test public void scheduleStatusAndDownloadOnALinkedBlock() throws Exception
  {
    fx = new RedlinkFixture();
    BRedlinkHost host = RedlinkFixture.enrolledHost(0x1234, 0x0301);
    fx.net.add("T1", host);
    BRedSchedule sch = new BRedSchedule();
    sch.add("monday", new BRedScheduleDay());
    fx.station.add("Schedule", sch);
    BRedScheduleBlock block = new BRedScheduleBlock();
    // The block finds the schedule by its slot ord, so the Schedule component has to be in the
    // station under that name.
    block.setSchedule(BOrd.make("station:|slot:/Schedule"));
    host.add("ScheduleBlock", block);
    fx.start();

    BMenu menu = ((BRedScheduleMenuAgent)ModuleRegistry.makeAgent(sch, BRedScheduleMenuAgent.class)).doMakeMenu(null, sch, null);
    Property[] items = menu.getDynamicPropertiesArray();
    // The command and its separator come ahead of the schedule's own action.
    assertEquals("DownloadStatus", items[0].getName());
    // Index 2 because the command's separator takes index 1.
    assertEquals("downloadSchedule", items[2].getName());
    TableModel[] shown = new TableModel[1];
    // The hook takes the table model out of the bordered pane the status dialog shows.
    BDialog.user = d -> shown[0] = ((BTable)((BBorderPane)d.getContent()).getContent()).getModel();
    ((BActionMenuItem)menu.get(items[0])).getCommand().invoke();
    assertEquals(1, shown[0].getRowCount());
    assertEquals("T1", shown[0].getValueAt(0, 0));
    // There is one row per block linked to the schedule: the host's name, then the block's state
    // as text.
    assertEquals(block.getState().toString(null), shown[0].getValueAt(0, 1));

    // The download is invoked only once the host is active, so it can reach the device.
    waitFor("host active", host::getActive);
    BRedlinkScheduleManager m = (BRedlinkScheduleManager)ModuleRegistry.makeAgent(sch, BRedlinkScheduleManager.class);
    sch.setNeedsDownload(true);
    // The manager is reloaded after needsDownload is set so the download command reflects it.
    m.loadValue(sch, null);
    ((BRedlinkScheduleManager.RedFolderController)m.getController()).download.invoke();
    waitFor("downloaded", () -> block.getState() == BRedScheduleBlockStateEnum.upToDate);
    // The fixture's rfi records the pages written for each block type; two are expected for this
    // schedule.
    assertEquals(2, fx.rfi.pages(block.getBlockType()).size());
  }

  @Test public void enrollAgentEnrollsOneNonEnrolledHost() throws Exception
  {
    fx = new RedlinkFixture();
    // Both hosts start unenrolled.
    BRedlinkHost a = new BRedlinkHost(), b = new BRedlinkHost();
    fx.net.add("A", a);
    fx.net.add("B", b);
    fx.start();
    BNDeviceManager m = new BNDeviceManager();
    m.loadValue(fx.net, null);
    NDeviceMgrAgentCommand enroll = m.getAgentCommands().get(0);
    assertTrue(enroll.getAgent() instanceof BRedlinkEnrollAgent);
    m.getTable().getSelection().select(0, 1);
    // With both rows selected the command stays disabled; it acts on exactly one host.
    assertFalse(enroll.isEnabled());
    m.getTable().getSelection().select(0);
    assertTrue(enroll.isEnabled());
    enroll.invoke();
    waitFor("host A enrolled", a::getEnrolled);
    // After enrollment the host's table holds the same group id the other test passes to
    // enrolledHost.
    assertEquals(0x1234, a.getNetworkTable().getGroupId());
    m.getTable().getSelection().select(0);
    // Once host A is enrolled, selecting it again no longer enables the command.
    assertFalse(enroll.isEnabled());
  }
}
