/*
 * Abstract base for Redlink NMP sub-frames. It holds a message class, destination address and
 * service code. Subclasses supply the class name, data length, output serialization and body
 * trace. The constructor resets destAdr to 0 and service to report before storing msgClass, so a
 * new frame counts as a report until its service is changed. toString builds its text from a
 * header of className plus the service name, followed by the subclass's myTraceString output.
 */
package com.honeywell.redlink.message;

import com.honeywell.redlink.util.RedlinkConst;
import com.tridium.ndriver.io.TypedOutputStream;

public abstract class SubFrame implements RedlinkConst
{
  SubFrame(int msgClass) { initFields(); this.msgClass = msgClass; } protected abstract void myTraceString(StringBuffer buf); public abstract void toOutputStream(TypedOutputStream out); public abstract String className(); public abstract int getDataLen(); public boolean isNmp() { return true; }

  
  public String toString() { StringBuffer buf = new StringBuffer(); toTraceString(buf); 
    return buf.toString();
  }
  
  
  /**
   * The trace is one header line, ending in a newline, followed by whatever the subclass appends.
   */
  public void toTraceString(StringBuffer buf)
  {
    buf.append(className()).append(" ").append(serviceToString(service)).append("\n");
    myTraceString(buf);
  }
  
  public boolean isReport()
  {
    boolean result = false;
    if (service == NMP_SERVICE_REPORT) result = true;
    return result;
  }
  
  public boolean isQuery()
  {
    boolean result = false;
    if (service == NMP_SERVICE_QUERY) result = true;
    return result;
  }
  
  public boolean isCommand()
  {
    boolean result = false;
    if (service == NMP_SERVICE_COMMAND) result = true;
    return result;
  }
  
  /**
   * Codes other than the three known services fall back to their decimal number, so unexpected
   * values still show in traces.
   */
  public static String serviceToString(int svc) {
    switch (svc)
    {
    case NMP_SERVICE_QUERY: return "query";
    case NMP_SERVICE_REPORT: return "report";
    case NMP_SERVICE_COMMAND: return "command";
    }
    
    return Integer.toString(svc);
  }
  
  private final void initFields()
  {
    destAdr = 0;
    service = NMP_SERVICE_REPORT;
  }
  
  public int msgClass;
  public int destAdr;
  public int service;
}
