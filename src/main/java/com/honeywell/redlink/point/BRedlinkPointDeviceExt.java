/*
 * Device extension that holds Redlink proxy points under a BRedlinkHost. It tells the framework
 * which device, folder and proxy-extension types belong together. Discovery walks the host: for
 * each Redlink component among the host's descendants, it collects that component's status-value
 * descendants. Each one is wrapped in a discovery leaf, so the result has one leaf per component
 * and value pair. The typed network and device getters cast the framework's getNetwork and
 * getDevice results.
 */
package com.honeywell.redlink.point;

import com.honeywell.redlink.BRedComponent;
import com.honeywell.redlink.BRedlinkHost;
import com.honeywell.redlink.BRedlinkNetwork;
import com.honeywell.redlink.ui.BRedPointDiscoveryLeaf;
import com.honeywell.redlink.ui.BRedPointDiscoveryPreferences;
import com.tridium.driver.util.DrUtil;
import com.tridium.ndriver.discover.BINDiscoveryObject;
import com.tridium.ndriver.discover.BNDiscoveryPreferences;
import com.tridium.ndriver.point.BNPointDeviceExt;

import javax.baja.status.BStatusValue;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Array;

public class BRedlinkPointDeviceExt
  extends BNPointDeviceExt
{
  public Type getType() { return TYPE; }
  
  public final BRedlinkNetwork getRedlinkNetwork() { return (BRedlinkNetwork)getNetwork(); }
  
  public final BRedlinkHost getRedlinkDevice() { return (BRedlinkHost)getDevice(); }
  
  public boolean isParentLegal(BComponent parent) { return parent instanceof BRedlinkHost; }
  



  public Type getDeviceType()
  {
    return BRedlinkHost.TYPE;
  }
  
  public Type getPointFolderType()
  {
    return BRedlinkPointFolder.TYPE;
  }
  
  public Type getProxyExtType()
  {
    return BRedlinkProxyExt.TYPE;
  }
  
  
  /**
   * The prefs argument is not read here; the leaves depend only on what is found under the host.
   */
  public BINDiscoveryObject[] getDiscoveryObjects(BNDiscoveryPreferences prefs)
    throws Exception
  {
    BRedlinkHost host = getRedlinkDevice();
    Array leaves = new Array(BRedPointDiscoveryLeaf.class);
    
    // one discovery leaf per status value found under each Redlink component of the host
    BRedComponent[] comps = (BRedComponent[])DrUtil.getDecendantsByClass(host, BRedComponent.class);
    for (int i = 0; i < comps.length; i++)
    {
      BStatusValue[] values = (BStatusValue[])DrUtil.getDecendantsByClass(comps[i], BStatusValue.class);
      for (int j = 0; j < values.length; j++)
      {
        leaves.add(new BRedPointDiscoveryLeaf(host, comps[i], values[j]));
      }
    }
    
    // The Array was created for BRedPointDiscoveryLeaf, so trim yields an array of that type sized
    // to the leaves added, which lets the cast to BINDiscoveryObject[] hold.
    return (BINDiscoveryObject[])leaves.trim();
  }
  
  /**
   * Default discovery preferences are a Redlink-specific instance rather than the generic
   * framework type.
   */
  public static final Property discoveryPreferences = newProperty(0, new BRedPointDiscoveryPreferences(), null);
  



  public static final Type TYPE = Sys.loadType(BRedlinkPointDeviceExt.class);
}
