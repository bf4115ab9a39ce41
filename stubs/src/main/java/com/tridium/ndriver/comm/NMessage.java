// Stand-in for the host's driver message: a request or reply carried by NComm, with its response timeout and retry count.
package com.tridium.ndriver.comm;

import java.io.OutputStream;

public abstract class NMessage
{
  /** Writes the message body; the link message frames it. */
  public abstract boolean toOutputStream(OutputStream out) throws Exception;

  /**
   * Tells how a received response relates to this request: 2 = its reply, 3 = an ack that
   * completes it, 4 = an ack while the reply is still to come; anything else = not for it.
   */
  public int validateResponse(NMessage rsp) throws Exception { return 2; }

  /** A response to a request. */
  public boolean isResponse() { return false; }

  /** The sender wants getAck() back. */
  public boolean isResponseNeeded() { return false; }

  /** The ack sent for a received message that needs one; null for none. */
  public NMessage getAck() { return null; }

  public int getResponseTimeOut() { return responseTimeOut; }
  public void setResponseTimeOut(int ms) { responseTimeOut = ms; }

  public int getRetryCount() { return retryCount; }
  public void setRetryCount(int count) { retryCount = count; }

  private int responseTimeOut = 1000;
  private int retryCount;
}
