package com.honeywell.redlink.message;

/**
 * Serializes to and from a binary RedLINK protocol stream and Niagara
 * Objects.
 */

public abstract class RnpFrame extends SubFrame
{ 
  /////////////////
  // Constants
  ////////////////
  
  /** The length of the frame is 4 if the 'e' bit of the object id is 0, 5 if 'e' bit is 1 */
  public static final int RNP_HEADER_LEN = 4;
  /** Length of the 'extend' RnpFrame header. */
  public static final int RNP_EXTENDED_HEADER_LEN = 5;
  
  //////////
  // Fields
  //////////
  
  public int instance;
  public int changeSequence;
  /** true if msg header contains instance and extension fields */
  public boolean extend;
  /** function type; only used when extend is set */
  public int functionType;
  

  //////////////////////////////////////////////////////////////
  // RedLINK methods
  //////////////////////////////////////////////////////////////

  public Class getMsgClassClass() { return null; }
/**
   * Returns true for NMP frames; RNP frames return false.
   *
  */

  public boolean isNmp()
  {
    return false;
  }

  /**
   * Writes one header line: class name, service, instance, then changeSequence only when nonzero
   * and functionType only when extend is set. The subclass fields follow via myTraceString.
   */
  public void toTraceString(StringBuffer out)
  {
    out.append(className()).append(" ").append(serviceToString(service));
    out.append(" instance = ").append(instance);
    if (changeSequence != 0)
      out.append(" changeSequence = ").append(changeSequence);
    if (extend)
      out.append(" functionType = ").append(functionType);
    out.append("\n");
    myTraceString(out);
  }
  

  //////////////////////////////////////////////////////////////
  // Public RNP methods
  //////////////////////////////////////////////////////////////

  /**
   * Return the instance of the frame as it appears in a consolidated
   * instance..
   * 
   * @return frame instance
   */
  public int getInstanceId()
  {
    // Packs the instance above the low byte of functionType, so instance 3 with functionType 2
    // gives (3 << 8) + 2 = 770. Without extend, or with a zero functionType, the plain instance is
    // returned.
    if (extend && functionType != 0)
      return (instance << 8) + (functionType & 0xff);
    return instance;
  }
  
  /**
   * Services 0 to 2 have names; any other service prints as its decimal number.
   */
  public static String serviceToString(int svc)
  {
    switch(svc)
    {
      case RNP_SERVICE_REPORT_QUERY: return "report query";
      case RNP_SERVICE_REPORT:  return "report";
      case RNP_SERVICE_CHANGE_REQUEST:  return "change request";
    }
    return Integer.toString(svc);    
  }
  

  //////////
  // Construction
  //////////


  private final void clearFields()
  {
    changeSequence = 0;
    extend = false;

  }
  
  /**
   * Every frame starts unextended with changeSequence 0. instance is not reset here.
   */
  public RnpFrame(int msgClass)
  {
    super(msgClass);
    clearFields();
  }
}
