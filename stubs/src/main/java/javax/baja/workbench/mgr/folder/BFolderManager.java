// Stand-in for the host's folder manager: a manager that walks into folders of its model's folder type.
package javax.baja.workbench.mgr.folder;

import javax.baja.workbench.mgr.BAbstractManager;

public abstract class BFolderManager extends BAbstractManager
{
}
