/*
 * Holds the identity data a device reports about itself: its name, function type, revision
 * strings, hex-shown patch levels and model. doReceivedUpdate copies each field of an incoming
 * device-name frame into these properties. pushName then forwards the name to the host and to the
 * matching entry of the host's device table, and for the thermostat it also forwards the model.
 * Only instance 0 can be queried, and any other instance counts as a long instance.
 */
package com.honeywell.redlink.datatypes;

import com.honeywell.redlink.BRedMsgClass;
import com.honeywell.redlink.enums.BRedFuncTypeEnum;
import com.honeywell.redlink.message.RnpDeviceName;
import com.honeywell.redlink.message.RnpFrame;

import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BRedDeviceName
  extends BRedMsgClass
{
  public String getDevName()
  {
    return getString(devName);
  }
  
  public void setDevName(String v) { setString(devName, v, null);
  }
  
  public static final Property devName = newProperty(1, "", null);
  
  public BRedFuncTypeEnum getFuncType() {
    return (BRedFuncTypeEnum)get(funcType);
  }
  
  public void setFuncType(BRedFuncTypeEnum v) { set(funcType, v, null);
  }
  
  public static final Property funcType = newProperty(1, BRedFuncTypeEnum.DEFAULT, null);
  
  public boolean getChangeable()
  {
    return getBoolean(changeable);
  }
  
  public void setChangeable(boolean v) { setBoolean(changeable, v, null);
  }
  
  public static final Property changeable = newProperty(1, false, null);
  
  public boolean getIdentify()
  {
    return getBoolean(identify);
  }
  
  public void setIdentify(boolean v) { setBoolean(identify, v, null);
  }
  
  public static final Property identify = newProperty(1, false, null);
  
  public String getSoftwareRev()
  {
    return getString(softwareRev);
  }
  
  public void setSoftwareRev(String v) { setString(softwareRev, v, null);
  }
  
  public static final Property softwareRev = newProperty(1, "", null);
  
  public String getToolkitRev()
  {
    return getString(toolkitRev);
  }
  
  public void setToolkitRev(String v) { setString(toolkitRev, v, null);
  }
  
  public static final Property toolkitRev = newProperty(1, "", null);
  
  public String getISURev()
  {
    return getString(ISURev);
  }
  
  public void setISURev(String v) { setString(ISURev, v, null);
  }
  
  public static final Property ISURev = newProperty(1, "", null);
  
  public int getSoftwarePatchRev()
  {
    return getInt(softwarePatchRev);
  }
  
  public void setSoftwarePatchRev(int v) { setInt(softwarePatchRev, v, null);
  }
  
  /**
   * The radix facet of 16 shows patch revisions in hexadecimal, the same as the other two patch
   * properties.
   */
  public static final Property softwarePatchRev = newProperty(1, 0, BFacets.make("radix", 16));
  
  public int getCommPatchRev()
  {
    return getInt(commPatchRev);
  }
  
  public void setCommPatchRev(int v) { setInt(commPatchRev, v, null);
  }
  
  public static final Property commPatchRev = newProperty(1, 0, BFacets.make("radix", 16));
  
  public int getISUPatchRev()
  {
    return getInt(ISUPatchRev);
  }
  
  public void setISUPatchRev(int v) { setInt(ISUPatchRev, v, null);
  }
  
  public static final Property ISUPatchRev = newProperty(1, 0, BFacets.make("radix", 16));
  
  public String getModelType()
  {
    return getString(modelType);
  }
  
  public void setModelType(String v) { setString(modelType, v, null);
  }
  
  public static final Property modelType = newProperty(1, "", null);
  
  public static final Type TYPE = Sys.loadType(BRedDeviceName.class);
  
  public Type getType()
  {
    return TYPE;
  }
  
  protected int getRnpMsgClass() { return RNP_DEVICE_NAME; }
  

  protected boolean isLongInstance() { return getInstance() != 0; }
  
  public String getAddName(int instance) {
    // Instance 0 gives the slot name DeviceName, and instance 3 gives DeviceName3.
    return "DeviceName" + (instance > 0 ? Integer.toString(instance) : "");
  }
  
  protected boolean supportsQuery() { return getInstance() == 0; }
  
  protected void doReceivedUpdate(RnpFrame frm) {
    // If the frame's function type code cannot be turned into an enum value, the exception is
    // swallowed and undefined is kept, so the rest of the update still goes through.
    BRedFuncTypeEnum funcType = BRedFuncTypeEnum.undefined;
    try {
      funcType = BRedFuncTypeEnum.make(frm.functionType);
    }
    catch (Exception e) {}
    RnpDeviceName deviceName = (RnpDeviceName)frm;
    setDevName(deviceName.name);
    setFuncType(funcType);
    setChangeable(deviceName.changable);
    setIdentify(deviceName.identify);
    setSoftwareRev(deviceName.getSoftwareRev());
    setToolkitRev(deviceName.getToolkitRev());
    setISURev(deviceName.getISURev());
    setISUPatchRev(deviceName.ISUPatchRev);
    setSoftwarePatchRev(deviceName.softwarePatchRev);
    setCommPatchRev(deviceName.commPatchRev);
    // The model string must be set before pushName runs, because pushName reads it back through
    // getModelType for the thermostat.
    setModelType(RnpDeviceName.toModelString(deviceName.modelType));
    pushName(funcType, deviceName.name);
  }
  
  private final void pushName(BRedFuncTypeEnum ft, String devName)
  {
    // an unknown function type is treated as the thermostat
    if (ft.equals(BRedFuncTypeEnum.undefined)) ft = BRedFuncTypeEnum.thermostat;
    if (ft.equals(BRedFuncTypeEnum.thermostat)) {
      host().setThermostatName(devName);
      host().setModel(getModelType());
    }
    // The host's table may have no entry for this function type; in that case only the host-level
    // thermostat fields change, and only when the type is the thermostat.
    BRedSystemFunctionType deviceTableEntry = host().getDeviceTableEntry(ft);
    if (deviceTableEntry != null) deviceTableEntry.setDeviceName(devName);
  }
  
  /**
   * Produces text of the form model, swRev: revision, name: device name.
   */
  public String toString(Context cx) {
    return getModelType() + ", swRev: " + getSoftwareRev() + ", name: " + getDevName();
  }
}
