// Stand-in for the host's topic slot: an event a component can fire.
package javax.baja.sys;

public class Topic extends Slot
{
  Topic(int flags, BFacets facets, Class<?> declarer) { super(flags, facets, declarer); }
}
