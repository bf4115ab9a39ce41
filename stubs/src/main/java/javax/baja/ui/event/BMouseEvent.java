// Stand-in for the host's mouse event.
package javax.baja.ui.event;

import javax.baja.ui.BWidget;

public class BMouseEvent extends BWidgetEvent
{
  public BMouseEvent(int id, BWidget widget) { super(id, widget); }
}
