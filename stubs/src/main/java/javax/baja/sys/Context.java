// Stand-in for the host's call context: facets that travel with a get/set/invoke.
package javax.baja.sys;

public interface Context
{
  BFacets getFacets();

  default BObject getFacet(String name) { return getFacets().get(name); }
}
