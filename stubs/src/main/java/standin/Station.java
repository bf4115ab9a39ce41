// Stand-in for the host station (the start example): a station holding one BRedlinkNetwork on the RFI stand-in, behind the host's licence gate.
package standin;

import com.honeywell.redlink.BRedlinkNetwork;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;

public class Station
{
  /** Argument: the RFI stand-in as host:port, e.g. localhost:9000. */
  public static void main(String[] args) throws Exception
  {
    BComponent station = new BComponent();
    BRedlinkNetwork net = new BRedlinkNetwork();
    net.getSerialConfig().setPortName(args.length > 0 ? args[0] : "localhost:9000");
    station.add("RedlinkNetwork", net);
    try
    {
      // The host checks each network's licence before it starts the station.
      net.getLicenseFeature().check();
      Sys.startStation(station);
    }
    catch (Exception e)
    {
      net.configFatal("licence: " + e.getMessage());
    }
    for (;;)
    {
      System.out.println("RedlinkNetwork " + net.getStatus() + " " + net.getFaultCause());
      Thread.sleep(5000);
    }
  }
}
