// Stand-in for the host's action slot: invoked on a component, runs its do<Name> method.
package javax.baja.sys;

public class Action extends Slot
{
  Action(int flags, BValue param, BFacets facets, Class<?> declarer)
  {
    super(flags, facets, declarer);
    this.param = param;
  }

  public BValue getParameterDefault() { return param == null ? null : param.newCopy(); }

  final BValue param;
}
