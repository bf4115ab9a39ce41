/*
 * Parses and writes a list of fixed-width eight-character terminal labels, taking the label count
 * from the frame length.
 */
package com.honeywell.redlink.message;

import com.tridium.ndriver.io.TypedInputStream;
import com.tridium.ndriver.io.TypedOutputStream;

/**
 * Configurable Terminal Labels msg.
 */
public class RnpConfigurableTerminalLabels extends RnpFrame {
  int cnt;
  public String[] labels;


  public Class getMsgClassClass()
  {
    Class msgClass = msgClassCache;
    if(msgClass == null)
      {
        // Resolved once and then shared through the static cache by every instance.
        msgClass = loadClass("[Lcom.honeywell.redlink.datatypes.BRedConfigurableTerminalLabel;", false);
        msgClassCache = msgClass;
      }
    return msgClass;
  }


  private final void fromInputStream(TypedInputStream in, int len)
  {
    // Integer division drops a partial label, e.g. len 20 gives 2 labels and leaves 4 bytes
    // unread.
    cnt = len / 8;
    labels = new String[cnt];
    for(int i = 0; i < cnt; i++)
       labels[i] = in.readCharArray(8);
  }


  /**
   * Writes one 8-character slot per array entry, so labels must be set before this call;
   * getDataLen has the same need.
   */
  public void toOutputStream(TypedOutputStream out)
  {
    for(int i = 0; i < labels.length; i++)
         out.writeCharArray(labels[i], 8);
  }


  public String className()
  {
    return "RNP_CONFIGURABLE_TERMINAL_LABELS";
  }


  protected void myTraceString(StringBuffer sb)
  {
    // Walks cnt, the count that parsing sets, not labels.length.
    for(int i = 0; i < cnt; i++)
      sb.append(new StringBuffer("label").append(Integer.toString(i + 1)).append(" = ").toString()).append(labels[i]).append("\n");
  }


  public int getDataLen()
  {
    // Eight bytes per label plus four, e.g. 3 labels give 28.
    return labels.length * 8 + 4;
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

  private final void initFields()
  {
    cnt = 0;
  }


  public RnpConfigurableTerminalLabels()
  {
    super(RNP_CONFIGURABLE_TERMINAL_LABELS);
    initFields();
  }

  public RnpConfigurableTerminalLabels(TypedInputStream in, int len)
  {
    super(RNP_CONFIGURABLE_TERMINAL_LABELS);
    initFields();
    if(len == 0)
            return;
    fromInputStream(in, len);
  }

  static Class msgClassCache;
}
