// Stand-in for the host's discovered-object interface: one row of a discovery.
package com.tridium.ndriver.discover;

import javax.baja.sys.BInterface;

public interface BINDiscoveryObject extends BInterface
{
  String getDiscoveryName();
}
