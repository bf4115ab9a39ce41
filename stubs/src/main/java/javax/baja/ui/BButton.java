// Stand-in for the host's push button: press() fires actionPerformed; nothing is drawn.
package javax.baja.ui;

import javax.baja.sys.Topic;
import javax.baja.ui.event.BWidgetEvent;

public class BButton extends BWidget
{
  public static final Topic actionPerformed = newTopic(0, null);

  public BButton(String text) { }

  /** What a click does: fires actionPerformed with an event from this button. */
  public void press() { fire(actionPerformed, new BWidgetEvent(BWidgetEvent.ACTION_PERFORMED, this)); }
}
