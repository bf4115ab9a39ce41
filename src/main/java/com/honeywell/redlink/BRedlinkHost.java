/*
 * Represents one Redlink host under a Redlink network and holds its tables, signal strength,
 * enrollment and active flags, registering with or unregistering from the network as enrollment
 * and status change. Status changes are pushed to every descendant message class, and adding,
 * renaming or removing message-class children makes descendant proxy extensions re-resolve.
 * sendUpdates walks the direct BRedComponent children and then runs the block transfer arbitrator,
 * while abortUpdates sets a shared flag that stops that walk between children. Ping health follows
 * failure codes: doPingFail stores the code in reason, and doPingOk clears the failure only when
 * that stored reason allows it.
 */
package com.honeywell.redlink;

import com.honeywell.redlink.alarm.BRedAlarmDeviceExt;
import com.honeywell.redlink.block.BRedDataBlock;
import com.honeywell.redlink.block.BRedFaultAlertLog;
import com.honeywell.redlink.block.BRedScheduleBlock;
import com.honeywell.redlink.block.RedBlockTransferArbitrator;
import com.honeywell.redlink.datatypes.BRedDeviceName;
import com.honeywell.redlink.datatypes.BRedDeviceTable;
import com.honeywell.redlink.datatypes.BRedNetworkTable;
import com.honeywell.redlink.datatypes.BRedPingHealth;
import com.honeywell.redlink.datatypes.BRedRssi;
import com.honeywell.redlink.datatypes.BRedSystemFunctionCapabilities;
import com.honeywell.redlink.datatypes.BRedSystemFunctionType;
import com.honeywell.redlink.datatypes.BRedThermostatUiData;
import com.honeywell.redlink.datatypes.BScheduleSetpointControl;
import com.honeywell.redlink.enums.BRedFuncTypeEnum;
import com.honeywell.redlink.message.NmpRssi;
import com.honeywell.redlink.point.BRedlinkPointDeviceExt;
import com.honeywell.redlink.point.BRedlinkProxyExt;
import com.honeywell.redlink.util.BRedEnrollJob;
import com.honeywell.redlink.util.RedUtil;
import com.honeywell.redlink.util.RedlinkConst;
import com.tridium.driver.util.DrUtil;
import com.tridium.ndriver.BNDevice;
import com.tridium.ndriver.comm.NComm;
import com.tridium.ndriver.util.SfUtil;

import javax.baja.naming.BOrd;
import javax.baja.spy.SpyWriter;
import javax.baja.status.BStatus;
import javax.baja.sys.Action;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BFacets;
import javax.baja.sys.BIcon;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Lexicon;

public class BRedlinkHost
  extends BNDevice
  implements RedlinkConst
{
  public Type getNetworkType() { return BRedlinkNetwork.TYPE; }
  
  public BRedAlarmDeviceExt getAlarms() { return (BRedAlarmDeviceExt)get(alarms); }
  public void setAlarms(BRedAlarmDeviceExt v) { set(alarms, v, null); }
  
  public BRedlinkPointDeviceExt getPoints() { return (BRedlinkPointDeviceExt)get(points); }
  public void setPoints(BRedlinkPointDeviceExt v) { set(points, v, null); }
  
  public BRedNetworkTable getNetworkTable() { return (BRedNetworkTable)get(networkTable); }
  public void setNetworkTable(BRedNetworkTable v) { set(networkTable, v, null); }
  
  public BRedDeviceTable getDeviceTable() { return (BRedDeviceTable)get(deviceTable); }
  public void setDeviceTable(BRedDeviceTable v) { set(deviceTable, v, null); }

  public BRedSystemFunctionCapabilities getFunctionCapabilities() { return (BRedSystemFunctionCapabilities)get(functionCapabilities); }
  public void setFunctionCapabilities(BRedSystemFunctionCapabilities v) { set(functionCapabilities, v, null); }
  
  public BRedRssi getSignalStrength() { return (BRedRssi)get(signalStrength); }
  public void setSignalStrength(BRedRssi v) { set(signalStrength, v, null); }
  
  public String getThermostatName() { return getString(thermostatName); }
  public void setThermostatName(String v) { setString(thermostatName, v, null); }

  public String getModel() { return getString(model); }
  public void setModel(String v) { setString(model, v, null); }
  
  public int getDeviceAddress() { return getInt(deviceAddress); }
  public void setDeviceAddress(int v) { setInt(deviceAddress, v, null); }
  
  public boolean getEnrolled() { return getBoolean(enrolled); }
  public void setEnrolled(boolean v) { setBoolean(enrolled, v, null); }

  public boolean getActive() { return getBoolean(active); }
  public void setActive(boolean v) { setBoolean(active, v, null); }
  
  public BAbsTime getLastUpdate() { return (BAbsTime)get(lastUpdate); }
  public void setLastUpdate(BAbsTime v) { set(lastUpdate, v, null); }
  

  public void querySync() { invoke(querySync, null, null); }
  public void makeActive() { invoke(makeActive, null, null); }
  public BOrd submitEnrollJob() { return (BOrd)invoke(submitEnrollJob, null, null); }  
  public void queryRssi() { invoke(queryRssi, null, null); }

//////////////////////////////////////////////////////////////////////////
// Lifecycle Callbacks
//////////////////////////////////////////////////////////////////////////
  
  @Override
  public void started()
    throws Exception
  {
    super.started();
    
    // Adds the DeviceName child only when absent, so restarting the host does not try to add a
    // second one.
    if(get("DeviceName") == null)
      add("DeviceName", new BRedDeviceName(), null);

    // Marks health ok on every start, which also clears any failure cause left from before the
    // stop.
    pingOk();
    
    if (canRegister())      // only register if enrolled and not in fault or disabled
    {
      rnet().registerHost(this);
    }
    // The thermostat entry is found by scanning the device table; when no entry has that function
    // type the name is left unchanged.
    BRedSystemFunctionType ft = this.getDeviceTableEntry(BRedFuncTypeEnum.thermostat);
    if(ft != null)
      setThermostatName(this.getDeviceTableEntry(BRedFuncTypeEnum.thermostat).getDeviceName()); 
  }
  
  @Override
  public void stopped()
    throws Exception
  {
    // Unregisters unconditionally, even when canRegister was false and the host was never
    // registered.
    rnet().unregisterHost(this);
    super.stopped();
  }
  
  @Override
  public void checkAdd(String name, BValue value, int flags, BFacets facets, Context context)
  {
    // The rules below are enforced only while running, so children restored while the station
    // loads are never rejected.
    super.checkAdd(name, value, flags, facets, context);
    if(!isRunning())
      return;
    // Matches on the exact class of the new value, so a second block of the same class is refused
    // while a block of a different data block class is still allowed.
    if((value instanceof BRedDataBlock) && (getChildren(value.getClass()).length > 0))
    {
      Object args[] = { value.getTypeDisplayName(context) };
      throw new LocalizableRuntimeException("redlink", "onlyOneAllowed", args);
    }
    // A schedule block and a setpoint control exclude each other: whichever is present first
    // blocks adding the other.
    if((value instanceof BRedScheduleBlock) && (getChildren(BScheduleSetpointControl.class).length > 0))
      throw new LocalizableRuntimeException("redlink", "removeSetpointControl");
    if((value instanceof BScheduleSetpointControl) && (getChildren(BRedScheduleBlock.class).length > 0))
      throw new LocalizableRuntimeException("redlink", "removeScheduleBlock");
  }
  
  public void changed(Property p, Context cx)
  {
    super.changed(p, cx);
    if(!isRunning())
    {
      return;
    } else
    {
      // Every descendant message class, not just direct children, gets the new host status.
      if(p.equals(status))
      {
        BRedMsgClass msgClasses[] = (BRedMsgClass[])(DrUtil.getDecendantsByClass(this, BRedMsgClass.class));
        for(int i = 0; i < msgClasses.length; i++)
          msgClasses[i].updateStatus(getStatus());

      }
      // Registration is re-evaluated on either change; for example, an enrolled host whose status
      // turns disabled is unregistered.
      if((p.equals(enrolled) || p.equals(status)))
      {
        if(canRegister())
        {
          rnet().registerHost(this);
        } else
        {
          rnet().unregisterHost(this);
        }
      }

      
      return;
    }
  }

  public boolean canRegister()
  {
    boolean ret = false;
    // All three conditions must hold; an enrolled host in fault returns false.
    if(getEnrolled() && !getStatus().isFault() && !getStatus().isDisabled())
    {
      ret = true;
    }
    return ret;
  }

  public void renamed(Property p, String oldName, Context cx)
  {
    super.renamed(p, oldName, cx);
    // Unlike added, this runs even when the host is not running.
    if(p.getType().is(BRedMsgClass.TYPE))
      notifyProxies();
  }
  public void added(Property p, Context cx)
  {
    super.added(p, cx);
    if(!isRunning())
      return;
    if(p.getType().is(BRedMsgClass.TYPE))
      notifyProxies();
  }
  
  public void removed(Property p, BValue oldValue, Context cx)
  {
    super.removed(p, oldValue, cx);
    if(p.getType().is(BRedMsgClass.TYPE))
      notifyProxies();
  }
  
  public void pingOk()
  {
    super.pingOk();
    // Clears the fail cause text so a recovered host does not keep showing the last failure
    // message.
    getHealth().setLastFailCause("");
  }
  
  private final void notifyProxies()
  {
    // Every descendant proxy extension re-resolves, so proxies see the changed set of message
    // classes.
    BRedlinkProxyExt rpa[] = (BRedlinkProxyExt[])(DrUtil.getDecendantsByClass(this, BRedlinkProxyExt.class));
    
    for(int i = 0; i < rpa.length; i++)
      rpa[i].resolve();
  }
    
  public BRedSystemFunctionType getDeviceTableEntry(BRedFuncTypeEnum funcType)
  {
    BRedDeviceTable devTable = getDeviceTable();
    // Only direct children of the device table are scanned, and the first entry whose function
    // type matches is returned, or null if none matches.
    BRedSystemFunctionType array[] = (BRedSystemFunctionType[])(devTable.getChildren(BRedSystemFunctionType.class));
    for(int i = 0; i < array.length; i++)
      if(array[i].getFuncType().equals(funcType))
        return array[i];

    return null;
  }   
  
  /**
   * Intentionally empty; ping health is driven by doPingFail and doPingOk from query, sync and
   * connection results instead.
   */
  public void doPing() {}
//////////////////////////////////////////////////////////////////////////
// Execution Hooks
//////////////////////////////////////////////////////////////////////////
    
  public void doQuerySync()
  {
    RedUtil.querySync(rnet().scomm(), this);
  }
  public void doQueryRssi() {  RedUtil.sendQueryRssi(comm());  }
  
  public void receiveRssi(NmpRssi nRssi)
  {
    // A value of -128 is discarded without touching staleness, the stored reading or the update
    // time.
    if(nRssi.value == -128) return;
    BRedRssi rssi = getSignalStrength();
    rssi.setStale(false);
    // Only descrip 2 records a new test value; other descriptors only clear staleness and refresh
    // the timestamp.
    if (nRssi.descrip == 2) rssi.updateLastSSTest(nRssi.value);
    rssi.setLastUpdate(BAbsTime.now());
  }
  public boolean sendUpdates()
  {
    // Reset first so an abort from an earlier pass does not stop this one; abortUpdates may set it
    // again while the loop runs.
    abort = false;
    BRedComponent[] components = (BRedComponent[]) getChildren(BRedComponent.class);
    boolean update = false;
    for(int i = 0; i < components.length; i++)
    {
      if(abort)
        return false;
      // Every child is asked even after one reports an update; the result is true if any child
      // did.
      if (components[i].sendUpdates()) update = true;
    }
    // Cleared only after a complete walk, letting needUpdate ask the network manager again; an
    // abort inside the loop returns before this and leaves the request pending.
    dibsRequested = false;
    if(abort)
      return false;
    // The arbitrator runs only after all children have queued their work, and is skipped if an
    // abort arrived.
    arbitrator().process();
    return update;
  }
//////////////////////////////////////////////////////////////////////////
// Public Methods
//////////////////////////////////////////////////////////////////////////

  public void doMakeActive()
  {
    // Checks run in this order, so a host that is both faulted and not enrolled reports the fault.
    if (isFault())
      throw new LocalizableRuntimeException("redlink", "active.fatal");
    if (isDisabled())
      throw new LocalizableRuntimeException("redlink", "active.disable");
    if (!getEnrolled())
      throw new LocalizableRuntimeException("redlink", "active.notEnrolled");
    rnet().netManager().makeActiveHost(this);    
  }

  public void abortUpdates()
  {
    // Setting the flag makes a running sendUpdates stop at its next check, then pending arbitrator
    // transfers and each direct data block transfer are aborted.
    abort = true;
    arbitrator().abortTransfers();
    BRedDataBlock blocks[] = (BRedDataBlock[])(getChildren(BRedDataBlock.class));
    for(int i = 0; i < blocks.length; i++)
      blocks[i].abortTransfer();

  }
  
  public BOrd doSubmitEnrollJob(Context cx)
  {
    return new BRedEnrollJob(this).submit(cx);
  }
  
  public void needUpdate()
  {
    // Only an inactive host asks for dibs, and the flag keeps it to one request until sendUpdates
    // clears it.
    if(!getActive()) {
      if(!dibsRequested)
      {
        dibsRequested = true;
        rnet().netManager().dibsRequest(this);
      }
    }

  }
  public void queryFailed(BRedMsgClass rmc)
  {
    // Only thermostat UI data failures affect ping health; other message classes are ignored.
    if(rmc instanceof BRedThermostatUiData)
      doPingFail(PING_QUERY_THERM_UI);
  }
  public void  receivedUpdate(BRedMsgClass rmc)
  {
    if(rmc instanceof BRedThermostatUiData)
      doPingOk(PING_QUERY_THERM_UI);
  }
  public void doPingFail(int code)
  {
    // Codes without a case give an empty cause.
    String cause = "";
    switch(code)
    {
    default:
      break;
    case PING_QUERY_THERM_UI:
      cause = lex.get("pingfail.thermUi");
      break;
    case PING_CONNECT_RFI:
      cause = lex.get("pingfail.rfi");
      break;
    case PING_IN_SYNC:
      cause = lex.get("pingfail.sync");
      break;
    case PING_CONNECT_NET:
      cause = lex.get("pingfail.netTable");
      break;
    }
    pingFail(cause);
    // The code is stored after failing so doPingOk can decide which success clears it.
    reason = code;
  }
  public void doPingOk(int code)
  {
    // Decides by the stored failure reason: a thermostat UI failure clears only on a thermostat UI
    // success, while net, sync, RFI and startup failures clear on any code. Example: reason
    // PING_QUERY_THERM_UI then updateSync(true) calls doPingOk(PING_IN_SYNC) and health stays
    // failed. The reason is not reset after clearing, so later calls keep calling pingOk.
    switch(reason)
    {
    default:
      break;
    case PING_QUERY_THERM_UI:
      if(code == PING_QUERY_THERM_UI)
        pingOk();
      break;
    case PING_CONNECT_NET:
    case PING_IN_SYNC:
    case PING_CONNECT_RFI:
      pingOk();
      break;
    case PING_STARTUP:
      pingOk();
      break; 
    }
  }

///////////////////////////////////////////////////////////////////////////
// HostIfc
///////////////////////////////////////////////////////////////////////////
 
  public int getGroupId() { return getNetworkTable().getGroupId(); }
  /**
   * The device id is nested one level deeper inside the network table's device id value.
   */
  public int getDeviceId() { return getNetworkTable().getDeviceId().getDeviceId(); }
//////////////////////////////////////////////////////////////////////////
// Accessors
//////////////////////////////////////////////////////////////////////////
 
  public BRedMsgClass getMsgClassInstance(Class cls, int instance)
  {
    // Returns the first direct child of class cls with the matching instance number, or null; cls
    // must be a BRedMsgClass type or the cast fails.
    Object children[] = getChildren(cls);
    for(int i = 0; i < children.length; i++)
      if(((BRedMsgClass)children[i]).getInstance() == instance)
        return (BRedMsgClass)children[i];

    return null;
  }
  public final BRedlinkNetwork rnet() { return (BRedlinkNetwork)getNetwork(); }
  public NComm comm() { return rnet().scomm(); }
  public RedBlockTransferArbitrator arbitrator() {  return arbitrator; }
  public BRedFaultAlertLog getFaultAlertLog() 
  {
    // Searches all descendants and returns the first log found, or null when there is none.
    BRedFaultAlertLog[] logs = (BRedFaultAlertLog[])(DrUtil.getDecendantsByClass(this, BRedFaultAlertLog.class));
    if(logs.length > 0)
      return logs[0]; 
    return null;
  }
  public void updateSync(boolean nowInSync)
  {
    // Losing sync records a sync ping failure; regaining it makes each direct data block resync.
    if(inSync && !nowInSync)
      doPingFail(PING_IN_SYNC);
    if(!inSync && nowInSync)
    {
      BRedDataBlock blocks[] = (BRedDataBlock[])(getChildren(BRedDataBlock.class));
      for(int i = 0; i < blocks.length; i++)
        blocks[i].regainSync();
    }
    // Called on every in-sync report, but clears health only if the stored reason permits it.
    if(nowInSync)
      doPingOk(PING_IN_SYNC);
    inSync = nowInSync;
  }
  public void verifyStale()
  {
    // Only direct message-class children are checked, unlike status updates, which reach all
    // descendants.
    BRedMsgClass msgClasses[] = (BRedMsgClass[])(getChildren(BRedMsgClass.class));
    for(int i = 0; i < msgClasses.length; i++)
      msgClasses[i].verifyStale();

  }
//////////////////////////////////////////////////////////////////////////
// Utils
//////////////////////////////////////////////////////////////////////////
  public void spy(SpyWriter out) throws Exception { super.spy(out); out.startProps("net manager"); out.prop("inSync", inSync); out.prop("canRegister", canRegister()); out.prop("dibsRequested", dibsRequested); out.prop("ping fail reason", reason); out.endProps(); arbitrator.spy(out); }
    
  public BIcon getIcon() { return icon; }

  public Type getType() { return TYPE; }
  public static final Type TYPE;
  public static final Property alarms = newProperty(0, new BRedAlarmDeviceExt(), null);
  public static final Property points = newProperty(0, new BRedlinkPointDeviceExt(), null);
  public static final Property networkTable = newProperty(0, new BRedNetworkTable(), SfUtil.incl("ed.ro"));
  public static final Property deviceTable = newProperty(0, new BRedDeviceTable(), null);
  public static final Property functionCapabilities = newProperty(1, new BRedSystemFunctionCapabilities(), null);
  public static final Property signalStrength = newProperty(1, new BRedRssi(), SfUtil.incl("ed.ro"));
  public static final Property thermostatName = newProperty(0, "", SfUtil.incl("ed.ro"));
  public static final Property model = newProperty(1, "", SfUtil.incl("ed.ro"));
  public static final Property deviceAddress = newProperty(65, 240, SfUtil.incl("ed.ro"));
  public static final Property enrolled = newProperty(64, false, SfUtil.incl("ed.ro"));  
  public static final Property active = newProperty(3, false, SfUtil.incl("ed.ro"));  
  public static final Property health = newProperty(65, new BRedPingHealth(), SfUtil.incl("ed.ro"));
  public static final Property status = newProperty(75, BStatus.ok, SfUtil.incl("ed.ro"));
  public static final Property lastUpdate = newProperty(3, BAbsTime.NULL, BFacets.make(SfUtil.incl(), "showSeconds", BBoolean.make(false)));
  public static final Action querySync = newAction(4, null);
  public static final Action makeActive = newAction(0, null);
  public static final Action submitEnrollJob = newAction(4, null);
  public static final Action queryRssi = newAction(0, null);
  public static final Action ping = newAction(20, null);    
  

  /**
   * Written by abortUpdates and read by sendUpdates between children.
   */
  boolean abort;
  /**
   * True while a dibs request is outstanding with the network manager.
   */
  boolean dibsRequested;
  /**
   * Last code passed to doPingFail; starts at 0 and is never cleared.
   */
  int reason;
  private RedBlockTransferArbitrator arbitrator;
  /**
   * Last sync state given to updateSync, used to detect transitions.
   */
  boolean inSync;
  static
  {
    TYPE = Sys.loadType(BRedlinkHost.class);
  }
  
  private final void init()
  {
    abort = false;
    dibsRequested = false;
    reason = 0;
    // Each host owns its own arbitrator, given a back reference to this host.
    arbitrator = new RedBlockTransferArbitrator(this);
    inSync = false;
  }
  
  private static final BIcon icon = BIcon.make("module://redlink/com/honeywell/redlink/ui/icons/redlink.png");
  private static Lexicon lex = Lexicon.make("redlink");
  public BRedlinkHost()
  {
    init();
  }

}
