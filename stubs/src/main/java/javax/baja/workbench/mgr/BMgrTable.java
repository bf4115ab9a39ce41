// Stand-in for the host's manager table: the model's rows; a selection change updates the commands.
package javax.baja.workbench.mgr;

import javax.baja.ui.table.BTable;

public class BMgrTable extends BTable
{
  public BMgrTable(BAbstractManager manager) { super(manager.getModel()); this.manager = manager; }

  protected void selectionChanged()
  {
    super.selectionChanged();
    manager.getController().updateCommands();
  }

  private final BAbstractManager manager;
}
