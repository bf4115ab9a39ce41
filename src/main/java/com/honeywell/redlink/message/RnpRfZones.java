/*
 * Decodes and encodes which of 17 RF zones are present, packed one bit per zone into three data
 * bytes. fromInputStream and toOutputStream walk the same bit order, so a decoded frame re-encodes
 * to the same bits. Both constructors allocate zonePresent at MAX_ZONES entries before any read,
 * and the trace lists the present zone numbers.
 */
package com.honeywell.redlink.message;

import com.tridium.ndriver.io.TypedInputStream;
import com.tridium.ndriver.io.TypedOutputStream;

/**
  *0x01FD RF Zones
 */

public class RnpRfZones extends RnpFrame
{  
  public boolean[] zonePresent;

  public Class getMsgClassClass()
  {
    return rfZonesArrayClass != null ? rfZonesArrayClass : 
        (rfZonesArrayClass = classForName("[Lcom.honeywell.redlink.datatypes.BRedRfZones;", false));
  }

  //////////////////////////////////////////////////////////////////
  // Serialization
  //////////////////////////////////////////////////////////////////


  private final void fromInputStream(TypedInputStream in)
  {
    //16 bits for zones 0-15, most significant bit first, plus zone 16 in the third byte
    for (int i = 0, j = 7; i < 16; i++, j--)
    {
      // j runs from 7 down to 0 and wraps to 7 at the second byte: i 0 maps to byte 0 bit 7, i 7
      // to byte 0 bit 0, i 8 to byte 1 bit 7 and i 15 to byte 1 bit 0.
      if (j < 0) j = 7;
      zonePresent[i] = in.readBooleanBit(i / 8, j, 1);
    }
    // Only bit 0 of the third byte is used; its other bits are ignored.
    zonePresent[16] = in.readBooleanBit(2, 0, 1);
  }

  public void toOutputStream(TypedOutputStream out)
  {
     
    for (int i = 0, j = 7; i < 16; i++, j--)
    {
      if (j < 0) j = 7;
      out.writeBooleanBit(zonePresent[i], i / 8, j, 1);
    }
    out.writeBooleanBit(zonePresent[16], 2, 0, 1);
  }

  //////////////////////////////////////////////////////////////////
  // Debugging
  //////////////////////////////////////////////////////////////////
    
  public String className() { return "RNP_RF_ZONES"; }

  protected void myTraceString(StringBuffer s)
  {
    s.append("zonesPresent =");
    // With zones 0 and 16 present, the line reads "zonesPresent =0 16 ".
    for (int i = 0; i < MAX_ZONES; i++) 
      if (zonePresent[i]) s.append(i).append(" ");
    s.append("\n");
  }

  public int getDataLen()
  {
    // Fixed at 7, four more than the three data bytes.
    return 7;
  }


  /////////////////////////////////////
  // Initializers
  /////////////////////////////////////

  private final void initFields()
  {zonePresent = new boolean[MAX_ZONES]; }


  /////////////////////////////////////
  // Construction
  /////////////////////////////////////

  public RnpRfZones()
  {
    super(RNP_RF_ZONES);
    initFields();
  }
  
  public RnpRfZones(TypedInputStream in, int dataLen)
  {
    super(RNP_RF_ZONES);
    initFields();
    // With dataLen 0 every zone stays false.
    if (dataLen == 0) return;
    fromInputStream(in);
  }
  
    
  //////////////////////////////////////////////////////////////////
  // Class for Name
  //////////////////////////////////////////////////////////////////
    
  static Class classForName(String name, boolean initialize)
  {
     
    try
    {
      Class cls = Class.forName(name);
      if (!initialize) cls = cls.getComponentType();
       
      return cls;
    }
    catch(ClassNotFoundException e)
    {
       
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
     
  static Class rfZonesArrayClass;
}
