package com.honeywell.redlink.message;

import com.tridium.ndriver.io.TypedInputStream;
import com.tridium.ndriver.io.TypedOutputStream;

/**
 * <p>Enroll start message (ENROLL_START).
 * Its format looks like:
 * <pre>{@code
 * struct nmpEnrollStart_t {
 *     byte deviceType;       // The type of device being enrolled
 *     byte instanceNumber;   // The device instance number
 *     short                  // 
 *       bit:1   isMultiSyncClient;
 *       bit:15  deviceId;    // The deviceId to assign to the device
 *     byte deviceAddress;    // The address to assign to the device
 *       bit:1   autoInstance;
 *       bit:6   rssiThreshold;
 * };
 * }</pre>
 */
public class NmpEnrollStart
    extends SubFrame
{
  public int deviceType;        // :8
  public int instanceNumber;      // :8

  public int deviceId;          // :15
  public boolean isMultiSyncClient= false;   // :1 top most bit of deviceid
  public int deviceAddress;     // :8
  public boolean autoInstance = false;       // :1
  public int rssiThreshold;     // :6

  private final void fromInputStream(TypedInputStream in)
  {
    in.setBitFieldMark();
    deviceType = (int)in.readUnsigned8();
    instanceNumber = (int)in.readUnsigned8();
    // deviceId and isMultiSyncClient share one 16-bit word. Raw 0x8005 gives deviceId 5 and
    // isMultiSyncClient true.
    int tmp = (int)in.readUnsigned16();
    deviceId = tmp & 0x7fff;
    boolean multiSync = false;
    if ((tmp & 0x8000) > 0)
       multiSync = true;
    isMultiSyncClient = multiSync;
    deviceAddress = in.readUnsigned8();
    // Offset 5 is the byte after the five whole bytes read above. autoInstance is bit 0 and
    // rssiThreshold takes bits 1 to 6.
    autoInstance = in.readBooleanBit(5, 0, 1);
    // rssiThreshold is read as a signed 6-bit field, so it can be negative. The write side uses
    // writeSignedBit to match.
    rssiThreshold = in.readSignedBit(5, 1, 6);
  }

  public void toOutputStream(TypedOutputStream out)
  {
    out.setBitFieldMark();
    out.writeUnsigned8(deviceType);
    out.writeUnsigned8(instanceNumber);
    // The mask keeps deviceId out of the flag bit. deviceId 0x8005 with the flag false writes
    // 0x0005.
    out.writeUnsigned16((deviceId & 0x7fff) + (isMultiSyncClient ? 0x8000 : 0));
    out.writeUnsigned8(deviceAddress);
    out.writeBooleanBit(autoInstance, 5, 0, 1);
    out.writeSignedBit(rssiThreshold, 5, 1, 6);
  }

  public String className() { return "ENROLL_START"; }

  protected void myTraceString(StringBuffer buf)
  {
    buf.append("deviceType        = ").append(deviceType).append("\n");
    buf.append("instanceNumber    = ").append(instanceNumber).append("\n");
    buf.append("deviceId          = ").append(deviceId).append("\n");
    buf.append("isMultiSyncClient = ").append(isMultiSyncClient).append("\n");
    buf.append("deviceAddress     = ").append(deviceAddress).append("\n");
    buf.append("rssiThreshold     = ").append(rssiThreshold).append("\n");
    buf.append("autoInstance      = ").append(autoInstance).append("\n");
  }

  /**
   * One more than the 6 bytes covered: five whole bytes plus the flag byte.
   */
  public int getDataLen() { return 7; }

//////////////////////////////////////////////////////////////////////////////
// Construction
//////////////////////////////////////////////////////////////////////////////

  public NmpEnrollStart()
  {
    // 2 is the message class.
    super(NMP_MSG_ID_ENROLL_START);
  }

  public NmpEnrollStart(TypedInputStream in)
  {
    super(NMP_MSG_ID_ENROLL_START);
    fromInputStream(in);
  }

}
