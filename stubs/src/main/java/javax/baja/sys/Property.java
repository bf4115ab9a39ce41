// Stand-in for the host's property slot: a name with a default value, flags and facets.
package javax.baja.sys;

public class Property extends Slot
{
  Property(int flags, BValue def, BFacets facets, Class<?> declarer)
  {
    super(flags, facets, declarer);
    this.def = def;
  }

  public BValue getDefaultValue() { return def; }
  /** The type of the property's value. */
  public Type getType() { return def.getType(); }

  final BValue def;
}
