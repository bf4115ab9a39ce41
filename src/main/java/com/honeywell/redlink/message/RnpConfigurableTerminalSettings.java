/*
 * Holds a variable list of three-byte terminal entries. Each entry holds a configured flag with a
 * 7-bit setting, a dry-contact flag with a 7-bit id, and a function-type byte. The stream
 * constructor derives the count from the frame length and builds one Term per slot, with each Term
 * reading its own bytes. Writing, tracing and sizing all follow the same cnt.
 */
package com.honeywell.redlink.message;

import com.honeywell.redlink.enums.BRedFuncTypeEnum;
import com.honeywell.redlink.enums.BRedTerminalSettingEnum;
import com.tridium.ndriver.io.TypedInputStream;
import com.tridium.ndriver.io.TypedOutputStream;

/**
 * Configurable Terminal Settings msg.
 */
public class RnpConfigurableTerminalSettings extends RnpFrame {
  int cnt;
  public Term[] termA;


  public Class getMsgClassClass()
  {
    Class msgClass = msgClassCache;
    if(msgClass == null)
      {
        msgClass = loadClass("[Lcom.honeywell.redlink.datatypes.BRedConfigurableTerminalSettings;", false);
        msgClassCache = msgClass;
      }
    return msgClass;
  }


  private final void fromInputStream(TypedInputStream in, int len)
  {
    // Integer division discards a partial entry, e.g. len 10 gives 3 entries and leaves 1 byte
    // unread.
    cnt = len / 3;
    termA = new Term[cnt];
    for(int i = 0; i < cnt; i++)
      termA[i] = new Term(in);
  }


  public void toOutputStream(TypedOutputStream out)
  {
    // Walks cnt rather than termA.length, and within this class cnt is set only by initFields and
    // by parsing. A list built by hand therefore writes nothing unless cnt is set as well.
    for(int i = 0; i < cnt; i++)
      termA[i].toOutputStream(out);
  }


  public String className()
  {
    return "RNP_CONFIGURABLE_TERMINAL_SETTINGS";
  }


  protected void myTraceString(StringBuffer sb)
  {
    for(int i = 0; i < cnt; i++)
    {
      sb.append(new StringBuffer("terminal").append(i + 1).toString()).append("\n");
      termA[i].myTraceString(sb);
    }
  }


  public int getDataLen()
  {
    // Three bytes per entry plus four, e.g. 3 entries give 13.
    return cnt * 3 + 4;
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


  public RnpConfigurableTerminalSettings()
  {
    super(0x11a9);
    initFields();
  }

  public RnpConfigurableTerminalSettings(TypedInputStream in, int len)
  {
    super(0x11a9);
    initFields();
    if(len == 0)
            return;
    fromInputStream(in, len);
  }

  static Class msgClassCache;

  public static class Term
  {
    public boolean isConfigured;
    public int setting;
    public boolean dryContactState;
    public int id7bit; //7 bits
    public int funcType;

    void toOutputStream(TypedOutputStream out)
    {
      // Setting the mark first lets indices 0 and 1 name this entry's two bit-packed bytes,
      // whatever its position in the list.
      out.setBitFieldMark();
      out.writeBooleanBit(isConfigured, 0, 7, 1);
      out.writeBit(setting, 0, 0, 7);
      out.writeBooleanBit(dryContactState, 1, 7, 1);
      out.writeBit(id7bit, 1, 0, 7);
      out.writeUnsigned8(funcType);
    }

    void myTraceString(StringBuffer sb)
    {
      sb.append("  isConfigured    = ").append(isConfigured).append("\n");
      sb.append("  setting         = ").append(BRedTerminalSettingEnum.make(setting)).append("\n");
      sb.append("  dryContactState = ").append(dryContactState).append("\n");
      sb.append("  id7bit          = ").append(id7bit).append("\n");
      sb.append("  funcType        = ").append(BRedFuncTypeEnum.make(funcType)).append("\n");
    }


    Term(TypedInputStream in)
    {
      // Sets the same mark as the writer does. Byte 0 then splits into bit 7 and bits 0–6, byte 1
      // splits the same way, and the third byte is read whole.
      in.setBitFieldMark();
      isConfigured = in.readBooleanBit(0, 7, 1);
      setting = in.readBit(0, 0, 7);
      dryContactState = in.readBooleanBit(1, 7, 1);
      id7bit = in.readBit(1, 0, 7);
      funcType = in.readUnsigned8();
    }
  }


}
