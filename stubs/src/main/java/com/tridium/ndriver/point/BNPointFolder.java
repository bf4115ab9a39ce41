// Stand-in for the host's folder of proxy points under a points extension.
package com.tridium.ndriver.point;

import com.tridium.driver.util.DrUtil;
import com.tridium.ndriver.BNDevice;
import com.tridium.ndriver.BNNetwork;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BNPointFolder extends BComponent
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BNPointFolder.class);

  /** The device above, or null. */
  public BNDevice getDevice() { return (BNDevice)DrUtil.getParent(this, BNDevice.TYPE); }

  public BNNetwork getNetwork()
  {
    BNDevice d = getDevice();
    return d == null ? null : d.getNetwork();
  }
}
