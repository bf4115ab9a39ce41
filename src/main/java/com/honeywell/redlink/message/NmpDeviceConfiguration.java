/*
 * Encodes and decodes the device configuration subframe. The stream constructor parses two
 * single-bit antenna switch fields followed by the rfPowerMax and deviceContext bytes, and
 * toOutputStream writes them back in the same order. myTraceString renders each field on its own
 * line. The no-argument constructor leaves all fields at zero for a caller to fill in before
 * writing.
 */
package com.honeywell.redlink.message;

import com.tridium.ndriver.io.TypedInputStream;
import com.tridium.ndriver.io.TypedOutputStream;

/**
 * <p>Device configuration message (DEVICE_CONFIGURATION), holding
 * the two antenna switch bits, rfPowerMax and deviceContext.</p>
 *
 * <p>The deviceContext field may take on the following values:
 * <ul>
 * <li>Host Context = 00000001
 * <li>Client Context = 00000010
 * <li>Multi-System Context = 00000011
 * <li>Always On Context= 00000100
 * <li>Low Power Mode Context = 00000101
 * <li>Always On Multi-system = 00000110
 * </ul>
 * </p>
 */
public class NmpDeviceConfiguration
    extends SubFrame
{

  /**
   * These are the values expected in deviceContext, but neither the read nor the write checks
   * them, so any byte passes through unchanged.
   */
  public final static int HOST_CONTEXT = 0x01;
  public final static int CLIENT_CONTEXT = 0x02;
  public final static int MULTI_SYSTEM_CONTEXT = 0x03;
  public final static int ALWAYS_ON = 0x04;
  public final static int LOW_POWER_MODE = 0x05;
  public final static int ALWAYS_ON_MULTI_SYSTEM = 0x06;

  public int antennaSwitchOne;
  public int antennaSwithTwo;
  public int rfPowerMax;
  public int deviceContext;

  private final void fromInputStream(TypedInputStream in)
  {
    // The mark must be set before the bit reads, because their positions are given relative to it.
    in.setBitFieldMark();
    antennaSwitchOne = in.readBit(0, 6, 1);
    antennaSwithTwo = in.readBit(1, 6, 1);
    rfPowerMax = (int)in.readUnsigned8();
    deviceContext = (int)in.readUnsigned8();
  }

  public void toOutputStream(TypedOutputStream out)
  {
    out.setBitFieldMark();
    out.writeBit(antennaSwitchOne, 0, 6, 1);
    out.writeBit(antennaSwithTwo, 1, 6, 1);
    // rfPowerMax and deviceContext travel as unsigned bytes, so only values from 0 to 255
    // round-trip intact.
    out.writeUnsigned8(rfPowerMax);
    out.writeUnsigned8(deviceContext);
  }

  public String className() { return "DEVICE_CONFIGURATION"; }

  protected void myTraceString(StringBuffer buf)
  {
    buf.append("antennaSwitchOne=").append(antennaSwitchOne).append("\n");
    buf.append("antennaSwithTwo =").append(antennaSwithTwo).append("\n");
    buf.append("rfPowerMax      =").append(rfPowerMax).append("\n");
    buf.append("deviceContext   =").append(deviceContext).append("\n");
  }

  public int getDataLen() { return 5; }

//////////////////////////////////////////////////////////////
// Construction
//////////////////////////////////////////////////////////////

  public NmpDeviceConfiguration()
  {
    super(NMP_MSG_ID_DEVICE_CONFIGURATION);
  }

  public NmpDeviceConfiguration(TypedInputStream in)
  {
    super(NMP_MSG_ID_DEVICE_CONFIGURATION);
    fromInputStream(in);
  }

}
