package com.honeywell.redlink.datatypes;

import com.tridium.ndriver.util.SfUtil;

import javax.baja.driver.ping.BPingHealth;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Ping health with the cause of the last failure.
 */
public class BRedPingHealth extends BPingHealth {


/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
// Property "lastFailCause"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>lastFailCause</code> property.
   */
  public static final Property lastFailCause = newProperty(Flags.READONLY, "", SfUtil.incl("ed.ro"));
  
////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  /**
   * Loaded through Sys.loadType like every Baja type. The lastFailCause slot added to BPingHealth
   * is READONLY, so only code can change it, not users.
   */
  public static final Type TYPE = Sys.loadType(BRedPingHealth.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
  
}
