// Stand-in for the host's control point: an out value computed from its inputs and its proxy extension.
package javax.baja.control;

import javax.baja.control.ext.BAbstractProxyExt;
import javax.baja.control.ext.BNullProxyExt;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BControlPoint extends BComponent
{
  public static final Property facets = newProperty(0, BFacets.DEFAULT, null);
  public BFacets getFacets() { return (BFacets)get(facets); }
  public void setFacets(BFacets v) { set(facets, v, null); }

  public static final Property proxyExt = newProperty(0, new BNullProxyExt(), null);
  public BAbstractProxyExt getProxyExt() { return (BAbstractProxyExt)get(proxyExt); }
  public void setProxyExt(BAbstractProxyExt v) { set(proxyExt, v, null); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BControlPoint.class);

  /** The out property (declared by each kind of point). */
  public BStatusValue getOutStatusValue() { return (BStatusValue)get("out"); }
  public BStatusValue getStatusValue() { return getOutStatusValue(); }

  public boolean isWritablePoint() { return false; }

  public void started() throws Exception { execute(); }

  public void changed(Property p, Context cx)
  {
    super.changed(p, cx);
    if (isRunning() && isWritablePoint() && (p.getName().equals("in8") || p.getName().equals("fallback"))) execute();
  }

  /**
   * Computes out: a writable point first takes its active input (in8, else fallback), then the
   * proxy extension works on the value (writes it to the device, or sets what it reads). A call
   * made while the point executes (say from the write) runs once the current one is done.
   */
  public void execute()
  {
    synchronized (this)
    {
      if (executing) { again = true; return; }
      executing = true;
    }
    boolean done = false;
    try
    {
      while (!done)
      {
        doExecute();
        synchronized (this) { done = !again; again = false; }
      }
    }
    finally { synchronized (this) { executing = false; } }
  }

  private void doExecute()
  {
    BStatusValue out = (BStatusValue)getOutStatusValue().newCopy();
    if (isWritablePoint())
    {
      BStatusValue in = (BStatusValue)get("in8");
      if (in.getStatus().isNull()) in = (BStatusValue)get("fallback");
      out.setValueValue(in.getValueValue());
      out.setStatus(in.getStatus());
    }
    getProxyExt().onExecute(out, null);
    set("out", out);
  }

  private boolean executing;
  private boolean again;
}
