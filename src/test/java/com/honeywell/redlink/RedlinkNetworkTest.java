package com.honeywell.redlink;

import static com.honeywell.redlink.RedlinkFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;

import javax.baja.spy.SpyWriter;
import javax.baja.sys.BComponent;

import org.junit.After;
import org.junit.Test;

/** The network, its serial line and the RFI. */
public class RedlinkNetworkTest
{
  RedlinkFixture f;

  @After public void stop() { if (f != null) f.stop(); }

  /** The component's spy page. */
  public static String spy(BComponent c) throws Exception
  {
    StringWriter w = new StringWriter();
    SpyWriter out = new SpyWriter(w);
    c.spy(out);
    out.flush();
    return w.toString();
  }

  public static void waitState(BRedlinkNetwork net, String state)
  {
    waitFor("manager " + state, () -> { try { return spy(net).contains("<td>" + state); } catch (Exception e) { return false; } });
  }

  // The started network resets the RFI, configures it and idles with no host device.
  @Test public void startResetsRfiAndIdles() throws Exception
  {
    f = new RedlinkFixture().start();
    waitState(f.net, "IDLE");
    assertTrue(f.rfi.isConnected());
    assertTrue(f.net.getStatus().isOk());
  }

  // Ping and queryVersion fill rfiVersionInfo from the RFI's software-version report.
  @Test public void queryVersionFillsVersionInfo() throws Exception
  {
    f = new RedlinkFixture().start();
    waitState(f.net, "IDLE");
    f.net.setRfiVersionInfo("-");
    f.net.queryVersion();
    waitFor("version", () -> f.net.getRfiVersionInfo().equals("2.10 915 MHz"));
    f.net.setRfiVersionInfo("-");
    f.net.doPing();
    waitFor("ping's version", () -> f.net.getRfiVersionInfo().equals("2.10 915 MHz"));
  }

  // A port that can't be opened faults the network; once it opens the fault clears and the
  // manager starts again.
  @Test public void serialFaultClears() throws Exception
  {
    f = new RedlinkFixture();
    int port = f.rfi.getPort();
    f.rfi.stop();
    f.start();
    waitFor("serial fault", () -> f.net.getFaultCause().startsWith("Serial fault:"));
    assertTrue(f.net.isFault());
    waitState(f.net, "COMM_FAULT");
    f.rfi.start(port);
    waitFor("fault cleared", () -> !f.net.isFault());
    assertEquals("", f.net.getFaultCause());
    waitState(f.net, "IDLE");
  }
}
