// Stand-in for the host's complex value: named property slots holding values, with a parent.
package javax.baja.sys;

import java.util.ArrayList;
import java.util.List;

import javax.baja.util.BFormat;

public abstract class BComplex extends BValue
{
////////////////////////////////////////////////////////////////
// Slot definition (called from static field initializers)
////////////////////////////////////////////////////////////////

  private static final StackWalker WALKER = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE);

  public static Property newProperty(int flags, BValue def, BFacets facets) { return new Property(flags, def, facets, WALKER.getCallerClass()); }
  public static Property newProperty(int flags, int def, BFacets facets) { return new Property(flags, BInteger.make(def), facets, WALKER.getCallerClass()); }
  public static Property newProperty(int flags, boolean def, BFacets facets) { return new Property(flags, BBoolean.make(def), facets, WALKER.getCallerClass()); }
  public static Property newProperty(int flags, float def, BFacets facets) { return new Property(flags, BFloat.make(def), facets, WALKER.getCallerClass()); }
  public static Property newProperty(int flags, double def, BFacets facets) { return new Property(flags, BDouble.make(def), facets, WALKER.getCallerClass()); }
  public static Property newProperty(int flags, String def, BFacets facets) { return new Property(flags, BString.make(def), facets, WALKER.getCallerClass()); }

////////////////////////////////////////////////////////////////
// Slots of this instance
////////////////////////////////////////////////////////////////

  /** One slot of this instance with its value, flags, facets and display name. */
  static final class Entry
  {
    Entry(Slot slot, BValue value, int flags, BFacets facets)
    { this.slot = slot; this.value = value; this.flags = flags; this.facets = facets; }
    Slot slot;
    BValue value;
    int flags;
    BFacets facets;
    BFormat displayName;
  }

  final synchronized List<Entry> entries()
  {
    if (entries == null)
    {
      List<Entry> list = new ArrayList<>();
      for (Slot s : Sys.loadType(getClass()).getSlots())
      {
        BValue v = null;
        if (s instanceof Property)
        {
          v = ((Property)s).def;
          if (v instanceof BComplex) { v = v.newCopy(true); attach((BComplex)v, (Property)s); }
        }
        list.add(new Entry(s, v, s.flags, s.facets));
      }
      entries = list;
    }
    return entries;
  }

  final synchronized Entry entry(String name)
  {
    if (name == null) return null;
    for (Entry e : entries()) if (name.equals(e.slot.getName())) return e;
    return null;
  }

  final Entry entry(Slot s)
  {
    Entry e = entry(s == null ? null : s.getName());
    if (e == null) throw new IllegalArgumentException("no slot " + s + " on " + getType());
    return e;
  }

  void attach(BComplex child, Property p)
  {
    child.parent = this;
    child.propInParent = p;
  }

  /** Does the initial slot setup now rather than on first use. */
  public void loadSlots() { entries(); }

  public Slot getSlot(String name) { Entry e = entry(name); return e == null ? null : e.slot; }

  public Property getProperty(String name)
  {
    Slot s = getSlot(name);
    return s instanceof Property ? (Property)s : null;
  }

  public synchronized Slot[] getSlotsArray()
  {
    List<Entry> es = entries();
    Slot[] r = new Slot[es.size()];
    for (int i = 0; i < r.length; i++) r[i] = es.get(i).slot;
    return r;
  }

  public synchronized Property[] getPropertiesArray()
  {
    List<Property> r = new ArrayList<>();
    for (Entry e : entries()) if (e.slot instanceof Property) r.add((Property)e.slot);
    return r.toArray(new Property[0]);
  }

  public synchronized Property[] getDynamicPropertiesArray()
  {
    List<Property> r = new ArrayList<>();
    for (Entry e : entries()) if (e.slot instanceof Property && e.slot.isDynamic()) r.add((Property)e.slot);
    return r.toArray(new Property[0]);
  }

  public SlotCursor getProperties() { return new SlotCursor(this, getPropertiesArray()); }

  public int getFlags(Slot s) { return entry(s).flags; }

  public BFacets getSlotFacets(Slot s) { return entry(s).facets; }
  public void setFacets(Slot s, BFacets facets) { setFacets(s, facets, null); }
  public void setFacets(Slot s, BFacets facets, Context cx) { entry(s).facets = facets == null ? BFacets.NULL : facets; }

  public String getDisplayName(Slot s, Context cx)
  {
    Entry e = entry(s);
    // Without a display name set through setDisplayName, this stub gives the raw slot name,
    // whereas the host looks the name up in the module's lexicon and unescapes it.
    return e.displayName != null ? e.displayName.format(this, cx) : e.slot.getName();
  }
  public void setDisplayName(Slot s, BFormat f, Context cx) { entry(s).displayName = f; }

////////////////////////////////////////////////////////////////
// Parent
////////////////////////////////////////////////////////////////

  public BComplex getParent() { return parent; }
  public Property getPropertyInParent() { return propInParent; }
  public String getName() { return propInParent == null ? null : propInParent.getName(); }

  /** The display name in the parent, else the name, else the type name. */
  public String getDisplayName(Context cx)
  {
    if (parent != null && propInParent != null) return parent.getDisplayName(propInParent, cx);
    return getName() != null ? getName() : getType().getTypeName();
  }

  /** The closest component above or at this value. */
  public BComponent getComponentOwner()
  {
    BComplex c = this;
    while (c != null && !(c instanceof BComponent)) c = c.parent;
    return (BComponent)c;
  }

  public boolean isRunning()
  {
    BComponent owner = getComponentOwner();
    return owner != null && owner.running;
  }

////////////////////////////////////////////////////////////////
// Get / set
////////////////////////////////////////////////////////////////

  public BValue get(Slot p) { return entry(p).value; }
  public BValue get(String name) { Entry e = entry(name); return e == null ? null : e.value; }

  public void set(Property p, BValue v) { set(p, v, null); }
  public void set(String name, BValue v) { set(getProperty(name), v, null); }

  public void set(Property p, BValue v, Context cx)
  {
    if (v == null) throw new NullPointerException("null value for " + p);
    Entry e;
    synchronized (this)
    {
      e = entry(p);
      if (!(e.slot instanceof Property)) throw new IllegalArgumentException(p + " is not a property");
      BValue old = e.value;
      if (old == v || (v instanceof BSimple && v.equals(old))) return;
      if (v instanceof BComplex)
      {
        BComplex c = (BComplex)v;
        if (c.parent != null) v = c = (BComplex)c.newCopy(true);
        attach(c, (Property)e.slot);
      }
      if (old instanceof BComplex) { ((BComplex)old).parent = null; ((BComplex)old).propInParent = null; }
      e.value = v;
    }
    if (v instanceof BComponent && isRunning()) ((BComponent)v).start();
    fireChanged((Property)e.slot, cx);
  }

  /** Tells this value, and a struct's owners above it, that a property changed. */
  void fireChanged(Property p, Context cx)
  {
    if (!isRunning()) return;
    changed(p, cx);
    if (!(this instanceof BComponent) && parent != null && propInParent != null)
      parent.fireChanged(propInParent, cx);
  }

  /** Callback for a property change while running. */
  public void changed(Property p, Context cx) { }

  public int getInt(Property p) { return ((BNumber)get(p)).getInt(); }
  public float getFloat(Property p) { return ((BNumber)get(p)).getFloat(); }
  public double getDouble(Property p) { return ((BNumber)get(p)).getDouble(); }
  public boolean getBoolean(Property p) { return ((BBoolean)get(p)).getBoolean(); }
  public String getString(Property p) { return get(p).toString(); }

  public void setInt(Property p, int v, Context cx) { set(p, BInteger.make(v), cx); }
  public void setFloat(Property p, float v, Context cx) { set(p, BFloat.make(v), cx); }
  public void setDouble(Property p, double v, Context cx) { set(p, BDouble.make(v), cx); }
  public void setBoolean(Property p, boolean v, Context cx) { set(p, BBoolean.make(v), cx); }
  public void setString(Property p, String v, Context cx) { set(p, BString.make(v), cx); }

////////////////////////////////////////////////////////////////
// Copy and compare
////////////////////////////////////////////////////////////////

  /** A deep copy: same type, each property copied, dynamic slots included. */
  public BValue newCopy(boolean exact)
  {
    BComplex copy = (BComplex)getType().getInstance();
    for (Entry e : entries())
    {
      if (!(e.slot instanceof Property)) continue;
      BValue v = e.value instanceof BComplex ? e.value.newCopy(exact) : e.value;
      Entry ce = copy.entry(e.slot.getName());
      if (ce == null)
      {
        ce = new Entry(e.slot, null, e.flags, e.facets);
        copy.entries().add(ce);
      }
      if (v instanceof BComplex) copy.attach((BComplex)v, (Property)ce.slot);
      ce.value = v;
      ce.flags = e.flags;
      ce.facets = e.facets;
      ce.displayName = e.displayName;
    }
    return copy;
  }

  /** Sets each property of from on the property of this value with the same name. */
  public void copyFrom(BComplex from) { copyFrom(from, null); }
  public void copyFrom(BComplex from, Context cx)
  {
    for (Property p : from.getPropertiesArray())
    {
      Property mine = getProperty(p.getName());
      if (mine != null) set(mine, from.get(p), cx);
    }
  }

  /** Same type and equivalent property values. */
  public boolean equivalent(Object o)
  {
    if (this == o) return true;
    if (o == null || o.getClass() != getClass()) return false;
    BComplex b = (BComplex)o;
    Property[] pa = getPropertiesArray();
    if (pa.length != b.getPropertiesArray().length) return false;
    for (Property p : pa)
    {
      BValue x = get(p), y = b.get(p.getName());
      if (x == null ? y != null : !x.equivalent(y)) return false;
    }
    return true;
  }

  public String toString(Context cx)
  {
    StringBuilder sb = new StringBuilder();
    for (Property p : getPropertiesArray())
    {
      if (sb.length() > 0) sb.append(' ');
      sb.append(p.getName()).append('=').append(get(p).toString(cx));
    }
    return sb.toString();
  }
  public String toString() { return toString(null); }

  public static final Type TYPE = Sys.loadType(BComplex.class);

  List<Entry> entries;
  BComplex parent;
  Property propInParent;
}
