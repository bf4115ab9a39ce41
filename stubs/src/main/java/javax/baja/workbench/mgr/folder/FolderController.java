// Stand-in for the host's folder manager controller: adds the allDescendants toggle, which reloads the rows.
package javax.baja.workbench.mgr.folder;

import javax.baja.workbench.mgr.BAbstractManager;
import javax.baja.workbench.mgr.MgrController;

public class FolderController extends MgrController
{
  public FolderController(BFolderManager manager)
  {
    super(manager);
    allDescendants = new MgrToggleCommand(manager, "All Descendants")
    {
      public void setSelected(boolean selected)
      {
        boolean change = selected != isSelected();
        super.setSelected(selected);
        BAbstractManager m = getManager();
        if (change && m.getCurrentValue() != null) m.doLoadValue(m.getCurrentValue(), m.getCurrentContext());
      }
    };
  }

  protected IMgrCommand[] makeCommands() { return new IMgrCommand[] { edit, cancel, allDescendants }; }

  public final MgrToggleCommand allDescendants;
}
