/*
 * Decodes and encodes the fan status message. Three unsigned bytes hold the current speed, the
 * number of speeds and the minimum speed, and a running flag sits in bit 0 of byte 3.
 * toOutputStream writes the same fields at the same offsets that fromInputStream reads.
 * getMsgClassClass resolves the datatype class through classForName and caches it in a static
 * field.
 */
package com.honeywell.redlink.message;

import com.tridium.ndriver.io.TypedInputStream;
import com.tridium.ndriver.io.TypedOutputStream;

/**
 * Serializes to and from a binary RedLINK protocol stream and Niagara
 * Objects.
 */
 
public class RnpFanStatus extends RnpFrame
{
  /** The current fan speed */
  public int fanSpeed;
  /** The maximum number of fan speeds */
  public int numSpeeds;
  /** The minimum fan speed */ 
  public int minSpeed;
  /** True when the fan is running */
  public boolean running;

  @Override
  public Class getMsgClassClass()
  {
    // Loaded on the first call only; later calls reuse the cached class.
    if (msgClassCache == null)
      msgClassCache = classForName("[Lcom.honeywell.redlink.datatypes.BRedFanStatus;", false);
    return msgClassCache;
  }

  private final void fromInputStream(TypedInputStream ts)
  {
    fanSpeed = ts.readUnsigned8();
    numSpeeds = ts.readUnsigned8();
    minSpeed = ts.readUnsigned8();
    // Only bit 0 of byte 3 is read; the other bits of that byte are ignored.
    running = ts.readBooleanBit(3, 0, 1);
  }

  @Override
  public void toOutputStream(TypedOutputStream outs)
  {
    outs.writeUnsigned8(fanSpeed);
    outs.writeUnsigned8(numSpeeds);
    outs.writeUnsigned8(minSpeed);
    outs.writeBooleanBit(running, 3, 0, 1);
  }

  @Override
  public String className()
  {
    return "RNP_FAN_STATUS";
  }

  @Override
  protected void myTraceString(StringBuffer out)
  {
    out.append("fanSpeed  = ").append(fanSpeed).append("\n");
    out.append("numSpeeds = ").append(numSpeeds).append("\n");
    out.append("minSpeed  = ").append(minSpeed).append("\n");
    out.append("running   = ").append(running).append("\n");
  }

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

  public RnpFanStatus(TypedInputStream ts, int len)
  {
    super(RNP_FAN_STATUS);
    // A zero length skips parsing, so the speeds stay 0 and running stays false.
    if (len == 0)
      return;
    fromInputStream(ts);
  }

  public RnpFanStatus()
  {
    super(RNP_FAN_STATUS);
  }

  static Class msgClassCache;
}
