/*
 * Turns fault entries from a Redlink host's fault alert log into alarms, and sends
 * acknowledgements back to that log. issueAlert filters an entry by the enabled flag and by the
 * excluded fault codes. It then packs the entry's fields and dynamic properties into alarm facets
 * and passes them to an AlarmSupport. doAckAlarm reads the pageId facet back out to acknowledge
 * the matching page in the log. The AlarmSupport is created in started and rebuilt when alarmClass
 * changes, so both paths need the extension to have started under a BRedlinkHost parent.
 */
package com.honeywell.redlink.alarm;

import com.honeywell.redlink.BRedlinkHost;
import com.honeywell.redlink.block.BRedFaultAlertLog;
import com.honeywell.redlink.block.BRedFaultEntry;
import com.honeywell.redlink.enums.BRedFaultCodeEnum;
import com.tridium.driver.util.StringUtil;

import javax.baja.alarm.AlarmSupport;
import javax.baja.alarm.BAlarmRecord;
import javax.baja.data.BIDataValue;
import javax.baja.driver.alarm.BAlarmDeviceExt;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Array;

public class BRedAlarmDeviceExt extends BAlarmDeviceExt
{
/*-
  class BRedAlarmDeviceExt
  {
    properties
    {
      enabled: BBoolean
      [
        default { true }
      ]
      excludedAlarms: BString
      [
        facets
        {
          fieldEditor = BString.make( "redlink:RedAlarmExcludeFE" )
        }
      ]
    }
    actions
    {
    }
    topics
    {
    }
  }
-*/

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
//@formatter:off
public static final Property enabled = newProperty(0, true, null);
public boolean getEnabled() { return getBoolean( enabled ); }
public void setEnabled( boolean v ) { setBoolean( enabled, v, null ); }
  //@formatter:on
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  /**
   * These fault codes will not generate an alarm.
   */
  public static final Property excludedAlarms = newProperty(0,
    "alertThermostatAcPowerInterupted\talertThermostatAcPowerResumed",
    BFacets.make("fieldEditor", BString.make("redlink:RedAlarmExcludeFE")));

  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
  //@formatter:off
  public String getExcludedAlarms() { return getString( excludedAlarms ); }
  public void setExcludedAlarms( String v ) { setString( excludedAlarms, v, null ); }
  //@formatter:on
  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  //region Type
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
  //@formatter:off
  public static final Type TYPE = Sys.loadType(BRedAlarmDeviceExt.class);
  public Type getType() { return TYPE; }
  //@formatter:on
  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
  //endregion Type

  private AlarmSupport alarmSupport;

  @Override
  public void started()
    {
    // Only a running component builds its AlarmSupport, and the alarm class read here decides
    // where newAlert routes records.
    if (!isRunning()) return;
    alarmSupport = new AlarmSupport(this, getAlarmClass());
    }

  @Override
  public void changed(Property property, Context context)
    {
    if (!isRunning()) return;

    // AlarmSupport is bound to the alarm class when it is constructed, so a new class needs a new
    // instance; other property changes leave it as it is.
    if (property.equals(alarmClass))
      {
      alarmSupport = new AlarmSupport(this, getAlarmClass());
      }
    }

  ////////////////////////////////////////////////////////////////
  // BAlarmService callbacks
  ////////////////////////////////////////////////////////////////

  public void doRouteAlarm(BAlarmRecord record) throws Exception
    {
    }

  public BBoolean doAckAlarm(BAlarmRecord record) throws Exception
    {
    BFacets f = record.getAlarmData();
    // pageId is the key issueAlert stored from BRedFaultEntry.getPageId. A record without it skips
    // the host's log and is only acknowledged through alarmSupport.
    BInteger bi = (BInteger) f.get("pageId");
    if (bi != null)
      {
      BRedFaultAlertLog fal = host().getFaultAlertLog();
      if (fal != null)
        fal.doAckAlarm(bi.getInt());
      }

    // The alarm-side acknowledgement runs whether or not a log was found, and the method reports
    // TRUE in every case that does not throw.
    alarmSupport.ackAlarm(record);
    return BBoolean.TRUE;
    }

  /*---------------------------------------------------------------
  // FaultAlert
  //---------------------------------------------------------------*/
  private final BRedlinkHost host() { return (BRedlinkHost) getParent(); }

  /**
   * convert the excluded alarms string list to a fault code enum array
   */
  private final BRedFaultCodeEnum[] getExcludedFaultCodes()
    {
    // Parses the excludedAlarms text into fault code enums, using BRedFaultCodeEnum.DEFAULT as the
    // element type; issueAlert compares only their ordinals, and an empty result excludes nothing.
    return (BRedFaultCodeEnum[]) StringUtil.getSimpleArray(getExcludedAlarms(), BRedFaultCodeEnum.DEFAULT);
    }

  /**
   * If the fault code is not found in the exclusion list generate an alarm
   */
  public void issueAlert(BRedFaultEntry fl)
    {
    if (!getEnabled()) return;

    // This enum value is both the value matched against the exclusions and the msgText facet of
    // the alarm.
    BEnum al = fl.getAlert().getEnum();

    BRedFaultCodeEnum[] ex = getExcludedFaultCodes();

    // A match on ordinal ends the call before any facet is built, so an excluded code raises no
    // alarm at all.
    for (int i = 0; i < ex.length; i++)
      if (ex[i].getOrdinal() == al.getOrdinal()) return;
    try
      {
      Array keys = new Array(String.class);
      Array values = new Array(BIDataValue.class);

      keys.add("msgText");
      values.add(al);

      keys.add("sourceName");
      values.add(BString.make(host().getDisplayName(null)));

      keys.add("pageId");
      values.add(BInteger.make(fl.getPageId()));

      keys.add("alertStatus");
      values.add(fl.getAlertStatus().getEnum());

      keys.add("priority");
      values.add(fl.getPriority().getEnum());

      keys.add("activeTimeStamp");
      values.add(fl.getActiveTimeStamp());

      //add the entry's dynamic properties
      Property[] pa = fl.getDynamicPropertiesArray();
      // Dynamic properties of the entry are appended after the fixed keys under their own names,
      // which carries extra entry fields into the alarm data.
      for (int i = 0; i < pa.length; i++)
        {
        keys.add(pa[i].getName());
        values.add(fl.get(pa[i]));
        }

      // Keys and values were added in pairs, so the two trimmed arrays line up index by index.
      BFacets f = BFacets.make((String[]) keys.trim(), (BIDataValue[]) values.trim());
      alarmSupport.newAlert(f);

      // The last received time moves only after newAlert returns; any exception above is printed
      // and swallowed, leaving the time unchanged.
      setLastReceivedTime(BAbsTime.now());
      }
    catch (Exception e)
      {
      e.printStackTrace();
      }
    }
  }
