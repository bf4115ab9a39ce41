// Stand-in for the host's manager controller: the commands and the selected components.
package javax.baja.workbench.mgr;

import java.util.ArrayList;
import java.util.List;

import javax.baja.sys.BComponent;
import javax.baja.ui.BDialog;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.ToggleCommand;
import javax.baja.ui.event.BMouseEvent;
import javax.baja.util.Lexicon;

public class MgrController
{
  /** A command of a manager. */
  public interface IMgrCommand
  {
  }

  public static class MgrCommand extends Command implements IMgrCommand
  {
    public MgrCommand(BWidget owner, Lexicon lex, String key) { super(owner, lex, key); }
    public MgrCommand(BWidget owner, String label) { super(owner, label); }
  }

  public static class MgrToggleCommand extends ToggleCommand implements IMgrCommand
  {
    public MgrToggleCommand(BWidget owner, String label) { super(owner, label); }
  }

  public MgrController(BAbstractManager manager)
  {
    this.manager = manager;
    edit = new MgrCommand(manager, "Edit")
    {
      // Unlike the host's edit command, which opens a dialog for editing the selected rows'
      // components, this stub only shows a message giving the number of selected components and
      // changes nothing.
      public CommandArtifact doInvoke() { BDialog.message(getOwner(), "Edit", "Edit " + getSelectedComponents().length); return null; }
    };
    cancel = new MgrCommand(manager, "Cancel")
    {
      public CommandArtifact doInvoke() { getManager().loadValue(getManager().getCurrentValue(), getManager().getCurrentContext()); return null; }
    };
  }

  public BAbstractManager getManager() { return manager; }

  protected IMgrCommand[] makeCommands() { return new IMgrCommand[] { edit }; }

  /** The components of the selected rows. */
  public BComponent[] getSelectedComponents()
  {
    List<BComponent> r = new ArrayList<>();
    MgrModel model = manager.getModel();
    for (int row : manager.getTable().getSelection().getRows()) if (row < model.getRowCount()) r.add(model.getRow(row));
    return r.toArray(new BComponent[0]);
  }

  /** Enables the commands for the selection. */
  public void updateCommands() { edit.setEnabled(getSelectedComponents().length > 0); }

  public void cellDoubleClicked(BMgrTable table, BMouseEvent event, int row, int col) { edit.invoke(); }

  public final MgrCommand edit;
  public final MgrCommand cancel;

  private final BAbstractManager manager;
}
