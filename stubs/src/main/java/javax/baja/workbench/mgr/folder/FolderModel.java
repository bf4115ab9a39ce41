// Stand-in for the host's folder manager model: rows of the loaded folder, or of all its descendants.
package javax.baja.workbench.mgr.folder;

import javax.baja.sys.BComponent;
import javax.baja.sys.Type;
import javax.baja.workbench.mgr.MgrModel;

public abstract class FolderModel extends MgrModel
{
  protected FolderModel(BFolderManager manager) { super(manager); }

  public abstract Type getFolderType();

  /** The subscribe depth while the allDescendants toggle is on, else the folder's children only. */
  public void load(BComponent root)
  {
    all = ((FolderController)getManager().getController()).allDescendants.isSelected();
    super.load(root);
  }

  public int getSubscribeDepth() { return all ? super.getSubscribeDepth() : 1; }

  private boolean all;
}
