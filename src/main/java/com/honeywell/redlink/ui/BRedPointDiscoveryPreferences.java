/*
 * Discovery preferences whose point discovery yields BRedPointDiscoveryLeaf entries; getNeedsJob
 * always returns true, and nothing else is overridden beyond the type plumbing.
 */
package com.honeywell.redlink.ui;

import com.tridium.ndriver.discover.BNDiscoveryPreferences;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BRedPointDiscoveryPreferences 
	extends BNDiscoveryPreferences
{

  //region Type

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BRedPointDiscoveryPreferences.class);

  //endregion
	
  public Type getDiscoveryLeafType()
  {
    return BRedPointDiscoveryLeaf.TYPE;
  }  	
	
  public boolean getNeedsJob() { return true; }
}
