/*
 * Carries a single reset indication byte, read and written as an unsigned 8-bit value, with
 * constants naming the reset causes the value may report.
 */
package com.honeywell.redlink.message;

import com.tridium.ndriver.io.TypedInputStream;
import com.tridium.ndriver.io.TypedOutputStream;

/**
 * <p>Protocol reset message (PROTOCOL_RESET).</p>
 * <p>The message format is:
 * <pre>{@code
 * struct nmpProtocolReset_t {
 *   byte resetIndication;  // see reset messages below
 * };
 * }</pre>
 * </p><p>
 * Following are value for: enum NMPProtocolResetMessage_t
 */
public class NmpProtocolReset
    extends SubFrame
{
                                     // enum NMPProtocolResetMessage_t  Reset messages
  public final static int NMP_RESET_UNKNOWN = 0;
  public final static int NMP_RESET_WDT = 1;
  public final static int NMT_EVENT_QUEUE_FULL=2;
  public final static int MW_EVENT_QUEUE_FULL = 3;
  public final static int RF_EVENT_QUEUE_FULL=4;
  public final static int SS_EVENT_QUEUE_FULL =5;
  public final static int AF_EVENT_QUEUE_FULL=6;
  public final static int NMP_RESET_NET_TABLE_CONTEXT_MISMATCH=7;
  public final static int NMP_RESET_NO_SERIAL_COMMUNICATION=8;

  /**
   * This should hold one of the constants above, but any byte from 0 to 255 is accepted, and the
   * trace prints the raw number rather than a name.
   */
  public int resetIndication = 0;

  private final void fromInputStream(TypedInputStream in)
  {
    resetIndication = (int)in.readUnsigned8();
  }

  public void toOutputStream(TypedOutputStream out)
  {
    out.writeUnsigned8(resetIndication);
  }

  public String className() { return "PROTOCOL_RESET"; }

  protected void myTraceString(StringBuffer buf)
  {
    buf.append("resetIndication=").append(resetIndication).append("\n");
  }

  /**
   * One more than the single byte that toOutputStream writes.
   */
  public int getDataLen() { return 2; }

//////////////////////////////////////////////////////////////////////////////
// Construction
//////////////////////////////////////////////////////////////////////////////



  public NmpProtocolReset()
  {
    // The default constructor leaves resetIndication at 0, which is NMP_RESET_UNKNOWN.
    super(NMP_MSG_ID_PROTOCOL_RESET);
  }

  public NmpProtocolReset(TypedInputStream in)
  {
    super(NMP_MSG_ID_PROTOCOL_RESET);
    fromInputStream(in);
  }
}
