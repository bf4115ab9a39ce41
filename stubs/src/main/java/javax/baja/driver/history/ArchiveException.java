// Stand-in for the host's history archive error.
package javax.baja.driver.history;

import javax.baja.sys.BajaRuntimeException;

public class ArchiveException extends BajaRuntimeException
{
  public ArchiveException(String msg) { super(msg); }
}
