/*
 * Device-manager agent labelled "Enroll" that starts enrollment of a Redlink host. The device
 * manager calls update to enable the command, and it is enabled only when exactly one component is
 * selected, that component is a BRedlinkHost, and that host reports it is not enrolled. doInvoke
 * then hands the first selected component to submitEnrollJob and returns no artifact.
 */
package com.honeywell.redlink.ui;

import com.honeywell.redlink.BRedlinkHost;
import com.tridium.ndriver.BNNetwork;
import com.tridium.ndriver.ui.NMgrControllerUtil;
import com.tridium.ndriver.ui.device.BINDeviceMgrAgent;
import com.tridium.ndriver.ui.device.BNDeviceManager;
import com.tridium.ndriver.ui.device.BNDeviceMgrAgent;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.CommandArtifact;

public class BRedlinkEnrollAgent
  extends BNDeviceMgrAgent
  implements BINDeviceMgrAgent
{

  //region Type

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BRedlinkEnrollAgent.class);

  //endregion
  
////////////////////////////////////////////////////////////////
//Device.BINDeviceMgrAgent
////////////////////////////////////////////////////////////////


  public String getUiName()
  {
    return "Enroll";
  }  

  public int getFlags() 
  { 
    return 7;
  }  

  public void update(BNDeviceManager deviceManager, NMgrControllerUtil.NDeviceMgrAgentCommand agentCommand)
  {
    BComponent[] selComps = deviceManager.getController().getSelectedComponents();    
    boolean enabled = false;
    if (selComps.length == 1 && selComps[0] instanceof BRedlinkHost) 
    {
      enabled = !((BRedlinkHost)selComps[0]).getEnrolled();
    }    
    agentCommand.setEnabled(enabled);
  }  
  
  public CommandArtifact doInvoke(BNDeviceManager deviceManager, BNNetwork network)
  {
    BComponent[] selComps = deviceManager.getController().getSelectedComponents();
    // Only the first selection is used, even if several are selected; nothing happens when the
    // selection is null or empty.
    if (selComps != null && selComps.length > 0)
    {
      BRedlinkHost host = (BRedlinkHost)selComps[0]; 
      host.submitEnrollJob();
    }         
    
    return null;    
  }  
  
  public CommandArtifact doEnroll()
    throws Exception
  {
    // Returns null without doing anything; enrollment goes through doInvoke instead.
    return null;
  }
}
