// Stand-in for the host driver framework's slot-facet helper: tags telling which views include a slot.
package com.tridium.ndriver.util;

import javax.baja.sys.BFacets;

public final class SfUtil
{
  /** Facets carrying the given include tags (e.g. "ed.ro"). */
  public static BFacets incl(String... tags) { return BFacets.make("incl", String.join(",", tags)); }

  /** The include tag added to other facets. */
  public static BFacets incl(String tag, BFacets facets) { return BFacets.make(facets, incl(tag)); }

  private SfUtil() { }
}
