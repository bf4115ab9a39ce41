// Stand-in for the host's widget: a component that keeps its state and runs its links; nothing is drawn.
package javax.baja.ui;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Slot;
import javax.baja.sys.Topic;

public class BWidget extends BComponent
{
  public void setEnabled(boolean enabled) { }

  public void repaint() { }

  /** Each fire or invoke of source's slot then invokes this widget's action with its argument. */
  public void linkTo(BWidget source, Slot sourceSlot, Slot targetAction)
  {
    source.links.add(new Object[] { sourceSlot, this, targetAction });
  }

  /** Fires a topic: its linked actions run with the event. */
  public void fire(Topic topic, BValue event) { propagate(topic, event); }

  public BValue invoke(Action a, BValue arg, Context cx)
  {
    BValue r = super.invoke(a, arg, cx);
    propagate(a, arg);
    return r;
  }

  private void propagate(Slot slot, BValue arg)
  {
    for (Object[] l : links)
      if (l[0].equals(slot)) ((BWidget)l[1]).invoke((Action)l[2], arg, null);
  }

  private final List<Object[]> links = new CopyOnWriteArrayList<>();
}
