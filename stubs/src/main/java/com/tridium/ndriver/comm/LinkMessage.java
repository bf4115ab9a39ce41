// Stand-in for the host's link-level frame: reads one frame of bytes from the line and writes a message framed.
package com.tridium.ndriver.comm;

import java.io.InputStream;
import java.io.OutputStream;

public abstract class LinkMessage
{
  protected LinkMessage(int maxLen) { buffer = new byte[maxLen]; }

  /** Reads one frame into buffer; false at the end of the stream. */
  public abstract boolean receive(InputStream in) throws Exception;

  /** Writes msg framed to getOutputStream(). */
  public abstract boolean setMessage(NMessage msg) throws Exception;

  /** The line the frame is written to, set by NComm before setMessage. */
  protected OutputStream getOutputStream() { return out; }

  protected byte[] buffer;
  OutputStream out;
}
