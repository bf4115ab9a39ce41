package com.honeywell.redlink.datatypes;

import com.honeywell.redlink.enums.BRedFuncTypeEnum;
import com.honeywell.redlink.enums.BRedTerminalSettingEnum;
import com.honeywell.redlink.message.RnpConfigurableTerminalSettings;

import javax.baja.sys.BStruct;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BRedTerminalSetting struct
 *
 */
public class BRedTerminalSetting
    extends BStruct
{
  /**
   * The no-argument form keeps the defaults: not configured, DEFAULT setting and funcType, an open
   * contact and id 0.
   */
  public BRedTerminalSetting()
  {
    super();
  }

  /**
   * This fills every property through update, the same path used to refresh an existing struct.
   */
  public BRedTerminalSetting(RnpConfigurableTerminalSettings.Term term)
  {
    super();
    update(term);
  }

  /*
  This retrieves the property with the name configured.
  The property is read-only. To set its value,
  use the <code>setConfigured</code> method.
  @return the <code>configured</code> property value.
  */
  public boolean getConfigured () { return getBoolean( configured ); }

  /*
  This sets the property with the name configured.
  To get its value,
  use the <code>getConfigured</code> method.
  @param v The <code>configured</code> property value to set
  */
  public void setConfigured( final boolean v ) { setBoolean( configured, v, null ); }
  public static final Property configured = newProperty( Flags.READONLY, false, null );

  /*
  This retrieves the property with the name setting.
  The property is read-only. To set its value,
  use the <code>setSetting</code> method.
  @return the <code>setting</code> property value.
  */
  public BRedTerminalSettingEnum getSetting() { return (BRedTerminalSettingEnum)get( setting ); }

  /*
  This sets the property with the name setting.
  To get its value,
  use the <code>getSetting</code> method.
  @param v The <code>setting</code> property value to set
  */
  public void setSetting( final BRedTerminalSettingEnum v ) { set( setting, v, null ); }
  /**
   * DEFAULT stays until update maps a raw setting value through BRedTerminalSettingEnum.make.
   */
  public static final Property setting = newProperty( Flags.READONLY, BRedTerminalSettingEnum.DEFAULT, null );

  /*
  This retrieves the property with the name dryContactState.
  The property is read-only. To set its value,
  use the <code>setDryContactState</code> method.
  @return the <code>dryContactState</code> property value.
  */
  public boolean getDryContactState () { return getBoolean( dryContactState ); }

  /*
  This sets the property with the name dryContactState.
  To get its value,
  use the <code>getDryContactState</code> method.
  @param v The <code>dryContactState</code> property value to set
  */
  public void setDryContactState( final boolean v ) { setBoolean( dryContactState, v, null ); }
  public static final Property dryContactState = newProperty( Flags.READONLY, false, null );

  /*
  This retrieves the property with the name id7bit.
  The property is read-only. To set its value,
  use the <code>setId7bit</code> method.
  @return the <code>id7bit</code> property value.
  */
  public int getId7bit () { return getInt( id7bit ); }

  /*
  This sets the property with the name id7bit.
  To get its value,
  use the <code>getId7bit</code> method.
  @param v The <code>id7bit</code> property value to set
  */
  public void setId7bit( final int v ) { setInt( id7bit, v, null ); }
  /**
   * The stored value is the raw id from the term, with no range check.
   */
  public static final Property id7bit = newProperty( Flags.READONLY, 0, null );

  /*
  This retrieves the property with the name funcType.
  The property is read-only. To set its value,
  use the <code>setFuncType</code> method.
  @return the <code>funcType</code> property value.
  */
  public BRedFuncTypeEnum getFuncType () { return (BRedFuncTypeEnum)get( funcType ); }

  /*
  This sets the property with the name funcType.
  To get its value,
  use the <code>getFuncType</code> method.
  @param v The <code>funcType</code> property value to set
  */
  public void setFuncType( final BRedFuncTypeEnum v ) { set( funcType, v, null ); }
  public static final Property funcType = newProperty( Flags.READONLY, BRedFuncTypeEnum.DEFAULT, null );

  // Type Usage
  ////////////////////////////////////////////////////////////////

  /*
  This returns the static Type instance for this class.
  */
  public Type getType() { return TYPE; }

  /*
  The static Type instance for this class.
  */
  public static final Type TYPE = Sys.loadType(BRedTerminalSetting.class);

  /*
   * update BRedTerminalSetting with data from RnpConfigurableTerminalSettings.Term
   * @param term RnpConfigurableTerminalSettings.Term
   */
  public  void update(RnpConfigurableTerminalSettings.Term term)
  {
    // All five properties are overwritten on each call, and none keeps an earlier value.
    setConfigured(term.isConfigured);
    // setting and funcType arrive as raw values and are turned into enums by their make methods.
    setSetting(BRedTerminalSettingEnum.make(term.setting));
    setDryContactState(term.dryContactState);
    // This is copied unchanged; the int property holds whatever the term carries.
    setId7bit(term.id7bit);
    setFuncType(BRedFuncTypeEnum.make(term.funcType));
  }
}
