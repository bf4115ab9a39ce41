// Stand-in for the host's driver device: status model under a network.
package com.tridium.ndriver;

import com.tridium.driver.util.DrUtil;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BNDevice extends BNComponent
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BNDevice.class);

  /** The network above this device, or null. */
  public BNNetwork getNetwork() { return (BNNetwork)DrUtil.getParent(this, BNNetwork.TYPE); }
}
