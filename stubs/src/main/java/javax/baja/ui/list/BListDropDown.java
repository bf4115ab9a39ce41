// Stand-in for the host's drop-down list: keeps its items and the selected index; a selection fires valueModified.
package javax.baja.ui.list;

import java.util.ArrayList;
import java.util.List;

import javax.baja.sys.Topic;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BWidgetEvent;

public class BListDropDown extends BWidget
{
  public static final Topic valueModified = newTopic(0, null);

  public void addItem(Object item) { items.add(item); }
  public void removeAllItems() { items.clear(); selected = -1; }
  public Object getItem(int i) { return items.get(i); }

  public int getSelectedIndex() { return selected; }
  public void setSelectedIndex(int i)
  {
    if (i < -1 || i >= items.size()) throw new IndexOutOfBoundsException("item " + i);
    selected = i;
    fire(valueModified, new BWidgetEvent(BWidgetEvent.SELECTION_MODIFIED, this));
  }

  private final List<Object> items = new ArrayList<>();
  private int selected = -1;
}
