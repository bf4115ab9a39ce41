/*
 * Component that stores one device address as a string property, built either empty or with an
 * address given up front; the address property defaults to an empty string and is read and written
 * through getString and setString.
 */
package com.honeywell.redlink.learn;

import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Learn entry holding the address of a device.
 */
public class BRedlinkLearnDeviceEntry
    extends BComponent
{
  public BRedlinkLearnDeviceEntry()
  {
  }

  public BRedlinkLearnDeviceEntry(String address)
  {
    setAddress(address);
  }

  public String getAddress() { return getString(address); }
  public void setAddress(String v) { setString(address, v, null); }

  @Override
  public Type getType() { return TYPE; }

////////////////////////////////////////////////////////////////
// Properties
////////////////////////////////////////////////////////////////

  public static final Property address = newProperty(0,"",null);

  public static final Type TYPE = Sys.loadType(BRedlinkLearnDeviceEntry.class);
}
