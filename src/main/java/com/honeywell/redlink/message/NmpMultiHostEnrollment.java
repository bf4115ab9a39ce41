/*
 * Parses a multi-host enrollment report: nine fields are read in the order of the struct above,
 * with deviceId as an unsigned 16-bit value and every other field as one byte. Only the stream
 * constructor exists, it is package-private, and toOutputStream writes nothing, so instances come
 * from decoding received frames.
 */
package com.honeywell.redlink.message;

import com.tridium.ndriver.io.TypedInputStream;
import com.tridium.ndriver.io.TypedOutputStream;

/*
  struct nmpMultiHostEnrollment_t {
    byte  deviceType;
    byte  instanceNumber;
    short deviceId;
    byte  deviceAdr;
    byte  rssiThreshold;
    byte  pass;       // 0 = fail; !0 pass
    byte  failCode;
    byte  rssiResult;
    byte  status;
  }
*/
public class NmpMultiHostEnrollment
    extends SubFrame
{
  public int deviceType;
  public int instanceNum;
  public int deviceId;
  public int deviceAdr;
  public int rssiThreshold;
  public boolean pass;
  public int failCode;
  public int rssiResult;
  public int status;

  private final void fromInputStream(TypedInputStream in)
  {
    deviceType = in.readUnsigned8();
    instanceNum = in.readUnsigned8();
    deviceId = in.readUnsigned16();
    deviceAdr = in.readUnsigned8();
    rssiThreshold = in.readUnsigned8();
    // pass is read as a boolean byte where, per the struct, zero means fail and any nonzero value
    // means pass.
    pass = in.readBoolean();
    failCode = in.readUnsigned8();
    rssiResult = in.readUnsigned8();
    status = in.readUnsigned8();
  }

  public void toOutputStream(TypedOutputStream out)
  {

  }

  /**
   * One more than the ten bytes fromInputStream consumes.
   */
  public int getDataLen() { return 11; }

  public String className() { return "MULTIHOST_ENROLLMENT_CONTROL"; }

  protected void myTraceString(StringBuffer buf)
  {
    buf.append("MULTIHOST_ENROLLMENT_CONTROL").append("\n");
    buf.append("deviceType  =").append(deviceType).append("\n");
    buf.append("instanceNum =").append(instanceNum).append("\n");
    buf.append("deviceId    =").append(deviceId).append("\n");
    buf.append("deviceAdr   =").append(deviceAdr).append("\n");
    // rssiThreshold is parsed but not included in this trace output.
    buf.append("pass        =").append(pass).append("\n");
    buf.append("failCode    =").append(failCode).append("\n");
    buf.append("rssiResult  =").append(rssiResult).append("\n");
    buf.append("status      =").append(status).append("\n");
  }

  NmpMultiHostEnrollment(TypedInputStream in)
  {
    super(NMP_MSG_ID_MULTIHOST_ENROLLMENT_CONTROL);
    fromInputStream(in);
  }
}
