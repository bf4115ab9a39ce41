package com.honeywell.redlink.block;

import com.honeywell.redlink.enums.BRedFaultCodeEnum;
import com.honeywell.redlink.enums.BRedFaultPriorityEnum;
import com.honeywell.redlink.enums.BRedFaultStatusEnum;

import javax.baja.status.BStatusEnum;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * One fault alert log entry. issueAlert copies alert (as msgText), alertStatus, priority,
 * activeTimeStamp and pageId into alert data. secondaryTimeStamp and sourceInstance are not among
 * them.
 */
public class BRedFaultEntry extends BRedBlockEntry
{
/*-
class BRedFaultEntry
{
  properties
  {
    alert: BStatusEnum(BRedFaultCodeEnum)
    [
    ]
    alertStatus: BStatusEnum(BRedFaultStatusEnum)
    [
    ]
    priority: BStatusEnum(BRedFaultPriorityEnum)
    [
    ]
    activeTimeStamp: BAbsTime
    [
      default{ BAbsTime.DEFAULT }
    ]
    secondaryTimeStamp: BAbsTime
    [
      default{ BAbsTime.DEFAULT }
    ]
    sourceInstance: int = 0
  }

  actions
  {
  }
}
-*/

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
/*@ $com.honeywell.redlink.block.BRedFaultEntry.alert(113076736)1.0$ @*/

  public static final Property alert = newProperty(1, new BStatusEnum( BRedFaultCodeEnum.DEFAULT ), null);
  
  /**
   * Get the <code>alert</code> property.
   * @see com.honeywell.redlink.block.BRedFaultEntry#alert
   */
  public BStatusEnum getAlert() { return (BStatusEnum)get( alert ); }
  
  /**
   * Set the <code>alert</code> property.
   * @see com.honeywell.redlink.block.BRedFaultEntry#alert
   */
  public void setAlert(BStatusEnum v) { set( alert, v, null ); }
  
/*@ $com.honeywell.redlink.block.BRedFaultEntry.alertStatus(3319469259)1.0$ @*/

  public static final Property alertStatus = newProperty(1, new BStatusEnum( BRedFaultStatusEnum.DEFAULT ), null);
  
  /**
   * Get the <code>alertStatus</code> property.
   * @see com.honeywell.redlink.block.BRedFaultEntry#alertStatus
   */
  public BStatusEnum getAlertStatus() { return (BStatusEnum)get( alertStatus ); }
  
  /**
   * Set the <code>alertStatus</code> property.
   * @see com.honeywell.redlink.block.BRedFaultEntry#alertStatus
   */
  public void setAlertStatus(BStatusEnum v) { set( alertStatus, v, null ); }
  
/*@ $com.honeywell.redlink.block.BRedFaultEntry.priority(4027443837)1.0$ @*/

  public static final Property priority = newProperty(1, new BStatusEnum( BRedFaultPriorityEnum.DEFAULT ), null);
  
  /**
   * Get the <code>priority</code> property.
   * @see com.honeywell.redlink.block.BRedFaultEntry#priority
   */
  public BStatusEnum getPriority() { return (BStatusEnum)get( priority ); }
  
  /**
   * Set the <code>priority</code> property.
   * @see com.honeywell.redlink.block.BRedFaultEntry#priority
   */
  public void setPriority(BStatusEnum v) { set( priority, v, null ); }
  
/*@ $com.honeywell.redlink.block.BRedFaultEntry.activeTimeStamp(1729579475)1.0$ @*/

  public static final Property activeTimeStamp = newProperty(1, BAbsTime.DEFAULT, null);
  
  /**
   * Get the <code>activeTimeStamp</code> property.
   * @see com.honeywell.redlink.block.BRedFaultEntry#activeTimeStamp
   */
  public BAbsTime getActiveTimeStamp() { return (BAbsTime)get( activeTimeStamp ); }
  
  /**
   * Set the <code>activeTimeStamp</code> property.
   * @see com.honeywell.redlink.block.BRedFaultEntry#activeTimeStamp
   */
  public void setActiveTimeStamp(BAbsTime v) { set( activeTimeStamp, v, null ); }
  
/*@ $com.honeywell.redlink.block.BRedFaultEntry.secondaryTimeStamp(1764443195)1.0$ @*/

  public static final Property secondaryTimeStamp = newProperty(1, BAbsTime.DEFAULT, null);
  
  /**
   * Get the <code>secondaryTimeStamp</code> property.
   * @see com.honeywell.redlink.block.BRedFaultEntry#secondaryTimeStamp
   */
  public BAbsTime getSecondaryTimeStamp() { return (BAbsTime)get( secondaryTimeStamp ); }
  
  /**
   * Set the <code>secondaryTimeStamp</code> property.
   * @see com.honeywell.redlink.block.BRedFaultEntry#secondaryTimeStamp
   */
  public void setSecondaryTimeStamp(BAbsTime v) { set( secondaryTimeStamp, v, null ); }
  
/*@ $com.honeywell.redlink.block.BRedFaultEntry.sourceInstance(2997641440)1.0$ @*/

  public static final Property sourceInstance = newProperty(1, 0, null);
  
  /**
   * Get the <code>sourceInstance</code> property.
   * @see com.honeywell.redlink.block.BRedFaultEntry#sourceInstance
   */
  public int getSourceInstance() { return getInt(sourceInstance); }
  
  /**
   * Set the <code>sourceInstance</code> property.
   * @see com.honeywell.redlink.block.BRedFaultEntry#sourceInstance
   */
  public void setSourceInstance(int v) { setInt(sourceInstance, v, null); }
  
  /*- ------------ END BAJA AUTO GENERATED CODE -------------- */

  //region Type
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
  /*@ $com.honeywell.redlink.block.BRedFaultEntry(326972112)1.0$ @*/
  public static final Type TYPE =Sys.loadType(com.honeywell.redlink.block.BRedFaultEntry.class);
  public Type getType() { return TYPE; }
  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
  //endregion Type
}
