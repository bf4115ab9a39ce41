/*
 * Ties a message-class component to the RNP_CONFIGURATION_CHANGED message class; it declares no
 * properties and overrides no frame update, only the add name and a fixed text form.
 */
package com.honeywell.redlink.datatypes;

import com.honeywell.redlink.BRedMsgClass;

import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This (uncontrolled) object stands for the ConfigurationChanged
 * message of the unit.
 */
public class BRedConfigurationChanged
  extends BRedMsgClass
{

//////////////////////////////////////////////////////////////////
// Type
//////////////////////////////////////////////////////////////////

  /** @exclude */
  public Type getType() { return TYPE; }

  /**
   * @exclude
   */
  public static final Type TYPE = Sys.loadType(BRedConfigurationChanged.class);

////////////////////////////////////////////////////////////////
// RedMsgClass
////////////////////////////////////////////////////////////////

  /**
   * @exclude
   */
  protected int getRnpMsgClass() { return RNP_CONFIGURATION_CHANGED; }

////////////////////////////////////////////////////////////////
// BComponent
////////////////////////////////////////////////////////////////

  public String getAddName(int instance) { return null; }

////////////////////////////////////////////////////////////////
// Object
////////////////////////////////////////////////////////////////

  public String toString(Context cx)
  {
    // The context argument and any slot values are ignored, so every instance returns this same
    // constant text.
    return "ConfigurationChanged";
  }
}
