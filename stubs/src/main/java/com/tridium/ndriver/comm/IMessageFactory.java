// Stand-in for the host's message factory interface: decodes a received link message into an NMessage.
package com.tridium.ndriver.comm;

public interface IMessageFactory
{
  /** The message in lm, or null when there is none. */
  NMessage makeMessage(LinkMessage lm) throws Exception;
}
