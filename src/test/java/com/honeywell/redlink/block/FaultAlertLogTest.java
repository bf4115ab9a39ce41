/*
 * Tests reading the fault/alert log on a running fixture. Each test writes a thermostat file with
 * a fixed header and fault pages, adds an enrolled host and starts the station. It then announces
 * pages with "faultlog" commands and polls the log's BRedFaultEntry children and the alarm
 * records. Pages added mid-test go into the RFI's page table 7 while the RFI's lock is held.
 */
package com.honeywell.redlink.block;

import static com.honeywell.redlink.RedlinkFixture.waitFor;
import static org.junit.Assert.*;

import com.honeywell.redlink.BRedlinkHost;
import com.honeywell.redlink.RedlinkFixture;
import com.honeywell.redlink.enums.BRedFaultCodeEnum;
import com.honeywell.redlink.enums.BRedFaultPriorityEnum;
import com.honeywell.redlink.enums.BRedFaultStatusEnum;

import java.io.StringReader;

import javax.baja.alarm.BAlarmRecord;
import javax.baja.alarm.BAlarmService;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BFacets;
import javax.baja.sys.BMonth;

import org.junit.After;
import org.junit.Test;

/** Fault/alert log: compressed fault log, low speed mode claim, page reads, entries, alarms, delete. */
public class FaultAlertLogTest
{
  /** Thermostat 0x0301 of group 0x1234; fault log pages as the file gives them, oldest first. */
  static String thermostat(String lines)
  {
    // The header uses the same group and device ids that start passes to enrolledHost; the given
    // lines follow it unchanged.
    return "group 0x1234\ndevice 0x0301\naddress 1\nbitmask 02000000000000000000000000000000\n" +
      "rnp 0x1ea 0 0101\nrnp 0x1fe 0 0000010000000000000000\n" + lines;
  }

  /** A fault page: code, priority/status byte, active day 6912 at minute m, no secondary time, no parameters. */
  static String page(int id, int code, int prioStatus, int m)
  {
    // Example: page(1, 18, 0x41, 600) gives "page 7 1 0012411b000258000007ff0003000000", with
    // 0x1b00 as day 6912 and 0x0258 as minute 600.
    return String.format("page 7 %d %04x%02x1b00%04x000007ff0003000000\n", id, code, prioStatus, m);
  }

  RedlinkFixture fx;
  BRedlinkHost host;

  @After public void stop() { if (fx != null) fx.stop(); }

  /**
   * The alarm class is set before the host joins, so alarms carry "thermostatFaults"; the method
   * returns only once the host is active.
   */
  void start(String lines) throws Exception
  {
    fx = new RedlinkFixture(new StringReader(thermostat(lines)));
    host = RedlinkFixture.enrolledHost(0x1234, 0x0301);
    host.getAlarms().setAlarmClass("thermostatFaults");
    fx.net.add("T1", host);
    fx.start();
    waitFor("host active", host::getActive);
  }

  /**
   * An absent log reads as no entries, so polling can begin before the log component exists.
   */
  BRedFaultEntry[] entries() { BRedFaultAlertLog l = host.getFaultAlertLog(); return l == null ? new BRedFaultEntry[0] : l.getChildren(BRedFaultEntry.class); }

  BAlarmRecord[] alarms() { return BAlarmService.find().getRecords(); }

  @Test public void compressedFaultLogIsReadIntoEntriesAndAlarms() throws Exception
  {
    // page 2 holds alertThermostatAcPowerInterupted (174), excluded by default
    start(page(1, 18, 0x41, 600) + page(2, 174, 0x82, 602));
    // The low byte of each word is a page's fault code (0xae = 174, 0x12 = 18), newest page first;
    // entries are listed in the same order, so entries()[1] is page 1.
    assertTrue(fx.rfi.command("faultlog 2 0x10ae 0x0812"));
    waitFor("two entries", () -> entries().length == 2);

    BRedFaultEntry e = entries()[1];
    assertEquals(1, e.getPageId());
    assertSame(BRedFaultCodeEnum.make(18), e.getAlert().getEnum());
    assertSame(BRedFaultStatusEnum.snoozed, e.getAlertStatus().getEnum());
    assertSame(BRedFaultPriorityEnum.mediumHigh, e.getPriority().getEnum());
    long jan2001 = BAbsTime.make(2001, BMonth.january, 1).getMillis();
    // Day 6912 at minute 600, that is 10:00, counted from 1 January 2001: (6912 × 1440 + 600) ×
    // 60000 ms past that date.
    assertEquals(jan2001 + (6912L * 1440 + 600) * 60000, e.getActiveTimeStamp().getMillis());
    assertEquals(BAbsTime.END_OF_TIME, e.getSecondaryTimeStamp());
    assertEquals(3, e.getSourceInstance());
    assertEquals(2, entries()[0].getPageId());
    assertSame(BRedFaultStatusEnum.dismissed, entries()[0].getAlertStatus().getEnum());

    // Both pages became entries, but only page 1 raises an alarm.
    waitFor("one alarm", () -> alarms().length == 1);
    BAlarmRecord r = alarms()[0];
    BFacets f = r.getAlarmData();
    assertEquals("thermostatFaults", r.getAlarmClass());
    assertSame(BRedFaultCodeEnum.make(18), f.get("msgText"));
    assertEquals(1, f.geti("pageId", -1));
    assertEquals("T1", f.get("sourceName").toString());
    assertSame(BRedFaultPriorityEnum.mediumHigh, f.get("priority"));
    assertEquals(e.getActiveTimeStamp(), f.get("activeTimeStamp"));

    BAlarmService.find().ackAlarm(r);
    assertTrue(alarms()[0].isAcknowledged());

    // a new page: only it is read, and it alone raises an alarm
    synchronized (fx.rfi) { fx.rfi.pages(7).put(3, hex(String.format("%04x%02x1b00%04x000007ff0003000000", 2, 0, 700))); }
    // Page 3's word comes first; entries grow by one and lastPageId moves from 2 to 3.
    assertTrue(fx.rfi.command("faultlog 3 0x0002 0x10ae 0x0812"));
    waitFor("three entries", () -> entries().length == 3);
    assertEquals(3, entries()[0].getPageId());
    waitFor("second alarm", () -> alarms().length == 2);
    assertSame(BRedFaultCodeEnum.make(2), alarms()[1].getAlarmData().get("msgText"));
    assertEquals(3, host.getFaultAlertLog().getLastPageId());
  }

  @Test public void disabledExtensionRaisesNoneAndAlarmCarriesParameterData() throws Exception
  {
    // page 2 has parameter type 1, a device name
    start(page(1, 18, 0x41, 600));
    // Page 1 is read while alarms are disabled and never alarms, so the one alarm expected later
    // must be page 2's.
    host.getAlarms().setEnabled(false);
    assertTrue(fx.rfi.command("faultlog 1 0x0812"));
    waitFor("one entry", () -> entries().length == 1);
    host.getAlarms().setEnabled(true);
    synchronized (fx.rfi) { fx.rfi.pages(7).put(2, hex("0002411b000258000007ff0003070153656e736f7200")); }
    assertTrue(fx.rfi.command("faultlog 2 0x0802 0x0812"));
    waitFor("two entries", () -> entries().length == 2);
    // The device name lands as property "s" on the entry and as facet "s" in the alarm data.
    assertEquals("Sensor", entries()[0].get("s").toString());
    waitFor("one alarm", () -> alarms().length == 1);
    BFacets f = alarms()[0].getAlarmData();
    assertEquals(2, f.geti("pageId", -1));
    assertEquals("Sensor", f.get("s").toString());
  }

  @Test public void deleteEmptiesTheLogOnBothSides() throws Exception
  {
    start(page(1, 18, 0x41, 600) + page(2, 2, 0x41, 602));
    assertTrue(fx.rfi.command("faultlog 2 0x0802 0x0812"));
    waitFor("two entries", () -> entries().length == 2);
    BRedFaultAlertLog log = host.getFaultAlertLog();
    assertTrue(log.getDeleteable());
    // After delete() the test waits for both sides, the RFI's page table 7 empty and needDelete
    // false; then no entries remain and lastPageId is back to 0.
    log.delete();
    waitFor("device log deleted", () -> { synchronized (fx.rfi) { return fx.rfi.pages(7).isEmpty(); } });
    waitFor("delete done", () -> !log.getNeedDelete());
    assertEquals(0, entries().length);
    assertEquals(0, log.getLastPageId());
  }

  @Test public void faultLogAnnouncedDuringAReadIsReadNext() throws Exception
  {
    StringBuilder pages = new StringBuilder();
    String codes = "";
    // Each word is prepended, so codes runs " 0x080a ... 0x0801", newest page first.
    for (int i = 1; i <= 10; i++) { pages.append(page(i, i, 0x41, 600 + i)); codes = " 0x08" + String.format("%02x", i) + codes; }
    start(pages.toString());
    assertTrue(fx.rfi.command("faultlog 10" + codes));
    waitFor("log", () -> host.getFaultAlertLog() != null);
    BRedFaultAlertLog log = host.getFaultAlertLog();
    // Freeze the read while it waits for one of its first pages, and announce page 11 then.
    String announce = "faultlog 11 0x080b" + codes;
    // Holding log.blockWait, the condition checks that the read is waiting with no last block, is
    // deleteable and has at most six entries, then adds and announces page 11 in the same step; it
    // repeats until the announce is accepted.
    waitFor("a read waiting for an early page", () -> {
      synchronized (log.blockWait)
      {
        if (!log.waiting || log.lastBlock != null || !log.getDeleteable() || entries().length > 6) return false;
        synchronized (fx.rfi) { fx.rfi.pages(7).put(11, hex(String.format("%04x411b000258000007ff0003000000", 11))); }
        return fx.rfi.command(announce);
      }
    });
    waitFor("page 11 read", () -> entries().length == 11);
  }

  @Test public void claimOwnedByAnotherLocksTheArbitratorOut() throws Exception
  {
    // 0x1250 starts as 000999, a claim owned by another; adding the log after start makes the host
    // try its claim.
    start(page(1, 18, 0x41, 600) + "rnp 0x1250 0 000999\n");
    host.add("FaultAlertLog", new BRedFaultAlertLog());
    waitFor("lockout", () -> host.arbitrator().lockOutTill > 0);
    assertEquals(0, entries().length);
    // The RFI still holds 000999, so nothing was written to 0x1250, and no page was read.
    assertArrayEquals(hex("000999"), fx.rfi.rnp(0x1250, 0, -1));
  }

  /**
   * Two hex digits make each byte; an odd last digit is dropped and a non-hex pair throws
   * NumberFormatException.
   */
  static byte[] hex(String s)
  {
    byte[] b = new byte[s.length() / 2];
    for (int i = 0; i < b.length; i++) b[i] = (byte)Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
    return b;
  }
}
