package com.honeywell.redlink.block;

import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Base for entries read out of a data block. pageId is copied into alert data, and doAckAlarm uses
 * it to acknowledge the entry in the fault alert log.
 */
public class BRedBlockEntry extends BComponent
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
  /*@ $com.honeywell.redlink.block.BRedBlockEntry.pageId(841290291)1.0$ @*/

  public static final Property pageId = newProperty(5, 0, null);

  /**
   * Get the <code>pageId</code> property.
   *
   * @see com.honeywell.redlink.block.BRedBlockEntry#pageId
   */
  public int getPageId()
    {
    return getInt(pageId);
    }

  /**
   * Set the <code>pageId</code> property.
   *
   * @see com.honeywell.redlink.block.BRedBlockEntry#pageId
   */
  public void setPageId(int v)
    {
    setInt(pageId, v, null);
    }

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  //region Type
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
  /*@ $com.honeywell.redlink.block.BRedBlockEntry(3045428745)1.0$ @*/
  public static final Type TYPE =Sys.loadType(com.honeywell.redlink.block.BRedBlockEntry.class);
  public Type getType() { return TYPE; }
  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
  //endregion Type
}
