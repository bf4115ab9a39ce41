// Stand-in for the host's slot: a named property, action or topic; equal when names are equal.
package javax.baja.sys;

public abstract class Slot
{
  Slot(int flags, BFacets facets, Class<?> declarer)
  {
    this.flags = flags;
    this.facets = facets == null ? BFacets.NULL : facets;
    this.declarer = declarer;
  }

  public String getName()
  {
    if (name == null && declarer != null) Type.bindNames(declarer);
    return name;
  }

  public BFacets getFacets() { return facets; }
  public boolean isFrozen() { return declarer != null; }
  public boolean isDynamic() { return declarer == null; }

  public boolean equals(Object o)
  {
    if (this == o) return true;
    if (!(o instanceof Slot)) return false;
    String n = getName();
    return n != null && n.equals(((Slot)o).getName());
  }
  public int hashCode() { String n = getName(); return n == null ? 0 : n.hashCode(); }
  public String toString() { return getName(); }

  String name;
  final int flags;
  final BFacets facets;
  final Class<?> declarer;
}
