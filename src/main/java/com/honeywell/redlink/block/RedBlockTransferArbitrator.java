package com.honeywell.redlink.block;

import com.honeywell.redlink.BRedlinkHost;
import com.honeywell.redlink.message.RedlinkMessage;
import com.honeywell.redlink.message.RnpBlockTransfer;
import com.honeywell.redlink.message.RnpCompressedFaultLog;
import com.honeywell.redlink.message.RnpFrame;
import com.honeywell.redlink.message.RnpLowSpeedMode;
import com.honeywell.redlink.util.RedUtil;
import com.honeywell.redlink.util.RedlinkConst;

import javax.baja.log.Log;
import javax.baja.spy.SpyWriter;
import javax.baja.sys.Clock;
import javax.baja.sys.Property;

/**
 * This class arbitrates data block transfers on a host.
 * 
 * Before transferring, the host queries the low speed mode.
 * If it is unclaimed, the host claims it (zone 0 with its own
 * device id) and waits until it is granted master.  It then
 * transfers every data block that needs an update and finally
 * releases the low speed mode again.
 *
 * Only one block at a time can be transfered.
 */
public class RedBlockTransferArbitrator implements RedlinkConst
{
// ***********  Data Block Array Arbiter **************

public void process()
{
	// Runs one pass: nothing happens during a lockout or when no block needs an update. Otherwise
	// low speed mode is claimed, the blocks are transferred one at a time, and the mode is
	// released.
	boolean ups;
	// Cleared at the start of each pass, so an abortTransfers call made between passes has no
	// effect. It only stops a pass that is already running.
	abort = false;
	if (isLockOut())
	{
		if(log().isTraceOn()) System.out.print("lo");
		return;
	}
	ups = false;
	Class arrayClass = dataBlockArrayClass;
	if(arrayClass == null)
	{
		// The array name resolves to its component type, BRedDataBlock. The result is cached in a
		// static field shared by all hosts.
		arrayClass = loadClass("[Lcom.honeywell.redlink.block.BRedDataBlock;", false);
		dataBlockArrayClass = arrayClass;
	}
	BRedDataBlock[] blocks = (BRedDataBlock[])rdHost.getChildren(arrayClass);
	int i;
	for(i = 0; i < blocks.length; ++i) // see if any need to be transfered
	{
		if(blocks[i].needsUpdate())
		{
			ups = true;
			break;
		}
	}
	if(!ups || abort)
		return;
	if(!makeMaster()) // try to claim low speed control
	{
		if(log().isTraceOn()) trace("failed to make master - set lockout");
		// The random part adds 0 to 5000 ms, e.g. 0.4 gives 22000 ms, so retries from several
		// hosts are spread out.
		setLockOut(20000 + (long)(Math.random() * 5000)); // don't try again for 20 to 25 seconds
		return;
	}
	for(i = 0; i < blocks.length; ++i)
	{
		if(abort)
			break;
		currBlock = blocks[i];
		if(currBlock == null)
			continue;
		if(currBlock.needsUpdate())
		{
			if(log().isTraceOn()) trace("transferr " + currBlock.getDisplayName(null));
			currBlock.transfer();
		}
	}
	currBlock = null;

	// Also reached after an abort, so a claimed mode is released here.
	commandMode(false); // release the host
}


/**
 * Checked between blocks, so a block already transferring is not interrupted by this.
 */
public void abortTransfers()
{
	abort = true;
}


public void receiveFrame(RedlinkMessage rmsg, RnpFrame frame)
{
	switch(frame.msgClass)
	{
	// These three classes must match the ones RedlinkListener hands to this arbitrator.
	case RNP_BLOCK_TRANSFER:	// block transfer
		routeBlock(rmsg, (RnpBlockTransfer)frame);
		break;
	case RNP_LOW_SPEED_MODE:	// low speed mode
		receiveLowSpeedMode(rmsg, (RnpLowSpeedMode)frame);
		break;
	case RNP_COMPRESSED_FAULT_LOG:	// compressed fault log
		BRedFaultAlertLog rfl;
		rfl = rdHost.getFaultAlertLog();
		if(rfl == null)
		{
			// The fault log child is created when the first compressed fault log arrives.
			Property p = rdHost.add("FaultAlertLog", new BRedFaultAlertLog());
			rfl = (BRedFaultAlertLog)rdHost.get(p);
		}
		// send it a frame
		rfl.receiveCompressedFaultLog((RnpCompressedFaultLog)frame);
		break;
	default :
		break;
	}
}

private final void receiveLowSpeedMode(RedlinkMessage rmsg, RnpLowSpeedMode lsm)
{
	if(!log().isTraceOn()) ;
	else {
		trace("receiveLowSpeedMode\n" + lsm);
	}
	// Zone 0 with our own device id is the grant. Any other report, including a release, means
	// another owner and cancels the block in progress.
	if(lsm.zone == 0 && (lsm.deviceId == rdHost.getDeviceId()))
	{
		// this thread might be waiting for master to be set
		synchronized(waitMaster)
		{
			master = true;
			waitMaster.notifyAll();
		}
	}
	else
	{
		// it isn't us
		master = false;
		if(currBlock != null) 
		{
			if(log().isTraceOn()) trace("no longer master - abort transferr");
			currBlock.abortTransfer();
		}
	}
}

private final void routeBlock(RedlinkMessage rmsg, RnpBlockTransfer bt)
{
	BRedDataBlock rdb;
	BRedDataBlock[] dba;
	int i;
	// Only zone 0 transfers are routed.
	if(bt.zoneNum != 0)	
		return;
	// first route it to the data block in queue
	rdb = null;
	// The block in progress takes frames of its own type. Otherwise the first child with a
	// matching type receives them unsolicited.
	if(currBlock != null && currBlock.getBlockType() == bt.blockType)
		rdb = currBlock;
	if(rdb == null)
	{
		Class arrayClass;
		arrayClass = dataBlockArrayClass;
		if(arrayClass == null)
		{
			arrayClass = loadClass("[Lcom.honeywell.redlink.block.BRedDataBlock;", false);
			dataBlockArrayClass = arrayClass;
		}
		dba = (BRedDataBlock[])rdHost.getChildren(arrayClass);
		for(i = 0; i < dba.length; ++i)
		{
			if(dba[i].getBlockType() == bt.blockType)
			{
				rdb = dba[i];
				if(log().isTraceOn())
					trace("routing unsolicited block to " + rdb.getDisplayName(null) + '\n' + bt);
				break;
			}
		}
	}
	if(rdb != null)
	{
		if(log().isTraceOn())
			trace("routing block to " + rdb.getDisplayName(null) + '\n' + bt);
		rdb.receiveBlock(rmsg, bt);
	}
}

private final boolean makeMaster()
{
	if(log().isTraceOn())
		trace("makeMaster");
	RnpLowSpeedMode lsm = queryMode();
	if(lsm != null)
	{
		// Zone 0 with device id 0, or zone 255 as sent by commandMode(false), means unclaimed. A
		// failed query (null) is also treated as unclaimed.
		if(!((lsm.zone == 0 && lsm.deviceId == 0) || (lsm.zone == 255)))
		{
			//	it's owned by someone else
			//	if set to me then we are master
			if(lsm.zone == 0 && lsm.deviceId == rdHost.getDeviceId())
			{
				if(log().isTraceOn())
					trace("already master");
				return true;
			}
			return false;
		}
	}
	//	it's unclaimed, make ourselves master
	if(log().isTraceOn())
		trace("unclaimed - become master");
	// Cleared before the claim, so a grant that arrives before waitTillMaster still counts.
	master = false;
	commandMode(true);
	return waitTillMaster();
}


private final boolean waitTillMaster()
{
	if(log().isTraceOn())
		trace("waitTillMaster");
	synchronized(waitMaster)
	{
		try
		{
			// A grant seen since the claim, or during the wait of up to 16000 ms, counts. A
			// timeout or interrupt returns false unless a grant arrived.
			if(!master)
				waitMaster.wait(16000); // 16 seconds should be enough
		}
		catch(Exception ex) {}
	}
	return master;
}

/**
 * send query for low speed mode 
 * return LowSpeedMode or NULL
 */
private final RnpLowSpeedMode queryMode()
{
	if(log().isTraceOn())
		trace("queryMode");
	RedlinkMessage resp;
	RedlinkMessage rlmsg = new RedlinkMessage();
	rlmsg.destDomain = rlmsg.srcDomain = rdHost.getGroupId();
	rlmsg.response = RESPONSE_NEEDED;
	rlmsg.priority = true;
	rlmsg.srcAdr = rdHost.getDeviceAddress();

	RnpLowSpeedMode lsm = new RnpLowSpeedMode();
	lsm.service = RNP_SERVICE_REPORT_QUERY;	// query
	lsm.destAdr = 0;
	rlmsg.addFrame(lsm);
	// The reply is awaited for at most 1000 ms; no reply gives null.
	rlmsg.setResponseTimeOut(1000); // set future timeout
	resp = RedUtil.sendRequest(rdHost.comm(), rlmsg, true);
	if(resp == null)
		return null;
	// Null when the reply holds no low speed mode frame.
	return (RnpLowSpeedMode)resp.findFrame(false, RNP_LOW_SPEED_MODE);
}



private final void commandMode(boolean active)
{
	if(log().isTraceOn())
		trace("commandMode " + (active?"active":"deactivate"));
	RedlinkMessage rlmsg = new RedlinkMessage();
	rlmsg.destDomain = rlmsg.srcDomain = rdHost.getGroupId();
	rlmsg.response = RESPONSE_NA;
	rlmsg.priority = true;
	rlmsg.srcAdr = rdHost.getDeviceAddress();

	RnpLowSpeedMode lsm = new RnpLowSpeedMode();
	lsm.service = RNP_SERVICE_CHANGE_REQUEST;	// command
	lsm.destAdr = 0;
	if(active)
	{
		lsm.zone = 0;
		lsm.deviceId = rdHost.getDeviceId();
	}
	else
	{
		lsm.zone = 255;
		// (char) -1 sets all 16 bits, 0xFFFF.
		lsm.deviceId = (char) -1;
	}
	rlmsg.addFrame(lsm);
	RedUtil.sendAcked(rdHost.comm(), rlmsg);
}

public void spy(SpyWriter out) throws Exception
{
    out.startProps("TransferArbitrator");
	out.prop("transfer master", master);
	// Remaining lockout in whole seconds, e.g. 24999 ms shows 24.
	long loTme = lockOutTill - Clock.millis();
	out.prop("lockOutTime", (loTme > 0) ? Long.toString(loTme / 1000) + "(Sec)" : "no lockout");
	if(currBlock != null)
		out.prop("currBlock", currBlock.getDisplayName(null));
    out.endProps();
}

    
/*  ***************  Lockout management ***************************/

private final boolean isLockOut()
{
	if(lockOutTill > 0 && lockOutTill > Clock.millis())
		return true;
	// An expired lockout is reset to 0 here.
	lockOutTill = 0;
	return false;
}

private final void setLockOut(long lckOutTm) // milliseconds
{
	lockOutTill = Clock.millis() + lckOutTm;
}


void clearLockOut()
{
	lockOutTill = 0;
}

public final Log log()
{
	if(log == null)
		log = Log.getLog(rdHost.rnet().getNetworkName() + ".blockTransfer");
	return log;
}

private final void trace(String s) 
{
	log().trace(rdHost.getGroupId() + ":" + s);
}

// resolves the given array class name; unless keepArray is set the component type is returned
static Class loadClass(String name, boolean keepArray)
{
	try
	{
		Class c = Class.forName(name);
		if(!keepArray)
			c = c.getComponentType();
		return c;
	}
	catch(ClassNotFoundException e)
	{
		throw new NoClassDefFoundError(e.getMessage());
	}
}


private final void init()
{
	abort = false;
	currBlock = null;
	waitMaster = new Object();
	log = null;
	rdHost = null;

	lockOutTill = 0;
}

public RedBlockTransferArbitrator(BRedlinkHost rdHost)
{
	init();
	this.rdHost = rdHost;
}


boolean abort;

/*  Fields */
boolean master; // have we been granted low speed?
Object waitMaster; // object on which to wait for low speed

private Log log;
BRedlinkHost rdHost; // the host I belong to

// The block currently being transferred
BRedDataBlock currBlock; 

long lockOutTill; 

static Class dataBlockArrayClass;
}
