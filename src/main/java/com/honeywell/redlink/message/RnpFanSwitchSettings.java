package com.honeywell.redlink.message;

import com.tridium.ndriver.io.TypedInputStream;
import com.tridium.ndriver.io.TypedOutputStream;

/**
 * Serializes to and from a binary RedLINK protocol stream and Niagara
 * Objects.
 */
 
public class RnpFanSwitchSettings extends RnpFrame
{
  /** Fan ON / OFF Switch */
  public int fanSwitch; // to uint8
    /** The values are 0=False and 1=True. No configured circulation function exist when this value is 0. */
  public boolean circ; // 1 bit @ 1.7
        /** The values are 0=False and 1=True. No configured global function exist when this value is 0. */
  public boolean global; // 1 bit @ 1.6
  /** This Bit represents the capability of supporting circulating fans. (1=capable) */ 
  public boolean circCapable; // 1 bit @ 1.5

/** Number of possible fan speeds */
   public int numberOfSpeeds; // to uint8

/** Minimum set point speed. */
   public int minimumSpeed; // to uint8

   /** 1 when anything other than PROG may be written 0 otherwise. */
   public boolean unchangeable; // bit @ 4.5
   /** 1 when OFF is allowed to be written 0 otherwise. */
   public boolean offAllowed; // bit @ 4.4
   /** 1 when PROG is allowed to be written 0 otherwise. */
   public boolean progAllowed; // bit @ 4.3
   /** 1 when ON is allowed to be written 0 otherwise. */
   public boolean onAllowed; // bit @ 4.2
   
   /** Possible Enumerated Values
    * 0x00 = Off value
    * 0x01 = On value
    * 0x02 = Prog value (fan on when time programming requires it on) */
   public int position; // bit @ 4.0-1

  @Override
  public Class getMsgClassClass()
  {
    if (msgClassCache == null)
      msgClassCache = classForName("[Lcom.honeywell.redlink.datatypes.BRedFanSwitchSettings;", false);
    return msgClassCache;
  }

  /**
   * Flag bits come from byte offsets 1 and 4, as noted on the fields. The whole-byte values are
   * read in order between them, so reordering any read changes which byte each field gets.
   */
  private final void fromInputStream(TypedInputStream ts)
  {
    fanSwitch = ts.readUnsigned8();
    circ = ts.readBooleanBit(1, 7, 1);
    global = ts.readBooleanBit(1, 6, 1);
    circCapable = ts.readBooleanBit(1, 5, 1);

    numberOfSpeeds = ts.readUnsigned8();
    minimumSpeed = ts.readUnsigned8();

    unchangeable = ts.readBooleanBit(4, 5, 1);
     offAllowed = ts.readBooleanBit(4, 4, 1);
      progAllowed = ts.readBooleanBit(4, 3, 1);
       onAllowed = ts.readBooleanBit(4, 2, 1);
       // Two bits (bits 0-1) give 0 to 3. Only 0, 1 and 2 are listed as position values.
       position = ts.readBit(4, 0, 2);
  }

  /**
   * Uses the same order and bit positions as fromInputStream, so the two must be changed together.
   */
  @Override
  public void toOutputStream(TypedOutputStream outs)
  {
    outs.writeUnsigned8(fanSwitch);
    outs.writeBooleanBit(circ, 1, 7, 1);
    outs.writeBooleanBit(global, 1, 6, 1);
    outs.writeBooleanBit(circCapable, 1, 5, 1);

    outs.writeUnsigned8(numberOfSpeeds);
    outs.writeUnsigned8(minimumSpeed);

    // The four flags and position share byte 4, so their bit ranges (5, 4, 3, 2 and 0-1) must not
    // overlap.
    outs.writeBooleanBit(unchangeable, 4, 5, 1);
     outs.writeBooleanBit(offAllowed, 4, 4, 1);
     outs.writeBooleanBit(progAllowed, 4, 3, 1);
     outs.writeBooleanBit(onAllowed, 4, 2, 1);
     outs.writeBit(position, 4, 0, 2);
  }

  @Override
  public String className()
  {
    return "RNP_FAN_SWITCH_SETTINGS";
  }

  @Override
  protected void myTraceString(StringBuffer out)
  {
    out.append("fanSwitch       = ").append(fanSwitch).append("\n");
    out.append("circ            = ").append(circ).append("\n");
    out.append("global          = ").append(global).append("\n");
    out.append("circCapable     = ").append(circCapable).append("\n");
    out.append("numberOfSpeeds  = ").append(numberOfSpeeds).append("\n");
    out.append("minimumSpeed    = ").append(minimumSpeed).append("\n");
    out.append("unchangeable    = ").append(unchangeable).append("\n");
    out.append("offAllowed      = ").append(offAllowed).append("\n");
    out.append("progAllowed     = ").append(progAllowed).append("\n");
    out.append("onAllowed       = ").append(onAllowed).append("\n");
    out.append("position        = ").append(position).append("\n");
    
  }

  /**
   * A fixed length, independent of the field values.
   */
  @Override
  public int getDataLen()
  {
    return 9;
  }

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

  /**
   * A zero length reads nothing and leaves every field at 0 or false.
   */
  public RnpFanSwitchSettings(TypedInputStream ts, int len)
  {
    super(RNP_FAN_SWITCH_SETTINGS);
    if (len == 0)
      return;
    fromInputStream(ts);
  }

  public RnpFanSwitchSettings()
  {
    super(RNP_FAN_SWITCH_SETTINGS);
  }

  static Class msgClassCache;
}
