package com.honeywell.redlink.message;

import com.tridium.ndriver.io.TypedInputStream;
import com.tridium.ndriver.io.TypedOutputStream;

/**
 * Serializes to and from a binary RedLINK protocol stream and Niagara
 * Objects.
 */
 
public class RnpDehumidifierSetPoints extends RnpFrame
{
  /** Dehumidification humidistat set point */
  public int dehumiditySetpoint;
  /** Highest allowable set point */
  public int upperLimit;
  /** Lowest allowable set point */
  public int lowerLimit;
  /** False (0) in an initializing system or a system fault condition */
  public boolean spValid;
  /** The value is "1" if a user can change the set point;
   * The value is "0" if the set point cannot be changed */
  public boolean changeable;
  /** This bit identifies whether or not dehumidifier is configured for
   * this system. The value is "1" when the dehumidifier is configured
   * and set to the value "0" if a dehumidifier is not configured. */
  public boolean configured;
  /** The value is "1" if a user can enable or disable a Dehumidifier;
   * The value is "0" if the operating mode cannot be changed */
  public boolean enableable;
  /** This value determines the enable/disable state of a Dehumidifier
   * device according to the following values:
   * 0 = Disabled, 1 = Enabled, 2 = Undefined
   */
  public int enabled;

  /**
   * Resolves the element type of the datatype array class once and keeps it in a static field
   * shared by every instance of this frame.
   */
  @Override
  public Class getMsgClassClass()
  {
    if (msgClassCache == null)
      msgClassCache = classForName("[Lcom.honeywell.redlink.datatypes.BRedDehumidifierSetPoints;", false);
    return msgClassCache;
  }

  /**
   * Set point and limits are whole bytes read in order; the four flags and the two-bit enabled
   * value all sit in byte offset 3.
   */
  private final void fromInputStream(TypedInputStream ts)
  {
    dehumiditySetpoint = ts.readUnsigned8();
    upperLimit = ts.readUnsigned8();
    lowerLimit = ts.readUnsigned8();
    spValid = ts.readBooleanBit(3, 5, 1);
    changeable = ts.readBooleanBit(3, 4, 1);
    configured = ts.readBooleanBit(3, 3, 1);
    enableable = ts.readBooleanBit(3, 2, 1);
    // Two bits (bits 0-1) give 0 to 3, one more value than the three listed for this field.
    enabled = ts.readBit(3, 0, 2);
  }

  /**
   * Mirrors fromInputStream. The flags and enabled share byte 3, so their bit positions must stay
   * distinct and match the reader.
   */
  @Override
  public void toOutputStream(TypedOutputStream outs)
  {
    outs.writeUnsigned8(dehumiditySetpoint);
    outs.writeUnsigned8(upperLimit);
    outs.writeUnsigned8(lowerLimit);
    outs.writeBooleanBit(spValid, 3, 5, 1);
    outs.writeBooleanBit(changeable, 3, 4, 1);
    outs.writeBooleanBit(configured, 3, 3, 1);
    outs.writeBooleanBit(enableable, 3, 2, 1);
    outs.writeBit(enabled, 3, 0, 2);
  }

  @Override
  public String className()
  {
    return "RNP_DEHUMIDIFIER_SET_POINTS";
  }

  @Override
  protected void myTraceString(StringBuffer out)
  {
    out.append("dehumiditySetpoint = ").append(dehumiditySetpoint).append("\n");
    out.append("upperLimit       = ").append(upperLimit).append("\n");
    out.append("lowerLimit       = ").append(lowerLimit).append("\n");
    out.append("spValid          = ").append(spValid).append("\n");
    out.append("changeable       = ").append(changeable).append("\n");
    out.append("configured       = ").append(configured).append("\n");
    out.append("enableable       = ").append(enableable).append("\n");
    out.append("enabled          = ").append(enabled).append("\n");
  }

  @Override
  public int getDataLen()
  {
    return 9;
  }

  /**
   * With isScalar false, a "[L...;" array name yields its component type, the scalar datatype
   * class. A missing class becomes NoClassDefFoundError, an Error, so callers need not handle a
   * checked exception.
   */
  static Class classForName(String s, boolean isScalar)
  {
    try
    {
      Class c = Class.forName(s);
      return isScalar ? c : c.getComponentType();
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public RnpDehumidifierSetPoints(TypedInputStream ts, int len)
  {
    super(RNP_DEHUMIDIFIER_SET_POINTS);
    // A zero length reads nothing and leaves every field at its Java default of 0 or false.
    if (len == 0)
      return;
    fromInputStream(ts);
  }

  public RnpDehumidifierSetPoints()
  {
    super(RNP_DEHUMIDIFIER_SET_POINTS);
  }

  static Class msgClassCache;
}
