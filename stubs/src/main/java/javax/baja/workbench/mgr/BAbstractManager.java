// Stand-in for the host's manager view: a model of the loaded value's components, a table of them and a controller.
package javax.baja.workbench.mgr;

import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

public abstract class BAbstractManager extends BWidget
{
  protected abstract MgrModel makeModel();
  protected abstract MgrController makeController();

  public MgrModel getModel() { if (model == null) model = makeModel(); return model; }
  public MgrController getController() { if (controller == null) controller = makeController(); return controller; }
  public BMgrTable getTable() { if (table == null) table = new BMgrTable(this); return table; }

  /** The component types the model lists. */
  public Type[] getIncludeTypes() { return new Type[] { BComponent.TYPE }; }
  public int getSubscribeDepth() { return 1; }

  /** What the host does when the view opens on a value. */
  public final void loadValue(BObject value, Context cx)
  {
    this.value = value;
    this.cx = cx;
    doLoadValue(value, cx);
  }

  /** Lists the value's components; the selection is cleared. */
  public void doLoadValue(BObject value, Context cx)
  {
    getModel().load((BComponent)value);
    getTable().getSelection().deselectAll();
  }

  public BObject getCurrentValue() { return value; }
  public Context getCurrentContext() { return cx; }

  public void activated() { }
  public void deactivated() { }

  private MgrModel model;
  private MgrController controller;
  private BMgrTable table;
  private BObject value;
  private Context cx;
}
