/*
 * Encodes and decodes a complete frame: a flag byte, message id, destination and source domains,
 * source address and network header, then any number of subframes. Decoding walks the subframes by
 * their declared lengths and picks a concrete SubFrame constructor from each one's NMP flag and
 * class number. It then copies the header fields it already parsed onto the new frame.
 * toOutputStream writes the same layout from the frames list, asking each SubFrame for its length
 * and payload. validateResponse matches replies to requests and treats the shared RedLinkAck as
 * the expected answer.
 */
package com.honeywell.redlink.message;

import com.honeywell.redlink.util.RedlinkConst;
import com.tridium.ndriver.comm.NMessage;
import com.tridium.ndriver.io.TypedInputStream;
import com.tridium.ndriver.io.TypedOutputStream;

import java.io.OutputStream;

import javax.baja.util.Array;

public class RedlinkMessage extends NMessage implements RedlinkConst
{

  /**
   * Applied only by the no-argument constructor; the decoding constructor does not set a timeout
   * or retry count.
   */
  public static final int  DEFAULT_RESP_TMO           =  2000;
  public static final int  DEFAULT_RETRY_COUNT        =  2;

  public boolean toOutputStream(OutputStream out) throws Exception
  {
    TypedOutputStream tout = (TypedOutputStream)out;
    // Offsets below are relative to this mark, so the five flags share byte 0. The decoding
    // constructor skips one leading byte and reads these flags at byte 1.
    tout.setBitFieldMark();

    tout.writeBooleanBit(priority,     0,5,1);
    tout.writeBit(response,            0,3,2);
    tout.writeBooleanBit(more,         0,2,1);
    tout.writeBooleanBit(rfBcast,      0,1,1);
    tout.writeBooleanBit(longPreamble, 0,0,1);

    tout.writeUnsigned16(msgId);
    tout.writeUnsigned16(destDomain);
    tout.writeUnsigned16(srcDomain);
    tout.writeUnsigned8(srcAdr);
    tout.writeUnsigned8(netHdr);

    SubFrame[] frameArray = getFrames();
    for (int i=0; i < frameArray.length; ++i)
    {
      SubFrame sf = frameArray[i];

      // Each subframe starts a new mark, so its destination byte is offset 0 and the NMP flag and
      // 7-bit length share byte 1.
      tout.setBitFieldMark();

      tout.writeUnsigned8(sf.destAdr);
      tout.writeBooleanBit(sf.isNmp(), 1, 7, 1); //NMP flag
      // The length counts the class header and payload but not these two prefix bytes; the decoder
      // adds 2 to step over them.
      tout.writeBit(sf.getDataLen(), 1, 0, 7);

      // Re-marks after the two-byte prefix so the class header offsets start at 0 again.
      tout.setBitFieldMark();
      if (sf.isNmp())
      {
        tout.writeBit(sf.service,  0,6,2);
        tout.writeBit(sf.msgClass, 0,0,5);
      }
      else
      {
        RnpFrame rf = (RnpFrame)sf;
        tout.writeBit(rf.changeSequence, 0,6,2);
        tout.writeBit(rf.msgClass,     1,0,14);
        tout.writeBooleanBit(rf.extend,      2,7,1);
        tout.writeBit(rf.instance,           2,0,7);
        tout.writeBit(rf.service,        3,6,2);
        // The RNP length field covers only the payload: getDataLen minus the four header bytes and
        // the optional functionType byte. For example, 10 with extend set leaves 5, and the result
        // must fit the 6-bit field.
        int len = rf.getDataLen() - ((rf.extend?1:0)+4);
        tout.writeBit(len, 3,0,6);

        if (rf.extend)
        {
          //write functionType
          tout.writeUnsigned8(rf.functionType);
        }
      }
      // Each SubFrame's toOutputStream works relative to this mark, which sits past every header
      // byte written above.
      tout.setBitFieldMark();
      sf.toOutputStream(tout);
    }
    return false;
  }

  ////////////////////////////////////////////////////////////////
  // SubFrames management
  ////////////////////////////////////////////////////////////////

  public SubFrame[] getFrames() { return (SubFrame[])frames.trim(); }
  /**
   * Frames are encoded and traced in the order they were added.
   */
  public void addFrame(SubFrame r) { frames.add(r); }

  /**
   * Returns the first frame whose NMP flag and class number both match, or null when none does; a
   * later frame with the same class is never returned.
   */
  public SubFrame findFrame(boolean isNmp, int msgCls)
  {
    SubFrame[] frameArray = getFrames();
    for (int i=0; i < frameArray.length; ++i)
      if ((frameArray[i].isNmp() == isNmp) && (frameArray[i].msgClass == msgCls))
        return frameArray[i];

    return null;
  }

  ////////////////////////////////////////////////////////////////
  // NMessage interface
  ////////////////////////////////////////////////////////////////

  public int validateResponse(NMessage msg) throws Exception
  {
    // The shared ACK scores 3, or 4 when this message's response field asks for a response; every
    // other reply scores 2.
    if (msg == RedLinkAck.ACK) return 3+(isResponseNeeded()?1:0);
    else return 2;
  }

  public boolean isResponse() 
  { 
	  boolean result=false;
	  // True only when the two-bit response field equals RESPONSE; any other code gives false.
	  if(response==RESPONSE)
	  {result=true;}
	  return result;
  }
  
  public boolean isResponseNeeded()
  { 
	  boolean result=false;
	  if(response==RESPONSE_NEEDED)
	  {result=true;}
	  return result;
  }
 
  
  public NMessage getAck()
  {
    // Every message, decoded ones included, hands back the same ACK instance.
    return RedLinkAck.ACK;
  }

  public String toTraceString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("msgId=").append(msgId);
    sb.append(" priority=").append(priority?"high":"low");
    sb.append(" destDomain=").append(destDomain);
    sb.append(" srcDomain=").append(srcDomain);
    sb.append(" srcAdr=").append(srcAdr);
    sb.append(" netHdr=").append(netHdr);
    sb.append("\n");

    SubFrame[] frameArray = getFrames();
    // Each frame appends its own lines to the shared buffer after the one-line header.
    for (int i=0; i < frameArray.length; ++i)
      frameArray[i].toTraceString(sb);

    return sb.toString();
  }
 
  public boolean priority;	
	public int response;
	public boolean more;
	public boolean rfBcast;
	public boolean longPreamble;	
	public int	msgId;
	public int	destDomain;
	public int	srcDomain;
	public int	srcAdr;
	public int	netHdr;
	
  /**
   * Holds the subframes in arrival or insertion order; encoding, tracing and findFrame all read it
   * through getFrames.
   */
  private Array frames; 

  /**
   * Holds the component class taken from the SubFrame array descriptor. The first initFields call
   * computes it and later instances reuse it.
   */
  static Class subFrameArrayClass;
  static Class classForName(String className, boolean safe)
  {
    try
    {
      Class clazz = Class.forName(className);
      // With safe false the array class is replaced by its component type, so the SubFrame array
      // descriptor from initFields yields the SubFrame class itself.
      if (!safe) clazz = clazz.getComponentType();
      return clazz;
    }
    catch(ClassNotFoundException e)
    {
      String m = e.getMessage();
      // A missing class is rethrown as an unchecked error that carries the same message, so
      // callers need not handle a checked exception.
      throw new NoClassDefFoundError(m);
    }  
    
  }

	private final void initFields()
	{
		priority = false;
		response = RESPONSE_NA;
		more = false;
		rfBcast = false;
		longPreamble = false;	
		// Header fields start at these fixed values, so an outgoing message encodes them unless
		// the caller overwrites them.
		msgId = 0xFFFF;
		destDomain = 0xFFFF;
		srcDomain = 0xFFFF;
		srcAdr  = 0xF0;
		netHdr = 0;

		Class frameClass = subFrameArrayClass;
		if(frameClass == null)
		{
		  frameClass = classForName("[Lcom.honeywell.redlink.message.SubFrame;", false);
		  subFrameArrayClass = frameClass;
		}
		// Each instance gets its own empty list, even though the element class is shared.
		frames = new Array(frameClass);
	}
	
	public RedlinkMessage()
	{
	  initFields();
	  // Only outgoing messages get the timeout and retry settings here.
	  setResponseTimeOut(DEFAULT_RESP_TMO);
	  setRetryCount(DEFAULT_RETRY_COUNT);
	}
	
	
	public RedlinkMessage(TypedInputStream ti) 
	{
	  initFields();

    // The leading byte is discarded, and the flag bits are read at byte 1, one byte later than
    // toOutputStream writes them.
    ti.readUnsigned8();  
    priority = ti.readBooleanBit(1, 5, 1);  
    response = ti.readBit(1, 3, 2);  
    more = ti.readBooleanBit(1, 2, 1);  
    rfBcast = ti.readBooleanBit(1, 1, 1);  
    longPreamble = ti.readBooleanBit(1, 0, 1);  
    msgId = ti.readUnsigned16(); 
    destDomain = ti.readUnsigned16();  
    srcDomain = ti.readUnsigned16();  
    srcAdr  = ti.readUnsigned8();  
    netHdr = ti.readUnsigned8();  

    // Parsing stops once two or fewer bytes remain, so the trailing two bytes of the factory's
    // range are not read as a subframe.
    while (ti.available() > 2) 
    {
      // Saved so the stream can be moved past this subframe however many bytes its constructor
      // consumed.
      int startPos = ti.position();
      
      ti.setBitFieldMark();

      int destAdr  = ti.readUnsigned8();  
      boolean isNmp = ti.readBooleanBit(1, 7, 1); //NMP flag  
      int dataLen = ti.readBit(1, 0,  7);  

      // Re-marking here makes the class header byte offset 0 for the reads below.
      ti.setBitFieldMark();
      SubFrame subFrame = null;
      
      int service;
      int msgClass;
      
			if (isNmp) 
			{
			  service = ti.readBit(0, 6, 2);  
			  msgClass = ti.readBit(0, 0, 5);  

			  // Each NMP constructor reads its payload relative to this mark, set after the
			  // one-byte class header.
			  ti.setBitFieldMark();
					
				// An unknown class leaves subFrame null, so that subframe is dropped but the loop
				// still moves past it.
				switch (msgClass) 
				{
				case NMP_MSG_ID_PROTOCOL_RESET:
					subFrame = new NmpProtocolReset(ti);
					break;
				case NMP_MSG_ID_ENROLL_START:
					subFrame = new NmpEnrollStart(ti);		
					break;
				case NMP_MSG_ID_SYNC:
					subFrame = new NmpSync(ti);
					break;
				case NMP_MSG_ID_SYNC_STATUS:
					subFrame = new NmpSyncStatus(ti);
					break;				
				case NMP_MSG_ID_ENROLL_DATA:
					subFrame = new NmpEnrollData(ti);
					break;
				case NMP_MSG_ID_RSSI:
					subFrame = new NmpRssi(ti);
					break;
				case NMP_MSG_ID_NOP:
					subFrame = new NmpNop(ti);
					break;					
				case NMP_MSG_ID_NET_TABLE:
					subFrame = new NmpNetTable(ti);
					break;		
				case NMP_MSG_ID_MULTIHOST_ENROLLMENT_CONTROL:
					subFrame = new NmpMultiHostEnrollment(ti);
					break;
				case NMP_MSG_ID_ENROLL_CANCEL:
					subFrame = new NmpEnrollCancel(ti);
					break;
				case NMP_MSG_ID_UN_ENROLL:
					subFrame = new NmpUnEnroll(ti);
					break;
				case NMP_MSG_ID_BUTTON_RESOURCE:
					// Of the NMP constructors, only this one also receives the subframe length
					// from the two-byte prefix.
					subFrame = new NmpButtonResource(ti,dataLen);
					break;
				case NMP_MSG_ID_BUFFER_STATUS:
					subFrame = new NmpBufferStatus(ti);
					break;
				case NMP_MSG_ID_SOFTWARE_VERSION:
					subFrame = new NmpSoftwareVersion(ti);
					break;
				} 
			}
			else
			{ //RNP
			  int changeSequence = ti.readBit(0, 6, 2);  
			  msgClass = ti.readBit(1, 0, 14);  

			  boolean extend = ti.readBooleanBit(2, 7, 1);  
			  int instance = ti.readBit(2, 0,  7);  
			  service = ti.readBit(3, 6, 2);  
			  // Length of the RNP payload only; each RNP constructor receives this value rather
			  // than dataLen.
			  int rnpDataLen = ti.readBit(3, 0, 6);  

			  int functionType = 0;        
			  // With the extend bit set, a functionType byte follows the four header bytes and
			  // comes before the payload.
			  if (extend)
			    functionType = ti.readUnsigned8();  

			  ti.setBitFieldMark();
				// As with NMP, an unmatched class leaves subFrame null and is skipped.
				switch (msgClass)
				{
				case RNP_ENROLL_STATE:
					subFrame = new RnpEnrollState(ti,rnpDataLen);
					break;
				case RNP_BLOCK_TRANSFER:
					subFrame = new RnpBlockTransfer(ti,rnpDataLen);
					break;													
				case RNP_SYSTEM_DEVICE_TYPES:
					subFrame = new RnpSystemDeviceTypes(ti,rnpDataLen);					
					break;
				case RNP_SYSTEM_FUNCTION_TYPES:
					subFrame = new RnpSystemFunctionTypes(ti,rnpDataLen);
					break;					
				case RNP_CONFIG_STATE:
					subFrame = new RnpConfigState(ti,rnpDataLen);
					break;			
				case RNP_SYSTEM_FUNCTION_CAPABILITIES:
					subFrame = new RnpSystemFunctionCapabilities(ti,rnpDataLen);
					break;			
				case RNP_DEVICE_NAME:
					subFrame = new RnpDeviceName(ti,rnpDataLen);
					break;			
				case RNP_RF_ZONES:
					subFrame = new RnpRfZones(ti,rnpDataLen);
					break;		
				case RNP_CONFIGURATION_CHANGED:
					subFrame = new RnpConfigurationChanged(ti,rnpDataLen);
					break;		
				case RNP_THERMOSTAT_UI_DATA:
					subFrame = new RnpThermostatUiData(ti,rnpDataLen);
					break;		
				case RNP_HEAT_COOL_DEMAND:
					subFrame = new RnpHeatCoolDemand(ti,rnpDataLen);				
					break;			
				case RNP_HEAT_SYSTEM_STAGES:
				case RNP_EMERGENCY_HEAT_SYSTEM_STAGES:					
					// Both heating-stage classes share one type, which receives msgClass to tell
					// them apart.
					subFrame = new RnpHeatSystemStages(msgClass,ti,rnpDataLen);
					break;				
				case RNP_COOL_SYSTEM_STAGES:					
					subFrame = new RnpCoolSystemStages(ti,rnpDataLen);
					break;						
				case RNP_LOW_SPEED_MODE:					
					subFrame = new RnpLowSpeedMode(ti,rnpDataLen);
					break;	
				case RNP_COMPRESSED_FAULT_LOG:					
					subFrame = new RnpCompressedFaultLog(ti,rnpDataLen);
					break;						
				case RNP_FAN_SWITCH_SETTINGS:					
					subFrame = new RnpFanSwitchSettings(ti,rnpDataLen);				
					break;		
				case RNP_FAN_STATUS:					
					subFrame = new RnpFanStatus(ti,rnpDataLen);
					break;			
				case RNP_CONFIGURABLE_TERMINAL_SETTINGS:					
					subFrame = new RnpConfigurableTerminalSettings(ti,rnpDataLen);
					break;					
				case RNP_CONFIGURABLE_TERMINAL_LABELS:					
					subFrame = new RnpConfigurableTerminalLabels(ti,rnpDataLen);
					break;
				case RNP_HUMIDIFIER_SET_POINTS:					
					subFrame = new RnpHumidifierSetPoints(ti,rnpDataLen);
					break;						
				case RNP_DEHUMIDIFIER_SET_POINTS:	
					subFrame = new RnpDehumidifierSetPoints(ti,rnpDataLen);
					break;							
				} 
 			if(subFrame!=null)
			{
			  // The header values parsed above are set only after the constructor returns, so they
			  // are not available while the payload is decoded.
			  RnpFrame rfr = (RnpFrame) subFrame;
			  rfr.instance = instance;
			  rfr.changeSequence = changeSequence;
			  rfr.extend = extend;
			  rfr.functionType = functionType;
			}
			
			} //end RNP subframes

			if (subFrame != null) 
			{
				subFrame.service = service;
				subFrame.destAdr  = destAdr;
        frames.add(subFrame);
			}
			
			// Jumps to the next subframe at startPos plus the two prefix bytes plus dataLen. For
			// example, a subframe at position 12 with dataLen 3 puts the next one at 17, whatever
			// its constructor read.
			ti.reset(startPos + dataLen + 2);

    }
	}



}
