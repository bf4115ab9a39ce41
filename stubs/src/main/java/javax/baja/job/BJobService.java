// Stand-in for the host's job service: the station's folder of submitted jobs.
package javax.baja.job;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BJobService extends BComponent
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BJobService.class);

  /** The running station's job service, or null when it has none. */
  static BJobService find()
  {
    try { return (BJobService)Sys.getService(TYPE); }
    catch (RuntimeException e) { return null; }
  }
}
