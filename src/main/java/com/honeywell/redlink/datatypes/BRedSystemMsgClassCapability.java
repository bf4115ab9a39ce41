package com.honeywell.redlink.datatypes;

import com.honeywell.redlink.message.RnpSystemFunctionCapabilities;

import javax.baja.sys.BFacets;
import javax.baja.sys.BStruct;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BRedSystemMsgClassCapability is a component in the BRedSystemFunctionCapabilities struct
 * It contains information about the capabilities of the MsgClass types
 * These capabilties will have funcType = MSG_CLASSES
 *
 */
public class BRedSystemMsgClassCapability
    extends BStruct
{
  /**
   * The no-argument form keeps every flag false, with funcType MSG_CLASSES.
   */
  public BRedSystemMsgClassCapability()
  {
    super();
  }

  /**
   * Built by BRedSystemFunctionCapabilities only for entries with function type 255.
   */
  public BRedSystemMsgClassCapability(RnpSystemFunctionCapabilities.FuncCap functType)
  {
    // funcType and the quantity are not copied from the entry; only the four flags are taken.
    super();
    setSplitHost(functType.isSplitHost());
    setDemandRespEvent(functType.isDmdRespEvent());
    setHeatCoolDemand(functType.isHeatCoolDemand());
    setUtcTime(functType.isUtcTime());
  }

  /*
  This retrieves the property with the name funcType.
  The property is read-only. To set its value,
  use the <code>setFuncType</code> method.
  @return the <code>funcType</code> property value.
  */
  public String getFuncType () { return getString( funcType ); }

  /*
  This sets the property with the name funcType.
  To get its value,
  use the <code>getFuncType</code> method.
  @param v The <code>funcType</code> property value to set
  */
  public void setFuncType ( final String v ) { setString( funcType, v, null ); } // read only
  /**
   * The constructor never sets funcType, so an instance built from a frame reads MSG_CLASSES.
   */
  public static final Property funcType = newProperty( Flags.READONLY, "MSG_CLASSES", null );

  /*
  This retrieves the property with the name splitHost.
  The property is read-only. To set its value,
  use the <code>setSplitHost</code> method.
  @return the <code>splitHost</code> property value.
  */
  public boolean getSplitHost () { return getBoolean( splitHost ); }

  /*
  This sets the property with the name splitHost.
  To get its value,
  use the <code>getSplitHost</code> method.
  @param v The <code>splitHost</code> property value to set
  */
  public void setSplitHost ( final boolean v ) { setBoolean( splitHost, v, null ); }
  /**
   * This uses the same facet words as BRedSystemFunctionCapability.splitHost, so both kinds of
   * slot display alike.
   */
  public static final Property splitHost = newProperty( Flags.READONLY, false, BFacets.makeBoolean("SplitHostOk", "NotSplitHost") );

  /*
  This retrieves the property with the name demandRespEvent.
  The property is read-only. To set its value,
  use the <code>setDemandRespEvent</code> method.
  @return the <code>demandRespEvent</code> property value.
  */
  public boolean getDemandRespEvent () { return getBoolean( demandRespEvent ); }

  /*
  This sets the property with the name demandRespEvent.
  To get its value,
  use the <code>getDemandRespEvent</code> method.
  @param v The <code>demandRespEvent</code> property value to set
  */
  public void setDemandRespEvent( final boolean v ) { setBoolean( demandRespEvent, v, null ); }
  /**
   * This has no facets, unlike splitHost, so it shows as a plain boolean.
   */
  public static final Property demandRespEvent = newProperty( Flags.READONLY, false, null );

  /*
  This retrieves the property with the name heatCoolDemand.
  The property is read-only. To set its value,
  use the <code>setHeatCoolDemand</code> method.
  @return the <code>heatCoolDemand</code> property value.
  */
  public boolean getHeatCoolDemand() { return getBoolean( heatCoolDemand ); }

  /*
  This sets the property with the name heatCoolDemand.
  To get its value,
  use the <code>getHeatCoolDemand</code> method.
  @param v The <code>heatCoolDemand</code> property value to set
  */
  public void setHeatCoolDemand ( final boolean v ) { setBoolean( heatCoolDemand, v, null ); }
  public static final Property heatCoolDemand = newProperty( Flags.READONLY, false, null );

  /*
  This retrieves the property with the name utcTime.
  The property is read-only. To set its value,
  use the <code>setUtcTime</code> method.
  @return the <code>utcTime</code> property value.
  */
  public boolean getUtcTime () { return getBoolean( utcTime ); }

  /*
  This sets the property with the name utcTime.
  To get its value,
  use the <code>getUtcTime</code> method.
  @param v The <code>utcTime</code> property value to set
  */
  public void setUtcTime ( final boolean v ) { setBoolean( utcTime, v, null ); }
  public static final Property utcTime = newProperty( Flags.READONLY, false, null );

  // Type Usage
  ////////////////////////////////////////////////////////////////

  /*
  This returns the static Type instance for this class.
  */
  public Type getType() { return TYPE; }

  /*
  The static Type instance for this class.
  */
  public static final Type TYPE = Sys.loadType(BRedSystemMsgClassCapability.class);

  /*
  This method returns a string representation of the BRedSystemMsgClassCapability
  */
  public String toString(Context cx)
  {
    // The flag words are joined with no separator. For example, all three set gives "MSG_CLASSES
    // SplitHostOk DemandRespEventHtgCoolDemandUTC", and with none set the text ends in a space.
    return getFuncType() + " " +  (getSplitHost() ? "SplitHostOk" : "NotSplitHost")  + " " +
        (getDemandRespEvent() ? "DemandRespEvent" : "") +
        (getHeatCoolDemand() ? "HtgCoolDemand" : "") +
        (getUtcTime() ? "UTC" : "" );
  }


}
