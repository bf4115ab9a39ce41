/*
 * Builds a report query request that carries no data fields, only base frame settings, with an
 * optional function type that lengthens the frame by one. The constructors set the service and
 * instance and, in the longer form, a change sequence and function type.
 */
package com.honeywell.redlink.message;

import com.honeywell.redlink.util.RedUtil;
import com.tridium.ndriver.io.TypedOutputStream;

/**
 * RnpQuery generic query has no data fields
 *
 */
public class RnpQuery extends RnpFrame
{
  /////////////////////////////////////
  // Serialization
  /////////////////////////////////////
  
  public void toOutputStream(TypedOutputStream out) {}

  
  //////////////////////////////////////////////////////////////////
  // Debugging
  //////////////////////////////////////////////////////////////////

  protected void myTraceString(StringBuffer s) {}

  public String className() { return RedUtil.frameTypeToString(msgClass); }

  public int getDataLen() 
  {
    // 4 for a plain query, 5 when the longer constructor received a function type of 0 or more.
    return 4+(extend ? 1:0);
  }
  
  /////////////////////////////////////
  // Construction
  /////////////////////////////////////
  
  public RnpQuery(int msgClass, int instance)
  {
    super(msgClass);
    service = RNP_SERVICE_REPORT_QUERY;
    this.instance = instance;

  }
  
  public RnpQuery(int msgClass, int instance, int functionType, int changeSequence)
  {
    super(msgClass);
    service = RNP_SERVICE_REPORT_QUERY;
    this.instance = instance;
    // Values of 0 or below become 1; for example -5 becomes 1 while 7 stays 7.
    this.changeSequence = (changeSequence <=0) ? 1 : changeSequence;

    // A negative functionType leaves the frame unextended.
    if (functionType <0)
      return;
    this.functionType = functionType;
    extend = true;
  }
  
}
