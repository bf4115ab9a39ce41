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
 * BRedSystemFunctionCapability is a component in the BRedSystemFunctionCapabilities struct
 * It contains information about the capabilities of a system function type in BRedSystemFunctionCapabilities
 */
public class BRedSystemFunctionCapability
    extends BStruct
{
  /**
   * The no-argument form keeps the defaults: empty funcType, NotSplitHost and 0 instances.
   */
  public BRedSystemFunctionCapability()
  {
    super();
  }

  public BRedSystemFunctionCapability(RnpSystemFunctionCapabilities.FuncCap functType)
  {
    super();
    // funcType is kept as the text from funcTypeToString, not as an enum, so no mapping is needed
    // for unknown type numbers.
    setFuncType(functType.funcTypeToString());
    setSplitHost(functType.isSplitHost());
    // maxInstances takes the quantity field of the frame entry unchanged.
    setMaxInstances(functType.getQuantity());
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
  public void setFuncType ( final String v ) { setString( funcType, v, null ); }
  /**
   * READONLY only blocks user edits. The setters still work, and the frame constructor relies on
   * them.
   */
  public static final Property funcType = newProperty( Flags.READONLY, "", null );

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
   * The facet shows true as SplitHostOk and false as NotSplitHost, the same words toString uses.
   */
  public static final Property splitHost = newProperty( Flags.READONLY, false, BFacets.makeBoolean("SplitHostOk", "NotSplitHost") );

  /*
  This retrieves the property with the name maxInstances.
  The property is read-only. To set its value,
  use the <code>setMaxInstances</code> method.
  @return the <code>maxInstances</code> property value.
  */
  public int getMaxInstances () { return getInt( maxInstances ); }

  /*
  This sets the property with the name maxInstances.
  To get its value,
  use the <code>getMaxInstances</code> method.
  @param v The <code>maxInstances</code> property value to set
  */
  public void setMaxInstances ( final int v ) { setInt( maxInstances, v, null ); }
  public static final Property maxInstances = newProperty( Flags.READONLY, 0, null );


  // Type Usage
  ////////////////////////////////////////////////////////////////

  /*
  This returns the static Type instance for this class.
  */
  public Type getType() { return TYPE; }

  /*
  The static Type instance for this class.
  */
  public static final Type TYPE = Sys.loadType(BRedSystemFunctionCapability.class);

  /*
  This method returns a string representation of the BRedSystemFunctionCapability
  */
  public String toString(Context cx)
  {
    // Fields are joined by single spaces, so a split-host type with quantity 2 reads "<funcType
    // text> SplitHostOk 2".
    return getFuncType() + " " + (getSplitHost() ? "SplitHostOk" : "NotSplitHost") + " " + getMaxInstances();
  }


}
