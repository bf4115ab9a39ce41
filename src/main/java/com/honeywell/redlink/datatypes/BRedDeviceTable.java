/*
 * Keeps a table of the device types and function types a system reports, stored as dynamic child
 * slots. receiveSystemDeviceTypes stores each device type as a string slot named devType0,
 * devType1 and so on. receiveSystemFunctionTypes clears the component and rebuilds one
 * BRedSystemFunctionType child per function. While rebuilding, it attaches names found on sibling
 * BRedDeviceName components of the parent.
 */
package com.honeywell.redlink.datatypes;

import com.honeywell.redlink.enums.BRedFuncTypeEnum;
import com.honeywell.redlink.message.RnpSystemDeviceTypes;
import com.honeywell.redlink.message.RnpSystemFunctionTypes;

import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BString;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BRedDeviceTable
  extends BComponent
{
  public boolean getNewEncoding()
  {
    return getBoolean(newEncoding);
  }
  
  public void setNewEncoding(boolean v) { setBoolean(newEncoding, v, null);
  }
  
  public static final Property newEncoding = newProperty(1, false, null);
  
  public static final Type TYPE = Sys.loadType(BRedDeviceTable.class);
  
  public Type getType()
  {
    return TYPE;
  }
  
  public void receiveSystemDeviceTypes(RnpSystemDeviceTypes sysDevTypes)
  {
    int[] devTypes = sysDevTypes.devType;
    if ((devTypes == null) || (devTypes.length == 0)) return;
    // A leading 255 marks the newer encoding: the flag is set and the existing devType slots are
    // left as they are.
    if (devTypes[0] == 255) {
      setNewEncoding(true);
      return;
    }
    int i = 0;
    for (i = 0; i < devTypes.length; i++) {
      addDeviceType(devTypeName(i), devTypes[i]);
    }
    // remove entries left over from a longer previous list
    // i starts at the list length. Three types after an earlier five removes devType3 and
    // devType4.
    while (get(devTypeName(i)) != null) {
      remove(devTypeName(i++));
    }
  }
  
  public void receiveSystemFunctionTypes(RnpSystemFunctionTypes sysFunTypes) {
    RnpSystemFunctionTypes.FuncTyp[] funcTypes = sysFunTypes.func;
    if ((funcTypes == null) || (funcTypes.length == 0)) return;
    // Clearing first keeps slots from an earlier function list from lingering; within one list, a
    // repeated slot name is overwritten by the later entry.
    removeAll();
    for (int i = 0; i < funcTypes.length; i++) {
      addFuncType(funcTypes[i]);
    }
  }
  
  private final String devTypeName(int i)
  {
    return "devType" + i;
  }
  
  private final void addDeviceType(String name, int deviceType) {
    BString value = BString.make(RnpSystemDeviceTypes.devTypeToString(deviceType));
    if (get(name) != null) {
      set(name, value);
    } else
      add(name, value);
  }
  
  private final void addFuncType(RnpSystemFunctionTypes.FuncTyp functType) {
    int instance = functType.getInstanceId();
    boolean isThermostat = functType.getFuncType().getOrdinal() == BRedFuncTypeEnum.THERMOSTAT;
    // Packs the instance and the function ordinal into one id, so instance 2 with ordinal 5 gives
    // 517; thermostats are always looked up as 0.
    int instanceId = instance * 256 + functType.getFuncType().getOrdinal();
    if (isThermostat) instanceId = 0;
    String devName = getDeviceName(instanceId);
    BRedSystemFunctionType funcType = new BRedSystemFunctionType(functType);
    // The slot name is the function tag, with the instance number appended unless the instance is
    // 0.
    String name = functType.getFuncType().getTag() + (instance == 0 ? "" : Integer.toString(instance));
    if (devName != null) funcType.setDeviceName(devName);
    if (get(name) != null) {
      set(name, funcType);
    } else
      add(name, funcType);
  }
  
  public String getDeviceName(int instanceId) {
    try {
      BComponent parent = null;
      if (getParent() == null) return null;
      parent = ((BComplex)getParent()).asComponent();
      BRedDeviceName[] devNames = (BRedDeviceName[])parent.getChildren(BRedDeviceName.class);
      // A name matches when its function ordinal equals the low byte of the id and its instance
      // equals the whole id.
      for (int i = 0; i < devNames.length; i++)
        if ((devNames[i].getFuncType().getOrdinal() == (instanceId & 0xFF)) && 
          (devNames[i].getInstance() == instanceId))
          return devNames[i].getDevName();
      return null;
    } catch (Exception e) { e.printStackTrace();
      return null;
    }
  }
}
