/*
 * Decodes and encodes a heat/cool demand frame held in public int and boolean fields. The frame
 * has two whole bytes for demand stage and demand, a byte of packed flags with a two-bit mode, up
 * to six one-byte stage descriptors, and up to four force bytes. The stream constructor reads only
 * as far as dataLen reaches and sets maxStage to the number of stages read, while toOutputStream
 * writes all thirteen data bytes. makeEquipmentType turns a stage equipment type into a cooling or
 * heating enum depending on mode.
 */
package com.honeywell.redlink.message;

import com.honeywell.redlink.enums.BRedCoolingEquipmentTypeEnum;
import com.honeywell.redlink.enums.BRedHeatingEquipmentTypeEnum;
import com.tridium.ndriver.io.TypedInputStream;
import com.tridium.ndriver.io.TypedOutputStream;

import javax.baja.sys.BEnum;

/**
   *0x3110 Heat cool demand
 */
public class RnpHeatCoolDemand extends RnpFrame
{  
  /**
   * Number of stage descriptors present: 6 after construction, then reset by the stream
   * constructor to the count actually read (0 to 6).
   */
  public int maxStage;
  public int demandStage;
  public int demand;
  public int fanDelay;
  public int failSafeEnable;
  public int mode;
  public int multiMode;
  public int multiDemand;
  public int fanOverrun;
  public int onOff;
  /**
   * Each stage byte packs equipment type in bits 4-7, id in bits 2-3 and an on/off flag in bit 0;
   * stages beyond maxStage keep their default 0 or false.
   */
  public int stg1EquigmentType;
  public int stg1Id;
  public boolean stg1OnOff;
  public int stg2EquigmentType;
  public int stg2Id;
  public boolean stg2OnOff;
  public int stg3EquigmentType;
  public int stg3Id;
  public boolean stg3OnOff;
  public int stg4EquigmentType;
  public int stg4Id;
  public boolean stg4OnOff;
  public int stg5EquigmentType;
  public int stg5Id;
  public boolean stg5OnOff;
  public int stg6EquigmentType;
  public int stg6Id;
  public boolean stg6OnOff;
  /**
   * Force bytes sit at data bytes 9 to 12 and are read only when dataLen reaches them; unread ones
   * stay 0.
   */
  public int force7;
  public int force8;
  public int force9;
  public int force10;

  public Class getMsgClassClass()
  {
    // Resolves the class once and caches it in the static field; classForName with false returns
    // the component type of the named array, so the result is the element class.
    return heatCoolDemandArrayClass != null ? heatCoolDemandArrayClass : 
        (heatCoolDemandArrayClass = classForName("[Lcom.honeywell.redlink.datatypes.BRedHeatCoolDemand;", false));
  }
  
  //////////////////////////////////////////////////////////////////
  // Serialization
  //////////////////////////////////////////////////////////////////
 

  /**
   * Stage bytes and force bytes are only present when the data length
   * covers them; maxStage records how many stages were read.
   */
  private final void fromInputStream(TypedInputStream in, int dataLen)
  {
    // Bytes 0 and 1 are read whole; readBit then takes byte index, lowest bit and width, so mode
    // occupies bits 4-5 of byte 2 and each other flag one bit.
    demandStage    = in.readUnsigned8();
    demand         = in.readUnsigned8();
    fanDelay       = in.readBit(2, 7,1);
    failSafeEnable = in.readBit(2, 6,1);
    mode           = in.readBit(2, 4,2);    
    multiMode      = in.readBit(2, 3,1);
    multiDemand    = in.readBit(2, 2,1);
    fanOverrun     = in.readBit(2, 1,1);
    onOff          = in.readBit(2, 0,1);
    // Each check stops before a byte the frame lacks: dataLen 5 passes the checks at 3 and 4,
    // reads stages 1 and 2 from bytes 3 and 4, and returns at the <= 5 check with maxStage 2.
    if (dataLen <= 3) { maxStage = 0; return;}

    stg1EquigmentType     = in.readBit(3, 4,4);
    stg1Id                = in.readBit(3, 2,2);
    stg1OnOff             = in.readBooleanBit(3, 0,1);
    if (dataLen <= 4) { maxStage = 1; return;}

    stg2EquigmentType     = in.readBit(4, 4,4);
    stg2Id                = in.readBit(4, 2,2);
    stg2OnOff             = in.readBooleanBit(4, 0,1);
    if (dataLen <= 5) { maxStage = 2; return;}

    stg3EquigmentType     = in.readBit(5, 4,4);
    stg3Id                = in.readBit(5, 2,2);
    stg3OnOff             = in.readBooleanBit(5, 0,1);
    if (dataLen <= 6) { maxStage = 3; return;}

    stg4EquigmentType     = in.readBit(6, 4,4);
    stg4Id                = in.readBit(6, 2,2);
    stg4OnOff             = in.readBooleanBit(6, 0,1);
    if (dataLen <= 7) { maxStage = 4; return;}

    stg5EquigmentType     = in.readBit(7, 4,4);
    stg5Id                = in.readBit(7, 2,2);
    stg5OnOff             = in.readBooleanBit(7, 0,1);
    if (dataLen <= 8) { maxStage = 5; return;}

    stg6EquigmentType     = in.readBit(8, 4,4);
    stg6Id                = in.readBit(8, 2,2);
    stg6OnOff             = in.readBooleanBit(8, 0,1);
    maxStage = 6;
    if (dataLen <= 9) return;
    force7               = in.readUnsigned8();
    if (dataLen <= 10) return;
    force8               = in.readUnsigned8();
    if (dataLen <= 11) return;
    force9               = in.readUnsigned8();
    if (dataLen <= 12) return;
    force10              = in.readUnsigned8();
  }

  public void toOutputStream(TypedOutputStream out) 
  {
    // Uses the same byte and bit positions fromInputStream reads but ignores maxStage, so stages
    // and force bytes never read go out as zeros.
    out.writeUnsigned8(demandStage);
    out.writeUnsigned8(demand);
    out.writeBit(fanDelay,2,7,1);
    out.writeBit(failSafeEnable,2,6,1);
    out.writeBit(mode,2,4,2);
    out.writeBit(multiMode,2,3,1);
    out.writeBit(multiDemand,2,2,1);
    out.writeBit(fanOverrun,2,1,1);
    out.writeBit(onOff,2,0,1);
    out.writeBit(stg1EquigmentType,3,4,4);
    out.writeBit(stg1Id,3,2,2);
    out.writeBooleanBit(stg1OnOff,3,0,1);
    out.writeBit(stg2EquigmentType,4,4,4);
    out.writeBit(stg2Id,4,2,2);
    out.writeBooleanBit(stg2OnOff,4,0,1);
    out.writeBit(stg3EquigmentType,5,4,4);
    out.writeBit(stg3Id,5,2,2);
    out.writeBooleanBit(stg3OnOff,5,0,1);
    out.writeBit(stg4EquigmentType,6,4,4);
    out.writeBit(stg4Id,6,2,2);
    out.writeBooleanBit(stg4OnOff,6,0,1);
    out.writeBit(stg5EquigmentType,7,4,4);
    out.writeBit(stg5Id,7,2,2);
    out.writeBooleanBit(stg5OnOff,7,0,1);
    out.writeBit(stg6EquigmentType,8,4,4);
    out.writeBit(stg6Id,8,2,2);
    out.writeBooleanBit(stg6OnOff,8,0,1);
    out.writeUnsigned8(force7);
    out.writeUnsigned8(force8);
    out.writeUnsigned8(force9);
    out.writeUnsigned8(force10);
  }

  //////////////////////////////////////////////////////////////////
  // Debugging
  //////////////////////////////////////////////////////////////////
    
  public String className() { return "RNP_HEAT_COOL_DEMAND"; }

  protected void myTraceString(StringBuffer s)
  {
    s.append("demandStage       = ").append(demandStage).append("\n");
    s.append("demand            = ").append(demand).append("\n");
    s.append("fanDelay          = ").append(fanDelay).append("\n");
    s.append("failSafeEnable    = ").append(failSafeEnable).append("\n");
    s.append("mode              = ").append(mode).append("\n");
    s.append("multiMode         = ").append(multiMode).append("\n");
    s.append("multiDemand       = ").append(multiDemand).append("\n");
    s.append("fanOverrun        = ").append(fanOverrun).append("\n");
    s.append("onOff             = ").append(onOff).append("\n");
    s.append("stg1EquigmentType = ").append(stg1EquigmentType).append("\n");
    s.append("stg1Id            = ").append(stg1Id).append("\n");
    s.append("stg1OnOff         = ").append(stg1OnOff).append("\n");
    s.append("stg2EquigmentType = ").append(stg2EquigmentType).append("\n");
    s.append("stg2Id            = ").append(stg2Id).append("\n");
    s.append("stg2OnOff         = ").append(stg2OnOff).append("\n");
    s.append("stg3EquigmentType = ").append(stg3EquigmentType).append("\n");
    s.append("stg3Id            = ").append(stg3Id).append("\n");
    s.append("stg3OnOff         = ").append(stg3OnOff).append("\n");
    s.append("stg4EquigmentType = ").append(stg4EquigmentType).append("\n");
    s.append("stg4Id            = ").append(stg4Id).append("\n");
    s.append("stg4OnOff         = ").append(stg4OnOff).append("\n");
    s.append("stg5EquigmentType = ").append(stg5EquigmentType).append("\n");
    s.append("stg5Id            = ").append(stg5Id).append("\n");
    s.append("stg5OnOff         = ").append(stg5OnOff).append("\n");
    s.append("stg6EquigmentType = ").append(stg6EquigmentType).append("\n");
    s.append("stg6Id            = ").append(stg6Id).append("\n");
    s.append("stg6OnOff         = ").append(stg6OnOff).append("\n");
    s.append("force7            = ").append(force7).append("\n");
    s.append("force8            = ").append(force8).append("\n");
    s.append("force9            = ").append(force9).append("\n");
    s.append("force10           = ").append(force10).append("\n");
  }


  public int getDataLen() 
  { 
    // Fixed at 17, four more than the 13 data bytes written, regardless of maxStage.
    return 17;
  }
  
  /**
   * Mode 2 selects the cooling equipment types, any other mode the heating ones.
   */
  public BEnum makeEquipmentType(int eqType)
  {
    // With mode 2 the raw value goes through the cooling enum; with mode 0, 1 or 3 the same value
    // goes through the heating enum.
    if (mode == 2) return BRedCoolingEquipmentTypeEnum.makeFromRaw(eqType);
    return BRedHeatingEquipmentTypeEnum.makeFromRaw(eqType);
  }

  //////////////////////////////////////
  // Initializers
  /////////////////////////////////////
  
  private final void initFields()
  {
    maxStage = 6;
  }

  /////////////////////////////////////
  // Construction
  /////////////////////////////////////
  
  public RnpHeatCoolDemand() 
  { 
    super(RNP_HEAT_COOL_DEMAND);
    initFields();
  }    
  
  public RnpHeatCoolDemand(TypedInputStream in, int dataLen) 
  { 
    super(RNP_HEAT_COOL_DEMAND); 
    initFields();
    // With dataLen 0 nothing is read, so maxStage stays 6 and every data field stays 0 or false.
    if (dataLen == 0) return;
    fromInputStream(in, dataLen);
  }
  
    
  //////////////////////////////////////////////////////////////////
  // Class for Name
  //////////////////////////////////////////////////////////////////
    
  static Class classForName(String name, boolean initialize)
  {
    try
    {
      // The name is a JVM array descriptor, so Class.forName loads the array class before its
      // element type is taken.
      Class cls = Class.forName(name);
      if (!initialize) cls = cls.getComponentType();
      return cls;
    }
    catch(ClassNotFoundException e)
    {
      // A missing class surfaces as an Error, so getMsgClassClass declares no checked exception.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  /**
   * Shared by all instances; null until the first getMsgClassClass call fills it.
   */
  static Class heatCoolDemandArrayClass;
}
