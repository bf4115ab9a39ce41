package com.honeywell.redlink.datatypes;

import com.honeywell.redlink.enums.BRedFuncTypeEnum;
import com.honeywell.redlink.message.RnpSystemFunctionTypes;

import javax.baja.sys.BFacets;
import javax.baja.sys.BStruct;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BRedSystemFunctionType is a component in the BRedSystemFunctionTypes struct
 * It contain single system functionality slot information
 * <p>
 * user defined device name is saved in the deviceName property
 */
public class BRedSystemFunctionType
    extends BStruct
{
  /**
   * The no-argument form keeps the defaults: undefined type, Primary, instance 0 and an empty
   * deviceName.
   */
  public BRedSystemFunctionType()
  {
    super();
  }

  public BRedSystemFunctionType(RnpSystemFunctionTypes.FuncTyp functType)
  {
    super();
    setFuncType(functType.getFuncType());
    // funcLevel is the inverse of isPrimary: true means Secondary, matching the facet on
    // funcLevel.
    setFuncLevel(!functType.isPrimary());
    setInstanceId(functType.getInstanceId());
  }

  /*
  This retrieves the property with the name funcType.
  The property is read-only. To set its value,
  use the <code>setFuncType</code> method.
  @return the <code>funcType</code> property value.
  */
  public BRedFuncTypeEnum getFuncType() { return (BRedFuncTypeEnum)get( funcType ); }

  /*
  This sets the property with the name funcType.
  To get its value,
  use the <code>getFuncType</code> method.
  @param v The <code>funcType</code> property value to set
  */
  public void setFuncType ( final BRedFuncTypeEnum v ) { set( funcType, v, null ); }
  /**
   * undefined stays in place until a frame entry is given to the constructor or setFuncType is
   * called.
   */
  public static final Property funcType = newProperty( Flags.READONLY, BRedFuncTypeEnum.undefined, null );

  /*
  This retrieves the property with the name funcLevel.
  The property is read-only. To set its value,
  use the <code>setFuncLevel</code> method.
  @return the <code>funcLevel</code> property value.
  */
  public boolean getFuncLevel () { return getBoolean( funcLevel ); }

  /*
  This sets the property with the name funcLevel.
  To get its value,
  use the <code>getFuncLevel</code> method.
  @param v The <code>funcLevel</code> property value to set
  */
  public void setFuncLevel ( final boolean v ) { setBoolean( funcLevel, v, null ); }
  /**
   * The facet shows true as Secondary and false as Primary, so the default false displays as
   * Primary.
   */
  public static final Property funcLevel = newProperty( Flags.READONLY, false, BFacets.makeBoolean("Secondary", "Primary") );

  /*
  This retrieves the property with the name instanceId.
  The property is read-only. To set its value,
  use the <code>setInstanceId</code> method.
  @return the <code>instanceId</code> property value.
  */
  public int getInstanceId () { return getInt( instanceId ); }

  /*
  This sets the property with the name instanceId.
  To get its value,
  use the <code>getInstanceId</code> method.
  @param v The <code>instanceId</code> property value to set
  */
  public void setInstanceId ( final int v ) { setInt( instanceId, v, null ); }
  public static final Property instanceId = newProperty( Flags.READONLY, 0, null );

  /*
  This retrieves the property with the name deviceName.
  The property is read-only. To set its value,
  use the <code>setDeviceName</code> method.
  @return the <code>deviceName</code> property value.
  */
  public String getDeviceName () { return getString( deviceName ); }

  /*
  This sets the property with the name deviceName.
  To get its value,
  use the <code>getDeviceName</code> method.
  @param v The <code>deviceName</code> property value to set
  */
  public void setDeviceName ( final String v ) { setString( deviceName, v, null ); }
  /**
   * The frame constructor never sets deviceName, so it stays empty until setDeviceName is called.
   */
  public static final Property deviceName = newProperty( Flags.READONLY, "", null );


  // Type Usage
  ////////////////////////////////////////////////////////////////

  /*
  This returns the static Type instance for this class.
  */
  public Type getType() { return TYPE; }

  /*
  The static Type instance for this class.
  */
  public static final Type TYPE = Sys.loadType(BRedSystemFunctionType.class);

  /*
  This method returns a string representation of the BRedSystemFunctionType
  */
  public String toString(Context cx)
  {
    // funcType is not part of this text. For example, secondary instance 2 named Den reads
    // "Secondary 2 Den", and an empty name leaves a trailing space.
    return (getFuncLevel() ? "Secondary" : "Primary") + " " + getInstanceId() + " " + getDeviceName();
  }


}
