package com.honeywell.redlink.datatypes;

import com.honeywell.redlink.BRedComponent;
import com.tridium.ndriver.util.SfUtil;

import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BFacets;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BDimension;
import javax.baja.units.BUnit;

/**
 * BRedRssi holds the last signal strength test result of a device
 * and periodically queries the host for a new one.
 */
public class BRedRssi
  extends BRedComponent
{
  
  // Signal Test 
  
  public static final BUnit DBM = BUnit.make("db milli", "dBm", BDimension.DEFAULT);

  /**
   * Zero decimal places, with a range of -128 to 0 dBm. The default reading of -128 sits at the
   * floor of that range.
   */
  static final BFacets FACETS_RSSI = BFacets.makeNumeric(DBM, 0, -128., 0.);

  /**
   * The lastSSTest property is the last known test mode signal strength of a remote
   * device and network relationship measured in dBm.
   */
  public static final Property lastSSTest = newProperty( Flags.READONLY
      + Flags.DEFAULT_ON_CLONE, new BStatusNumeric( -128.), SfUtil.incl( "ed.ro", FACETS_RSSI ) );

  public BStatusNumeric getLastSSTest() { return (BStatusNumeric)get( lastSSTest ); }
  public void setLastSSTest( BStatusNumeric v ) { set( lastSSTest, v, null ); }  
  
  public static final Type TYPE = Sys.loadType(BRedRssi.class);
  
  public Type getType() { return TYPE; }
  
  /*
  //////////////////////////////////////////////////////////////////////////////
  // Fields 
  //////////////////////////////////////////////////////////////////////////////
  */
  
  long lastSent;

  /*
  //////////////////////////////////////////////////////////////////////////////
  // Lifecycle
  //////////////////////////////////////////////////////////////////////////////
  */
  
  public BRedRssi()
  {
    init();
  }

  private final void init()
  {
    // Zero means the first sendUpdates call is never held back by the 10 second guard.
    lastSent = 0;
  }
  
  public void stationStarted()
    throws Exception
  {
    super.stationStarted();
    // A station that is not running keeps its dynamic properties.
    if (!isRunning()) return;
    //
    // Remove all dynamic properties.
    //
    Property[] pa = getDynamicPropertiesArray();
    // Every dynamic property is dropped at each station start, so only the frozen slots, such as
    // lastSSTest, survive a restart.
    for( int i = 0; i < pa.length; i++ ) 
      remove( pa[i] );
  }
  
  /*
  //////////////////////////////////////////////////////////////////////////////
  // Signal Strength
  //////////////////////////////////////////////////////////////////////////////
  */
  
  public void updateLastSSTest( int value )
  {
    setStatusElem(getLastSSTest(), value);
  }
  
  /*
  //////////////////////////////////////////////////////////////////////////////
  // BRedComponent Methods
  //////////////////////////////////////////////////////////////////////////////
  */
  
  public boolean sendUpdates()
  {
    long cur =  System.currentTimeMillis();
    // At most one query goes out per 10 seconds, whatever the configured interval. The method
    // still returns true while it is held back.
    if ((lastSent + 10 * 1000) > cur) return true;
    // The age counts from the last update, not the last query. For example, a setting of 5 queries
    // once the update is older than 300000 ms, then repeats at most every 10 s while it stays that
    // old.
    long dur = cur - getLastUpdate().getMillis();
    // signal strength update time is in minutes
    if (dur > (rnet().getSignalStrengthTime() * 60 * 1000))
    {
      if (log().isTraceOn()) log().trace(getDisplayName( null ) + " send QueryRssi " + BAbsTime.now());
      host().doQueryRssi();
      lastSent = cur;
    }
    return true;
  }
  
}
