// Stand-in for the host's result of resolving an ord.
package javax.baja.naming;

import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;

public class OrdTarget
{
  OrdTarget(BOrd ord, BObject obj) { this.ord = ord; this.obj = obj; }

  public BOrd getOrd() { return ord; }
  public BObject get() { return obj; }
  public BComponent getComponent() { return obj instanceof BComponent ? (BComponent)obj : null; }

  private final BOrd ord;
  private final BObject obj;
}
