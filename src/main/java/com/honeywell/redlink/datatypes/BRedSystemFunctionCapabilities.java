package com.honeywell.redlink.datatypes;

import com.honeywell.redlink.BRedMsgClass;
import com.honeywell.redlink.enums.BRedFuncTypeEnum;
import com.honeywell.redlink.message.RnpFrame;
import com.honeywell.redlink.message.RnpSystemFunctionCapabilities;

import javax.baja.sys.BValue;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BRedSystemFunctionCapabilities wraps the RnpSystemFunctionCapabilities data container
 */
public class BRedSystemFunctionCapabilities
    extends BRedMsgClass
{
  public static final Type TYPE = Sys.loadType(BRedSystemFunctionCapabilities.class);

  public Type getType() { return TYPE; }

  /**
   * @return the RNP message class of the system function capabilities message
   */
  protected int getRnpMsgClass()
  {
    return RNP_SYSTEM_FUNCTION_CAPABILITIES;
  }

  /**
   * use data in the msg to update the component
   * @param frm RnpFrame
   */
  protected void doReceivedUpdate(RnpFrame frm)
  {
    RnpSystemFunctionCapabilities sysFunTypes = (RnpSystemFunctionCapabilities)frm;
    RnpSystemFunctionCapabilities.FuncCap[] funcTypes = sysFunTypes.func;
    // An absent or empty list returns before removeAll, so the previous slots are kept rather than
    // cleared.
    if(funcTypes == null || funcTypes.length == 0) return;
    // The slots are cleared before adding, so funcType0 to funcTypeN-1 follow the order of the
    // latest frame only.
    removeAll();
    for(int i=0; i< funcTypes.length; i++)
    {
      addFuncType(i, funcTypes[i]);
    }
  }
  
  /**
   * add an RnpFrame FuncCap slot to the BRedSystemFunctionCapabilities struct
   * @param i slot number
   * @param functType RnpSystemFunctionCapabilities.FuncCap
   */
  private final void addFuncType(int i, RnpSystemFunctionCapabilities.FuncCap functType)
  {
    // The slot name comes from the position in the frame, not from the function type number.
    final String name = "funcType" + i;
    BValue setValue=null;
    // function type 255 carries the message class capabilities
    if(functType.getFuncType() != BRedFuncTypeEnum.MAG_CLASSES)
      setValue= new BRedSystemFunctionCapability(functType);
    else
      setValue= new BRedSystemMsgClassCapability(functType);
    if(get(name)!= null)
      set(name, setValue);
    else
      add(name,  setValue );
  }
}
