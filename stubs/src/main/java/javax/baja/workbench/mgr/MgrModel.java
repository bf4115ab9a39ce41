// Stand-in for the host's manager model: the rows (components below the loaded value) and the columns.
package javax.baja.workbench.mgr;

import java.util.ArrayList;
import java.util.List;

import javax.baja.sys.BComponent;
import javax.baja.sys.Type;
import javax.baja.ui.table.TableModel;

public abstract class MgrModel extends TableModel
{
  protected MgrModel(BAbstractManager manager) { this.manager = manager; }

  public BAbstractManager getManager() { return manager; }

  protected abstract MgrColumn[] makeColumns();
  public MgrColumn[] getColumns() { if (columns == null) columns = makeColumns(); return columns; }

  public Type[] getIncludeTypes() { return manager.getIncludeTypes(); }
  public int getSubscribeDepth() { return manager.getSubscribeDepth(); }
  /** Whether an included component is shown as a row. */
  public boolean accept(BComponent c) { return true; }

  /** Rows: the components down to the subscribe depth below root that are included and accepted, depth first. */
  public void load(BComponent root)
  {
    rows.clear();
    collect(root, getSubscribeDepth());
  }

  private void collect(BComponent c, int depth)
  {
    for (BComponent k : c.getChildComponents())
    {
      boolean in = false;
      for (Type t : getIncludeTypes()) in |= k.getType().is(t);
      if (in && accept(k)) rows.add(k);
      if (depth > 1) collect(k, depth - 1);
    }
  }

  public BComponent getRow(int row) { return rows.get(row); }
  public int getRowCount() { return rows.size(); }
  public int getColumnCount() { return getColumns().length; }
  public String getColumnName(int col) { return getColumns()[col].getName(); }
  public Object getValueAt(int row, int col) { return getColumns()[col].get(rows.get(row)); }

  private final BAbstractManager manager;
  private final List<BComponent> rows = new ArrayList<>();
  private MgrColumn[] columns;
}
