/*
 * Dispatches each received Redlink message one sub-frame at a time. receiveMessage marks the
 * network as alive, traces the message, and switches on each frame's msgClass. Network-management
 * frames go to the network's net manager. Device-type, capability, block-transfer, low-speed and
 * fault-log frames go to the host chosen by the message's source domain. Any other RNP report
 * frame updates, or with auto add creates, the matching BRedMsgClass child of that host.
 * Exceptions are caught and printed, so one bad message does not stop later receipts.
 */
package com.honeywell.redlink.comm;

import com.honeywell.redlink.BRedMsgClass;
import com.honeywell.redlink.BRedlinkHost;
import com.honeywell.redlink.BRedlinkNetwork;
import com.honeywell.redlink.message.NmpBufferStatus;
import com.honeywell.redlink.message.NmpButtonResource;
import com.honeywell.redlink.message.NmpEnrollData;
import com.honeywell.redlink.message.NmpNetTable;
import com.honeywell.redlink.message.NmpProtocolReset;
import com.honeywell.redlink.message.NmpRssi;
import com.honeywell.redlink.message.NmpSoftwareVersion;
import com.honeywell.redlink.message.NmpSyncStatus;
import com.honeywell.redlink.message.NmpUnEnroll;
import com.honeywell.redlink.message.RedlinkMessage;
import com.honeywell.redlink.message.RnpEnrollState;
import com.honeywell.redlink.message.RnpFrame;
import com.honeywell.redlink.message.RnpSystemDeviceTypes;
import com.honeywell.redlink.message.RnpSystemFunctionCapabilities;
import com.honeywell.redlink.message.RnpSystemFunctionTypes;
import com.honeywell.redlink.message.SubFrame;
import com.honeywell.redlink.util.RedlinkConst;
import com.tridium.ndriver.comm.ICommListener;
import com.tridium.ndriver.comm.NMessage;

import javax.baja.spy.SpyWriter;

/**
 * RedlinkListener gets called when protocol messages are 
 * received from the Redlink network.
 *
 */
public class RedlinkListener implements ICommListener, RedlinkConst
{
	@Override
	public void spy(SpyWriter out) throws Exception {}
	
	public void receiveMessage(NMessage msg) 
	{
		try
	    {
			// Any message that decodes counts as proof the link is alive, even if handling its
			// frames fails later.
			rnet.pingOk();  //  hey, the network is alive!
			RedlinkMessage rmsg = (RedlinkMessage)msg;
			SubFrame[] frames = rmsg.getFrames();
			// Buffer status is skipped from the trace only when it is the first frame of the
			// message.
			if (rnet.mlog().isTraceOn() && frames[0].msgClass != NMP_MSG_ID_BUFFER_STATUS)	//  buffer status is not traced
			{
				rnet.mlog().trace("Receive msg:" + rmsg.toTraceString());
			}
	
			for (int i=0; i<frames.length; i++)
			{
				SubFrame frame = frames[i];
				switch(frame.msgClass)
				{
				case NMP_MSG_ID_PROTOCOL_RESET:	//  protocol reset: receiving this terminate the entire receipt of messages
					rnet.netManager().receiveProtocolReset(rmsg, (NmpProtocolReset)frame);
					// Returning here also drops every frame that follows the reset in the same
					// message.
					return;
				case NMP_MSG_ID_SYNC_STATUS:	//  receive broadcast sync status
					rnet.netManager().receiveSyncStatus(rmsg, (NmpSyncStatus)frame);
					break;
				case NMP_MSG_ID_MULTIHOST_ENROLLMENT_CONTROL:	//  ignored
					break;
				case NMP_MSG_ID_UN_ENROLL:	//  receive enroll when a device is removed
					rnet.netManager().receiveUnEnroll(rmsg, (NmpUnEnroll)frame);
					break;
				case NMP_MSG_ID_ENROLL_DATA:	//	receive enroll when a device is added
					rnet.netManager().receiveEnrollData(rmsg, (NmpEnrollData)frame);
					break;
				case NMP_MSG_ID_BUFFER_STATUS:	//  receive upload of buffer status
					rnet.netManager().receiveBufferStatus(rmsg, (NmpBufferStatus)frame);
					break;
				case NMP_MSG_ID_NET_TABLE:	//  receive upload of full-blown net table
					rnet.netManager().receiveNetTable(rmsg, (NmpNetTable)frame);
					break;
				case NMP_MSG_ID_BUTTON_RESOURCE:	//  receive upload of button resources
					rnet.netManager().receiveButtonResource(rmsg, (NmpButtonResource)frame);
					break;
				case NMP_MSG_ID_RSSI:	//  rssi
					// An unknown source domain yields no host, and the RSSI frame is dropped
					// silently.
					BRedlinkHost rhst = getHost(rmsg.srcDomain);
					if(rhst != null)
						rhst.receiveRssi((NmpRssi)frame);
					break;
				case NMP_MSG_ID_SOFTWARE_VERSION:	//  software version
					rnet.receiveSoftwareVersion((NmpSoftwareVersion)frame);
					break;
				case RNP_ENROLL_STATE:	//  enroll state
					rnet.netManager().receiveEnrollState(rmsg, (RnpEnrollState)frame);
					break;
				case RNP_SYSTEM_FUNCTION_CAPABILITIES:	//  system function capabilities
					receiveSystemFunctionCapabilities(rmsg, (RnpSystemFunctionCapabilities)frame);
					break;
				case RNP_SYSTEM_FUNCTION_TYPES:	//  system function types
					receiveSystemFunctionTypes(rmsg, (RnpSystemFunctionTypes)frame);
					break;
				case RNP_SYSTEM_DEVICE_TYPES:	//  system device types
					receiveSystemDeviceTypes(rmsg, (RnpSystemDeviceTypes)frame);
					break;
				// These three classes share one path to the host's arbitrator, which dispatches
				// them again by msgClass.
				case RNP_BLOCK_TRANSFER:	// block transfer
				case RNP_LOW_SPEED_MODE:	// low speed mode
				case RNP_COMPRESSED_FAULT_LOG:	// compressed fault log
					receiveBlockTransferFrame(rmsg, (RnpFrame)frame);
					break;
				default:
					// Frames that are not RnpFrames have no handler and are only traced.
					if(frame instanceof RnpFrame)
						receiveUpdate(rmsg, (RnpFrame)frame);
					else
						if(rnet.mlog().isTraceOn())
						rnet.mlog().trace("unprocessed message 0x" + Integer.toHexString(frame.msgClass));
					break;
				}
			}
	    }
		catch(Exception e) {e.printStackTrace();}
	}

	/**
	 * Like the two methods below, this drops the frame silently when no host owns the source
	 * domain.
	 */
	private final void receiveSystemDeviceTypes(RedlinkMessage rmsg, RnpSystemDeviceTypes frame)
	{
		BRedlinkHost rhst = getHost(rmsg.srcDomain);
		if(rhst == null) return;
		rhst.getDeviceTable().receiveSystemDeviceTypes(frame);
	}

	private final void receiveSystemFunctionTypes(RedlinkMessage rmsg, RnpSystemFunctionTypes frame)
	{
		BRedlinkHost rhst = getHost(rmsg.srcDomain);
		if(rhst == null) return;
		rhst.getDeviceTable().receiveSystemFunctionTypes(frame);
	}

	private final void receiveSystemFunctionCapabilities(RedlinkMessage rmsg, RnpSystemFunctionCapabilities frame)
	{
		BRedlinkHost rhst = getHost(rmsg.srcDomain);
		if(rhst == null) return;
		rhst.getFunctionCapabilities().receivedUpdate(frame);
	}

	private final void receiveBlockTransferFrame(RedlinkMessage rmsg, RnpFrame frame)
	{
		BRedlinkHost rhst = getHost(rmsg.srcDomain);
		if(rhst == null) return;
		rhst.arbitrator().receiveFrame(rmsg, frame);
	}


	/**
	 * Finds the host child for the frame's message class and instance id and hands it the frame.
	 * When no such child exists and auto add is on, it creates one through the class's no-argument
	 * constructor, adds it under the name that instance gives, and applies the same frame so the
	 * first report is not lost.
	 */
	private final void receiveUpdate(RedlinkMessage rmsg, RnpFrame tfrm)
	{
		// I only report update for report frames				
		if(!tfrm.isReport())
			return;
		BRedMsgClass newInstance = null;
		Class cls = tfrm.getMsgClassClass();
		if(cls == null)
		{
			rnet.mlog().error("RedLinkListener.receiveUpdate: no class returned for: " + tfrm.className());
			return;
		}
		BRedlinkHost rhst = getHost(rmsg.srcDomain);
		if(rhst == null)
		{
			rnet.mlog().error("no host for received RnpFrame on domain " + rmsg.srcDomain + '\n' + tfrm);
			return;
		}
		int instanceId = tfrm.getInstanceId();
		BRedMsgClass mcls = rhst.getMsgClassInstance(cls, instanceId);
		if(mcls == null) // not there yet: add it if auto add is enabled
		{
			if(!rnet.getAutoAddEnable())
				return;
			try
			{
				// If construction fails, the stack trace is printed and the frame is dropped.
				try{newInstance = (BRedMsgClass)cls.newInstance(); } catch(Exception ex) {ex.printStackTrace(); }
				if(newInstance == null)
					return;
				String addName = newInstance.getAddName(instanceId);
				// A null add name means this instance is not to be added, so the frame is
				// discarded.
				if(addName != null)
				{
					// add returns the new Property, and get fetches the child stored under it,
					// which then receives the frame.
					mcls = (BRedMsgClass)rhst.get(rhst.add(addName, newInstance));
					mcls.receivedUpdate(tfrm);
				}
			} catch(Exception ex) {ex.printStackTrace();}
			return;
		}
		mcls.receivedUpdate(tfrm);
	}

	/**
	 * Delegates to the network; returns null when no host has the given group id, and each caller
	 * checks for that.
	 */
	private final BRedlinkHost getHost(int grpId)
	{
		return rnet.getHost(grpId);
	}
	


	/*  ************************** Object Creation Stuff ********************************/
	
	public RedlinkListener(BRedlinkNetwork net)
	{
		rnet = net;
	}


	/**
	 * Every route taken by the listener goes through this network: the net manager, the host
	 * lookup, the auto-add setting and the trace log.
	 */
	BRedlinkNetwork rnet;

}
