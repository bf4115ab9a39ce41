/*
 * Shared single reply that stands for a bare acknowledgement: it writes nothing, reports itself as
 * a response and offers no ack of its own.
 */
package com.honeywell.redlink.message;

import com.tridium.ndriver.comm.NMessage;

import java.io.OutputStream;

public class RedLinkAck extends RedlinkMessage
{

  public boolean toOutputStream(OutputStream out)
  {
    // no op;
    return false;
  }

  public boolean isResponse() 
  {
    return true;
  }

  public String toTraceString() 
  { 
    return "ack"; 
  }
  
  public NMessage getAck()
  {
    return null;
  }

  /**
   * The only instance; RedlinkMessage.validateResponse compares replies against it by reference.
   */
  public static final RedLinkAck ACK = new RedLinkAck();

  private RedLinkAck() { }
}
