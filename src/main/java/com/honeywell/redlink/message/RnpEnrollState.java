/*
 * Decodes RedLINK enroll-state reports. A state byte comes first, then a 4-bit event and a 4-bit
 * sequence sharing byte 1, an unenroll flag and a 7-bit id sharing byte 2, and a function-type
 * byte. The integer constants name the state and event codes, and the two static helpers turn them
 * into text for the trace. The stream constructor parses only when the length is nonzero. The
 * class overrides no getMsgClassClass, so it takes RnpFrame's null result.
 */
package com.honeywell.redlink.message;

import com.tridium.ndriver.io.TypedInputStream;
import com.tridium.ndriver.io.TypedOutputStream;

/**
 * Serializes to and from a binary RedLINK protocol stream and Niagara
 * Objects.
 */

public class RnpEnrollState extends RnpFrame
{
  /**
   * Codes for enrollState, which fills the whole first byte; toEnrollStateString maps each one to
   * text.
   */
  public static final int UNENROLLED             = 0x00;
  public static final int ENROLL_HAIL            = 0x01;
  public static final int ENROLL_MODE            = 0x02;
  public static final int ENROLL_MODE_FAIL       = 0x03;
  public static final int ENROLLED               = 0x04;
  public static final int RESERVED               = 0x05;
  public static final int CLIENT_ENTROLLING      = 0x06;
  public static final int UNENROLLING            = 0x07;
  public static final int UNKNOWN                = 0xFF;

  /**
   * Event codes live in a 4-bit field, so values 8 to 15 reach the unknown branch of
   * toEventString.
   */
  public static final int NO_EVENT               = 0;
  public static final int DEVICE_ENROLLED        = 1;
  public static final int DEVICE_UNENROLLED      = 2;
  public static final int DEVICE_REPLACED        = 3;
  public static final int ANOTHER_HOST_IN_ENROLL_MODE = 4;
  public static final int ENROLL_MODE_TIMEOUT     = 5;
  public static final int NO_DEVICE               = 6;
  public static final int DUPLICATE_GROUP_ID_DETECTED = 7;


  public int enrollState;
  public int event;
  public int seq;
  public boolean unenroll;
  public int bitId;
  public int functType;

  private final void fromInputStream(TypedInputStream ts, int len)
  {
    enrollState = ts.readUnsigned8();
    // Byte 1 is split into halves: bits 4-7 are the event and bits 0-3 are seq, so 0x25 gives
    // event 2 (deviceUnenrolled) and seq 5.
    event       = ts.readBit(1, 4, 4);
    seq  = ts.readBit(1, 0, 4);

    unenroll  = ts.readBooleanBit(2, 7, 1);
    // Bit 7 of byte 2 is the flag and bits 0-6 are the id, so 0x85 gives unenroll true and bitId
    // 5.
    bitId     = ts.readBit(2, 0, 7);
    functType = ts.readUnsigned8();


  }

  @Override
  public void toOutputStream(TypedOutputStream outs)
  {
  }

  @Override
  public String className()
  {
    return "ENROLL_STATE (0x0045)";
  }

  @Override
  protected void myTraceString(StringBuffer out)
  {
    out.append("enrollState  = ").append(toEnrollStateString(enrollState)).append("\n");
    out.append("event        = ").append(toEventString(event)).append("\n");
    out.append("seq          = ").append(seq).append("\n");
    out.append("unenroll     = ").append(unenroll).append("\n");
    out.append("7BitId       = ").append(bitId).append("\n");
    out.append("functType    = ").append(functType).append("\n");
  }

  @Override
  public int getDataLen()
  {
    return 8;
  }


  public static String toEnrollStateString(int enrollState)
  {
    switch(enrollState)
    {
      case UNENROLLED:        return "unenrolled";
      case ENROLL_HAIL:       return "enrollHail";
      case ENROLL_MODE:       return "enrollMode";
      case ENROLL_MODE_FAIL:  return "enrollModeFail";
      case ENROLLED:          return "enrolled";
      case RESERVED:          return "reserved";
      case CLIENT_ENTROLLING: return "clientEnrolling";
      case UNENROLLING:       return "unenrolling";
      case UNKNOWN:           return "unknown";
    }
    // Any state not listed prints as "unknown" with its hex value after " (0x".
    return new StringBuffer("unknown").append(" (0x").append(Integer.toHexString(enrollState)).toString();
  }


  public static String toEventString(int event)
  {
    switch(event)
    {
      case NO_EVENT:  return "noEvent"  ;
      case DEVICE_ENROLLED  : return "deviceEnrolled"  ;
      case DEVICE_UNENROLLED: return "deviceUnenrolled";
      case DEVICE_REPLACED  : return "deviceReplaced"  ;
      case ANOTHER_HOST_IN_ENROLL_MODE  : return "anotherHostInEnrollMode"  ;
      case ENROLL_MODE_TIMEOUT   : return "enrollModeTimeout";
      case NO_DEVICE          :  return "noDevice";
      case DUPLICATE_GROUP_ID_DETECTED :return "duplicateGroupIdDetected";
    }
    // An event not listed, such as 9, prints as "unknown" with its hex value appended.
    return new StringBuffer("unknown").append(" (0x").append(Integer.toHexString(event)).toString();
  }

  public RnpEnrollState(TypedInputStream ts, int len)
  {
    super(RNP_ENROLL_STATE);
    // A zero length leaves every field at its Java default: zero, or false for unenroll.
    if (len == 0)
      return;
    fromInputStream(ts, len);
  }

  public RnpEnrollState()
  {
    super(RNP_ENROLL_STATE);
  }

}
