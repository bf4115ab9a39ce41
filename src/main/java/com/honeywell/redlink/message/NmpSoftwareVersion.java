/*
 * Decodes a software-version reply: two version bytes followed by a flag byte. The flag byte holds
 * a not-released bit, a three-bit sniffer field and a frequency-band bit. Only decoding fills the
 * fields; toOutputStream writes no payload. myTraceString gives a multi-line dump and
 * toSummaryString a one-line form. Both show the versions in hex and print 868 MHz when the band
 * bit is set and 915 MHz when it is clear.
 */
package com.honeywell.redlink.message;

import com.tridium.ndriver.io.TypedInputStream;
import com.tridium.ndriver.io.TypedOutputStream;

//NMP Class 0x13
public class NmpSoftwareVersion extends SubFrame
{


// method for byte array input stream
	private final void fromInputStream(TypedInputStream in)
	{		
		 	 majorVersion = in.readUnsigned8();
			 minorVersion = in.readUnsigned8();
			 // Offsets count from the mark RedlinkMessage sets just after the class header, so
			 // byte 2 is the flag byte after the two version bytes: bit 7 not released, bits 4-6
			 // sniffer, bit 3 band.
			 notReleased = in.readBooleanBit(2,7,1);
			 sniffer = in.readBit(2,4,3);
			 freq = in.readBooleanBit(2,3,1);
	}

	public void toOutputStream(TypedOutputStream out) {
		
	}
	
	public String className() {
		return "SOFTWARE_VERSION";
	}


/** add traceString info specific to this class */
  protected void myTraceString(StringBuffer sb)
  {
    sb.append("majorVersion  = ").append(Integer.toHexString(majorVersion)).append("\n");
    sb.append("minorVersion  = ").append(Integer.toHexString(minorVersion)).append("\n"); 
    sb.append("released      = ").append(notReleased?"No":"Yes").append("\n");
    sb.append("sniffer       = ").append(Integer.toHexString(sniffer)).append("\n");   
    sb.append("frequency     = ").append(freq?"868 MHz":"915 MHz").append("\n");       
    
  }
  
  
  public String toSummaryString()
  {
	  // Example: major 0x1, minor 0x2a, notReleased set, sniffer 0 and band bit clear give "1.2a
	  // NR 915 MHz"; a zero sniffer is left out of the text.
	  StringBuffer sb = new StringBuffer();
	  sb.append(Integer.toHexString(majorVersion));
	  sb.append('.');
	  sb.append(Integer.toHexString(minorVersion));
	  sb.append(notReleased?" NR":"");
	  sb.append(sniffer==0?"":" sniffer=0x"+Integer.toHexString(sniffer));
	  sb.append(freq?" 868 MHz":" 915 MHz");
	  return sb.toString();
  }

  public int getDataLen()
  {
    // Class header byte plus major, minor and the flag byte.
    return 4;
  }

 
	public int majorVersion;
	public int minorVersion;
	public boolean notReleased;
	public int sniffer;
	public boolean freq;

	//////////////////////////////////////////////////////////////////
	// Constructor
	//////////////////////////////////////////////////////////////////

	public NmpSoftwareVersion()
	{
	    super(NMP_MSG_ID_SOFTWARE_VERSION);
	}

	public NmpSoftwareVersion(TypedInputStream in)
	{
	    super(NMP_MSG_ID_SOFTWARE_VERSION);

	    fromInputStream(in);
	}
	
	
}
