// Stand-in for the host's widget event: an id and the widget it came from.
package javax.baja.ui.event;

import javax.baja.sys.BValue;
import javax.baja.ui.BWidget;

public class BWidgetEvent extends BValue
{
  public static final int ACTION_PERFORMED = 1;
  public static final int SELECTION_MODIFIED = 2;

  public BWidgetEvent() { this(0, null); }
  public BWidgetEvent(int id, BWidget widget) { this.widget = widget; }

  public BWidget getWidget() { return widget; }

  private final BWidget widget;
}
