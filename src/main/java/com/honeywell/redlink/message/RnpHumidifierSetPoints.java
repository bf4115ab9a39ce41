/*
 * Decodes and encodes a humidifier set point frame. The frame has three whole bytes for the set
 * point and its upper and lower limits, one byte holding four flags and a two-bit enabled value,
 * and a dead band byte. The stream constructor reads all five bytes whenever dataLen is nonzero,
 * and toOutputStream writes them back in the same positions. getMsgClassClass lazily resolves and
 * caches the element class of the named array type.
 */
package com.honeywell.redlink.message;

import com.tridium.ndriver.io.TypedInputStream;
import com.tridium.ndriver.io.TypedOutputStream;

/**
  *0x22A0 Humidifier ; set points
 */
public class RnpHumidifierSetPoints extends RnpFrame
{  
  public int humiditySetpoint;
  public int upperLimit;
  public int lowerLimit;
  public boolean spValid;
  public boolean changeable;
  public boolean configured;
  public boolean enableable;
  /**
   * Two-bit value, so 0 to 3, kept as an int unlike the boolean flags beside it.
   */
  public int  enabled;
  public int deadBand;

  public Class getMsgClassClass()
  {
    return humidifierSetPointsArrayClass != null ? humidifierSetPointsArrayClass :  (humidifierSetPointsArrayClass = classForName("[Lcom.honeywell.redlink.datatypes.BRedHumidifierSetPoints;", false));
  }

  //////////////////////////////////////////////////////////////////
  // Serialization
  //////////////////////////////////////////////////////////////////


  private final void fromInputStream(TypedInputStream in)
  {
    // dataLen is checked only for zero, so a nonzero frame is read as all five bytes.
    humiditySetpoint = in.readUnsigned8();
    upperLimit       = in.readUnsigned8();
    lowerLimit       = in.readUnsigned8();
    // Byte 3 packs the flags at bits 5, 4, 3 and 2 with enabled in bits 0-1; bits 6 and 7 are not
    // read.
    spValid          = in.readBooleanBit(3, 5,1);
    changeable       = in.readBooleanBit(3, 4,1);
    configured       = in.readBooleanBit(3, 3,1);
    enableable       = in.readBooleanBit(3, 2,1);
    enabled          = in.readBit(3, 0,2);
    // After the packed byte, the next whole byte (byte 4) is the dead band.
    deadBand         = in.readUnsigned8();
  }

  public void toOutputStream(TypedOutputStream out)
  {
    out.writeUnsigned8(humiditySetpoint);
    out.writeUnsigned8(upperLimit);
    out.writeUnsigned8(lowerLimit);
    // Bit positions mirror fromInputStream, so a decoded frame re-encodes to the same layout.
    out.writeBooleanBit(spValid,    3, 5,1);
    out.writeBooleanBit(changeable, 3, 4,1);
    out.writeBooleanBit(configured, 3, 3,1);
    out.writeBooleanBit(enableable, 3, 2,1);
    out.writeBit(enabled,            3, 0,2);
    out.writeUnsigned8(deadBand);
  }

  //////////////////////////////////////////////////////////////////
  // Debugging
  //////////////////////////////////////////////////////////////////
    
  public String className() { return "RNP_HUMIDIFIER_SET_POINTS"; }

  protected void myTraceString(StringBuffer s)
  {
    s.append("humiditySetpoint = ").append(humiditySetpoint).append("\n");
    s.append("upperLimit       = ").append(upperLimit).append("\n");
    s.append("lowerLimit       = ").append(lowerLimit).append("\n");
    s.append("spValid          = ").append(spValid).append("\n");
    s.append("changeable       = ").append(changeable).append("\n");
    s.append("configured       = ").append(configured).append("\n");
    s.append("enableable       = ").append(enableable).append("\n");
    s.append("enabled          = ").append(enabled).append("\n");
    s.append("deadBand         = ").append(deadBand).append("\n");
    
  }

  public int getDataLen()
  {
    // Fixed length, reported the same for a frame built without data.
    return 10;
  }


  /////////////////////////////////////
  // Construction
  /////////////////////////////////////

  public RnpHumidifierSetPoints()
  {
    super(RNP_HUMIDIFIER_SET_POINTS);
  }
  
  public RnpHumidifierSetPoints(TypedInputStream in, int dataLen)
  {
    super(RNP_HUMIDIFIER_SET_POINTS);
    // With dataLen 0 every field keeps its default of 0 or false.
    if (dataLen == 0) return;
    fromInputStream(in);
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
  static Class humidifierSetPointsArrayClass;
  }
