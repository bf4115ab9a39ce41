// Stand-in for the host's link-message factory: makes the link messages NComm frames bytes with.
package com.tridium.ndriver.comm;

public abstract class NLinkMessageFactory
{
  /** maxLen: the longest frame the link messages hold (each link message sizes its own buffer). */
  public NLinkMessageFactory(int maxLen) { }

  protected abstract LinkMessage createLinkMessage();
}
