// Stand-in for the host's root object: every typed value and component.
package javax.baja.sys;

public abstract class BObject implements BIObject
{
  public Type getType() { return Sys.loadType(getClass()); }

  public boolean isComponent() { return this instanceof BComponent; }
  public boolean isSimple() { return this instanceof BSimple; }
  public boolean isComplex() { return this instanceof BComplex; }
  public BComponent asComponent() { return (BComponent)this; }
  public BComplex asComplex() { return (BComplex)this; }
  public BValue asValue() { return (BValue)this; }

  public boolean equivalent(Object o) { return equals(o); }

  public String toString(Context cx) { return toString(); }

  public String getTypeDisplayName(Context cx) { return getType().getDisplayName(cx); }

  public BIcon getIcon() { return BIcon.std("object.png"); }

  public static final Type TYPE = Sys.loadType(BObject.class);
}
