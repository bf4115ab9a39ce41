/*
 * Holds exactly four cooling-stage entries, one byte each. Equipment type sits in bits 4–7, a
 * 2-bit id in bits 2–3, and the comm-loss and disabled flags in bits 1 and 0. Parsing reads all
 * four whenever len is nonzero and otherwise leaves stages null, which tracing checks for.
 */
package com.honeywell.redlink.message;

import com.honeywell.redlink.enums.BRedCoolingEquipmentTypeEnum;
import com.tridium.ndriver.io.TypedInputStream;
import com.tridium.ndriver.io.TypedOutputStream;

/**
 * Cool System Stages msg.
 */
public class RnpCoolSystemStages extends RnpFrame {
  public CoolStage[] stages;


  public Class getMsgClassClass()
  {
    Class msgClass = msgClassCache;
    if(msgClass == null)
      {
        msgClass = loadClass("[Lcom.honeywell.redlink.datatypes.BRedCoolSystemStages;", false);
        msgClassCache = msgClass;
      }
    return msgClass;
  }


  private final void fromInputStream(TypedInputStream in, int len)
  {
    // The count is fixed at four; len only decides whether parsing happens at all.
    stages = new CoolStage[4];
    for(int i = 0; i < 4; i++)
            stages[i] = new CoolStage(in);
  }


  public void toOutputStream(TypedOutputStream out)
  {
    // Unlike myTraceString, this does not check for null, so stages must hold four entries before
    // writing.
    for(int i = 0; i < 4; i++)
          stages[i].toOutputStream(out);
  }


  public String className()
  {
    return "RNP_COOL_SYSTEM_STAGES";
  }


  protected void myTraceString(StringBuffer sb)
  {
    // A frame parsed from len 0 has no stages and traces as empty.
    if(stages == null)
      return;
    for(int i = 0; i < 4; i++)
        stages[i].myTraceString(sb);
  }


  public int getDataLen()
  {
    // Four stage bytes plus four.
    return 8;
  }

  // Loads the named class; unless keepArrayType is set, an array name yields its component class.
  static Class loadClass(String className, boolean keepArrayType)
  {
    try
    {
      Class loaded = Class.forName(className);
      if(!keepArrayType)
          loaded = loaded.getComponentType();
      return loaded;
    }
    catch(ClassNotFoundException e)
    {
      String message = e.getMessage();
      throw new NoClassDefFoundError(message);
    }
  }

  private final void initFields()
  {
    stages = null;
  }


  public RnpCoolSystemStages()
  {
    super(RNP_COOL_SYSTEM_STAGES);
    initFields();
  }

  public RnpCoolSystemStages(TypedInputStream in, int len)
  {
    super(RNP_COOL_SYSTEM_STAGES);
    initFields();
    if(len == 0)
            return;
    fromInputStream(in, len);
  }

  static Class msgClassCache;

  public static class CoolStage
  {
    public int equipmentType;   // 4 bits
    public int id;      //2 bits
    public boolean commLossUse;
    public boolean disabled;


    void toOutputStream(TypedOutputStream out)
    {
      // Resetting the mark for each stage lets byte index 0 refer to this stage's own byte.
      out.setBitFieldMark();
      out.writeBit(equipmentType, 0, 4, 4);
      out.writeBit(id, 0, 2, 2);
      out.writeBooleanBit(commLossUse, 0, 1, 1);
      out.writeBooleanBit(disabled, 0, 0, 1);
    }

    void myTraceString(StringBuffer sb)
    {
      sb.append("equipmentType = ").append(BRedCoolingEquipmentTypeEnum.make(equipmentType)).append("\n");
      sb.append("id            = ").append(id).append("\n");
      sb.append("commLossUse   = ").append(commLossUse).append("\n");
      sb.append("disabled      = ").append(disabled).append("\n");
    }


    CoolStage(TypedInputStream in)
    {
      in.setBitFieldMark();
      // Reads the same bit layout in the same order that the writer uses.
      equipmentType = in.readBit(0, 4, 4);
      id = in.readBit(0, 2, 2);
      commLossUse = in.readBooleanBit(0, 1, 1);
      disabled = in.readBooleanBit(0, 0, 1);
    }
  }


}
