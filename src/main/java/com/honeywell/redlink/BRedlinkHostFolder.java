/*
 * Folder that groups Redlink hosts and may sit only directly under a Redlink network or inside
 * another such folder, so nested folders always stay within one network.
 */
package com.honeywell.redlink;

import com.tridium.ndriver.BNDeviceFolder;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BRedlinkHostFolder
  extends BNDeviceFolder
{
  public final BRedlinkNetwork getRedlinkNetwork() { return (BRedlinkNetwork)getNetwork(); }
  public boolean isParentLegal(BComponent parent) { boolean ret = false; if((parent instanceof BRedlinkNetwork) || (parent instanceof BRedlinkHostFolder)) ret = true; return ret;  }
  
  static 
  {
    TYPE = Sys.loadType(BRedlinkHostFolder.class);
  }
  public Type getType() { return TYPE; }
  public static final Type TYPE;
}
