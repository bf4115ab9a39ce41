/*
 * Enroll-cancel subframe that carries no payload: reading, writing and tracing do nothing, and
 * both constructors only set the message class, leaving the stream untouched.
 */
package com.honeywell.redlink.message;

import com.tridium.ndriver.io.TypedInputStream;
import com.tridium.ndriver.io.TypedOutputStream;

public class NmpEnrollCancel
    extends SubFrame
{
  private final void fromInputStream(TypedInputStream in) {}
  public void toOutputStream(TypedOutputStream out) {}

  public String className() { return "ENROLL_CANCEL"; }

  protected void myTraceString(StringBuffer buf) {}

  public int getDataLen() { return 2; }

  public NmpEnrollCancel()
  {
    super(NMP_MSG_ID_ENROLL_CANCEL);
  }

  public NmpEnrollCancel(TypedInputStream in)
  {
    super(NMP_MSG_ID_ENROLL_CANCEL);
    fromInputStream(in);
  }
}
