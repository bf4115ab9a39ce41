// Stand-in for the host's point discovery row: makes or matches a proxy point for what was discovered.
package com.tridium.ndriver.discover;

import javax.baja.registry.TypeInfo;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BNPointDiscoveryLeaf extends BComponent implements BINDiscoveryObject
{
  /** The point types a new point for this row may have. */
  public abstract TypeInfo[] getValidDatabaseTypes();

  /** Sets up target, a new point of one of those types, for this row. */
  public abstract void updateTarget(BComponent target);

  /** Whether target is the point of this row. */
  public abstract boolean isExisting(BComponent target);

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BNPointDiscoveryLeaf.class);
}
