/*
 * Decodes and encodes a list of heat stages, one byte per stage, for either the normal or the
 * emergency heat system stages class chosen by the constructor's msgClass. The stream constructor
 * builds one HeatStage per data byte, and each HeatStage unpacks its byte into equipment type, id
 * and two flags. toOutputStream writes the stages back in the same order. getMsgClassClass and
 * className treat any msgClass other than RNP_HEAT_SYSTEM_STAGES as the emergency variant.
 */
package com.honeywell.redlink.message;

import com.honeywell.redlink.enums.BRedHeatingEquipmentTypeEnum;
import com.tridium.ndriver.io.TypedInputStream;
import com.tridium.ndriver.io.TypedOutputStream;

/**
  *0x11C0 Heat system Stages
  *0x11C8 Emergency Heat system Stages
 */
public class RnpHeatSystemStages extends RnpFrame
{  
  /**
   * Null until the stream constructor reads data; its length then equals dataLen.
   */
  public HeatStage[] stages;

  public static class HeatStage
  {
    public int equipmentType;
    public int id;
    public boolean commLossUse;
    public boolean disabled;
    
    void toOutputStream(TypedOutputStream out)
    {
      // Setting the mark first lets every stage use byte offset 0, so the same code handles a
      // stage wherever it falls in the frame.
      out.setBitFieldMark();
      out.writeBit(equipmentType,   0,    4,4);
      out.writeBit(id,              0,    2,2);
      out.writeBooleanBit(commLossUse, 0,    1,1);
      out.writeBooleanBit(disabled,    0,    0,1);
    }
    void myTraceString(StringBuffer s)
    {
      // Shows the equipment type through the heating enum rather than as a raw number.
      s.append("equipmentType= ").append(BRedHeatingEquipmentTypeEnum.make(equipmentType)).append("\n");
      s.append("id           = ").append(id).append("\n"); 
      s.append("commLossUse  = ").append(commLossUse).append("\n");
      s.append("disabled     = ").append(disabled).append("\n");
    }

    HeatStage(TypedInputStream in)
    {
      in.setBitFieldMark();
      // Bits 4-7 hold the equipment type, bits 2-3 the id, bit 1 commLossUse and bit 0 disabled.
      equipmentType = in.readBit(0, 4,4);
      id            = in.readBit(0, 2,2);
      commLossUse   = in.readBooleanBit(0, 1,1);
      disabled      = in.readBooleanBit(0, 0,1); 
    }
  }

  //////////////////////////////////////////////////////////////////
  // Serialization
  //////////////////////////////////////////////////////////////////

  public Class getMsgClassClass()
  {
    // Each variant caches its resolved element class in its own static field, so later calls reuse
    // it.
    return (msgClass == RNP_HEAT_SYSTEM_STAGES ?
            (heatSystemStagesArrayClass != null ? heatSystemStagesArrayClass : 
             (heatSystemStagesArrayClass = classForName("[Lcom.honeywell.redlink.datatypes.BRedHeatSystemStages;", false))) :
            (emergencyHeatSystemStagesArrayClass != null ? emergencyHeatSystemStagesArrayClass : 
             (emergencyHeatSystemStagesArrayClass = classForName("[Lcom.honeywell.redlink.datatypes.BRedEmergencyHeatSystemStages;", false)))   );
  }

  
  private final void fromInputStream(TypedInputStream in, int dataLen)
  {
    // For example, dataLen 3 yields three stages read from three consecutive bytes.
    stages = new HeatStage[dataLen];
    for (int i = 0; i < dataLen; i++)
      stages[i] = new HeatStage(in);
  }

  public void toOutputStream(TypedOutputStream out)
  {
    for (int i = 0; i < stages.length; i++)
     stages[i].toOutputStream(out);
  }

  //////////////////////////////////////////////////////////////////
  // Debugging
  //////////////////////////////////////////////////////////////////
    
  public String className() 
  { 
    return (msgClass == RNP_HEAT_SYSTEM_STAGES ?
            "RNP_HEAT_SYSTEM_STAGES"
            :
            "RNP_EMERGENCY_HEAT_SYSTEM_STAGES"); 
  }


  protected void myTraceString(StringBuffer s)
  {
    // A frame built without data has no stages, so nothing is traced.
    if (stages == null) return;
    for (int i = 0; i < stages.length; i++)
      stages[i].myTraceString(s);
  }

  public int getDataLen() 
  { 
    // Four plus one per stage, the same base of four as RnpQuery.
    return 4 + stages.length;
  }
  
  //////////////////////////////////////
  // Initializers
  /////////////////////////////////////
  
  private final void initFields()
  {
    stages = null;
  }
  
  /////////////////////////////////////
  // Construction
  /////////////////////////////////////
  
  public RnpHeatSystemStages(int msgClass) 
  { 
    super(msgClass); 
    initFields();
  }    
  
  public RnpHeatSystemStages(int msgClass, TypedInputStream in, int dataLen) 
  { 
    super(msgClass); 
    initFields();
    if (dataLen == 0) return;
    fromInputStream(in, dataLen);
  }

  static Class classForName(String name, boolean initialize)
  {
    try
    {
      Class cls = Class.forName(name);
      if (!initialize) cls = cls.getComponentType();
      return cls;
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  static Class heatSystemStagesArrayClass;
  static Class emergencyHeatSystemStagesArrayClass;
  
}
