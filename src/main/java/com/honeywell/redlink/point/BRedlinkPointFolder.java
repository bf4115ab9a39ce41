/*
 * Point folder for Redlink proxy points. It may sit directly under a BRedlinkPointDeviceExt or
 * nest inside another BRedlinkPointFolder, and its getters cast the framework network and device
 * to their Redlink types.
 */
package com.honeywell.redlink.point;

import com.honeywell.redlink.BRedlinkHost;
import com.honeywell.redlink.BRedlinkNetwork;
import com.tridium.ndriver.point.BNPointFolder;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BRedlinkPointFolder extends BNPointFolder
{
  public Type getType()
  {
    return TYPE;
  }
  
  public final BRedlinkNetwork getRedlinkNetwork() { return (BRedlinkNetwork)getNetwork(); }
  
  public final BRedlinkHost getRedlinkDevice() { return (BRedlinkHost)getDevice(); }
  
  public boolean isParentLegal(BComponent parent) { return ((parent instanceof BRedlinkPointDeviceExt)) || ((parent instanceof BRedlinkPointFolder)); }
  

  public static final Type TYPE = Sys.loadType(BRedlinkPointFolder.class);
}
