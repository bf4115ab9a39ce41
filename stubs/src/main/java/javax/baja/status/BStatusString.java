// Stand-in for the host's String value with status.
package javax.baja.status;

import javax.baja.sys.*;

public class BStatusString extends BStatusValue
{
  public static final Property value = newProperty(0, "", null);

  public BStatusString() { }
  public BStatusString(String v) { setValue(v); }
  public BStatusString(String v, BStatus s) { setValue(v); setStatus(s); }

  public void setValue(String v) { set(value, BString.make(v), null); }

  public Property getValueProperty() { return value; }

  public static final Type TYPE = Sys.loadType(BStatusString.class);
}
