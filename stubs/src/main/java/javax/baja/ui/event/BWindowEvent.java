// Stand-in for the host's window event.
package javax.baja.ui.event;

import javax.baja.ui.BWidget;

public class BWindowEvent extends BWidgetEvent
{
  public BWindowEvent(int id, BWidget widget) { super(id, widget); }
}
