// Stand-in for the host's numeric point that can be commanded (in8, else fallback).
package javax.baja.control;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Declares only in8 and fallback, where the host's numeric writable has inputs in1 to in16.
 */
public class BNumericWritable extends BNumericPoint
{
  public static final Property in8 = newProperty(0, new BStatusNumeric(0, BStatus.nullStatus), null);
  public void setIn8(BStatusNumeric v) { set(in8, v, null); }

  public static final Property fallback = newProperty(0, new BStatusNumeric(0, BStatus.nullStatus), null);

  public boolean isWritablePoint() { return true; }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BNumericWritable.class);
}
