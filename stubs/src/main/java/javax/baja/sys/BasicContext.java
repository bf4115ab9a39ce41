// Stand-in for the host's plain context holding facets.
package javax.baja.sys;

public class BasicContext implements Context
{
  public BasicContext() { this(BFacets.NULL); }
  public BasicContext(BFacets facets) { this.facets = facets == null ? BFacets.NULL : facets; }

  public BFacets getFacets() { return facets; }
  public String toString() { return "BasicContext " + facets; }

  private final BFacets facets;
}
