/*
 * Carries a single in-sync flag as bit 0 of the first payload byte. Reading and writing both use a
 * mark set at the current stream position, so both directions address the same bit. The reported
 * length of 2 covers the NMP class header byte plus this one flag byte.
 */
package com.honeywell.redlink.message;

import com.tridium.ndriver.io.TypedInputStream;
import com.tridium.ndriver.io.TypedOutputStream;

//NMP Class 0x05
public class NmpSyncStatus extends SubFrame
{


// method for byte array input stream
	private final void fromInputStream(TypedInputStream in)
	{		
		in.setBitFieldMark();		
		inSync = in.readBooleanBit(0, 0, 1);		
	}

	public void toOutputStream(TypedOutputStream out) {

		out.setBitFieldMark();
		out.writeBooleanBit(inSync, 0, 0, 1);
	}
	
	public String className() {
		return "SYNC_STATUS";
	}


/** add traceString info specific to this class */
  protected void myTraceString(StringBuffer sb)
  {
    sb.append("inSync = ").append(inSync).append("\n");
  }
  
  public int getDataLen()
  {
	  	return 2;
  }
	
	public boolean inSync;
	
	//////////////////////////////////////////////////////////////////
	// Constructor
	//////////////////////////////////////////////////////////////////

	public NmpSyncStatus()
	{
	    super(NMP_MSG_ID_SYNC_STATUS);
	}

	public NmpSyncStatus(TypedInputStream in)
	{
	    super(NMP_MSG_ID_SYNC_STATUS);

	    fromInputStream(in);
	}	
}
