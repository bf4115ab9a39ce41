/*
 * Checks proxy points, point discovery and the schedule setpoint control against a host that
 * activeHost builds fresh for each test, with thermostat UI data and fan switch settings already
 * read. Points are built by point the way the point manager adds them: a BRedlinkProxyExt names
 * the message class and property to follow, and the point is added under the host's points. Values
 * reach the points from RFI reports, and writes are confirmed both in the RFI's stored payload
 * through rnp and in the component once the device reports back.
 */
package com.honeywell.redlink.point;

import static com.honeywell.redlink.RedlinkFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.honeywell.redlink.BRedlinkHost;
import com.honeywell.redlink.RedlinkFixture;
import com.honeywell.redlink.datatypes.BRedFanSwitchSettings;
import com.honeywell.redlink.datatypes.BRedThermostatUiData;
import com.honeywell.redlink.datatypes.BScheduleSetpointControl;
import com.honeywell.redlink.enums.BRedFanPositionEnum;
import com.honeywell.redlink.enums.BRedSysSwitchEnum;
import com.honeywell.redlink.ui.BRedPointDiscoveryLeaf;
import com.honeywell.redlink.ui.BRedPointDiscoveryPreferences;
import com.honeywell.redlink.util.RedlinkConst;
import com.tridium.ndriver.discover.BINDiscoveryObject;

import java.io.StringReader;
import java.util.Arrays;

import javax.baja.control.BControlPoint;
import javax.baja.control.BNumericPoint;
import javax.baja.control.BNumericWritable;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BFacets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Proxy points, point discovery and the schedule setpoint control on an active host device. */
public class RedlinkPointTest
{
  // thermostat UI data: heat 68, cool 76, deadband 3 (F); fan switch settings: auto, on/off allowed
  static final String TSTAT = "rnp 0x1ff 0 1248444c06001844285a3263444cf1032d280048\n";
  /**
   * Group 0x2222 and device 0x0301 match the ids that activeHost gives to enrolledHost.
   */
  static final String LINES = "group 0x2222\ndevice 0x0301\naddress 1\nbitmask 02000000000000000000000000000000\n"
    + TSTAT + "rnp 0x1fe 0 0000010000000000000000\nrnp 0x1ea 0 0101\nrnp 0x22c0 0 0000010014\n";

  RedlinkFixture fx;
  BRedlinkHost host;
  BRedThermostatUiData tstat;
  BRedFanSwitchSettings fan;

  @Before
  public void activeHost() throws Exception
  {
    fx = new RedlinkFixture(new StringReader(LINES));
    host = RedlinkFixture.enrolledHost(0x2222, 0x0301);
    host.add("ThermostatUiData", tstat = new BRedThermostatUiData());
    host.add("FanSwitchSettings", fan = new BRedFanSwitchSettings());
    fx.net.add("Thermostat", host);
    fx.start();
    // The wait covers heat 68 and ok status on both components, so every test starts from the
    // values in TSTAT.
    waitFor("the thermostat read", () -> host.getActive() && tstat.getStatus().isOk()
      && tstat.getHeatSetpoint().getValue() == 68 && fan.getStatus().isOk());
  }

  @After
  public void stop() { fx.stop(); }

  /** A point made the way the point manager adds one: under the points extension of a running host. */
  <T extends BControlPoint> T point(T pt, String targetClass, String targetProp)
  {
    BRedlinkProxyExt ext = new BRedlinkProxyExt();
    ext.setTargetClass(targetClass);
    ext.setTargetProp(targetProp);
    pt.setProxyExt(ext);
    // The extension is set before the add, so the point starts with its target already named; the
    // trailing ? lets repeated adds get unique slot names.
    host.getPoints().add(targetProp + "?", pt);
    return pt;
  }

  @Test
  public void proxyPointFollowsReportsAndStaleness()
  {
    BNumericPoint pt = point(new BNumericPoint(), "ThermostatUiData", "heatSetpoint");
    waitFor("the current heat setpoint", () -> pt.getOut().getValue() == 68 && pt.getOut().getStatus().isOk());
    // The facets come from the target property, here a Fahrenheit temperature.
    assertEquals(RedlinkConst.FACETS_TEMP_F, pt.getFacets());

    // An unsolicited report with a changed payload moves the point to 70 without any write.
    fx.rfi.command("report 0x1ff 0 1248464c06001844285a3263444cf1032d280048");
    waitFor("the reported heat setpoint", () -> pt.getOut().getValue() == 70);

    // Marking the component stale is enough for the point's out status to follow.
    tstat.setStale(true);
    waitFor("a stale point", () -> pt.getOut().getStatus().isStale());

    // Removed and added back, the point follows reports again.
    host.getPoints().remove(pt);
    // Added back under a fixed name, the point has to follow reports again, and the report of 72
    // shows that it does.
    host.getPoints().add("heat", pt);
    fx.rfi.command("report 0x1ff 0 1248484c06001844285a3263444cf1032d280048");
    waitFor("the heat setpoint reported after the restart", () -> pt.getOut().getValue() == 72);
  }

  @Test
  public void writablePointWritesThroughToTheThermostat()
  {
    BNumericWritable pt = point(new BNumericWritable(), "ThermostatUiData", "coolSetpoint");
    waitFor("the current cool setpoint", () -> pt.getOut().getValue() == 76);
    // setIn8 drives the writable point, and the write reaches byte 3 of the 0x1ff payload.
    pt.setIn8(new BStatusNumeric(80));
    waitFor("the change request at the RFI", () -> fx.rfi.rnp(0x1ff, 0, -1)[3] == 80);
    // The point's out only shows 80 with ok status after the thermostat component holds the
    // confirmed value.
    waitFor("the write confirmed", () -> tstat.getCoolSetpoint().getValue() == 80
      && pt.getOut().getValue() == 80 && pt.getOut().getStatus().isOk());
  }

  @Test
  public void badTargetIsAConfigFault()
  {
    BNumericPoint pt = point(new BNumericPoint(), "ThermostatUiData", "noSuchProp");
    BRedlinkProxyExt ext = (BRedlinkProxyExt)pt.getProxyExt();
    // The fault cause is set as soon as the target is invalid, with no wait, and it clears to
    // empty once a valid property is named.
    assertEquals("Config fault: Invalid targetProp", ext.getFaultCause());
    assertTrue(pt.getOut().getStatus().isFault());
    ext.setTargetProp("dispTemp");
    assertEquals("", ext.getFaultCause());
    waitFor("a working point", () -> pt.getOut().getStatus().isOk() && pt.getOut().getValue() == 72);
    ext.setTargetClass("NoSuchClass");
    assertEquals("Config fault: Invalid targetClass", ext.getFaultCause());
  }

  @Test
  public void discoveryLeafMakesAWorkingPoint() throws Exception
  {
    BINDiscoveryObject[] found = host.getPoints().getDiscoveryObjects(new BRedPointDiscoveryPreferences());
    BRedPointDiscoveryLeaf heat = leaf(found, "ThermostatUiData_heatSetpoint");
    BRedPointDiscoveryLeaf disp = leaf(found, "ThermostatUiData_dispTemp");
    // A settable property such as heatSetpoint offers both the read-only and the writable point
    // type, while dispTemp offers only the read-only one.
    assertEquals(Arrays.asList(BNumericPoint.TYPE.getTypeInfo(), BNumericWritable.TYPE.getTypeInfo()),
      Arrays.asList(heat.getValidDatabaseTypes()));
    assertEquals(Arrays.asList(BNumericPoint.TYPE.getTypeInfo()), Arrays.asList(disp.getValidDatabaseTypes()));
    assertEquals(BFacets.makeEnum(BRedSysSwitchEnum.DEFAULT.getRange()), leaf(found, "ThermostatUiData_sysSwitch").getFacets());

    BNumericWritable pt = new BNumericWritable();
    // updateTarget fills the new point, so its out already holds 68 before the point is added.
    heat.updateTarget(pt);
    assertEquals(68, pt.getOut().getValue(), 0);
    host.getPoints().add("heat", pt);
    assertTrue(heat.isExisting(pt));
    assertTrue(!disp.isExisting(pt));
    assertTrue(!heat.isExisting(new BNumericWritable()));     // no RedLink proxy extension
    waitFor("the discovered point's value", () -> pt.getOut().getValue() == 68 && pt.getOut().getStatus().isOk());
    assertEquals(RedlinkConst.FACETS_TEMP_F, pt.getFacets());
  }

  static BRedPointDiscoveryLeaf leaf(BINDiscoveryObject[] found, String name)
  {
    // Leaves are matched by discovery name, which joins message class and property with an
    // underscore.
    for (BINDiscoveryObject o : found) if (o.getDiscoveryName().equals(name)) return (BRedPointDiscoveryLeaf)o;
    throw new AssertionError("no leaf " + name);
  }

  @Test
  public void unoccupiedWritesUnoccupiedSetpointsAndFan()
  {
    BScheduleSetpointControl ctl = new BScheduleSetpointControl();
    ctl.setUnoccHeatSetpoint(62);
    ctl.setUnoccCoolSetpoint(82);
    ctl.setUnoccFan(BDynamicEnum.make(1, RedlinkConst.COMMERCIAL_FAN));
    host.add("SetpointControl", ctl);
    // Setting occupied to false makes the control write its unoccupied heat and cool set points
    // and its fan choice; fan value 1 shows up as 200 in byte 0 of 0x22c0 and then as position on.
    ctl.setOccupied(new BStatusBoolean(false));
    waitFor("the unoccupied setpoints and fan at the RFI", () -> fx.rfi.rnp(0x1ff, 0, -1)[2] == 62
      && fx.rfi.rnp(0x1ff, 0, -1)[3] == 82 && (fx.rfi.rnp(0x22c0, 0, -1)[0] & 0xff) == 200);
    waitFor("the thermostat reporting them back", () -> tstat.getHeatSetpoint().getValue() == 62
      && tstat.getCoolSetpoint().getValue() == 82 && fan.getPosition().getValue().getOrdinal() == BRedFanPositionEnum.on.getOrdinal());
  }
}
