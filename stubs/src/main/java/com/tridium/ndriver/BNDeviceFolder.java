// Stand-in for the host's folder of devices under a network.
package com.tridium.ndriver;

import com.tridium.driver.util.DrUtil;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BNDeviceFolder extends BComponent
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BNDeviceFolder.class);

  /** The network above this folder, or null. */
  public BNNetwork getNetwork() { return (BNNetwork)DrUtil.getParent(this, BNNetwork.TYPE); }
}
