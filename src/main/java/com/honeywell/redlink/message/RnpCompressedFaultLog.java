/*
 * Holds a fixed table of 25 fault entries plus a page id; each entry packs a fault code, a status
 * and two flags into 16 bits. Both constructors allocate the arrays, so every entry exists even
 * when the stream constructor gets len 0 and parses nothing. The no-arg constructor also sets the
 * inherited extend and functionType fields.
 */
package com.honeywell.redlink.message;

import com.honeywell.redlink.enums.BRedFaultCodeEnum;
import com.honeywell.redlink.enums.BRedFaultStatusEnum;
import com.tridium.ndriver.io.TypedInputStream;
import com.tridium.ndriver.io.TypedOutputStream;

/**
 * Compressed Fault Log msg.
 */
public class RnpCompressedFaultLog extends RnpFrame {
  public int[] fault;
  public int[]  faultStatus;
  public boolean[] snoozable;
  public boolean[]   dismissable;
  public int pageId;           // 8 bits


  private final void fromInputStream(TypedInputStream in)
  {
    for(int i = 0; i < FAULTS; i++)
    {
      // Entries start at byte 1 and step by two, so entry 0 is at byte 1 and entry 24 at byte 49.
      // Within each entry, bit 15 is dismissable, bit 14 snoozable, bits 11–13 the status and bits
      // 0–10 the code.
      int byteOffset = i * 2 + 1;
      dismissable[i] = in.readBooleanBit(byteOffset, 15, 1);
      snoozable[i] = in.readBooleanBit(byteOffset, 14, 1);
      faultStatus[i] = in.readBit(byteOffset, 11, 3);
      fault[i] = in.readBit(byteOffset, 0, 11);
    }

    pageId = in.readUnsigned8();
  }


 
  public void toOutputStream(TypedOutputStream out)
  {
    for(int i = 0; i < FAULTS; i++)
    {
      int byteOffset = i * 2 + 1;
      out.writeBooleanBit(dismissable[i], byteOffset, 15, 1);
      out.writeBooleanBit(snoozable[i], byteOffset, 14, 1);
      out.writeBit(faultStatus[i], byteOffset, 11, 3);
      out.writeBit(fault[i], byteOffset, 0, 11);
    }

    out.writeUnsigned8(pageId);
  }


  public String className()
  {
    return "RNP_COMPRESSED_FAULT_LOG";
  }


  protected void myTraceString(StringBuffer sb)
  {
    for(int i = 0; i < FAULTS; i++)
    {
      sb.append("fault[").append(i).append("]=").append(BRedFaultCodeEnum.make(fault[i])).append(",").append(BRedFaultStatusEnum.make(faultStatus[i]));
      if(snoozable[i])
        sb.append(",snoozable");
      if(dismissable[i])
        sb.append(",dismissable");
      sb.append("\n");
    }

    sb.append("pageId  =").append(pageId).append("\n");
  }

  public boolean isAlarm(int code)
  {
    boolean alarm = false;
    // True only for codes 1 through 0x9a; 0, negative values and 0x9b or above give false.
    if(code > 0 && code < 0x9b)
        alarm = true;
    return alarm;
  }


  /**
   * Counts every nonzero code, without applying the isAlarm range.
   */
  public int getFaultAlarmCount()
  {
    int count = 0;
    for(int i = 0; i < FAULTS; i++)
       if(fault[i] != 0)
         count++;
    return count;
  }


  public int getDataLen()
  {
    // A fixed size, independent of the content.
    return 56;
  }


  private final void initFields()
  {
    fault = new int[FAULTS];
    faultStatus = new int[FAULTS];
    snoozable = new boolean[FAULTS];
    dismissable = new boolean[FAULTS];
  }


  public RnpCompressedFaultLog()
  {
    super(RNP_COMPRESSED_FAULT_LOG);
    initFields();
    extend = true;
    functionType = 1;
  }

  public RnpCompressedFaultLog(TypedInputStream in, int len)
  {
    super(RNP_COMPRESSED_FAULT_LOG);
    initFields();
    if(len == 0)
            return;
    fromInputStream(in);
  }

  public static final int FAULTS = 25;
}
