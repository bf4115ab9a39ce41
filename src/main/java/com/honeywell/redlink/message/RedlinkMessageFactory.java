/*
 * Turns a received link message into a protocol message. Errored input yields null and an empty
 * payload yields the shared ACK. Anything else is decoded as a full frame from the link buffer.
 */
package com.honeywell.redlink.message;

import com.honeywell.redlink.comm.RedlinkLinkMessage;
import com.tridium.driver.util.DrByteArrayUtil;
import com.tridium.ndriver.comm.IMessageFactory;
import com.tridium.ndriver.comm.LinkMessage;
import com.tridium.ndriver.comm.NMessage;
import com.tridium.ndriver.io.TypedInputStream;

import javax.baja.sys.BajaRuntimeException;

public class RedlinkMessageFactory implements IMessageFactory
{
  public NMessage makeMessage(LinkMessage lm) throws Exception
  {
    RedlinkLinkMessage rlm = (RedlinkLinkMessage)lm;
    if (rlm.error) return null;
    if (rlm.dataLength == 0) return RedLinkAck.ACK;
    try
    {
      // The stream spans dataLength + 2 bytes from the start of the buffer; the decoder's loop
      // leaves the last two of them unparsed.
      TypedInputStream ti = new TypedInputStream(rlm.getBuffer(), 0, rlm.dataLength + 2);
      return new RedlinkMessage(ti);
    }
    catch(Exception e)
    {
      // A decode failure is rethrown as a runtime exception that carries a dump of the same byte
      // range and the original cause.
      throw new BajaRuntimeException("decode error:\n" + DrByteArrayUtil.toString(rlm.getBuffer(), rlm.dataLength + 2), e);
    }
  }
}
