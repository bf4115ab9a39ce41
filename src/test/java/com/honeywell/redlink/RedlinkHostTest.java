package com.honeywell.redlink;

import static com.honeywell.redlink.RedlinkFixture.enrolledHost;
import static com.honeywell.redlink.RedlinkFixture.waitFor;
import static com.honeywell.redlink.RedlinkNetworkTest.spy;
import static com.honeywell.redlink.RedlinkNetworkTest.waitState;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.honeywell.redlink.datatypes.BRedNetworkTable;
import com.honeywell.redlink.message.NmpNetTable;
import com.honeywell.redlink.util.BRedEnrollJob;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.Arrays;

import javax.baja.job.BJobState;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.LocalizableRuntimeException;

import org.junit.After;
import org.junit.Test;

/** Enrolling, unenrolling, syncing and diagnosing host devices. */
public class RedlinkHostTest
{
  RedlinkFixture f;

  @After public void stop() { if (f != null) f.stop(); }

  RedlinkFixture idle(RedlinkFixture fx)
  {
    f = fx.start();
    waitState(f.net, "IDLE");
    return f;
  }

  BRedlinkHost active(BRedlinkHost h)
  {
    f.net.add("Host?", h);
    waitFor("host active", () -> h.getActive() && f.net.getActiveGroupId() == h.getGroupId());
    return h;
  }

  static String items(BRedEnrollJob job) { return Arrays.toString(job.log().getItems()); }

  // The enroll job resets the RFI, starts the enroll and applies the enroll data and net table.
  @Test public void enrollJobEnrollsHost() throws Exception
  {
    idle(new RedlinkFixture());
    BRedlinkHost h = new BRedlinkHost();
    f.net.add("Host", h);
    BRedEnrollJob job = (BRedEnrollJob)h.submitEnrollJob().get();
    waitFor("enroll job", () -> job.getJobState().isComplete());
    assertEquals(items(job), BJobState.success, job.getJobState());
    assertTrue(items(job).contains("apply net table"));
    assertTrue(h.getEnrolled());
    assertEquals(0x1234, h.getGroupId());
    assertEquals(0x301, h.getDeviceId());
    assertEquals(1, h.getDeviceAddress());
    assertEquals(2, h.getNetworkTable().getClientBitmask().copyBytes()[0]);
    waitFor("host active", () -> h.getActive() && f.net.getActiveGroupId() == 0x1234);
    assertSame(h, f.net.getHost(0x1234));
  }

  // A failed code in the enroll data fails the job with the code's text.
  @Test public void enrollFailCodeFailsJob() throws Exception
  {
    idle(new RedlinkFixture(new StringReader("group 0x1234\ndevice 0x301\nenrollfail 0x84\n")));
    BRedlinkHost h = new BRedlinkHost();
    f.net.add("Host", h);
    BRedEnrollJob job = (BRedEnrollJob)h.submitEnrollJob().get();
    waitFor("enroll job", () -> job.getJobState().isComplete());
    assertEquals(BJobState.failed, job.getJobState());
    assertTrue(items(job), items(job).contains("failed: Another host in Enroll mode"));
    assertFalse(h.getEnrolled());
  }

  // A received net table keeps every multisystem client it lists.
  @Test public void netTableKeepsEveryMultisystemClient()
  {
    NmpNetTable frame = new NmpNetTable();
    frame.numMultisystemClients = 2;
    frame.multisystemClientIds[0] = 0x302;
    frame.multisystemClientIds[1] = 0x303;
    BRedNetworkTable table = new BRedNetworkTable();
    table.receiveNetTable(frame);
    assertEquals(0x302, table.getMultisystemClientId1().getDeviceId());
    assertEquals(0x303, table.getMultisystemClientId2().getDeviceId());
  }

  // A button press enrolls a new host device, added to the network; a hold lights LED 33.
  @Test public void buttonPressEnrollsNewHost() throws Exception
  {
    idle(new RedlinkFixture());
    ByteArrayOutputStream trace = new ByteArrayOutputStream();
    f.rfi.log = new PrintStream(trace, true);
    assertTrue(f.rfi.command("press"));
    waitFor("host added", () -> f.net.getHost(0x1234) != null);
    BRedlinkHost h = f.net.getHost(0x1234);
    assertTrue(h.getName().startsWith("RedlinkHost"));
    assertTrue(h.getEnrolled());
    assertEquals(0x301, h.getDeviceId());
    waitFor("host active", () -> h.getActive());
    assertTrue(f.rfi.command("hold"));
    waitFor("led 33", () -> trace.toString().contains("9b21"));
    assertFalse(trace.toString(), trace.toString().contains("cannot decode"));
  }

  // An unenroll report with the host's client bitmask unenrolls and unregisters it.
  @Test public void unenrollReportUnenrollsHost() throws Exception
  {
    idle(new RedlinkFixture());
    BRedlinkHost h = active(enrolledHost(0x1234, 0x301));
    assertTrue(f.rfi.command("unenroll"));
    waitFor("unenrolled", () -> h.getDeviceAddress() == 0);
    assertFalse(h.getEnrolled());
    assertEquals(0, h.getGroupId());
    assertNull(f.net.getHost(0x1234));
    waitFor("inactive", () -> !h.getActive() && f.net.getActiveGroupId() == 0);
  }

  // An enrolled host syncs and becomes active; lost sync fails its ping until querySync finds it in sync;
  // makeActive moves the active host.
  @Test public void hostSyncsAndBecomesActive() throws Exception
  {
    idle(new RedlinkFixture());
    f.net.setRoundRobinEnable(false);
    BRedlinkHost a = active(enrolledHost(0x1234, 0x301));
    assertTrue(f.rfi.command("lostsync"));
    waitFor("sync lost", () -> a.getHealth().getLastFailCause().equals("Sync with the thermostat lost"));
    a.querySync();
    waitFor("in sync again", () -> a.getHealth().getLastFailCause().isEmpty());
    BRedlinkHost b = enrolledHost(0x2345, 0x302);
    f.net.add("B", b);
    assertSame(b, f.net.getHost(0x2345));
    b.makeActive();
    waitFor("b active", () -> b.getActive() && !a.getActive() && f.net.getActiveGroupId() == 0x2345);
  }

  // With round robin on, the manager switches between the registered hosts.
  @Test public void roundRobinSwitchesHosts() throws Exception
  {
    idle(new RedlinkFixture());
    f.net.setRoundRobinTime(1);
    BRedlinkHost a = active(enrolledHost(0x1234, 0x301));
    BRedlinkHost b = active(enrolledHost(0x2345, 0x302));
    waitFor("a active again", () -> a.getActive() && !b.getActive());
  }

  // The makeActive action refuses a host in fault, a disabled host and a host not enrolled.
  @Test public void makeActiveRefusals() throws Exception
  {
    idle(new RedlinkFixture());
    BRedlinkHost h = new BRedlinkHost();
    f.net.add("Host", h);
    assertRefused(h, "not enrolled");
    h.setEnabled(false);
    assertRefused(h, "disabled");
    h.configFail("x");
    assertRefused(h, "in fault");
  }

  static void assertRefused(BRedlinkHost h, String why)
  {
    try { h.makeActive(); throw new AssertionError("not refused: " + why); }
    catch (LocalizableRuntimeException e) { assertTrue(e.getMessage(), e.getMessage().contains(why)); }
  }

  // A second host with a registered group id is put in fault; the registered one stays.
  @Test public void duplicateGroupIdFaultsSecondHost() throws Exception
  {
    idle(new RedlinkFixture());
    BRedlinkHost a = active(enrolledHost(0x1234, 0x301));
    BRedlinkHost b = enrolledHost(0x1234, 0x302);
    f.net.add("Dup", b);
    assertEquals("Another host device has the same group id", b.getFaultCause());
    assertTrue(b.isFault());
    assertSame(a, f.net.getHost(0x1234));
    f.net.remove(b);
    assertSame(a, f.net.getHost(0x1234));
  }

  // The periodic query and the queryRssi action fill signalStrength from the RSSI report.
  @Test public void queryRssiFillsSignalStrength() throws Exception
  {
    idle(new RedlinkFixture());
    BRedlinkHost h = active(enrolledHost(0x1234, 0x301));
    waitFor("periodic rssi", () -> h.getSignalStrength().getLastSSTest().getValue() == -48);
    BAbsTime t = h.getSignalStrength().getLastUpdate();
    h.queryRssi();
    waitFor("queried rssi", () -> h.getSignalStrength().getLastUpdate().getMillis() > t.getMillis());
    assertFalse(h.getSignalStrength().getStatus().isStale());
  }

  // The spy pages of the network (listener, manager) and of the host (arbitrator).
  @Test public void spyPagesListHosts() throws Exception
  {
    idle(new RedlinkFixture());
    BRedlinkHost h = active(enrolledHost(0x1234, 0x301));
    String net = spy(f.net);
    assertTrue(net, net.contains("<td>" + h.getName() + "</td><td>4660 {0x1234}</td>"));
    assertTrue(net, net.contains("<td>currHost</td><td>" + h.getName()));
    String host = spy(h);
    assertTrue(host, host.contains("<td>inSync</td><td>true</td>"));
    assertTrue(host, host.contains("TransferArbitrator"));
  }
}
