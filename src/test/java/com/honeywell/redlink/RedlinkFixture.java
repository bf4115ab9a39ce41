package com.honeywell.redlink;

import static org.junit.Assert.fail;

import com.honeywell.redlink.datatypes.BRedDeviceId;

import java.io.FileReader;
import java.io.Reader;
import java.util.function.BooleanSupplier;

import javax.baja.alarm.BAlarmService;
import javax.baja.history.BHistoryService;
import javax.baja.job.BJobService;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;

import standin.RfiDevice;

/**
 * A station with a RedLink network on an in-process RFI stand-in, started the way the host starts
 * it once its licence gate has passed.
 */
public class RedlinkFixture
{
  public final RfiDevice rfi;
  public final BComponent station = new BComponent();
  public final BRedlinkNetwork net = new BRedlinkNetwork();

  /** The RFI stand-in with the sample thermostat file. */
  public RedlinkFixture() throws Exception { this(new FileReader("stubs/rfi-sample.txt")); }

  public RedlinkFixture(Reader thermostats) throws Exception
  {
    rfi = new RfiDevice(thermostats);
    rfi.start(0);
    BComponent services = new BComponent();
    services.add("AlarmService", new BAlarmService());
    services.add("HistoryService", new BHistoryService());
    services.add("JobService", new BJobService());
    station.add("Services", services);
    net.getSerialConfig().setPortName("localhost:" + rfi.getPort());
    station.add("RedlinkNetwork", net);
  }

  public RedlinkFixture start()
  {
    Sys.startStation(station);
    return this;
  }

  public void stop()
  {
    Sys.stopStation();
    rfi.stop();
  }

  /** A host device enrolled with the given group id and device id, not yet added. */
  public static BRedlinkHost enrolledHost(int groupId, int deviceId)
  {
    BRedlinkHost host = new BRedlinkHost();
    host.getNetworkTable().setGroupId(groupId);
    host.getNetworkTable().setDeviceId(BRedDeviceId.make(deviceId));
    host.setEnrolled(true);
    return host;
  }

  /** Waits up to 30 s for the condition; fails with what was awaited. */
  public static void waitFor(String what, BooleanSupplier cond)
  {
    long end = System.currentTimeMillis() + 30000;
    while (!cond.getAsBoolean())
    {
      if (System.currentTimeMillis() > end)
        fail("timed out waiting for " + what);
      try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }
  }
}
