// Stand-in for the host's value: an object that can sit in a property.
package javax.baja.sys;

public abstract class BValue extends BObject
{
  /** Simples are immutable and return themselves; complexes return a deep copy. */
  public BValue newCopy() { return newCopy(false); }
  public BValue newCopy(boolean exact) { return this; }

  public static final Type TYPE = Sys.loadType(BValue.class);
}
