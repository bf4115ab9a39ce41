package com.honeywell.redlink.message;

import com.honeywell.redlink.util.RedUtil;
import com.tridium.ndriver.io.TypedOutputStream;

/**
 * The NMP_QUERY message simply asks for information; its
 * message class is the type of the message requested and it
 * carries no data.
 */
public class NmpQuery
    extends SubFrame
{

  public void toOutputStream(TypedOutputStream out)
  {
    // no data
  }

  /**
   * msgClass names the type being asked for, so the trace shows the requested type rather than a
   * query name.
   */
  public String className() { return RedUtil.nmpTypeToString(msgClass); }

  protected void myTraceString(StringBuffer buf)
  {
    // no data
  }

  public int getDataLen() { return 1; }

///////////////////////////////////////////////////////////////////////////
// Constructor
////////////////////////////////////////////////////////////////////////////

  public NmpQuery(int msgClass)
  {
    super(msgClass);
  }

}
