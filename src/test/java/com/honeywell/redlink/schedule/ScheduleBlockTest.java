package com.honeywell.redlink.schedule;

import static com.honeywell.redlink.RedlinkFixture.waitFor;
import static org.junit.Assert.*;

import com.honeywell.redlink.BRedlinkHost;
import com.honeywell.redlink.RedlinkFixture;
import com.honeywell.redlink.block.BRedScheduleBlock;
import com.honeywell.redlink.enums.BRedDisplayUnitsEnum;
import com.honeywell.redlink.enums.BRedScheduleBlockStateEnum;
import com.honeywell.redlink.enums.BRedScheduleDayEnum;

import java.io.StringReader;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import javax.baja.naming.BOrd;
import javax.baja.schedule.BAbstractSchedule;
import javax.baja.schedule.BCalendarSchedule;
import javax.baja.schedule.BDailySchedule;
import javax.baja.schedule.BDateRangeSchedule;
import javax.baja.schedule.BDateSchedule;
import javax.baja.schedule.BScheduleReference;
import javax.baja.schedule.BTimeSchedule;
import javax.baja.status.BStatusBoolean;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BComponent;
import javax.baja.sys.BTime;
import javax.baja.sys.BWeekday;
import javax.baja.sys.Sys;

import org.junit.After;
import org.junit.Test;

/** Schedule blocks on a host synced with the RFI stand-in, linked to the driver's schedules. */
public class ScheduleBlockTest
{
  /** The thermostat's lines: its ids, the message classes a host reads, and a schedule block of two pages. */
  static final String THERMOSTAT = "group 0x1234\ndevice 0x0301\naddress 1\nrnp 0x1fe 0 0000010000000000000000\nrnp 0x1ea 0 0101\n";
  static final String PAGES = "page 3 1 " + "02800018000007d0".repeat(5) + "\npage 3 2 02880048000805dc\n";
  static final int SET_PT_TIME = 5, HEAT_SP = 0, COOL_SP = 2, FAN = 6, CANCELED = -96;

  RedlinkFixture fx;
  BRedlinkHost host = RedlinkFixture.enrolledHost(0x1234, 0x0301);
  BRedScheduleBlock block = new BRedScheduleBlock();

  /** Starts the station with the schedule at /Sched and the block linked to it (ord may be null). */
  void start(BComponent sched, String ord, String thermostat) throws Exception
  {
    fx = new RedlinkFixture(new StringReader(thermostat));
    if (sched != null) fx.station.add("Sched", sched);
    block.setSchedule(BOrd.make(ord));
    host.add("ScheduleBlock", block);
    fx.net.add("Host", host);
    fx.start();
    waitFor("host active", host::getActive);
  }

  @After public void stop() { if (fx != null) fx.stop(); }

  /** The stand-in's stored pages decoded: "day/period/paramType" -> value. */
  Map<String, Integer> stored()
  {
    Map<String, Integer> m = new TreeMap<>();
    synchronized (fx.rfi)
    {
      for (byte[] p : fx.rfi.pages(3).values())
        for (int i = 0; i + 4 <= p.length; i += 4)
        {
          int h = ((p[i] & 0xff) << 8) | (p[i + 1] & 0xff);
          m.put(((h >> 3) & 15) + "/" + (h & 7) + "/" + ((h >> 7) & 15), (int)(short)(((p[i + 2] & 0xff) << 8) | (p[i + 3] & 0xff)));
        }
    }
    return m;
  }

  void download(Runnable action)
  {
    action.run();
    waitFor("download", () -> block.getState() == BRedScheduleBlockStateEnum.upToDate);
  }

  /** A thermostat schedule with Monday and Tuesday (two periods a day), Monday's set. */
  static class TwoDays
  {
    final BRedSchedule sch = new BRedSchedule();
    final BRedScheduleEntry wake, leave;
    TwoDays()
    {
      sch.add("monday", new BRedScheduleDay(BRedScheduleDayEnum.monday));
      sch.add("tuesday", new BRedScheduleDay(BRedScheduleDayEnum.tuesday));
      BRedScheduleDay mon = (BRedScheduleDay)sch.get("monday");
      wake = mon.getEntry1();
      leave = mon.getEntry2();
      wake.setTime(BTime.make(6, 0, 0));
      wake.setHeatSp(68);
      wake.setCoolSp(77);
      leave.setTime(BTime.make(18, 30, 0));
      leave.setHeatSp(59);
      leave.setCoolSp(86);
    }
  }

  @Test public void thermostatScheduleDownloadsItsEntries() throws Exception
  {
    TwoDays s = new TwoDays();
    start(s.sch, "station:|slot:/Sched", THERMOSTAT);
    assertEquals(BRedScheduleBlockStateEnum.uninitalized, block.getState());
    download(s.sch::downloadSchedule);

    Map<String, Integer> m = stored();
    assertEquals(32, m.size());                  // 2 days x 4 entries x 4 parameters
    assertEquals(3, fx.rfi.pages(3).size());     // 14 a page
    assertEquals(24, (int)m.get("0/0/" + SET_PT_TIME));
    assertEquals(2000, (int)m.get("0/0/" + HEAT_SP));
    assertEquals(2500, (int)m.get("0/0/" + COOL_SP));
    assertEquals(1, (int)m.get("0/0/" + FAN));
    assertEquals(74, (int)m.get("0/1/" + SET_PT_TIME));
    assertEquals(1500, (int)m.get("0/1/" + HEAT_SP));
    assertEquals(3000, (int)m.get("0/1/" + COOL_SP));
    // Two periods a day: periods 3 and 4 are sent canceled.
    assertEquals(CANCELED, (int)m.get("0/2/" + SET_PT_TIME));
    assertEquals(CANCELED, (int)m.get("1/3/" + SET_PT_TIME));
    assertEquals("Host\tupToDate", s.sch.downloadStatus().toString());
  }

  @Test public void readBlockReadsPagesAndSetsPageSize() throws Exception
  {
    TwoDays s = new TwoDays();
    start(s.sch, "station:|slot:/Sched", THERMOSTAT + PAGES);
    BAbsTime before = block.getLastUpdate();
    block.readBlock();
    waitFor("read", () -> block.getPageSize() == 40 && !block.getLastUpdate().equals(before));
    // A later download is split by the page size read: 32 parameters, 10 a page.
    download(s.sch::downloadSchedule);
    assertEquals(4, fx.rfi.pages(3).size());
    assertEquals(8, fx.rfi.pages(3).get(4).length);
  }

  @Test public void blockWithNoOrWrongScheduleHasNoSchedule() throws Exception
  {
    start(new BComponent(), "station:|slot:/Sched", THERMOSTAT);
    assertEquals(BRedScheduleBlockStateEnum.noSchedule, block.getState());
    TwoDays s = new TwoDays();
    fx.station.add("Sched2", s.sch);
    block.setSchedule(BOrd.make("station:|slot:/Sched2"));
    assertEquals(BRedScheduleBlockStateEnum.uninitalized, block.getState());
    block.setSchedule(BOrd.make("station:|slot:/Missing"));
    assertEquals(BRedScheduleBlockStateEnum.noSchedule, block.getState());
    block.setSchedule(BOrd.NULL);
    assertEquals(BRedScheduleBlockStateEnum.noSchedule, block.getState());
  }

  @Test public void celsiusConvertsEntriesAndIsSentUnconverted() throws Exception
  {
    TwoDays s = new TwoDays();
    start(s.sch, "station:|slot:/Sched", THERMOSTAT);
    s.leave.setCanceled(true);
    s.sch.setDisplayUnits(BRedDisplayUnitsEnum.celsius);
    assertEquals(32f, s.sch.getConstraints().getHeatUpperLimit(), 0f);
    assertEquals(2f, s.sch.getConstraints().getDeadband(), 0f);
    assertEquals(20f, s.wake.getHeatSp(), 1e-4f);
    assertEquals(25f, s.wake.getCoolSp(), 1e-4f);
    assertEquals(59f, s.leave.getHeatSp(), 0f);       // canceled: left as it was
    // An edited period in Celsius is sent as it stands, in hundredths of a degree.
    s.wake.setHeatSp(19.5f);
    download(s.sch::downloadSchedule);
    assertEquals(1950, (int)stored().get("0/0/" + HEAT_SP));
    assertEquals(2500, (int)stored().get("0/0/" + COOL_SP));
    s.sch.setDisplayUnits(BRedDisplayUnitsEnum.fahrenheit);
    assertEquals(67.1f, s.wake.getHeatSp(), 1e-4f);
    assertEquals(77f, s.wake.getCoolSp(), 1e-4f);
  }

  @Test public void booleanScheduleDownloadsOccupiedAndUnoccupiedEntries() throws Exception
  {
    BRedBooleanSchedule b = new BRedBooleanSchedule();
    for (BWeekday d : new BWeekday[] { BWeekday.monday, BWeekday.tuesday, BWeekday.wednesday, BWeekday.thursday, BWeekday.friday })
      b.getWeek().get(d).add("t", new BTimeSchedule(BTime.make(8, 0, 0), BTime.make(17, 0, 0), new BStatusBoolean(true)));
    start(b, "station:|slot:/Sched", THERMOSTAT);
    waitFor("download", () -> block.getState() == BRedScheduleBlockStateEnum.upToDate);

    Map<String, Integer> m = stored();
    assertEquals(112, m.size());                 // 7 days x 4 entries x 4 parameters
    for (int day = 0; day < 5; day++)
    {
      assertEquals(32, (int)m.get(day + "/0/" + SET_PT_TIME));
      assertEquals(2111, (int)m.get(day + "/0/" + HEAT_SP));   // 70 F
      assertEquals(2388, (int)m.get(day + "/0/" + COOL_SP));   // 75 F
      assertEquals(68, (int)m.get(day + "/1/" + SET_PT_TIME));
      assertEquals(1277, (int)m.get(day + "/1/" + HEAT_SP));   // 55 F
      assertEquals(2944, (int)m.get(day + "/1/" + COOL_SP));   // 85 F
      assertEquals(CANCELED, (int)m.get(day + "/2/" + SET_PT_TIME));
    }
    // Weekend: no occupied period, unoccupied from 02:45.
    assertEquals(CANCELED, (int)m.get("5/0/" + SET_PT_TIME));
    assertEquals(11, (int)m.get("6/1/" + SET_PT_TIME));
    assertEquals(1277, (int)m.get("6/1/" + HEAT_SP));
  }

  /** Edits of a running boolean schedule download the entries as they are after the edit. */
  @Test public void booleanScheduleEditsDownloadAgain() throws Exception
  {
    BRedBooleanSchedule b = new BRedBooleanSchedule();
    BTimeSchedule mon = new BTimeSchedule(BTime.make(8, 0, 0), BTime.make(17, 0, 0), new BStatusBoolean(true));
    b.getWeek().get(BWeekday.monday).add("t", mon);
    start(b, "station:|slot:/Sched", THERMOSTAT);
    waitFor("download", () -> block.getState() == BRedScheduleBlockStateEnum.upToDate);
    // Heat raised into the deadband (3 F) pushes cool up: 74/77 F.
    download(() -> b.setOccHeatSetpoint(74));
    assertEquals(77f, b.getOccCoolSetpoint(), 0f);
    assertEquals(2333, (int)stored().get("0/0/" + HEAT_SP));
    assertEquals(2500, (int)stored().get("0/0/" + COOL_SP));
    // An edit of the week (the modified() hook).
    download(() -> mon.setFinish(BTime.make(18, 0, 0)));
    assertEquals(72, (int)stored().get("0/1/" + SET_PT_TIME));
  }

  /** Once downloaded, a later readBlock reads and does not write the schedule again. */
  @Test public void readBlockAfterDownloadDoesNotWrite() throws Exception
  {
    TwoDays s = new TwoDays();
    start(s.sch, "station:|slot:/Sched", THERMOSTAT);
    download(s.sch::downloadSchedule);
    byte[] edited = { 0x02, (byte)0x80, 0x00, 0x20 };   // changed at the thermostat: wake at 08:00
    synchronized (fx.rfi) { fx.rfi.pages(3).put(1, edited); }
    BAbsTime before = block.getLastUpdate();
    block.readBlock();
    waitFor("read and low speed mode released", () -> !block.getLastUpdate().equals(before)
      && Arrays.equals(fx.rfi.rnp(0x1250, 0, -1), new byte[] { -1, -1, -1 }));
    assertSame(edited, fx.rfi.pages(3).get(1));
  }

  /** Special events replace the weekly day they fall on: by weekday, through a calendar, not out of their range. */
  @Test public void specialEventsReplaceTheirDays()
  {
    BComponent root = new BComponent();
    BCalendarSchedule cal = new BCalendarSchedule();
    BDateSchedule tuesdays = new BDateSchedule();
    tuesdays.getWeekdaySchedule().setValues("2");
    cal.add("tuesdays", tuesdays);
    root.add("Cal", cal);
    BRedBooleanSchedule b = new BRedBooleanSchedule();
    for (BWeekday d : new BWeekday[] { BWeekday.monday, BWeekday.tuesday, BWeekday.wednesday })
      b.getWeek().get(d).add("t", new BTimeSchedule(BTime.make(8, 0, 0), BTime.make(17, 0, 0), new BStatusBoolean(true)));
    root.add("Sched", b);
    Sys.startStation(root);
    try
    {
      BDateSchedule mondays = new BDateSchedule();
      mondays.getWeekdaySchedule().setValues("1");
      BScheduleReference ref = new BScheduleReference();
      ref.setRef(BOrd.make("station:|slot:/Cal"));
      BDateRangeSchedule past = new BDateRangeSchedule();
      past.getEnd().setYear(2000);
      for (BAbstractSchedule days : new BAbstractSchedule[] { past, mondays, ref })
      {
        BDailySchedule event = new BDailySchedule();      // its day: unoccupied all day
        event.setDays(days);
        b.getSpecialEvents().add("event?", event);
      }
      ScheduleBlockEntry[] e = b.getScheduleEntries();
      assertEquals(28, e.length);
      for (int day : new int[] { 0, 1 })
      {
        assertTrue(e[day * 4].canceled);
        assertEquals(BTime.make(2, 45, 0), e[day * 4 + 1].time);
      }
      assertFalse(e[8].canceled);                          // Wednesday: the past range does not apply
      assertEquals(BTime.make(8, 0, 0), e[8].time);
    }
    finally { Sys.stopStation(); }
  }
}
