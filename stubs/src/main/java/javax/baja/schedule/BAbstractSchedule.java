// Stand-in for the host's schedule base: a part of a schedule; an edit of any part reaches modified() up the tree.
package javax.baja.schedule;

import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BAbstractSchedule extends BComponent
{
  public void changed(Property p, Context cx)
  {
    super.changed(p, cx);
    if (isRunning() && isContent(get(p))) modified();
  }

  public void added(Property p, Context cx)
  {
    super.added(p, cx);
    if (isContent(get(p))) modified();
  }

  public void removed(Property p, BValue oldValue, Context cx)
  {
    super.removed(p, oldValue, cx);
    if (isContent(oldValue)) modified();
  }

  /** Whether a slot value is part of what the schedule says (rather than a setting beside it). */
  protected boolean isContent(BValue v) { return true; }

  /** Called when the schedule was edited; passes the news to the schedule this one is part of. */
  protected void modified()
  {
    BComplex p = getParent();
    while (p != null && !(p instanceof BAbstractSchedule)) p = p.getParent();
    if (p != null) ((BAbstractSchedule)p).modified();
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAbstractSchedule.class);
}
