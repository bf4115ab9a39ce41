/*
 * No-operation subframe with no payload: writing and tracing do nothing, and the stream
 * constructor only sets the message class without reading.
 */
package com.honeywell.redlink.message;

import com.tridium.ndriver.io.TypedInputStream;
import com.tridium.ndriver.io.TypedOutputStream;

public class NmpNop
    extends SubFrame
{
  public void toOutputStream(TypedOutputStream out) {}

  public String className() { return "NOP"; }

  protected void myTraceString(StringBuffer buf) {}

  public int getDataLen() { return 2; }

  public NmpNop()
  {
    super(NMP_MSG_ID_NOP);
  }

  public NmpNop(TypedInputStream in)
  {
    super(NMP_MSG_ID_NOP);
  }
}
