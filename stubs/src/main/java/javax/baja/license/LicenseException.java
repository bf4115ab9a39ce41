// Stand-in for the host's licence refusal: thrown by Feature.check().
package javax.baja.license;

import javax.baja.sys.BajaRuntimeException;

public class LicenseException extends BajaRuntimeException
{
  public LicenseException(String msg) { super(msg); }
}
