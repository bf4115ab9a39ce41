/*
 * Decodes an un-enroll request: a 16-bit client id followed by a fixed 16-byte client bitmask.
 * Counting the class header, that is the 19 bytes reported by getDataLen. Only decoding fills the
 * fields; toOutputStream writes no payload.
 */
package com.honeywell.redlink.message;

import com.tridium.driver.util.DrByteArrayUtil;
import com.tridium.ndriver.io.TypedInputStream;
import com.tridium.ndriver.io.TypedOutputStream;

//NMP Class 0x09
public class NmpUnEnroll extends SubFrame
{
	public static final int CLIENT_BITMASK_SIZE = 16;
	
	private final void fromInputStream(TypedInputStream in)
	{		
		clientId = in.readUnsigned16();
		clientBitmask = in.readByteArray(CLIENT_BITMASK_SIZE);
	}

	public void toOutputStream(TypedOutputStream out) {

	}
	
	public String className() {
		return "UN_ENROLL (0x09)";
	}


/** add traceString info specific to this class */
  protected void myTraceString(StringBuffer sb)  {
	  sb.append("clientId             =").append(clientId).append("\n");
	  sb.append("clientBitmask        =").append(DrByteArrayUtil.toString(clientBitmask)).append("\n");
  }

  public int getDataLen() {
    return 19;
  }
	
	
	public int clientId;
	public byte clientBitmask[];

	//////////////////////////////////////////////////////////////////
	// Constructor
	//////////////////////////////////////////////////////////////////
	
	private final void initFields()
	{
		// Gives a frame built without a stream a zero-filled bitmask, so myTraceString has an
		// array to print. Decoding replaces it with the array read from the stream.
		clientBitmask = new byte[CLIENT_BITMASK_SIZE];
	}

	public NmpUnEnroll()
	{
	    super(NMP_MSG_ID_UN_ENROLL);
	    initFields();
	}

	public NmpUnEnroll(TypedInputStream in)
	{
	    super(NMP_MSG_ID_UN_ENROLL);
	    initFields();

	    fromInputStream(in);
	}


	
}
