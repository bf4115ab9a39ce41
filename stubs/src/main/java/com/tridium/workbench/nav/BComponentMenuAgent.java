// Stand-in for the host's component menu agent: the default menu of a component, one item per action.
package com.tridium.workbench.nav;

import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Slot;
import javax.baja.ui.BMenu;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;

public class BComponentMenuAgent extends BObject
{
  /** One item per visible action of the target that invokes it. */
  public BMenu doMakeMenu(BWidget owner, BObject target, Context cx)
  {
    BMenu menu = new BMenu();
    BComponent c = (BComponent)target;
    for (Slot s : c.getSlotsArray())
    {
      if (!(s instanceof Action) || Flags.isHidden(c, s)) continue;
      Action a = (Action)s;
      menu.add(a.getName(), new Command(owner, c.getDisplayName(a, cx))
      {
        public CommandArtifact doInvoke() { c.invoke(a, null, cx); return null; }
      });
    }
    return menu;
  }
}
