/*
 * Holds a configuration record: flags and a comm-loss strategy in byte 0, heat and cool comm-loss
 * setpoints as signed 16-bit values, a byte of polarity and option flags, and a fan-speed count.
 * Parsing stops at the first field the length does not cover, but writing always emits every
 * field. getMsgClassClass resolves a datatype class once and keeps it in a static field shared by
 * all instances.
 */
package com.honeywell.redlink.message;

import com.tridium.ndriver.io.TypedInputStream;
import com.tridium.ndriver.io.TypedOutputStream;

/**
 * Config state msg.
 */
public class RnpConfigState extends RnpFrame {
  public boolean clear;
  public boolean lock;
  public boolean noFan;
  public boolean dualFuel;
  public boolean clDischLimit;
  public boolean htDischLimit;
  public int commLossStrategy;   // 2 bits
  public int commLossHtSP;      // 16
  public int commLossClSP;      // 16
  public int oBPolarity;
  public boolean fanAndCommLoss;
  public boolean economizerCfg;
  public boolean todCfg;
  public int numFanSpeeds;      // 4 bits


  /**
   * On the first call this loads the array class named here and, because keepArrayType is false,
   * keeps its component class; later calls return the cached value.
   */
  public Class getMsgClassClass()
  {
    Class msgClass = msgClassCache;
    if(msgClass == null)
      {
        msgClass = loadClass("[Lcom.honeywell.redlink.datatypes.BRedConfigState;", false);
        msgClassCache = msgClass;
      }
    return msgClass;
  }


  private final void fromInputStream(TypedInputStream in, int len)
  {
    clear = in.readBooleanBit(0, 7, 1);
    lock = in.readBooleanBit(0, 6, 1);
    noFan = in.readBooleanBit(0, 5, 1);
    dualFuel = in.readBooleanBit(0, 4, 1);
    clDischLimit = in.readBooleanBit(0, 3, 1);
    htDischLimit = in.readBooleanBit(0, 2, 1);
    commLossStrategy = in.readBit(0, 0, 2);
    // Each check stops at a field boundary. Fewer than 3 bytes means no heat setpoint, fewer than
    // 5 no cool setpoint, fewer than 6 no byte 5 and fewer than 7 no fan speeds. For example, len
    // 5 reads byte 0 and both setpoints, and the byte 5 and byte 6 fields stay zero.
    if(len < 3)
            return;
    // Reads bytes 1–2; when a short frame skips this read or the next one, the setpoint keeps
    // 32767 from initFields.
    commLossHtSP = in.readSigned16();
    if(len < 5)
            return;
    commLossClSP = in.readSigned16();
    if(len < 6)
            return;
    oBPolarity = in.readBit(5, 3, 2);
    fanAndCommLoss = in.readBooleanBit(5, 2, 1);
    economizerCfg = in.readBooleanBit(5, 1, 1);
    todCfg = in.readBooleanBit(5, 0, 1);
    if(len < 7)
            return;
    numFanSpeeds = in.readBit(6, 0, 4);
  }


  /**
   * Writes all seven bytes whatever length was parsed, so fields missing from a short input go out
   * as their defaults: 32767 for the setpoints and zero elsewhere.
   */
  public void toOutputStream(TypedOutputStream out)
  {
    out.writeBooleanBit(clear, 0, 7, 1);
    out.writeBooleanBit(lock, 0, 6, 1);
    out.writeBooleanBit(noFan, 0, 5, 1);
    out.writeBooleanBit(dualFuel, 0, 4, 1);
    out.writeBooleanBit(clDischLimit, 0, 3, 1);
    out.writeBooleanBit(htDischLimit, 0, 2, 1);
    out.writeBit(commLossStrategy, 0, 0, 2);
    out.writeSigned16(commLossHtSP);
    out.writeSigned16(commLossClSP);
    out.writeBit(oBPolarity, 5, 3, 2);
    out.writeBooleanBit(fanAndCommLoss, 5, 2, 1);
    out.writeBooleanBit(economizerCfg, 5, 1, 1);
    out.writeBooleanBit(todCfg, 5, 0, 1);
    out.writeBit(numFanSpeeds, 6, 0, 4);
  }


  public String className()
  {
    return "RNP_CONFIG_STATE";
  }


  protected void myTraceString(StringBuffer sb)
  {
    sb.append("clear            = ").append(clear).append("\n");
    sb.append("lock             = ").append(lock).append("\n");
    sb.append("noFan            = ").append(noFan).append("\n");
    sb.append("dualFuel         = ").append(dualFuel).append("\n");
    sb.append("clDischLimit     = ").append(clDischLimit).append("\n");
    sb.append("htDischLimit     = ").append(htDischLimit).append("\n");
    sb.append("commLossStrategy = ").append(commLossStrategy).append("\n");
    sb.append("commLossHtSP     = ").append(commLossHtSP).append("\n");
    sb.append("commLossClSP     = ").append(commLossClSP).append("\n");
    sb.append("oBPolarity       = ").append(oBPolarity).append("\n");
    sb.append("fanAndCommLoss   = ").append(fanAndCommLoss).append("\n");
    sb.append("economizerCfg    = ").append(economizerCfg).append("\n");
    sb.append("todCfg           = ").append(todCfg).append("\n");
    sb.append("numFanSpeeds     = ").append(numFanSpeeds).append("\n");
  }


  public int getDataLen()
  {
    // Seven data bytes plus four.
    return 11;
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
      // Rethrows as an Error, so the method needs no throws clause and callers need not catch a
      // checked exception.
      throw new NoClassDefFoundError(message);
    }
  }

  private final void initFields()
  {
    commLossHtSP = 32767;
    commLossClSP = 32767;
  }


  public RnpConfigState()
  {
    super(RNP_CONFIG_STATE);
    initFields();
  }

  public RnpConfigState(TypedInputStream in, int len)
  {
    super(RNP_CONFIG_STATE);
    initFields();
    if(len == 0)
      return;
    fromInputStream(in, len);
  }

  static Class msgClassCache;
}
