// Stand-in for the host's table widget: holds its model and a selection; nothing is drawn.
package javax.baja.ui.table;

import javax.baja.sys.Topic;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BWidgetEvent;

public class BTable extends BWidget
{
  public static final Topic selectionModified = newTopic(0, null);

  public BTable(TableModel model) { this.model = model; }

  public TableModel getModel() { return model; }
  public TableSelection getSelection() { return selection; }
  public boolean isMultipleSelection() { return multiple; }
  public void setMultipleSelection(boolean multiple) { this.multiple = multiple; }
  public void setCellRenderer(TableCellRenderer renderer) { }

  /** Called when the selection changes: fires selectionModified. */
  protected void selectionChanged() { fire(selectionModified, new BWidgetEvent(BWidgetEvent.SELECTION_MODIFIED, this)); }

  private final TableModel model;
  private final TableSelection selection = new TableSelection(this);
  private boolean multiple = true;
}
