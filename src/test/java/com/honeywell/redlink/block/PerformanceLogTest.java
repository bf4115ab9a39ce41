/*
 * Tests the hourly temperature performance log. start builds a thermostat file from the fault log
 * test's header plus hourly log pages, enables the log with a chosen set of parameters on an
 * enrolled host, and starts the station. Each test then polls the history database for records
 * named after the host and parameter, and checks values, units, the log's available bits and its
 * last page id.
 */
package com.honeywell.redlink.block;

import static com.honeywell.redlink.RedlinkFixture.waitFor;
import static org.junit.Assert.*;

import com.honeywell.redlink.BRedlinkHost;
import com.honeywell.redlink.RedlinkFixture;
import com.honeywell.redlink.datatypes.BRedPerformanceLogBits;
import com.honeywell.redlink.util.RedlinkConst;

import java.io.StringReader;

import javax.baja.history.BHistoryId;
import javax.baja.history.BHistoryRecord;
import javax.baja.history.BHistoryService;
import javax.baja.history.BIHistory;
import javax.baja.history.BNumericTrendRecord;
import javax.baja.sys.Sys;

import org.junit.After;
import org.junit.Test;

/** Temperature performance log: pages read into histories "<localHistoryName>/<parameter>". */
public class PerformanceLogTest
{
  RedlinkFixture fx;
  BRedTempPerformanceLog log = new BRedTempPerformanceLog();

  @After public void stop() { if (fx != null) fx.stop(); }

  /** Starts a host holding the enabled hourly log, with the given hourly log pages on the thermostat. */
  void start(String pages, String... selected) throws Exception
  {
    fx = new RedlinkFixture(new StringReader(FaultAlertLogTest.thermostat(pages)));
    BRedlinkHost host = RedlinkFixture.enrolledHost(0x1234, 0x0301);
    int bits = 0;
    // ORs each named tag's ordinal from the default bits into one mask; with no names the mask is
    // 0.
    for (String s : selected) bits |= BRedPerformanceLogBits.DEFAULT.tagToOrdinal(s);
    log.setSelect(BRedPerformanceLogBits.make(bits));
    log.setEnabled(true);
    host.add("HourlyLog", log);
    fx.net.add("T1", host);
    fx.start();
  }

  /**
   * A history that was never created reads as no records, so waitFor can poll from the start.
   */
  BHistoryRecord[] history(String parameter)
  {
    BIHistory h = ((BHistoryService)Sys.getService(BHistoryService.TYPE)).getDatabase()
      .getHistory(BHistoryId.make("RedlinkNetwork_T1", parameter));
    return h == null ? new BHistoryRecord[0] : h.getRecords();
  }

  static void assertRecord(BHistoryRecord r, double value, Object units)
  {
    // JUnit's double assertEquals counts NaN as equal to NaN, which the humidity check relies on.
    assertEquals(value, ((BNumericTrendRecord)r).getValue(), 0.001);
    assertEquals(units, ((BNumericTrendRecord)r).getUnits());
  }

  @Test public void selectedParametersAreAppendedToTheirHistories() throws Exception
  {
    // day 6912 at 10:00 and 11:00: max indoor temperature (C x100), heat runtime (min), max outdoor temperature
    // and max indoor humidity not available
    start("page 9 1 1b000258" + "10" + "000508fc" + "0001001e" + "00077fff" + "00097fff\n" +
          "page 9 2 1b000294" + "08" + "00050960" + "00010014\n",
          "maxIndoorTemperature", "periodHeatRuntime", "maxIndoorHumidity");
    waitFor("heat runtime history", () -> history("periodHeatRuntime").length == 2);
    BHistoryRecord[] t = history("maxIndoorTemperature");
    assertEquals(2, t.length);
    // 73.4 °F is 23.00 °C (2300 hundredths, 0x08fc) and 75.2 °F is 24.00 °C (0x0960).
    assertRecord(t[0], 73.4, RedlinkConst.TEMP_F);
    assertRecord(t[1], 75.2, RedlinkConst.TEMP_F);
    assertTrue(t[0].getTimestamp().getMillis() < t[1].getTimestamp().getMillis());
    BHistoryRecord[] h = history("periodHeatRuntime");
    assertRecord(h[0], 30, RedlinkConst.MINUTE);
    assertRecord(h[1], 20, RedlinkConst.MINUTE);
    // Not selected, so it has no history although the page carries it; humidity is selected but
    // unavailable, so its record holds NaN.
    assertEquals(0, history("maxOutdoorTemperature").length);
    assertRecord(history("maxIndoorHumidity")[0], Double.NaN, RedlinkConst.REL_HUMIDITY);
    // available holds only parameters that had values, not the whole selection.
    assertEquals("periodHeatRuntime,maxIndoorTemperature", log.getAvailable().toString(null));
    assertEquals(2, log.getLastPageId());
  }

  @Test public void extendedTotalReachesItsHistory() throws Exception
  {
    // a stage combination byte, then extended parameter 1 (total heat runtime): length 4, remotely resettable, 300
    start("page 9 1 1b000258" + "0a" + "81" + "ffff0001048000012c\n", "totalHeatRuntime");
    waitFor("total heat runtime history", () -> history("totalHeatRuntime").length == 1);
    assertEquals(300, ((BNumericTrendRecord)history("totalHeatRuntime")[0]).getValue(), 0);
    assertTrue(log.getAvailable().getBit("totalHeatRuntime"));
  }
}
