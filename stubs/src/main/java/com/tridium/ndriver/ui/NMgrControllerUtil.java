// Stand-in for the host driver framework's manager helpers: the command of a device manager agent.
package com.tridium.ndriver.ui;

import com.tridium.ndriver.ui.device.BINDeviceMgrAgent;
import com.tridium.ndriver.ui.device.BNDeviceManager;

import javax.baja.ui.CommandArtifact;
import javax.baja.workbench.mgr.MgrController;

public final class NMgrControllerUtil
{
  /** Runs its agent on the manager's network; the agent enables it. */
  public static class NDeviceMgrAgentCommand extends MgrController.MgrCommand
  {
    public NDeviceMgrAgentCommand(BNDeviceManager manager, BINDeviceMgrAgent agent)
    {
      super(manager, agent.getUiName());
      this.manager = manager;
      this.agent = agent;
      setFlags(agent.getFlags());
    }

    public BINDeviceMgrAgent getAgent() { return agent; }
    public void update() { agent.update(manager, this); }
    public CommandArtifact doInvoke() { return agent.doInvoke(manager, manager.getNetwork()); }

    private final BNDeviceManager manager;
    private final BINDeviceMgrAgent agent;
  }

  private NMgrControllerUtil() { }
}
