/*
 * Represents a configuration-changed notice with no payload. Writing emits nothing, tracing adds
 * nothing, and the stream constructor ignores both its stream and its length. getMsgClassClass
 * resolves and caches a datatype class the same way as the other message classes, turning a
 * missing class into NoClassDefFoundError.
 */
package com.honeywell.redlink.message;

import com.tridium.ndriver.io.TypedInputStream;
import com.tridium.ndriver.io.TypedOutputStream;

/**
 * Configuration Changed msg.
 */
public class RnpConfigurationChanged extends RnpFrame
{
  public Class getMsgClassClass()
  {
    Class msgClass = msgClassCache;
    if(msgClass == null)
      {
        msgClass = loadClass("[Lcom.honeywell.redlink.datatypes.BRedConfigurationChanged;", false);
        msgClassCache = msgClass;
      }
    return msgClass;
  }


  public void toOutputStream(TypedOutputStream out)
  {
  }


  public String className()
  {
    return "RNP_CONFIGURATION_CHANGED";
  }


  protected void myTraceString(StringBuffer sb)
  {
  }


  public int getDataLen()
  {
    // Only the fixed four, since there are no data bytes.
    return 4;
  }

  // Loads the named class; unless keepArrayType is set, an array name yields its component class.
  static Class loadClass(String className, boolean keepArrayType)
  {
    try
    {
      Class loaded = Class.forName(className);
      if(!keepArrayType)
          loaded = loaded.getComponentType();
      return loaded;
    }
    catch(ClassNotFoundException e)
    {
      String message = e.getMessage();
      throw new NoClassDefFoundError(message);
    }
  }


  public RnpConfigurationChanged()
  {
    super(RNP_CONFIGURATION_CHANGED);
  }

  public RnpConfigurationChanged(TypedInputStream in, int len)
  {
    super(RNP_CONFIGURATION_CHANGED);
  }

  static Class msgClassCache;
}
