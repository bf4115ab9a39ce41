/*
 * Models one RSSI subframe payload of two bytes: a descriptor code that selects which reading is
 * reported, and a signed signal value. The stream constructor sets defaults first and then
 * decodes. toOutputStream writes the same two bytes back, so a decoded frame re-encodes to its
 * input. descriptionToString and myTraceString turn the fields into trace text, and an unknown
 * descriptor prints as its raw number.
 */
package com.honeywell.redlink.message;

import com.tridium.ndriver.io.TypedInputStream;
import com.tridium.ndriver.io.TypedOutputStream;

//NMP Class 0x0c
public class NmpRssi extends SubFrame
{
	/**
	 * Descriptor codes recognized by descriptionToString; any other value is printed as its
	 * decimal number.
	 */
	public static final int RSSI_LAST_MSG = 0;		
	public static final int RSSI_LAST_ACK = 1;
	public static final int RSSI_SIG_STENGTH_TEST = 2;

// method for byte array input stream
	private final void fromInputStream(TypedInputStream in)
	{		
		descrip = in.readUnsigned8();
		// Wire byte 0x50 (80) decodes to -48 and 0xFF decodes to 127, so a decoded value lies in
		// -128..127.
		value = in.readUnsigned8()-128;	//values are stuffed into unsigned bytes...		
	}

	public void toOutputStream(TypedOutputStream out) {
		out.writeUnsigned8(descrip);
		// Reverses the decode offset, so a value of -48 is written as the byte 80.
		out.writeUnsigned8(value+128);
	}
	
	public String className() {
		return "RSSI";
	}


/** add traceString info specific to this class */
  protected void myTraceString(StringBuffer sb)
  {
    sb.append("descrip  = ").append(descriptionToString()).append("\n");
    sb.append("value    = ").append(value).append("\n");
  }

  public int getDataLen()
  {
    // One NMP class header byte, which RedlinkMessage writes, plus the two payload bytes.
    return 3;
  }

	public String descriptionToString()
	{
		switch(descrip) {
		case RSSI_LAST_MSG:
			return "RSSI of last message";
		case RSSI_LAST_ACK:	
			return "RSSI from ack of last message";				
		case RSSI_SIG_STENGTH_TEST:
			return "RSSI from signal strength test";
		default:
			return Integer.toString(descrip);
		}
	}
	
	public int descrip;
	public int value;
	
	//////////////////////////////////////////////////////////////////
	// Constructor
	//////////////////////////////////////////////////////////////////
	
	private final void initFields()
	{
		descrip = 0;
		// -128 is the wire's 0, as a query carries it.
		value = -128;
	}

	public NmpRssi()
	{
	    super(NMP_MSG_ID_RSSI);
	    initFields();
	}

	public NmpRssi(TypedInputStream in)
	{
	    super(NMP_MSG_ID_RSSI);
	    initFields();

	    fromInputStream(in);
	}
	
	
}
