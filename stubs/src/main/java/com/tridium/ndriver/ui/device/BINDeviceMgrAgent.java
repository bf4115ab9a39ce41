// Stand-in for the host driver framework's device manager agent: a command the device manager offers.
package com.tridium.ndriver.ui.device;

import com.tridium.ndriver.BNNetwork;
import com.tridium.ndriver.ui.NMgrControllerUtil;

import javax.baja.ui.CommandArtifact;

public interface BINDeviceMgrAgent
{
  String getUiName();
  int getFlags();
  /** Enables or disables the agent's command for the manager's selection. */
  void update(BNDeviceManager deviceManager, NMgrControllerUtil.NDeviceMgrAgentCommand agentCommand);
  CommandArtifact doInvoke(BNDeviceManager deviceManager, BNNetwork network);
}
