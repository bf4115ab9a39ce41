/*
 * Drives message-class components of one enrolled host against a RedlinkFixture whose RFI serves
 * payloads given as text lines, covering reads, automatic adds, device-table fills, writes,
 * staleness and refusals. Each test builds the fixture from BASE plus its own lines through start,
 * adds components to the host, and then polls with waitFor, because reports and writes arrive on
 * other threads. A write is checked twice: first in the RFI's stored payload through rnp, then in
 * the component once the device reports back, which read detects through lastUpdate. The fixture
 * is stopped after every test, so each test starts a new station.
 */
package com.honeywell.redlink.datatypes;

import static com.honeywell.redlink.RedlinkFixture.waitFor;
import static org.junit.Assert.*;

import com.honeywell.redlink.BRedMsgClass;
import com.honeywell.redlink.BRedlinkHost;
import com.honeywell.redlink.RedlinkFixture;
import com.honeywell.redlink.RedlinkNetworkTest;
import com.honeywell.redlink.enums.BRedFuncTypeEnum;
import com.honeywell.redlink.enums.BRedSetpointStatusEnum;
import com.honeywell.redlink.enums.BRedSysSwitchEnum;

import java.io.StringReader;

import com.honeywell.redlink.enums.BRedFanPositionEnum;

import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BBlob;
import javax.baja.sys.BDouble;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BasicContext;
import javax.baja.sys.BRelTime;
import javax.baja.sys.LocalizableRuntimeException;

import org.junit.After;
import org.junit.Test;

/** Message-class components of a host device read, added and written through the RFI stand-in. */
public class ThermostatDataTest
{
  /** Thermostat UI data, Fahrenheit: outdoor 50, display 72, set points 68/76 (heat temporary), cool mode, lock, deadband 3, humidity 45/40. */
  static final String UI_F = "1248444c26001844285a3263444cf3232d280048";
  /** Device name: fixed string 14 (DEN), changeable, software 2.10, model 0x0d. */
  static final String NAME = "00000e00000000000000" + "02" + "0210" + "0100" + "0100" + "000000" + "000d";
  /**
   * The group and device values match the ids given to enrolledHost in start, and the payloads for
   * 0x1ea and 0x1fe are there for every test; tests append their own rnp lines after BASE.
   */
  static final String BASE = "group 0x1234\ndevice 0x0301\naddress 1\nbitmask 02000000000000000000000000000000\n" +
    "rnp 0x1ea 0 0101\nrnp 0x1fe 0 " + NAME + "\n";

  /**
   * Set by start, or directly by a test that needs a host that is not enrolled; stop checks it for
   * null because a test can fail before creating it.
   */
  RedlinkFixture fx;
  BRedlinkHost host;

  /**
   * Stops the fixture only if one was created, so a test that failed early does not throw a second
   * error here.
   */
  @After public void stop() { if (fx != null) fx.stop(); }

  /** Starts a station with one enrolled host holding the given components, and waits until it is active. */
  void start(String lines, BRedMsgClass... comps) throws Exception
  {
    fx = new RedlinkFixture(new StringReader(BASE + lines));
    host = RedlinkFixture.enrolledHost(0x1234, 0x0301);
    // Niagara type names drop the leading B, so cutting three more characters names the slot after
    // the message class, e.g. ThermostatUiData, the same slot name that auto-added components get
    // and that host.get looks up.
    for (BRedMsgClass c : comps) host.add(c.getType().getTypeName().substring(3), c);
    fx.net.add("T1", host);
    fx.start();
    // Waiting for the host to be active matters because forceRead and forceWrite are refused on an
    // inactive host, as actionsRefusedWhileHostInactive checks.
    waitFor("host active", host::getActive);
  }

  /** Whether a report reached the component: its status turns ok before its values are set, its lastUpdate after. */
  static boolean read(BRedMsgClass c) { return c.getLastUpdate().getMillis() > 0; }

  @Test public void readsThermostatDataWhileHostActive() throws Exception
  {
    BRedThermostatUiData ui = new BRedThermostatUiData();
    BRedFanSwitchSettings fan = new BRedFanSwitchSettings();
    BRedHumidifierSetPoints hum = new BRedHumidifierSetPoints();
    start("rnp 0x1ff 0 " + UI_F + "\nrnp 0x22c0 0 c860020115\nrnp 0x22a0 0:0 5ab4283e06\n", ui, fan, hum);
    // The thermostat name comes from the 0x1fe payload in BASE, so waiting for it makes sure the
    // device name is read before model and software revision are checked.
    waitFor("all read", () -> read(ui) && read(fan) && read(hum)
      && "DEN".equals(host.getThermostatName()));

    assertEquals(50, ui.getOutdoorTemp().getValue(), 0);
    assertEquals(72, ui.getDispTemp().getValue(), 0);
    assertEquals(68, ui.getHeatSetpoint().getValue(), 0);
    assertEquals(76, ui.getCoolSetpoint().getValue(), 0);
    assertEquals(BRedSetpointStatusEnum.TEMPORARY, ui.getStatusHeat().getValue().getOrdinal());
    assertEquals(BRedSysSwitchEnum.COOL, ui.getSysSwitch().getValue().getOrdinal());
    assertTrue(ui.getLock().getValue());
    assertEquals(3, ui.getDeadband().getValue(), 0);
    assertEquals(40, ui.getIndoorHumid().getValue(), 0);
    assertTrue(ui.getHeatSetpoint().getStatus().isOk());

    assertEquals(100, fan.getFanSwitch().getValue(), 0);
    assertEquals(2, fan.getNumberOfSpeeds().getValue(), 0);
    assertEquals("on", fan.getPosition().getValue().getTag());

    assertEquals(45, hum.getHumiditySetpoint().getValue(), 0);
    assertEquals(90, hum.getUpperLimit().getValue(), 0);
    assertTrue(hum.getEnabled().getValue());
    assertEquals(3, hum.getDeadBand().getValue(), 0);

    assertEquals("TH8320R RedLINK VisionPRO", host.getModel());
    assertEquals("2.10", ((BRedDeviceName)host.get("DeviceName")).getSoftwareRev());
    // The check uses >=, so a host update stamped in the same millisecond as the component's still
    // passes.
    waitFor("last update on the host", () -> host.getLastUpdate().getMillis() >= ui.getLastUpdate().getMillis());

    // Taking the timestamp before forceRead lets a strictly later lastUpdate prove that a fresh
    // report arrived.
    long before = ui.getLastUpdate().getMillis();
    ui.forceRead();
    waitFor("forced read", () -> ui.getLastUpdate().getMillis() > before);
  }

  @Test public void unsolicitedReportAddsComponentOnlyWithAutoAdd() throws Exception
  {
    start("");
    // Auto-add has to be on before the report is sent; with it off, the second half shows that a
    // report for an absent class is dropped.
    fx.net.setAutoAddEnable(true);
    assertTrue(fx.rfi.command("report 0x22a1 0:9 64b4283a"));         // dehumidifier set points
    waitFor("dehumidifier added", () -> host.get("DehumidifierSetPoints") != null && read((BRedMsgClass)host.get("DehumidifierSetPoints")));
    BRedDehumidifierSetPoints d = (BRedDehumidifierSetPoints)host.get("DehumidifierSetPoints");
    // The instance is taken from the report's 0:9 key.
    assertEquals(9, d.getInstance());
    assertEquals(50, d.getDehumiditySetpoint().getValue(), 0);

    fx.net.setAutoAddEnable(false);
    // The fan status report goes out before a report that is known to apply, so once that later
    // value shows up, the earlier report has been handled, and the lack of a fan status child
    // means it was dropped, not still pending.
    assertTrue(fx.rfi.command("report 0x22ba 0:0 c8020101"));         // fan status: dropped
    assertTrue(fx.rfi.command("report 0x22a1 0:9 5ab4283a"));         // received after it
    waitFor("dehumidifier updated", () -> d.getDehumiditySetpoint().getValue() == 45);
    assertEquals(0, host.getChildren(BRedFanStatus.class).length);
  }

  @Test public void deviceAndFunctionTypeReportsFillDeviceTable() throws Exception
  {
    start("");
    // Waiting for the name first lets the later check of the thermostat entry's device name see
    // DEN.
    waitFor("name read", () -> "DEN".equals(host.getThermostatName()));
    BRedDeviceTable table = host.getDeviceTable();
    assertTrue(fx.rfi.command("report 0x1f0 0 00010109"));
    assertTrue(fx.rfi.command("report 0x1f4 0 0109"));
    // The wait uses devType1 because the second entry is the last to appear.
    waitFor("device types", () -> table.get("devType1") != null);
    assertNotNull(host.getDeviceTableEntry(BRedFuncTypeEnum.dehumidifier));
    assertEquals("THERMOSTAT", table.get("devType0").toString());
    assertEquals("DEHUMIDIFIER", table.get("devType1").toString());
    assertEquals("DEN", host.getDeviceTableEntry(BRedFuncTypeEnum.thermostat).getDeviceName());
    waitFor("capabilities", () -> host.getFunctionCapabilities().get("funcType0") != null);

    // a shorter list drops the entries left over from the longer one
    assertTrue(fx.rfi.command("report 0x1f4 0 04"));
    // The wait is for the removal; the entry that remains is then checked for the type from the
    // shorter list.
    waitFor("device types shrunk", () -> table.get("devType1") == null);
    assertEquals("ZONE_DAMPER", table.get("devType0").toString());
  }

  @Test public void setpointChangeIsWrittenAndReportedBack() throws Exception
  {
    BRedThermostatUiData ui = new BRedThermostatUiData();
    start("rnp 0x1ff 0 " + UI_F + "\n", ui);
    waitFor("ui read", () -> read(ui));

    BUpdateThermSetpointParam inside = new BUpdateThermSetpointParam();
    inside.setHeatSetpoint(74);
    inside.setCoolSetpoint(75);
    // Cool 75 minus heat 74 is 1, less than the deadband of 3, so setPoints throws deadbandError
    // and writes nothing, and the heat set point stays 68.
    try { ui.setPoints(inside); fail("deadband not kept"); }
    catch (LocalizableRuntimeException e) { assertEquals("deadbandError", e.getKey()); }
    assertEquals(68, ui.getHeatSetpoint().getValue(), 0);

    long before = ui.getLastUpdate().getMillis();
    // Setting the value slot directly, without setPoints, also causes a write to the RFI.
    ui.getHeatSetpoint().setDouble(BStatusNumeric.value, 70, null);
    // rnp returns the RFI's stored payload for message 0x1ff; the heat set point is written at
    // byte 2.
    waitFor("change stored by the RFI", () -> fx.rfi.rnp(0x1ff, 0, -1)[2] == 70);
    waitFor("reported back", () -> ui.getLastUpdate().getMillis() > before);
    assertEquals(70, ui.getHeatSetpoint().getValue(), 0);
    assertEquals(72, ui.getDispTemp().getValue(), 0);             // 0x80 in the request: kept
    assertEquals(90, fx.rfi.rnp(0x1ff, 0, -1)[9]);                // heat upper limit kept too
  }

  @Test public void unansweredQueryMakesComponentAndValuesStale() throws Exception
  {
    BRedFanSwitchSettings fan = new BRedFanSwitchSettings();
    start("rnp 0x22c0 0 c860020115\n", fan);
    // The stale time is set on the network's default tuning policy after start, and 1500 ms keeps
    // the wait short.
    fx.net.getTuningPolicies().getDefaultPolicy().setStaleTime(BRelTime.make(1500));
    waitFor("fan read", () -> read(fan));
    assertTrue(fan.getFanSwitch().getStatus().isOk());
    fan.setInstance(5);                                           // the RFI has no such instance
    // The component turns stale first, and its value slots follow it.
    waitFor("stale", () -> fan.getStatus().isStale());
    assertTrue(fan.getFanSwitch().getStatus().isStale());
    assertTrue(fan.getPosition().getStatus().isStale());
  }

////////////////////////////////////////////////////////////////
// Rules the jobs rest on
////////////////////////////////////////////////////////////////

  @Test public void actionsRefusedWhileHostInactive() throws Exception
  {
    fx = new RedlinkFixture(new StringReader(BASE));
    host = new BRedlinkHost();                                    // not enrolled: never active
    BRedThermostatUiData ui = new BRedThermostatUiData();
    host.add("ThermostatUiData", ui);
    fx.net.add("T1", host);
    fx.start();
    // Both actions run against the same component on the inactive host, and each must throw with
    // key host.notActive.
    for (Runnable action : new Runnable[] { ui::forceRead, ui::forceWrite })
    {
      try { action.run(); fail("action ran on an inactive host"); }
      catch (LocalizableRuntimeException e) { assertEquals("host.notActive", e.getKey()); }
    }
  }

  @Test public void halfStepsKeepTheirFraction() throws Exception
  {
    BRedThermostatUiData ui = new BRedThermostatUiData();
    BRedHumidifierSetPoints hum = new BRedHumidifierSetPoints();
    BRedConfigState cfg = new BRedConfigState();
    start("rnp 0x1ff 0 132d2931a6001844285a3263444cf3232d28002d\nrnp 0x22a0 0:0 5ab4283e05\n" +
      "rnp 0x3c00 0 00086609920002\n", ui, hum, cfg);
    waitFor("all read", () -> read(ui) && read(hum) && read(cfg));
    // This payload differs from UI_F, and the component reads it as Celsius.
    assertTrue(ui.isCelsius());
    // Each half degree read back, such as 9.5 and 22.5, shows the fraction is kept, not rounded.
    assertEquals(9.5, ui.getOutdoorTemp().getValue(), 0);
    assertEquals(22.5, ui.getDispTemp().getValue(), 0);
    assertEquals(20.5, ui.getHeatSetpoint().getValue(), 0);
    assertEquals(2.5, hum.getDeadBand().getValue(), 0);
    assertEquals(21.5, cfg.getCommLossHtSP().getValue(), 0);
    assertEquals(24.5, cfg.getCommLossClSP().getValue(), 0);

    BUpdateThermSetpointParam p = new BUpdateThermSetpointParam();
    p.setHeatSetpoint(21.5);
    p.setCoolSetpoint(24.5);
    long before = ui.getLastUpdate().getMillis();
    ui.setPoints(p);
    // In Celsius the byte holds twice the degree value: 21.5 × 2 = 43 at byte 2.
    waitFor("written", () -> fx.rfi.rnp(0x1ff, 0, -1)[2] == 43);
    waitFor("reported back", () -> ui.getLastUpdate().getMillis() > before);
    assertEquals(21.5, ui.getHeatSetpoint().getValue(), 0);
  }

  @Test public void forceWriteSendsTheWholePayload() throws Exception
  {
    BRedConfigState cfg = new BRedConfigState();
    BRedFanStatus fan = new BRedFanStatus();
    start("rnp 0x3c00 0 00086609920002\nrnp 0x22ba 0:0 c8020101\n", cfg, fan);
    waitFor("read", () -> read(cfg) && read(fan));
    long cfgRead = cfg.getLastUpdate().getMillis(), fanRead = fan.getLastUpdate().getMillis();
    // forceWrite sends each component's current payload even though no value was edited.
    cfg.forceWrite();
    fan.forceWrite();
    waitFor("written and reported back", () -> cfg.getLastUpdate().getMillis() > cfgRead && fan.getLastUpdate().getMillis() > fanRead);
    // The config payload is stored exactly as it was read, while the fan status payload ends in
    // 0000, not the 0101 it began with, so the RFI holds what forceWrite sent.
    assertEquals("00086609920002", BBlob.make(fx.rfi.rnp(0x3c00, 0, -1)).encodeToString());
    assertEquals("c8020000", BBlob.make(fx.rfi.rnp(0x22ba, 0, 0)).encodeToString());
  }

  @Test public void latestCachedEditIsWritten() throws Exception
  {
    BRedThermostatUiData ui = new BRedThermostatUiData();
    start("rnp 0x1ff 0 " + UI_F + "\n", ui);
    waitFor("ui read", () -> read(ui));
    BUpdateThermSetpointParam p = new BUpdateThermSetpointParam();
    p.setHeatSetpoint(70);
    p.setCoolSetpoint(78);
    ui.setPoints(p);
    p.setHeatSetpoint(71);
    // The same param object is edited and sent again; the write that reaches the RFI carries heat
    // 71 and keeps cool 78 from both calls.
    ui.setPoints(p);
    waitFor("the latest heat set point written", () -> fx.rfi.rnp(0x1ff, 0, -1)[2] == 71);
    assertEquals(78, fx.rfi.rnp(0x1ff, 0, -1)[3]);
  }

  @Test public void setPointsWithHoldKeepsAnUnchangedStatusAtHold() throws Exception
  {
    BRedThermostatUiData ui = new BRedThermostatUiData();
    start("rnp 0x1ff 0 " + UI_F.substring(0, 8) + "36" + UI_F.substring(10) + "\n", ui);   // heat temporary, cool hold
    waitFor("ui read", () -> read(ui));
    assertEquals(BRedSetpointStatusEnum.HOLD, ui.getStatusCool().getValue().getOrdinal());
    BUpdateThermSetpointParam p = new BUpdateThermSetpointParam();
    p.setHeatSetpoint(70);
    p.setCoolSetpoint(75);
    // Hold is asked for both set points; cool is already at hold and heat is temporary, so after
    // the write both status fields must read hold.
    p.setStatusEnum(BRedSetpointStatusEnum.hold);
    ui.setPoints(p);
    waitFor("written", () -> fx.rfi.rnp(0x1ff, 0, -1)[2] == 70);
    // Byte 4 holds both statuses: heat in bits 5 and 6 (st >> 5 & 3), cool in bits 3 and 4 (st >>
    // 3 & 3).
    int st = fx.rfi.rnp(0x1ff, 0, -1)[4];
    assertEquals("heat", BRedSetpointStatusEnum.HOLD, st >> 5 & 3);
    assertEquals("cool", BRedSetpointStatusEnum.HOLD, st >> 3 & 3);
  }

  @Test public void firstLabelAndStatusFacetsKept() throws Exception
  {
    start("");
    fx.net.setAutoAddEnable(true);
    assertTrue(fx.rfi.command("report 0x11e9 0 46494c5445520000" + "4155584100000000"));   // FILTER, AUXA
    assertTrue(fx.rfi.command("report 0x3110 0 00fa00"));        // demand 250: air filter, fan only
    waitFor("both added", () -> host.get("ConfigurableTerminalLabel") != null && host.get("HeatCoolDemand") != null
      && read((BRedMsgClass)host.get("HeatCoolDemand")));
    BRedConfigurableTerminalLabel labels = (BRedConfigurableTerminalLabel)host.get("ConfigurableTerminalLabel");
    // The labels fill in after the component is added, so label2 is polled separately.
    waitFor("labels", () -> labels.get("label2") != null);
    assertEquals("FILTER", labels.get("label1").toString());
    BStatusNumeric level = ((BRedHeatCoolDemand)host.get("HeatCoolDemand")).getDemandLevel();
    // The raw demand of 250 reads as level 125, half the raw value, and the status carries
    // airFilterFanOnly as facet sv.
    assertEquals(125, level.getValue(), 0);
    assertEquals("airFilterFanOnly", level.getStatus().gets("sv", ""));
  }

  @Test public void fanPositionOnSetsFanSwitchOn() throws Exception
  {
    BRedFanSwitchSettings fan = new BRedFanSwitchSettings();
    start("rnp 0x22c0 0 0060020114\n", fan);                     // fan switch off, position auto
    waitFor("fan read", () -> read(fan));
    // Setting the position slot with a context makes the component write to the RFI.
    fan.getPosition().set(BStatusEnum.value, BDynamicEnum.make(BRedFanPositionEnum.on), new BasicContext());
    waitFor("written", () -> fx.rfi.rnp(0x22c0, 0, -1)[4] == 0x15);
    // Byte 0 is masked with 0xff because Java bytes are signed, and 200 would otherwise read as
    // -56.
    assertEquals(200, fx.rfi.rnp(0x22c0, 0, -1)[0] & 0xff);         // the same as the fanSetting action's "on"
  }

  /** A write that fails while the RFI is down is kept, with the later of two edits, and sent once the RFI is back. */
  @Test public void failedWriteIsSentAgainWithTheLatestEdit() throws Exception
  {
    BRedThermostatUiData ui = new BRedThermostatUiData();
    start("rnp 0x1ff 0 " + UI_F + "\n", ui);
    waitFor("read", () -> read(ui));
    // The port is kept so the RFI can start again on the same one the network uses.
    int port = fx.rfi.getPort();
    fx.rfi.stop();
    // Waiting for COMM_FAULT makes sure the edits happen while the network already sees the RFI as
    // gone.
    RedlinkNetworkTest.waitState(fx.net, "COMM_FAULT");
    ui.getHeatSetpoint().set(BStatusNumeric.value, BDouble.make(70), new BasicContext());
    // A second edit lands before any write; only the later value, 66, should reach the RFI.
    ui.getHeatSetpoint().set(BStatusNumeric.value, BDouble.make(66), new BasicContext());
    assertTrue(host.sendUpdates());                               // the manager's pass: the write is tried and fails
    fx.rfi.start(port);
    // Once the RFI is back, the kept write is sent again, and byte 2 shows the later edit, not 70.
    waitFor("the later edit at the RFI", () -> fx.rfi.rnp(0x1ff, 0, -1)[2] == 66);
  }
}
