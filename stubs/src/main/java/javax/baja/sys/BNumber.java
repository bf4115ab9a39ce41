// Stand-in for the host's numeric simple values.
package javax.baja.sys;

import javax.baja.data.BIDataValue;

public abstract class BNumber extends BSimple implements BIDataValue
{
  public abstract double getDouble();
  public int getInt() { return (int)getDouble(); }
  public float getFloat() { return (float)getDouble(); }

  public static final Type TYPE = Sys.loadType(BNumber.class);
}
