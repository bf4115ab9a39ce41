/*
 * Carries a zone byte and a 16-bit device id as a three-byte low speed mode frame, or no data when
 * received with a data length of 0. The empty flag set by the stream constructor makes
 * toOutputStream write no bytes and makes the trace print "no data".
 */
package com.honeywell.redlink.message;

import com.tridium.ndriver.io.TypedInputStream;
import com.tridium.ndriver.io.TypedOutputStream;

/**
 *0x1250 Low Speed Mode
 */
public class RnpLowSpeedMode extends RnpFrame
{

  //////////////////////////////////////////////////////////////////
  // Variables
  //////////////////////////////////////////////////////////////////
  
  public boolean empty;
  public int zone;

  public int deviceId; 
  /**
   * 0xFF is the largest 8-bit unsigned value and 0xFFFF the largest 16-bit one.
   */
  public static final int NOT_ACTIVE=0xFF;
  public static final int NONE=0xFFFF;

  //////////////////////////////////////////////////////////////////
  // Serialization
  //////////////////////////////////////////////////////////////////

  /**
   * A frame received with a data length of 0 carries no data and is
   * marked empty by the constructor.
   */
  private final void fromInputStream(TypedInputStream in)
  {
    zone     = in.readUnsigned8();
    deviceId = in.readUnsigned16();
  }

  public void toOutputStream(TypedOutputStream out)        
  {
    // An empty frame produces no data bytes, mirroring the zero-length frame it was read from.
    if (empty) return;
    out.writeUnsigned8(zone);
    out.writeUnsigned16(deviceId);
  }

  //////////////////////////////////////////////////////////////////
  // Debugging
  //////////////////////////////////////////////////////////////////
    
  public String className() { return "RNP_LOW_SPEED_MODE"; }

  protected void myTraceString(StringBuffer s)
  {
    if (empty) 
      {
        s.append("no data").append("\n");
        return;
      }
    s.append("zone     = ").append(zone).append("\n");
    s.append("deviceId = ").append(deviceId).append("\n");
  }

  public int getDataLen() 
  { 
    // Fixed at 7, four more than the three data bytes, even when empty.
    return 0x07;
  }
  
  //////////////////////////////////////
  // Initializers
  /////////////////////////////////////
  
  private final void initFields()
  {
    // Frames built directly start non-empty, so they encode zone and deviceId, both 0 until set.
    empty = false;
  }
  
  /////////////////////////////////////
  // Construction
  /////////////////////////////////////
  
  public RnpLowSpeedMode() 
  { 
    super(RNP_LOW_SPEED_MODE);
    initFields();
  }
  
  public RnpLowSpeedMode(TypedInputStream in, int dataLen) 
  { 
    super(RNP_LOW_SPEED_MODE); 
    initFields();
    if (dataLen == 0) 
      {
        empty = true;
        return;
      }
    fromInputStream(in);
  }  
}
