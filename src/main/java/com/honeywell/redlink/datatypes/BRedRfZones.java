package com.honeywell.redlink.datatypes;

import com.honeywell.redlink.BRedMsgClass;
import com.honeywell.redlink.message.RnpFrame;
import com.honeywell.redlink.message.RnpRfZones;

import javax.baja.sys.BFacets;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BRedRfZones wraps the RnpRfZones message, which carries the RF zones present.
 */
public class BRedRfZones
  extends BRedMsgClass
{
// region Property "zoned"
  
  /**
   * Slot for the zoned property.
   */
  public static final Property zoned =  newProperty( 0, false, BFacets.makeBoolean( "zoned", "nonZoned" ) );
  public boolean getZoned() { return getBoolean( zoned ); }
  public void setZoned( boolean v ) { setBoolean( zoned, v, null ); }
  
// region Property "zones"
  
  /**
   * Slot for the zones property. An <code>BRedZonesPresent</code> bitString representing active Rf zones  
   */
  public static final Property zones =  newProperty( 0, BRedZonesPresent.make( 0 ), null );
  public BRedZonesPresent getZones() { return (BRedZonesPresent)get( zones ); }
  public void setZones( BRedZonesPresent v ) { set( zones, v, null ); }
  public static final Type TYPE = Sys.loadType(BRedRfZones.class);
 
  public Type getType() { return TYPE; }

/*
//////////////////////////////////////////////////////////////////////////////
// BRedMsgClass Method Overrides
//////////////////////////////////////////////////////////////////////////////
*/
  
  // Overrides
  
  protected boolean controlledProp(Property p) {
    return false;
  }
  
  protected int getRnpMsgClass()
  {
    return RNP_RF_ZONES;
  }

  /**
   * Use data in the RNP command from the network to update the component.
   *
   * @param frm An RnpFrame from which data is retrieved to update the component.
   */
  protected void doReceivedUpdate( RnpFrame frm ) 
  {  
    RnpRfZones tfrm = (RnpRfZones)frm;
    int bits = 0;
    boolean[] zonePresent = tfrm.zonePresent;
    // Element 0 is a non-use flag rather than a zone, so it is stored inverted: true in the frame
    // means zoned is false.
    setZoned(!zonePresent[0]); // convert getZoneNonuse to Zoned
    // Only elements 1 to 16 are mapped, each to the bit of the same number, and bit 0 of zones is
    // left clear. For example, zones 1 and 3 present give 2 | 8 = 10.
    for (int i = 1; i < MAX_ZONES; i++) if (zonePresent[i]) bits |= 1 << i;
    setZones(BRedZonesPresent.make(bits));
  }

  /**
   * Create an RnpFrame of this class using data from the component.
   *
   * @return An RnpFrame of the appropriate class with data retrieved from the component.
   */
  public RnpFrame toRnpFrame()
  {  
    RnpRfZones tfrm = new RnpRfZones();
    BRedZonesPresent zns = getZones();
    boolean[] zonePresent = tfrm.zonePresent;
    // Zoned gives (1 - 1) & 1 = 0 and non-zoned gives (1 - 0) & 1 = 1, so this is the inverse of
    // getZoned().
    zonePresent[0] = ((1 - ( getZoned() ? 1 : 0 )) & 1) != 0; // convert Zoned back to getZoneNonuse
    // Bit 0 of zones never reaches the frame, because element 0 was set from zoned above.
    for (int i = 1; i < MAX_ZONES; i++) zonePresent[i] = zns.getBit(i);
    return tfrm;
  }

}
