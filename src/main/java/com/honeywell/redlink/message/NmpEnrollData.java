/*
 * Decodes and encodes the result of an enrollment: groupId, deviceAddress, deviceId, a success
 * flag, a failure code and an RSSI value, read and written in the same fixed order. myTraceString
 * prints the failure code only when succeeded is false, using failedCodeToString to turn known
 * codes into text.
 */
package com.honeywell.redlink.message;

import com.tridium.ndriver.io.TypedInputStream;
import com.tridium.ndriver.io.TypedOutputStream;

/**
 * <p>Enroll data message (ENROLL_DATA).
 * <p>Its format looks like:
 * <pre>{@code
 * struct nmpEnrollData_t {
 *   short groupId;      // Group ID
 *   byte deviceAddress; // The address assigned to the device
 *   short deviceId;     // The deviceId of the device being enrolled
 *   byte succeeded;
 *   byte failCode;      // Any of the ERROR Codes
 *   byte rssiResult;    // RSSI Result
 * };
 * }</pre>
 */
public class NmpEnrollData
    extends SubFrame
{
  public int groupId = 0;                // :16
  public int deviceAddress = 0;          // :8
  public int deviceId = 0;               // :16
  public boolean succeeded = false;

  /**
   * failCode is only meaningful when succeeded is false; code 0x00 maps to an empty string in
   * failedCodeToString.
   */
  public int failCode = 0;               // :8
  public int rssiResult = 0;             // :8

  private final void fromInputStream(TypedInputStream in)
  {
    groupId = (int)in.readUnsigned16();
    deviceAddress = (int)in.readUnsigned8();
    deviceId = (int)in.readUnsigned16();
    succeeded = in.readBoolean();
    failCode = (int)in.readUnsigned8();
    // rssiResult is read as a signed byte, so a raw 0xF6 becomes -10 rather than 246.
    rssiResult = in.readSigned8();
  }

  public void toOutputStream(TypedOutputStream out)
  {
    out.writeUnsigned16(groupId);
    out.writeUnsigned8(deviceAddress);
    out.writeUnsigned16(deviceId);
    out.writeBoolean(succeeded);
    out.writeUnsigned8(failCode);
    out.writeSigned8(rssiResult);
  }

  public String className() { return "ENROLL_DATA"; }

  protected void myTraceString(StringBuffer buf)
  {
    buf.append("groupId       = ").append(groupId).append("\n");
    buf.append("deviceAddress = ").append(deviceAddress).append("\n");
    buf.append("deviceId      = ").append(deviceId).append("\n");
    // This prints the inverse of succeeded, so a successful enrollment shows failed = false.
    buf.append("failed        = ").append(succeeded == false ? true : false).append("\n");
    if (!succeeded) buf.append("failCode      = ").append(failedCodeToString()).append("\n");
    buf.append("rssiResult    = ").append(rssiResult).append("\n");
  }

  /**
   * One more than the eight payload bytes, which are 2 + 1 + 2 + 1 + 1 + 1.
   */
  public int getDataLen() { return 9; }

  public String failedCodeToString()
  {
    switch(failCode)
    {
      case 0x00:                 return "";
      case 0x81:                 return "Invalid device type";
      case 0x82:                 return "Invalid zone";
      case 0x84:                 return "Another host in Enroll mode";
      case 0x86:                 return "The signal strength to the host or from the host is too weak";
      case 0x89:                 return "Invalid device type";
      case 0x8A:                 return "Host does not respond";

      case 0x98:                 return "Incorrect enroll order detected";
      // Unlisted codes fall back to their decimal value; for example, 0x85 prints as 133.
      default:                   return Integer.toString(failCode);
    }
  }

//////////////////////////////////////////////////////////////////////////////
// Construction
//////////////////////////////////////////////////////////////////////////////

  public NmpEnrollData()
  {
    super(NMP_MSG_ID_ENROLL_DATA);
  }

  /**
   * Parsing starts immediately, so the stream must be positioned at the first payload byte,
   * groupId.
   */
  public NmpEnrollData(TypedInputStream in)
  {
    super(NMP_MSG_ID_ENROLL_DATA);
    fromInputStream(in);
  }
}
