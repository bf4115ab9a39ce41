// Stand-in for the host's root object: every typed value and component.
package javax.baja.sys;

public abstract class BObject implements BIObject
{
  public Type getType() { return Sys.loadType(getClass()); }

  public BComponent asComponent() { return (BComponent)this; }

  public boolean equivalent(Object o) { return equals(o); }

  public String toString(Context cx) { return toString(); }

  public String getTypeDisplayName(Context cx) { return getType().getDisplayName(cx); }

  /**
   * Every object gets the same standard icon in this stub, while the host looks up the icon for
   * the object's type.
   */
  public BIcon getIcon() { return BIcon.std("object.png"); }

  public static final Type TYPE = Sys.loadType(BObject.class);
}
