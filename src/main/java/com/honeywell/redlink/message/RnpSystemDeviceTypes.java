/*
 * Decodes and encodes a table of device type codes, one unsigned byte per entry, and names each
 * code for tracing. The stream constructor sizes the table to dataLen and fills it in order, while
 * the default constructor allocates 16 zeroed entries. toOutputStream writes the first 16 entries,
 * and devTypeToString supplies the names shown in the trace.
 */
package com.honeywell.redlink.message;

import com.tridium.ndriver.io.TypedInputStream;
import com.tridium.ndriver.io.TypedOutputStream;

/**
   *0x01F4 System Device Types
 */
public class RnpSystemDeviceTypes extends RnpFrame
{  
  public int[] devType;

  
  //////////////////////////////////////////////////////////////////
  // Serialization
  //////////////////////////////////////////////////////////////////


  private final void fromInputStream(TypedInputStream in)
  {
    // Reads one byte per slot, so the array length set by the constructor decides how many bytes
    // are consumed.
    for (int i = 0; i < devType.length; i++)
      devType[i] = in.readUnsigned8();
  }

  public void toOutputStream(TypedOutputStream out)
  {
    // A frame received with dataLen 0 has no table and encodes to nothing.
    if (devType == null) return;
    
    // Writes exactly 16 bytes, matching the default constructor's table size.
    for (int i = 0; i < 16; i++)
      out.writeUnsigned8(devType[i]);
  }

  //////////////////////////////////////////////////////////////////
  // Debugging
  //////////////////////////////////////////////////////////////////
    
  public String className() { return "RNP_SYSTEM_DEVICE_TYPES (0x01F4)"; }

  protected void myTraceString(StringBuffer s)
  {
    if (devType == null) return;
    // Each line names its slot and code, for example "devType0 = THERMOSTAT" for a first byte of
    // 0x01.
    for (int i = 0; i < devType.length; i++)
       s.append("devType").append(i).append(" = ").append(devTypeToString(devType[i])).append("\n");
  }

  public int getDataLen() 
  { 
    // Fixed at 20, four more than the 16 entries written.
    return 20;
  }
  
  static public String devTypeToString(int deviceType)
  {
    // Codes absent from the switch, such as 0x06 or 0x08, map to "unknown".
    switch (deviceType)
    {
      case 0x01:   return "THERMOSTAT";
      case 0x02:   return "AIR_FILTER_PRESSURE"  ;
      case 0x03:   return "GATEWAY"              ;
      case 0x04:   return "ZONE_DAMPER"          ;
      case 0x05:   return "VENTILATOR"           ;
      case 0x07:   return "ZONE_ALGORITHM"       ;
      case 0x09:   return "DEHUMIDIFIER"         ;
      case 0x0A:   return "FIXED SENSOR"         ;
      case 0x0E:   return "FLOOR_TEMP_SENSOR"    ;
      case 0x10:   return "ELEC_BASEBOARD"       ;
      case 0x11:   return "CENTRAL_AIR_EQUIP"    ;
      case 0x12:   return "OUTDOOR_SENSOR"       ;
      case 0x16:   return "MODE_REMOTE"          ;
      case 0x17:   return "BOOST_CONTROL"        ;
      case 0x18:   return "PORTABLE_SENSOR"      ;
      case 0x1C:   return "FAN_G"                ;
      case 0x1D:   return "COMPRESSOR_Y"         ;
      case 0x1E:   return "DEV_FUNCTIONS"        ;
      case 0x20:   return "CONFIG_TERM"          ;
      case 0x21:   return "HUMIDIFIER"           ;
      case 0x23:   return "DUCT_TEMP_SENSOR"     ;
      case 0x28:   return "CENTRAL_AIR_FILTER"   ;
      case 0x80:   return "NOTHING"              ;
      case 0xFF:   return "NEW_ENCODING"         ;
      default:     return "unknown"              ;
    }
  }


  /////////////////////////////////////
  // Construction
  /////////////////////////////////////
  
  public RnpSystemDeviceTypes() 
  { 
    super(RNP_SYSTEM_DEVICE_TYPES);
    devType = new int[16];
  }
  
  public RnpSystemDeviceTypes(TypedInputStream in, int dataLen) 
  { 
    super(RNP_SYSTEM_DEVICE_TYPES);
    if (dataLen == 0) return;
    // For example, dataLen 16 allocates 16 entries and reads 16 bytes.
    devType = new int[dataLen];
    fromInputStream(in);
  }
}
