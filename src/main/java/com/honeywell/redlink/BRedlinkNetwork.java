package com.honeywell.redlink;

import com.honeywell.redlink.comm.BRedlinkSerialCommConfig;
import com.honeywell.redlink.comm.RedlinkListener;
import com.honeywell.redlink.message.NmpQuery;
import com.honeywell.redlink.message.NmpSoftwareVersion;
import com.honeywell.redlink.message.RedlinkMessage;
import com.honeywell.redlink.util.RedNetManager;
import com.honeywell.redlink.util.RedUtil;
import com.honeywell.redlink.util.RedlinkConst;
import com.tridium.ndriver.BNNetwork;
import com.tridium.ndriver.comm.NComm;

import javax.baja.license.Feature;
import javax.baja.log.Log;
import javax.baja.spy.SpyWriter;
import javax.baja.sys.Action;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.IntHashMap;
import javax.baja.util.Lexicon;

/**
 * The implementation class for a RedLink Network.
 */
public class BRedlinkNetwork extends BNNetwork implements RedlinkConst
{

////////////////////////////////////////////////////////////////
// Persistent Properties
////////////////////////////////////////////////////////////////

  /** Slot for the <code>serialConfig</code> property. The serial port configuration. */
  public static final Property serialConfig = newProperty(0,  new BRedlinkSerialCommConfig(), null);
  
  /** Slot for the <code>rfiVersionInfo</code> property. Information from the connected RFI. */
  public static final Property rfiVersionInfo = newProperty(1,  "-", null);

  /** Slot for the <code>activeGroupId</code> property. The present active group id for a RedLink Network. */
  public static final Property activeGroupId = newProperty(3,  0, null);

  /** Slot for the <code>roundRobinEnable</code> property. Enable round robin polling. */
  public static final Property roundRobinEnable = newProperty(0,  true, null);

  /** Slot for the <code>roundRobinTime</code> property. Duration of time (in seconds)  a device on the mac list is polled before next device is polled. */
  public static final Property roundRobinTime = newProperty(1,  60, BFacets.makeInt(SECOND, 60, Integer.MAX_VALUE));

  /** Slot for the <code>autoAddEnable</code> property. When enabled, network automatically adds all devices enabled during button enrollment and any "new" sensor. */
  public static final Property autoAddEnable = newProperty(0,  true, null);

  /** Slot for the <code>buttonEnrollEnable</code> property. Button enroll enable.  */
  public static final Property buttonEnrollEnable = newProperty(0,  true, null);

  /** Slot for the <code>signalStrengthTime</code> property. Time between signal strength queries. */
  public static final Property signalStrengthTime = newProperty(0,  60, BFacets.makeInt(MINUTE, 15, Integer.MAX_VALUE));

  /** Slot for the <code>queryVersion</code> action. Query the version of the RFI firmware. */
  public static final Action queryVersion = newAction(0, null);
  
  /** Slot for the <code>queryTable</code> action. Perform a query table upload. */
  public static final Action queryTable = newAction(0, null);
  
  /** Slot for the <code>resetRfi</code> action. Reset the RFI module. */
  public static final Action resetRfi = newAction(0, null);
  
  /** Slot for the <code>devConfig</code> action. Send out a broadcast whenever configuration changes. */
  public static final Action devConfig = newAction(0, null);
  
  
////////////////////////////////////////////////////////////////
// Property accessors
////////////////////////////////////////////////////////////////

  /**
   * Get the <code>serialConfig</code> property.
   * The serial port configuration.
   * @see com.honeywell.redlink.BRedlinkNetwork#serialConfig
   */
  public BRedlinkSerialCommConfig getSerialConfig() { return (BRedlinkSerialCommConfig)get(serialConfig); }
  
  /**
   * Set the <code>serialConfig</code> property.
   * The serial port configuration.
   * @see com.honeywell.redlink.BRedlinkNetwork#serialConfig
   */
  public void setSerialConfig(BRedlinkSerialCommConfig v) { set(serialConfig, v, null); }

  /**
   * Get the <code>rfiVersionInfo</code> property.
   * Information from the connected RFI.
   * @see com.honeywell.redlink.BRedlinkNetwork#rfiVersionInfo
   */
  public String getRfiVersionInfo() { return getString(rfiVersionInfo); }
  
  /**
   * Set the <code>rfiVersionInfo</code> property.
   * Information from the connected RFI.
   * @see com.honeywell.redlink.BRedlinkNetwork#rfiVersionInfo
   */
  public void setRfiVersionInfo(String v) { setString(rfiVersionInfo, v, null); }

  /**
   * Get the <code>activeGroupId</code> property.
   * The present active group id for a RedLink Network.
   * @see com.honeywell.redlink.BRedlinkNetwork#activeGroupId
   */
  public int getActiveGroupId() { return getInt(activeGroupId); }
  
  /**
   * Set the <code>activeGroupId</code> property.
   * The present active group id for a RedLink Network.
   * @see com.honeywell.redlink.BRedlinkNetwork#activeGroupId
   */
  public void setActiveGroupId(int v) { setInt(activeGroupId, v, null); }

  /**
   * Get the <code>roundRobinEnable</code> property.
   * Enable round robin polling.
   * @see com.honeywell.redlink.BRedlinkNetwork#roundRobinEnable
   */
  public boolean getRoundRobinEnable() { return getBoolean(roundRobinEnable); }
  
  /**
   * Set the <code>roundRobinEnable</code> property.
   * Enable round robin polling.
   * @see com.honeywell.redlink.BRedlinkNetwork#roundRobinEnable
   */
  public void setRoundRobinEnable(boolean v) { setBoolean(roundRobinEnable, v, null); }

  /**
   * Get the <code>roundRobinTime</code> property.
   * Duration of time (in seconds)  a device on the mac list is polled before next device is polled.
   * @see com.honeywell.redlink.BRedlinkNetwork#roundRobinTime
   */
  public int getRoundRobinTime() { return getInt(roundRobinTime); }
  
  /**
   * Set the <code>roundRobinTime</code> property.
   * Duration of time (in seconds)  a device on the mac list is polled before next device is polled.
   * @see com.honeywell.redlink.BRedlinkNetwork#roundRobinTime
   */
  public void setRoundRobinTime(int v) { setInt(roundRobinTime, v, null); }

  /**
   * Get the <code>autoAddEnable</code> property.
   * When enabled, network automatically adds all devices enabled during button enrollment and any "new" sensor.
   * @see com.honeywell.redlink.BRedlinkNetwork#autoAddEnable
   */
  public boolean getAutoAddEnable() { return getBoolean(autoAddEnable); }
  
  /**
   * Set the <code>autoAddEnable</code> property.
   * When enabled, network automatically adds all devices enabled during button enrollment and any "new" sensor.
   * @see com.honeywell.redlink.BRedlinkNetwork#autoAddEnable
   */
  public void setAutoAddEnable(boolean v) { setBoolean(autoAddEnable, v, null); }

  /**
   * Get the <code>buttonEnrollEnable</code> property.
   * Button enroll enable. 
   * @see com.honeywell.redlink.BRedlinkNetwork#buttonEnrollEnable
   */
  public boolean getButtonEnrollEnable() { return getBoolean(buttonEnrollEnable); }
  
  /**
   * Set the <code>buttonEnrollEnable</code> property.
   * Button enroll enable. 
   * @see com.honeywell.redlink.BRedlinkNetwork#buttonEnrollEnable
   */
  public void setButtonEnrollEnable(boolean v) { setBoolean(buttonEnrollEnable, v, null); }

  /**
   * Get the <code>signalStrengthTime</code> property.
   * Time between signal strength queries.
   * @see com.honeywell.redlink.BRedlinkNetwork#signalStrengthTime
   */
  public int getSignalStrengthTime() { return getInt(signalStrengthTime); }
  
  /**
   * Set the <code>signalStrengthTime</code> property.
   * Time between signal strength queries.
   * @see com.honeywell.redlink.BRedlinkNetwork#signalStrengthTime
   */
  public void setSignalStrengthTime(int v) { setInt(signalStrengthTime, v, null); }

  
////////////////////////////////////////////////////////////////
// Action Invocation
////////////////////////////////////////////////////////////////

  /**
   * Query the version of the RFI firmware.
   * @see com.honeywell.redlink.BRedlinkNetwork#queryVersion
   */
  public void queryVersion() { invoke(queryVersion, null, null); }
  
  /**
   * Perform a query table upload.
   * @see com.honeywell.redlink.BRedlinkNetwork#queryTable
   */
  public void queryTable() { invoke(queryTable, null, null); }
  
  /**
   * Reset the RFI module.
   * @see com.honeywell.redlink.BRedlinkNetwork#resetRfi
   */
  public void resetRfi() { invoke(resetRfi, null, null); }
  
  /**
   * Send out a broadcast whenever configuration changes.
   * @see com.honeywell.redlink.BRedlinkNetwork#devConfig
   */
  public void devConfig() { invoke(devConfig, null, null); }
  
  
////////////////////////////////////////////////////////////////
// Attribute Accessors
////////////////////////////////////////////////////////////////

  /** required */        
  public Type getType() { return TYPE; }

  
////////////////////////////////////////////////////////////////
// Overrides for base class methods
////////////////////////////////////////////////////////////////

  /** Return the name of this network
    * As the protocol and the NET are the same for all controllers, the networkName 
    * is RedLink. To differ between RedLink controllers (which will be the vasty majority
    * of applications, if not all), we will prepend RedLink to the displayname of the 
    * network.     
    */  
  public String getNetworkName() 
  {    
    String n = getDisplayName(null);
    // Names that do not already begin with "redlink" (any case) get "RedLink." prepended, so
    // "Floor2" becomes "RedLink.Floor2" while "RedlinkEast" stays as is. The length test stops
    // substring from throwing on names shorter than seven characters.
    if (n.length() < 7 || !n.substring(0,7).equalsIgnoreCase("redlink"))
      n = new StringBuffer("RedLink.").append(n).toString();
    return n;  
  }

  /** Return the type of the component contain dynamically discovered devices.
    */
  public Type getDeviceFolderType()     { return BRedlinkHostFolder.TYPE; }

  /** Return the type used to represent dynamically discovered devices.
    */
  public Type getDeviceType()           { return BRedlinkHost.TYPE; }


  /** Returns the redlink license feature.
    */
  public final Feature getLicenseFeature()
  {
    return Sys.getLicenseManager().getFeature ("honeywell", "redLink");
  }  
  
  /** started */
  public void started() 
         throws Exception 
  {
    // set the listener here
    getSerialConfig().setDefaultListener(listener());
    // The default listener is attached to the serial config before the base startup runs, so it is
    // already in place when that startup proceeds.
    super.started();
  }
  
  /** stationStarted */
  public void stationStarted() throws Exception
  {         
    super.stationStarted();
    if (getEnabled())
      netManager().start();
    
  }  
  
  public void descendantsStarted()
    throws Exception
  {
    super.descendantsStarted();
    // While the station is still booting, this does nothing and the manager is started from
    // stationStarted. When the network is added to a running station, this is the path that starts
    // it.
    if (Sys.isStationStarted() && getEnabled())                           
      netManager().start();
  }
  
  /** stopped */
  public void stopped()
         throws Exception 
  {         
    // Failures while turning the LED off or stopping the manager are swallowed, so that
    // super.stopped always runs.
    try 
    {
      if (scomm()!=null)
        RedUtil.sendLed(scomm(),0,0);
      if (netMgr != null) 
        netMgr.stop();
    }
    catch (Exception e) 
    { // ignored
    }
    // Clearing the manager makes the next netManager call build a fresh one after a restart. The
    // listener is kept.
    netMgr = null;
    super.stopped();
  }

  /** changed */
  public void changed(Property p, Context cx)
  {
    super.changed(p, cx);                      
    // Property changes are ignored while the network is not running.
    if (!isRunning()) return;
    
    if (p==serialConfig)
    {
      String sfc = getSerialConfig().getFaultCause();
      // Any non-empty fault cause on the serial config counts as a serial fault.
      boolean isFlt = sfc.length() > 0;
      // Serial faults raised here carry the SER_FAULT prefix, which is how this network tells its
      // own serial fault from others. For example, a port cause "busy" becomes "Serial
      // fault:busy".
      boolean isNetSerFlt = getFaultCause().indexOf(SER_FAULT) >= 0;
      // A fault from another source is not overwritten, but an existing serial fault is refreshed
      // with the new cause.
      if (isFlt)
      {
        //serial port err, let NetMgr know
        //at any point if flagged err flt and is not net:serialPortErr then update err
        if (!isFault() || isNetSerFlt)
          configFail(SER_FAULT+sfc);
        
      }
      else if (isNetSerFlt)
      {
        // The fault is cleared only when it was a serial fault set here.
        configOk();
      }
      // The manager hears about every serial config change, whether it is a fault or not.
      netManager().commChanged(isFlt);
    }
    if (p.equals(status))
    {
      // force serialConfig to update too
      getSerialConfig().statusUpdate();
    }
    // Enabling or disabling starts or stops the manager directly. Errors are swallowed so the
    // property change itself still completes.
    if (p == enabled) 
    {
      try 
      {
        if (getEnabled())
          netManager().start();
        else
          netManager().stop();
      }
      catch (Exception e) 
      { // ignored
      }
    }
  }

  public int getDeviceManagerSubscribeDepth()  { return 2; }

  public void doPing() throws Exception  
  {
    // The ping is posted to the async thread, so the caller does not block on the serial send.
    getAsync().post(new Runnable() { public void run() { implPing(); } });
  }

  private final void implPing()  
  {  
    doQueryVersion(); 
  }
  
  /** action */
  public void doQueryTable() 
  { 
    RedlinkMessage rlmsg   = new RedlinkMessage();
    // The (char)-1 cast gives 0xFFFF in every field that uses it here.
    rlmsg.destDomain = rlmsg.srcDomain = (char)-1; //Domains are optional
    rlmsg.response = RESPONSE_NA;
    rlmsg.priority = true;
    
    rlmsg.srcAdr = (char)-1; //just a filler for Debug
    // Table query and version query build identical messages and differ only in the code passed to
    // NmpQuery.
    NmpQuery qry = new NmpQuery(NMP_MSG_ID_NET_TABLE);
    qry.service = NMP_SERVICE_QUERY;
    // fixed destination address
    qry.destAdr = DEFAULT_LOCAL_ADDRESS;
    rlmsg.addFrame(qry);
    try
    {
      scomm().sendRequest(rlmsg);
    }    
    catch (Exception e) { e.printStackTrace(); }
  }

  /** action */
  public void doQueryVersion() 
  {
    RedlinkMessage rlmsg   = new RedlinkMessage();
    rlmsg.destDomain = rlmsg.srcDomain = (char)-1; //Domains are optional
    rlmsg.response = RESPONSE_NA;
    rlmsg.priority = true;
    
    rlmsg.srcAdr = (char)-1; //just a filler for Debug
    NmpQuery qry = new NmpQuery(NMP_MSG_ID_SOFTWARE_VERSION);
    qry.service = NMP_SERVICE_QUERY;
    // fixed destination address
    qry.destAdr = DEFAULT_LOCAL_ADDRESS;
    rlmsg.addFrame(qry);
    try
    {
      scomm().sendRequest(rlmsg);
      // The ping counts as good once the request is sent. It does not wait for a version reply,
      // which arrives separately through receiveSoftwareVersion.
      pingOk();
    }    
    catch (Exception e) 
    { 
      // A send failure marks the ping failed with the localized RFI message.
      pingFail(LEX.get("network.pingFail.rfi"));
      e.printStackTrace(); 

    }
  }

  public void receiveSoftwareVersion(NmpSoftwareVersion frame)
  {
    // Only the summary text of the version frame is kept.
    setRfiVersionInfo(frame.toSummaryString());
    
  }
  
  /** action */
  public void doResetRfi() { RedUtil.sendReset(scomm()); }
  
  /** action */
  public void doDevConfig() { RedUtil.sendDeviceConfiguration(scomm()); }
  
  /** 
    * code for reg/ureg children                             
    */                                                                                               
  public void registerHost(BRedlinkHost rhst)
  {
    // Only one host may hold a group id. A different host with a taken id is put in config fault
    // and not added. Registering the same host again does nothing.
    synchronized (hosts)
    {
      int grpId = rhst.getGroupId();
      BRedlinkHost rh = (BRedlinkHost)hosts.get(grpId);
      if (rh != null)
      {
        if (rhst != rh)
          rhst.configFail(LEX.get("configFail.dupGroupId"));
        return;
      }
      hosts.put(grpId, rhst);
    }    
    // The manager is told outside the hosts lock, so the lock covers only the map update.
    netManager().addHost(rhst);
  }
  
  public void unregisterHost(BRedlinkHost rhst)
  {
    synchronized (hosts)
    {
      int grpId = rhst.getGroupId();
      // Only the host registered under its group id is removed; otherwise the manager is not told.
      if (hosts.get(grpId) != rhst || hosts.remove(grpId)==null) return;
    }
    netManager().dropHost(rhst);
  }
  
  
////////////////////////////////////////////////////////////////
// Helper Methods
////////////////////////////////////////////////////////////////

  public BRedlinkHost getHost(int grpId) 
  { 
    synchronized (hosts)
    {
      return (BRedlinkHost)hosts.get(grpId); 
    }
  }
  
  public BRedlinkHost[] getAllHosts() 
  { 
    synchronized (hosts)
    {
      BRedlinkHost[] ha = new BRedlinkHost[hosts.size()];
      return (BRedlinkHost[])hosts.toArray(ha);
    }
  }
  
                                  
////////////////////////////////////////////////////////////////
// Spy
////////////////////////////////////////////////////////////////
 
  /** spy */
  public void spy(SpyWriter out) 
         throws Exception 
  {
    super.spy(out);
    out.startTable(true);
    out.trTitle("redlink listener", 4);
    out.w("<tr>").th("key").th("host").th("groupId").th("address").w("</tr>\n");
    IntHashMap.Iterator it = hosts.iterator();
    while(it.hasNext())
    {
      BRedlinkHost c = (BRedlinkHost)it.next();
      int h = it.key();
      out.tr(Integer.toString(h),
             c.getName(),
             new StringBuffer().append(Integer.toString(c.getGroupId())).append(" {0x").append(Integer.toString(c.getGroupId(),16)).append('}').toString(),
             new StringBuffer().append(Integer.toString(c.getDeviceAddress())).append(" {0x").append(Integer.toString(c.getDeviceAddress(),16)).append('}').toString());
      
    }
    out.endTable();
    if (rdList!=null) rdList.spy(out);
    if (netMgr!=null) netMgr.spy(out);
  }


////////////////////////////////////////////////////////////////
// member Variables
////////////////////////////////////////////////////////////////
  private IntHashMap hosts;
  private Log mlog;
  
////////////////////////////////////////////////////////////////
// accessors for member variables
////////////////////////////////////////////////////////////////
  public final Log mlog()
  {
    // The log name is fixed on first use, so renaming the network later does not move messages to
    // a new log.
    if(mlog == null)
      mlog = Log.getLog(new StringBuffer().append(getNetworkName()).append(".msgClass").toString());
    return mlog;
  }
////////////////////////////////////////////////////////////////
// Utility Methods
////////////////////////////////////////////////////////////////

  public NComm scomm()
    {
      // This may be null; stopped checks for that before sending.
      return (NComm)getSerialConfig().comm();
    }
  
  public boolean isCommFault()
    {
      // This uses the same fault test as changed: a non-empty serial config fault cause.
      return getSerialConfig().getFaultCause().length() > 0;
    }
  
////////////////////////////////////////////////////////////////
// Construction
////////////////////////////////////////////////////////////////
  private static final String SER_FAULT = "Serial fault:";

  private RedlinkListener rdList;
  private RedNetManager netMgr;
  
  /** static type object for categorizing network **/
  public static final Type TYPE = Sys.loadType(BRedlinkNetwork.class);
  
  public RedNetManager netManager()
    {
      // The manager is created lazily, and again after stopped has cleared it.
      if (netMgr == null) netMgr = new RedNetManager(this);
      return netMgr;
    }

  public RedlinkListener listener()
    {
      if (rdList == null) rdList = new RedlinkListener(this);
      return rdList;
    }

  private final void init()
    {
      // Hosts are keyed by group id.
      hosts = new IntHashMap(32);
      mlog = null;
    }
  
  /** Constructor */
  public BRedlinkNetwork() { init();}
  
  /**
   * The lexicon supplies the localized fault and ping-failure texts used above.
   */
  public static Lexicon LEX = Lexicon.make(BRedlinkNetwork.class);
}
