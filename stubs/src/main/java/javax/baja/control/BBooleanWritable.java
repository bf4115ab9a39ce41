// Stand-in for the host's boolean point that can be commanded (in8, else fallback).
package javax.baja.control;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBooleanWritable extends BBooleanPoint
{
  public static final Property in8 = newProperty(0, new BStatusBoolean(false, BStatus.nullStatus), null);

  public static final Property fallback = newProperty(0, new BStatusBoolean(false, BStatus.nullStatus), null);

  public boolean isWritablePoint() { return true; }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBooleanWritable.class);
}
