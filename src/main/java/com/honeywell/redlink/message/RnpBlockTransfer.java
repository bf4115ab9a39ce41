/*
 * Models one block-transfer frame as public fields and converts it to and from its wire form. The
 * wire form is four bit-packed header bytes, a page number byte, a page count byte and an optional
 * payload. The stream constructor clears data before parsing, so a frame with no payload leaves it
 * null. toOutputStream writes the same layout in the same order, getDataLen sizes it, and
 * myTraceString with pageTypeToString renders the fields as text.
 */
package com.honeywell.redlink.message;

import com.honeywell.redlink.block.BRedDataBlock;
import com.tridium.driver.util.DrByteArrayUtil;
import com.tridium.ndriver.io.TypedInputStream;
import com.tridium.ndriver.io.TypedOutputStream;

/**
 * Block Transfer msg.
 */
public class RnpBlockTransfer extends RnpFrame {
  public boolean  unsupportedBlockType;
  public int  blockType;      // 6 bits
  public int  transferScope;    // 1 bit
  public boolean  logDeleteable;
  public boolean  pageIsMax;
  public int  zoneNum;        // 5 bits
  public boolean  highSpeedCapable;
  public int  compressionType;
  public boolean  write;
  public int  pageType;       // 2 bits
  public boolean  logActivateable;
  public boolean  logActive;
  public int  pageSize;       // 6 bits
  public int  page;
  public int  numPgs;
  public byte[]  data;


  /**
   * Reads fields at fixed byte indices. Byte 0 holds the unsupported flag at bit 6 and blockType
   * in bits 0–5, and byte 1 holds scope, two flags and the 5-bit zone. Byte 2 holds a flag,
   * compression, the write flag and pageType, and byte 3 holds two log flags and pageSize.
   */
  private final void fromInputStream(TypedInputStream in, int len)
  {
    unsupportedBlockType = in.readBooleanBit(0, 6, 1);
    blockType = in.readBit(0, 0, 6);
    transferScope = in.readBit(1, 7, 1);
    logDeleteable = in.readBooleanBit(1, 6, 1);
    pageIsMax = in.readBooleanBit(1, 5, 1);
    zoneNum = in.readBit(1, 0, 5);
    highSpeedCapable = in.readBooleanBit(2, 5, 1);
    compressionType = in.readBit(2, 3, 2);
    write = in.readBooleanBit(2, 2, 1);
    pageType = in.readBit(2, 0, 2);
    logActivateable = in.readBooleanBit(3, 7, 1);
    logActive = in.readBooleanBit(3, 6, 1);
    pageSize = in.readBit(3, 0, 6);
    page = in.readUnsigned8();
    numPgs = in.readUnsigned8();
    // Everything after the six header bytes is payload, e.g. len 38 gives 32 data bytes; at len 6
    // or less nothing is read and data stays null.
    int dataLen = len - 6;
    if(dataLen > 0)
            data = in.readByteArray(dataLen);
  }


  /**
   * Mirrors fromInputStream bit for bit, so a parsed frame is written back in the same layout; bit
   * 7 of byte 0 and bits 6–7 of byte 2 are assigned by neither method.
   */
  public void toOutputStream(TypedOutputStream out)
  {
    out.writeBooleanBit(unsupportedBlockType, 0, 6, 1);
    out.writeBit(blockType, 0, 0, 6);
    out.writeBit(transferScope, 1, 7, 1);
    out.writeBooleanBit(logDeleteable, 1, 6, 1);
    out.writeBooleanBit(pageIsMax, 1, 5, 1);
    out.writeBit(zoneNum, 1, 0, 5);
    out.writeBooleanBit(highSpeedCapable, 2, 5, 1);
    out.writeBit(compressionType, 2, 3, 2);
    out.writeBooleanBit(write, 2, 2, 1);
    out.writeBit(pageType, 2, 0, 2);
    out.writeBooleanBit(logActivateable, 3, 7, 1);
    out.writeBooleanBit(logActive, 3, 6, 1);
    out.writeBit(pageSize, 3, 0, 6);
    out.writeUnsigned8(page);
    out.writeUnsigned8(numPgs);
    // Null and empty payloads both write no data bytes, matching how a six-byte frame parses.
    if(data != null && data.length > 0)
            out.writeByteArray(data);
  }


  public String className()
  {
    return "RNP_BLOCK_TRANSFER";
  }


  protected void myTraceString(StringBuffer sb)
  {
    sb.append("unsupportedBlockType= ").append(unsupportedBlockType).append("\n");
    sb.append("blockType           = ").append(BRedDataBlock.bockTypeToString(blockType)).append("\n");
    sb.append("transferScope       = ").append(transferScope).append("\n");
    sb.append("logDeleteable       = ").append(logDeleteable).append("\n");
    sb.append("pageIsMax           = ").append(pageIsMax).append("\n");
    sb.append("zoneNum             = ").append(zoneNum).append("\n");
    sb.append("highSpeedCapable    = ").append(highSpeedCapable).append("\n");
    sb.append("compressionType     = ").append(compressionType).append("\n");
    sb.append("write               = ").append(write).append("\n");
    sb.append("pageType            = ").append(pageTypeToString(pageType)).append("\n");
    sb.append("logActivateable     = ").append(logActivateable).append("\n");
    sb.append("logActive           = ").append(logActive).append("\n");
    sb.append("pageSize            = ").append(pageSize).append("\n");
    sb.append("page                = ").append(page).append("\n");
    sb.append("numPgs              = ").append(numPgs).append("\n");
    if(data != null && data.length > 0)
       sb.append("data:").append(DrByteArrayUtil.toString(data)).append("\n");
  }


  /**
   * Six header bytes plus the payload plus four, e.g. 32 data bytes give 42 and a null payload
   * gives 10.
   */
  public int getDataLen()
  {    
        int dataLen = 0;
        if(data != null)
        dataLen = data.length;
    return 6 + dataLen + 4;
  }


  /**
   * Values that match no case fall to the default branch and come back as decimal digits, e.g. 7
   * gives "7".
   */
  public static String pageTypeToString(int type)
  {
    switch(type)
    {
    default:
      return Integer.toString(type);

    case PAGE_SEQ:
      return "PAGE_SEQ";

    case PAGE_ID:
      return "PAGE_ID";

    case CHANGE_ID:
      return "CHANGE_ID";

    case PARAM_ID:
      return "PARAM_ID";
    }
  }

  private final void initFields()
  {
    data = null;
  }


  public RnpBlockTransfer()
  {
    super(RNP_BLOCK_TRANSFER);
    initFields();
  }

  public RnpBlockTransfer(TypedInputStream in, int len)
  {
    super(RNP_BLOCK_TRANSFER);
    initFields();
    fromInputStream(in, len);
  }
}
