/*
 * Base for the Redlink data blocks that sit under a host. It tracks whether a block's data is due
 * for refresh, runs the subclass doTransfer, and builds the page-request and page-write frames
 * sent over the network comm. needsUpdate decides from the needUpdate flag, or from the age of
 * lastUpdate, whether work is pending. transfer then clears the flag, runs doTransfer, and sets
 * the flag again if the transfer fails. Replies come in through receiveBlock, which hands a report
 * through the shared blockWait monitor to a thread blocked in receiveResponse, or otherwise to
 * processUnsolicited. host, rnet and log are looked up on first use and cached.
 */
package com.honeywell.redlink.block;

import com.honeywell.redlink.BRedlinkHost;
import com.honeywell.redlink.BRedlinkNetwork;
import com.honeywell.redlink.message.RedlinkMessage;
import com.honeywell.redlink.message.RnpBlockTransfer;
import com.honeywell.redlink.util.RedUtil;
import com.honeywell.redlink.util.RedlinkConst;
import com.tridium.driver.util.DrUtil;
import com.tridium.ndriver.comm.NComm;
import com.tridium.ndriver.io.TypedInputStream;

import javax.baja.log.Log;
import javax.baja.spy.SpyWriter;
import javax.baja.sys.Action;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BComponent;
import javax.baja.sys.BIcon;
import javax.baja.sys.BMonth;
import javax.baja.sys.BRelTime;
import javax.baja.sys.Clock;
import javax.baja.sys.Context;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BRedDataBlock extends BComponent implements RedlinkConst
{
  //////////////////////////////////////////////////////////////////
  // Component
  //////////////////////////////////////////////////////////////////

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
/*@ $com.honeywell.redlink.block.BRedDataBlock.enabled(463544582)1.0$ @*/

  public static final Property enabled = newProperty(0, true, null);
  
  /**
   * Get the <code>enabled</code> property.
   * @see com.honeywell.redlink.block.BRedDataBlock#enabled
   */
  public boolean getEnabled() { return getBoolean( enabled ); }
  
  /**
   * Set the <code>enabled</code> property.
   * @see com.honeywell.redlink.block.BRedDataBlock#enabled
   */
  public void setEnabled( boolean v ) { setBoolean( enabled, v, null ); }
  
  //////////////////////////////////////////////////////////////////
  // zone
  //////////////////////////////////////////////////////////////////
         
/*@ $com.honeywell.redlink.block.BRedDataBlock.zone(3661092816)1.0$ @*/

  public static final Property zone = newProperty(1, 0, null);
  
  /**
   * Get the <code>zone</code> property.
   * @see com.honeywell.redlink.block.BRedDataBlock#zone
   */
  public int getZone() { return getInt(zone); }
  
  /**
   * Set the <code>zone</code> property.
   * @see com.honeywell.redlink.block.BRedDataBlock#zone
   */
  public void setZone(int v) { setInt(zone, v, null); }
  
  //////////////////////////////////////////////////////////////////
  // supportedType
  //////////////////////////////////////////////////////////////////
         
/*@ $com.honeywell.redlink.block.BRedDataBlock.supportedType(3235901529)1.0$ @*/

  public static final Property supportedType = newProperty(1, true, null);
  
  /**
   * Get the <code>supportedType</code> property.
   * @see com.honeywell.redlink.block.BRedDataBlock#supportedType
   */
  public boolean getSupportedType() { return getBoolean(supportedType); }
  
  /**
   * Set the <code>supportedType</code> property.
   * @see com.honeywell.redlink.block.BRedDataBlock#supportedType
   */
  public void setSupportedType(boolean v) { setBoolean(supportedType, v, null); }
  
  //////////////////////////////////////////////////////////////////
  // lastUpdate
  //////////////////////////////////////////////////////////////////
         
/*@ $com.honeywell.redlink.block.BRedDataBlock.lastUpdate(3589117692)1.0$ @*/

  public static final Property lastUpdate = newProperty(1, BAbsTime.DEFAULT, null);
  
  /**
   * Get the <code>lastUpdate</code> property.
   * @see com.honeywell.redlink.block.BRedDataBlock#lastUpdate
   */
  public BAbsTime getLastUpdate() { return (BAbsTime)get(lastUpdate); }
  
  /**
   * Set the <code>lastUpdate</code> property.
   * @see com.honeywell.redlink.block.BRedDataBlock#lastUpdate
   */
  public void setLastUpdate(BAbsTime v) { set(lastUpdate, v, null); }

  //////////////////////////////////////////////////////////////////
  // maxUpdateTime
  //////////////////////////////////////////////////////////////////
         
/*@ $com.honeywell.redlink.block.BRedDataBlock.maxUpdateTime(3374390166)1.0$ @*/

  public static final Property maxUpdateTime = newProperty(0, BRelTime.makeMinutes(60), null);
  
  /**
   * Get the <code>maxUpdateTime</code> property.
   * @see com.honeywell.redlink.block.BRedDataBlock#maxUpdateTime
   */
  public BRelTime getMaxUpdateTime() { return (BRelTime)get(maxUpdateTime); }
  
  /**
   * Set the <code>maxUpdateTime</code> property.
   * @see com.honeywell.redlink.block.BRedDataBlock#maxUpdateTime
   */
  public void setMaxUpdateTime(BRelTime v) { set(maxUpdateTime, v, null); }
  
  //////////////////////////////////////////////////////////////////
  // Action readBlock
  //////////////////////////////////////////////////////////////////
         
/*@ $com.honeywell.redlink.block.BRedDataBlock.readBlock()V$ @*/

  public static final Action readBlock = newAction(0, null);
  
  /**
   * Invoke the <code>readBlock</code> action.
   * @see com.honeywell.redlink.block.BRedDataBlock#readBlock
   */
  public void readBlock() { invoke(readBlock, null, null); }
  
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

/*@ $com.honeywell.redlink.block.BRedDataBlock(347656489)1.0$ @*/
  public static final Type TYPE = Sys.loadType(BRedDataBlock.class);
  public Type getType() { return TYPE; }
  
  ////////////////////////////////////////////////////////////////
  // Icon
  ////////////////////////////////////////////////////////////////

  private static final BIcon icon = BIcon.make(BIcon.std("file.png"),
                                               BIcon.make("module://redlink/com/honeywell/redlink/ui/icons/redbadge.png"));

  /**
   * Raised by abortTransfer, for example when enabled turns off; in this class it is only reported
   * by spy and nothing here clears it.
   */
  protected boolean abortTransfer;
  /**
   * Pending-work flag. It is raised by requestTransfer, by needsUpdate when lastUpdate is older
   * than maxUpdateTime, and by a failed transfer; transfer clears it just before doTransfer runs.
   */
  protected boolean needUpdate;
  /**
   * Report frame passed from receiveBlock to receiveResponse; it is read and written only while
   * holding blockWait.
   */
  RnpBlockTransfer lastBlock;
  /**
   * Monitor shared by receiveResponse and receiveBlock; the waiting flag and lastBlock are touched
   * only while holding it.
   */
  Object blockWait;
  boolean inProgress;
  boolean waiting;
  /**
   * Base instant for the day-and-minute timestamps decoded by getAbsTime.
   */
  BAbsTime Jan12001;
  BRedlinkHost host;
  BRedlinkNetwork rnet;
  private Log log;

  /**
   * Block type codes, as returned by getBlockType and named by bockTypeToString.
   */
  public final static int INACTIVE = 0;
  public static final int ISU_USU_TABLE = 1;
  public static final int STRING_TABLE = 2;
  public static final int THERMOSTAT_SCHEDULES = 3;
  public static final int THERMOSTAT_PARAMETERS = 4;
  public static final int ISU_USU_PROPOGATE = 5;
  public static final int THERMOSTAT_ICONS = 6;
  public static final int FAULT_ALERT_LOG = 7;
  public static final int USER_ACTIVITY_LOG = 8;
  public static final int HOURLY_TEMPERATURE_PERFORMANCE_LOG = 9;
  public static final int DAILY_TEMPERATURE_PERFORMANCE_LOG = 10;
  public static final int WEEKLY_TEMPERATURE_PERFORMANCE_LOG = 11;
  public static final int MONTHLY_TEMPERATURE_PERFORMANCE_LOG = 12;
  public static final int DEMAND_RESPONSE_OPT_OUT_TEXT = 13;
  public static final int DEMAND_RESPONSE_OPT_OUT_ARE_YOU_SURE_TEXT = 14;
  public static final int ONE_TOUCH_BUTTON_COLLECTION = 15;
  public static final int UNKNOWN = 0;


  /**
   * Dropping the cached host and network makes host() and rnet() look them up again the next time
   * they are used.
   */
  public void stopped() throws Exception
    {
    super.stopped();
    host = null;
    rnet = null;
    }

  public boolean isParentLegal(BComponent parent)
    {
    return (parent instanceof BRedlinkHost);
    }

  public void changed(Property p, Context context)
    {
    super.changed(p, context);
    // Property changes take effect only while running, so values set while stopped trigger nothing
    // here.
    if (!isRunning())
      return;

    // Re-enabling queues a fresh transfer and clears the arbitrator's lock-out. Disabling only
    // raises the abort flag and leaves needUpdate as it was.
    if (p.equals(enabled))
      {
      if (getEnabled())
        {
        requestTransfer();
        host().arbitrator().clearLockOut();
        }
      else
        abortTransfer();
      }
    // Each new lastUpdate timestamp is copied up to the host.
    if (p.equals(lastUpdate))
      host().setLastUpdate(getLastUpdate());
    }

  //////////////////////////////////////////////////////////////////
  // Operations
  //////////////////////////////////////////////////////////////////

  public void regainSync()
    {
    requestTransfer();
    }

  public void doReadBlock()
    {
    // A disabled block refuses a manual read with a localized error instead of queueing it.
    if (!getEnabled())
      throw new LocalizableRuntimeException("redlink", "disabled");

    // Clearing the unsupported mark lets a block type the device once rejected be tried again;
    // without this, needsUpdate would keep returning false.
    setSupportedType(true);
    requestTransfer();
    host().arbitrator().clearLockOut();
    }

  /**
   * key method to call to determine if the data block needs to do a data update.
   */
  public boolean needsUpdate()
    {
    // An unsupported or disabled block never reports work, even when needUpdate is set.
    if (!(getSupportedType() && getEnabled()))
      return false;

    if (needUpdate)
      return true;

    // Age check: with maxUpdateTime at 60 minutes and lastUpdate at 10:00, nxt is 11:00, so from
    // just after 11:00 the flag is latched true. A maxUpdateTime of zero turns the age check off
    // and leaves only explicit requests.
    long max = getMaxUpdateTime().getMillis();
    long nxt = getLastUpdate().getMillis() + max;
    if ((max > 0) && (nxt < Clock.millis()))
      {
      needUpdate = true;
      return true;
      }
    return false;
    }

  /**
   * perform the data transfer if one is pending; returns false on failure
   */
  public final boolean transfer()
    {
    // Disabled or unsupported blocks, and blocks with nothing pending, count as success, so a
    // false return only comes from doTransfer failing or throwing.
    if (!(getSupportedType() && getEnabled()))
      return true;

    try
      {
      if (!needUpdate)
        return true;

      inProgress = true;
      // The flag is cleared before doTransfer, so a requestTransfer that arrives during the
      // transfer survives and causes another pass.
      needUpdate = false;
      boolean success = doTransfer();

      if (success)
        setLastUpdate(BAbsTime.now());

      // A false result sets the flag again for the next cycle. An exception instead falls through
      // to return false with the flag already cleared, so the next try waits for a new request or
      // for the age check.
      if (!success)
        needUpdate = true;

      return success;
      }
    catch (Throwable e)
      {
      if (log().isLoggable(3))
        e.printStackTrace();
      }
    finally
      {
      // In this class inProgress is read only by spy; it is reset whether doTransfer returns or
      // throws.
      inProgress = false;
      }
    return false;
    }

  /**
   * override to actually do the data transfer
   */
  public abstract boolean doTransfer();

  protected abstract void processUnsolicited(RedlinkMessage rmsg, RnpBlockTransfer frame);

  protected void processChangeId(RnpBlockTransfer bt)
    {
    }

  /**
   * request data
   */
  public final void requestTransfer()
    {
    // Only marks the work as pending; the transfer itself happens on the next call to transfer.
    needUpdate = true;
    }

  /**
   * flag the data transfer to be aborted
   */
  public final void abortTransfer()
    {
    if (log().isTraceOn())
      log().trace("abortTransfer");
    abortTransfer = true;
    }


  ////////////////////////////////////////////////////////////////
  // methods
  ////////////////////////////////////////////////////////////////
  public abstract int getBlockType();

  protected void requestPage(int pageNum, int ptype)
    {
    // A plain read: not a write, zero page count, and no delete.
    sendPageRequest(pageNum, ptype, false, 0, false);
    }

  protected void sendPageRequest(int pageNum, int ptype, boolean write, int numPgs, boolean delete)
    {
    RedlinkMessage rlmsg = new RedlinkMessage();
    // Source and destination domain are both the host's group id, and the source address is the
    // host's device address.
    rlmsg.destDomain = rlmsg.srcDomain = host().getGroupId();
    rlmsg.response = RESPONSE_NA;
    rlmsg.priority = true;
    rlmsg.srcAdr = host().getDeviceAddress();

    final RnpBlockTransfer bltx = new RnpBlockTransfer();

    bltx.service = RNP_SERVICE_CHANGE_REQUEST;
    bltx.destAdr = 0;
    bltx.changeSequence = 1;
    bltx.unsupportedBlockType = false;
    bltx.zoneNum = getZone();
    bltx.blockType = getBlockType();

    bltx.page = pageNum;
    bltx.write = write;
    bltx.pageType = ptype;
    bltx.pageSize = 57;      // enough to always support
    // pageIsMax marks the size as an upper bound rather than the exact length, unlike writePage.
    bltx.pageIsMax = true;
    bltx.numPgs = numPgs;

    // Reads mark the log as activatable and active, and the caller's delete flag sets
    // logDeleteable.
    bltx.logActivateable = true;
    bltx.logActive = true;
    bltx.logDeleteable = delete;

    rlmsg.addFrame(bltx);
    RedUtil.sendAcked(comm(), rlmsg);
    }

  protected RnpBlockTransfer receiveResponse()
    {
    // waiting is raised while holding the same monitor that receiveBlock checks, so its notifyAll
    // cannot fire before wait has started.
    synchronized (blockWait)
      {
      try
        {
        waiting = true;
        // Waits up to 30 seconds. On timeout lastBlock is still null, so null is returned; an
        // interrupt also returns null.
        blockWait.wait(30000);
        }
      catch (Exception do_nothing)
        {
        return null;
        }
      finally
        {
        waiting = false;
        }

      RnpBlockTransfer bl = lastBlock;
      // Taking the frame clears it, so a later wait cannot return an old block.
      lastBlock = null;
      return bl;
      }
    }

  /**
   * handle a received block transfer frame
   */
  public void receiveBlock(RedlinkMessage rmsg, RnpBlockTransfer frame)
    {
    // Only report frames are handled; any other frame is ignored.
    if (!frame.isReport()) return;

    //a CHANGE_ID page skips all other processing
    if (frame.pageType == CHANGE_ID)
      {
      if (log().isTraceOn()) log.trace("receiveBlock CHANGE_ID");
      processChangeId(frame);
      return;
      }

    // The device rejected this block type. Marking it unsupported stops needsUpdate and transfer
    // until doReadBlock clears the mark, and a thread in receiveResponse is not woken and runs to
    // its timeout.
    if (frame.unsupportedBlockType)
      {
      setSupportedType(false);
      return;
      }

    synchronized (blockWait)
      {
      // Only a thread blocked in receiveResponse receives the frame; otherwise the frame is passed
      // to processUnsolicited below.
      if (waiting)
        {
        lastBlock = frame;
        blockWait.notifyAll();
        return;
        }
      }

    processUnsolicited(rmsg, frame);
    }


  protected void writePage(int pageNum, int numPages, int ptype, byte[] data)
    {
    RedlinkMessage rlmsg = new RedlinkMessage();
    rlmsg.destDomain = rlmsg.srcDomain = host().getGroupId();
    rlmsg.response = RESPONSE_NA;
    rlmsg.priority = true;
    rlmsg.srcAdr = host().getDeviceAddress();

    final RnpBlockTransfer bltx = new RnpBlockTransfer();

    bltx.service = RNP_SERVICE_CHANGE_REQUEST;
    bltx.destAdr = 0;
    bltx.changeSequence = 1;
    bltx.unsupportedBlockType = false;
    bltx.zoneNum = getZone();
    bltx.blockType = getBlockType();

    bltx.page = pageNum;
    bltx.write = true;
    bltx.pageType = ptype;
    // Unlike a read request, the page size is the exact length of data, pageIsMax is false, and
    // both log flags are off.
    bltx.pageSize = data.length;
    bltx.pageIsMax = false;
    bltx.numPgs = numPages;

    bltx.logActivateable = false;
    bltx.logActive = false;

    bltx.data = data;

    rlmsg.addFrame(bltx);

    if (log().isTraceOn())
      log().trace(new StringBuffer("writePage ").append(getParent().getDisplayName(null)).append(':').append(getDisplayName(null)).append('\n').append(rlmsg.toTraceString()).toString());

    RedUtil.sendAcked(comm(), rlmsg);
    }

  public static String entryName(int ndx)
    {
    // For example, ndx 3 gives Log3.
    return new StringBuffer("Log").append(ndx).toString();
    }

  //////////////////////////////////////////////////////////////////
  // utilities
  //////////////////////////////////////////////////////////////////

  float getUnigned8Float(TypedInputStream in, int invld, int scale)
    {
    // A raw value equal to invld becomes NaN; otherwise it is divided by scale, so raw 150 with
    // scale 2 yields 75.0.
    int tmp = in.readUnsigned8();
    return (tmp != invld) ? (float) tmp / (float) scale : Float.NaN;
    }

  float getUnsigned16Float(TypedInputStream in, int invld, int scale)
    {
    // Same rule on an unsigned 16-bit read: raw 2150 with scale 100 gives 21.5.
    int tmp = in.readUnsigned16();

    return (tmp != invld) ? (float) tmp / (float) scale : Float.NaN;
    }

  float getSigned16Float(TypedInputStream in, int invld, int scale)
    {
    // Signed read, so raw -50 with scale 10 gives -5.0, unless -50 is the invld value.
    int tmp = in.readSigned16();

    return (tmp != invld) ? (float) tmp / (float) scale : Float.NaN;
    }

  BAbsTime getAbsTime(int days, int minutes)
    {
    // A minutes value of 2047 maps to END_OF_TIME rather than to a real instant.
    if (minutes == 2047)
      return BAbsTime.END_OF_TIME;

    // Otherwise days and minutes are offsets from Jan12001: days 1 and minutes 90 give 1530
    // minutes after that base.
    BRelTime rt = BRelTime.makeMinutes(days * 24 * 60 + minutes);
    return Jan12001.add(rt);
    }

  //////////////////////////////////////////////////////////////////
  // Utilities
  //////////////////////////////////////////////////////////////////

  public BRedlinkHost host()
    {
    // Looked up through DrUtil.getParent by the BRedlinkHost type and cached until stopped clears
    // it.
    if (host == null)
      host = (BRedlinkHost) DrUtil.getParent(this, BRedlinkHost.TYPE);

    return host;
    }

  public BRedlinkNetwork rnet()
    {
    // Resolved through the host and cached the same way; comm, and with it every frame sent,
    // depends on it.
    if (rnet == null)
      rnet = host().rnet();

    return rnet;
    }

  public NComm comm()
    {
    return rnet().scomm();
    }

  protected Log log()
    {
    // Taken from the host arbitrator's log on first use, so it needs the host to be reachable at
    // that point.
    if (log == null)
      log = host().arbitrator().log();
    return log;
    }

  public void spy(SpyWriter out) throws Exception
    {
    super.spy(out);
    out.startProps("data block");
    out.prop("inProgress", inProgress);
    out.prop("needUpdate", needUpdate);
    out.prop("abortTransfer", abortTransfer);
    out.endProps();
    }

  /**
   * Codes not listed fall back to their decimal text, so 42 gives "42".
   */
  public static String bockTypeToString(int bt)
    {
    switch (bt)
      {
      case INACTIVE:
        return "INACTIVE";
      case ISU_USU_TABLE:
        return "ISU_USU_TABLE";
      case STRING_TABLE:
        return "STRING_TABLE";
      case THERMOSTAT_SCHEDULES:
        return "THERMOSTAT_SCHEDULES";
      case THERMOSTAT_PARAMETERS:
        return "THERMOSTAT_PARAMETERS";
      case ISU_USU_PROPOGATE:
        return "ISU_USU_PROPOGATE";
      case THERMOSTAT_ICONS:
        return "THERMOSTAT_ICONS";
      case FAULT_ALERT_LOG:
        return "FAULT_ALERT_LOG";
      case USER_ACTIVITY_LOG:
        return "USER_ACTIVITY_LOG";
      case HOURLY_TEMPERATURE_PERFORMANCE_LOG:
        return "HOURLY_TEMPERATURE_PERFORMANCE_LOG";
      case DAILY_TEMPERATURE_PERFORMANCE_LOG:
        return "DAILY_TEMPERATURE_PERFORMANCE_LOG";
      case WEEKLY_TEMPERATURE_PERFORMANCE_LOG:
        return "WEEKLY_TEMPERATURE_PERFORMANCE_LOG";
      case MONTHLY_TEMPERATURE_PERFORMANCE_LOG:
        return "MONTHLY_TEMPERATURE_PERFORMANCE_LOG";
      case DEMAND_RESPONSE_OPT_OUT_TEXT:
        return "DEMAND_RESPONSE_OPT_OUT_TEXT";
      case DEMAND_RESPONSE_OPT_OUT_ARE_YOU_SURE_TEXT:
        return "DEMAND_RESPONSE_OPT_OUT_ARE_YOU_SURE_TEXT";
      case ONE_TOUCH_BUTTON_COLLECTION:
        return "ONE_TOUCH_BUTTON_COLLECTION";
      default:
        return Integer.toString(bt);
      }
    }

  /**
   * Get the icon for this type.
   */
  public BIcon getIcon() { return icon; }

  ////////////////////////////////////////////////////////////////
  // Constructor
  ////////////////////////////////////////////////////////////////

  private void initState()
    {
    abortTransfer = false;
    // needUpdate starts true, so a new block asks for its first transfer without waiting for
    // maxUpdateTime to pass.
    needUpdate = true;
    lastBlock = null;
    // Each instance gets its own monitor for the handoff between receiveResponse and receiveBlock.
    blockWait = new Object();
    inProgress = false;
    waiting = false;
    Jan12001 = BAbsTime.make(2001, BMonth.january, 1);
    log = null;
    }

  public BRedDataBlock()
    {
    initState();
    }
}
