// Stand-in for the host driver framework's device manager: rows of a network's devices, with a command per agent registered on the network's type.
package com.tridium.ndriver.ui.device;

import com.tridium.ndriver.BNDevice;
import com.tridium.ndriver.BNNetwork;
import com.tridium.ndriver.ui.NMgrControllerUtil.NDeviceMgrAgentCommand;
import com.tridium.workbench.ModuleRegistry;

import java.util.ArrayList;
import java.util.List;

import javax.baja.sys.BComplex;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Type;
import javax.baja.workbench.mgr.BAbstractManager;
import javax.baja.workbench.mgr.MgrColumn;
import javax.baja.workbench.mgr.MgrController;
import javax.baja.workbench.mgr.MgrModel;

public class BNDeviceManager extends BAbstractManager
{
  public Type[] getIncludeTypes() { return new Type[] { BNDevice.TYPE }; }
  public int getSubscribeDepth() { return Integer.MAX_VALUE; }

  /** The loaded network, or the network above the loaded folder. */
  public BNNetwork getNetwork()
  {
    BComplex c = (BComplex)getCurrentValue();
    while (c != null && !(c instanceof BNNetwork)) c = c.getParent();
    return (BNNetwork)c;
  }

  /** The commands of the agents on the network's type. */
  public List<NDeviceMgrAgentCommand> getAgentCommands() { return agentCommands; }

  public void doLoadValue(BObject value, Context cx)
  {
    agentCommands.clear();
    for (Type t : ModuleRegistry.getAgents(getNetwork().getType()))
      if (BINDeviceMgrAgent.class.isAssignableFrom(t.getTypeClass()))
        agentCommands.add(new NDeviceMgrAgentCommand(this, (BINDeviceMgrAgent)t.getInstance()));
    super.doLoadValue(value, cx);
  }

  protected MgrModel makeModel()
  {
    return new MgrModel(this)
    {
      protected MgrColumn[] makeColumns() { return new MgrColumn[] { new MgrColumn.Name() }; }
    };
  }

  protected MgrController makeController()
  {
    return new MgrController(this)
    {
      public void updateCommands()
      {
        super.updateCommands();
        for (NDeviceMgrAgentCommand c : agentCommands) c.update();
      }
    };
  }

  private final List<NDeviceMgrAgentCommand> agentCommands = new ArrayList<>();
}
