/*
 * Carries three tick counts, each packed as a 24-bit field at byte offsets 2, 5 and 8 from a
 * bit-field mark. fromInputStream and toOutputStream each set the mark at the current stream
 * position and use the same offsets and widths, so encoding mirrors decoding. toMillis converts
 * ticks to milliseconds for myTraceString and for toRelTime.
 */
package com.honeywell.redlink.message;

import com.honeywell.redlink.util.RedlinkConst;
import com.tridium.ndriver.io.TypedInputStream;
import com.tridium.ndriver.io.TypedOutputStream;

import javax.baja.sys.BRelTime;

//NMP Class 0x11
public class NmpSync extends SubFrame
{


// method for byte array input stream
	private final void fromInputStream(TypedInputStream in)
	{		
		in.setBitFieldMark();		
		curHostTxTime = in.readBit(0+2, 0, 3*8);
		syncPeriod = in.readBit(0+5, 0, 3*8);	
		lastFreqPeriod = in.readBit(0+8, 0, 3*8);		
	}

	public void toOutputStream(TypedOutputStream out) 
	{
		out.setBitFieldMark();		
		out.writeBit(curHostTxTime, 0+2, 0, 3*8);
		out.writeBit(syncPeriod, 0+5, 0, 3*8);	
		out.writeBit(lastFreqPeriod, 0+8, 0, 3*8);		
	}
	
	public String className() {
		return "SYNC";
	}

/** add traceString info specific to this class */
  protected void myTraceString(StringBuffer sb)
  {
    sb.append("curHostTxTime  = ").append(BRelTime.toString(toMillis(curHostTxTime), RedlinkConst.MILLIS)).append("\n");
    sb.append("syncPeriod     = ").append(BRelTime.toString(toMillis(syncPeriod), RedlinkConst.MILLIS)).append("\n");
    sb.append("lastFreqPeriod = ").append(BRelTime.toString(toMillis(lastFreqPeriod), RedlinkConst.MILLIS)).append("\n");
  }

  public int getDataLen()
  {
    return 10;
  }
	
	
	/**
	 * Wraps toMillis, so the same truncation to whole milliseconds applies.
	 */
	BRelTime toRelTime(int rdTm)
	{
		return BRelTime.make(toMillis(rdTm));
	}

	public long toMillis(int rdTm)
	{
		// Multiplies as long before dividing, so a full 24-bit count cannot overflow int. For
		// example, 6144 ticks gives 6144000/4096 = 1500 ms. The remainder is dropped, so a single
		// tick gives 0 ms.
		return rdTm * 1000L / 4096L;
	}
	                    
	/**
	 * 24-bit times counted in 1/4096 second ticks
	 */                    
	public int curHostTxTime;
	public int syncPeriod; 
	public int lastFreqPeriod;


	//////////////////////////////////////////////////////////////////
	// Constructor
	//////////////////////////////////////////////////////////////////

	public NmpSync()
	{
	    super(NMP_MSG_ID_SYNC);
	}

	public NmpSync(TypedInputStream in)
	{
	    super(NMP_MSG_ID_SYNC);

	    fromInputStream(in);
	}	
}
