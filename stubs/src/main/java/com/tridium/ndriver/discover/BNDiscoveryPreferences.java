// Stand-in for the host's discovery settings of a device or points extension.
package com.tridium.ndriver.discover;

import javax.baja.sys.BStruct;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BNDiscoveryPreferences extends BStruct
{
  /** The type of the rows a discovery makes. */
  public abstract Type getDiscoveryLeafType();

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BNDiscoveryPreferences.class);
}
