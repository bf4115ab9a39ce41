// Stand-in for the host's link-message factory: makes the link messages NComm frames bytes with.
package com.tridium.ndriver.comm;

public abstract class NLinkMessageFactory
{
  /** maxLen: the longest frame the link messages hold. */
  public NLinkMessageFactory(int maxLen) { this.maxLen = maxLen; }

  protected abstract LinkMessage createLinkMessage();

  final int maxLen;
}
