/*
 * Test helper placed under a network. started finds the enclosing BRedlinkNetwork, and send and
 * sendRequest route messages through that network's scomm(). Failures are printed rather than
 * thrown, so callers get no exception.
 */
package com.honeywell.redlink.util;

import com.honeywell.redlink.BRedlinkNetwork;
import com.honeywell.redlink.message.RedlinkMessage;
import com.tridium.driver.util.DrUtil;
import com.tridium.ndriver.comm.NMessage;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 *  RedlinkTest
 *
 */
public class BRedlinkTest
    extends BComponent
    implements RedlinkConst
{

  /**
   * rnet stays null until started runs, so sending earlier fails inside the try.
   */
  public void started(){rnet = (BRedlinkNetwork)DrUtil.getParent(this, BRedlinkNetwork.TYPE);}

  void send(NMessage msg)
  {
    try
    {rnet.scomm().sendMessage(msg);}
    catch(Exception e){e.printStackTrace(); }
  }

  RedlinkMessage sendRequest(NMessage msg)
  {
    // Returns the reply cast to RedlinkMessage, or null on any failure, so callers must check for
    // null.
    try
    {return (RedlinkMessage)rnet.scomm().sendRequest(msg);}
    catch(Exception e){e.printStackTrace(); return null;}
  }



  BRedlinkNetwork rnet;
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BRedlinkTest.class);

  static Class classForName(String s, boolean isArray)
  {
    try
    {
      Class c = Class.forName(s);
      return isArray?c:c.getComponentType();
    }
    catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }

}
