/*
 * Decodes and encodes a RedLINK device-name message. The message holds a 14-character name packed
 * as 6-bit codes offset by 32, or, when the first code is zero, a numbered fixed room name. It
 * also carries two flag bits and optional revision and model fields, which are read only when the
 * received length covers them. The stream constructor clears the numeric fields before parsing, so
 * any section cut off by a short length reads as zero. toOutputStream always writes the packed
 * name and every trailing field. getRevString, getFixed and toModelString turn stored codes into
 * text for the trace.
 */
package com.honeywell.redlink.message;

import com.tridium.ndriver.io.TypedInputStream;
import com.tridium.ndriver.io.TypedOutputStream;

/**
 * Serializes to and from a binary RedLINK protocol stream and Niagara
 * Objects.
 */
 
public class RnpDeviceName extends RnpFrame
{
  /**
   * Decoded from up to 14 six-bit codes, each being the character minus 32, with zero codes
   * skipped; in fixed-string mode it holds the matching room label instead.
   */
  public String name; //6 bit ASCII : 14 x 6 char 
  /**
   * Nonzero only when the first name code was zero; it picks the getFixed label and makes
   * getDataLen report 7.
   */
  public int fixedString; // code for fixed string
  public boolean changable;
  public boolean identify;

  public int softwareRev;
  public int toolkitRev;
  public int ISURev;

  public int softwarePatchRev;
  public int commPatchRev;
  public int ISUPatchRev;
  public int modelType;

  @Override
  public Class getMsgClassClass()
  {
    // Resolved on the first call and kept in the static cache for every later call.
    if (msgClassCache == null)
      msgClassCache = classForName("[Lcom.honeywell.redlink.datatypes.BRedDeviceName;", false);
    return msgClassCache;
  }

  private final void fromInputStream(TypedInputStream ts, int len)
  {
    StringBuffer out;
    
    // A zero first code marks a fixed-string name rather than packed characters.
    int char0 = ts.readBit(0, 2, 6);
    if (char0 != 0)
    {
      out = new StringBuffer();
      for(int i=0; i<14; i++)
      {
        int c = 0;
        if (i == 0)
          c = char0;
        else
        {
/// TODO figure out if 8 bits per char is correct. check to make sure we need offset of 32.          
          int bytOf=((i+1)*6-1)/8;;
          // Character i sits at byte ((i+1)*6-1)/8, bit offset (2*(i+1))%8: i=1 gives byte 1 bit
          // 4, i=3 gives byte 2 bit 0, i=13 gives byte 10 bit 4.
          int bitOf=((i+1)*8-(i+1)*6)%8;;
          c = ts.readBit(bytOf, bitOf, 6);
        }
        // Zero codes add nothing, so a short name decodes without trailing fill; code 33 becomes
        // 'A' (65).
        if (c != 0)
          out.append((char)(c+32));
      }     
      name = out.toString();
    }
    else
    {
      // Codes 1 to 57 become room labels; any other code becomes "fixed " followed by the code.
      fixedString = ts.readBit(2, 0, 6);
      name = getFixed(fixedString);      
    }
    
    changable = ts.readBooleanBit(10, 1, 1);;
    identify = ts.readBooleanBit(10, 0, 1);;
    
    // A length of 11 or less carries only the name and the flags; the revision fields keep the
    // zeros set by clearFields.
    if (len <= 11) return;
    
    softwareRev = ts.readUnsigned16();
    toolkitRev = ts.readUnsigned16();
    ISURev = ts.readUnsigned16();
    
    // Lengths 12 to 17 end after the three 16-bit revisions, leaving the patch and model fields at
    // zero.
    if (len <= 17) return;
    
    softwarePatchRev = ts.readUnsigned8();
    commPatchRev = ts.readUnsigned8();
    ISUPatchRev = ts.readUnsigned8();
    
    modelType = ts.readUnsigned16();  
  }

  @Override
  public void toOutputStream(TypedOutputStream outs)
  {
    for(int i=0; i<14; i++)
    {
      int c = 0;
      // name must be non-null here. Positions past its end are written as code 0, which the
      // decoder skips. A character is stored as its value minus 32, so 'A' (65) becomes 33.
      if (name.length() > i)
         c = name.charAt(i) -32;

         
      // Uses the same layout as decoding, so i=0 lands at byte 0 bit 2, where the reader looks for
      // the first code.
      int bytOf=((i+1)*6-1)/8;;
      int bitOf=((i+1)*8-(i+1)*6)%8;;
      outs.writeBit(c, bytOf, bitOf, 6);
    }
    
    outs.writeBooleanBit(changable, 10, 1, 1);
    outs.writeBooleanBit(identify, 10, 0, 1);
    
    // Revisions, patches and model are always written, whatever length was received.
    outs.writeUnsigned16(softwareRev);
    outs.writeUnsigned16(toolkitRev);
    outs.writeUnsigned16(ISURev);
    
    outs.writeUnsigned8(softwarePatchRev);
    outs.writeUnsigned8(commPatchRev);
    outs.writeUnsigned8(ISUPatchRev);
    
    outs.writeUnsigned16(modelType);
  }

  public String getSoftwareRev() { return getRevString(softwareRev); }
  public String getToolkitRev() { return getRevString(toolkitRev); }
  public String getISURev() { return getRevString(ISURev); }

  public String getRevString(int rev)
  {
    // Returns NA when the value is 0xFFFF, when the high byte is 0xFF or when the low byte is
    // 0xFF. Otherwise it gives major.minor in lowercase hex, so 0x0A10 gives "a.10".
    if (rev == (char)0xffff || rev >= 0xff00 || ((rev & 0xff)==0xff))
      return "NA";

    StringBuffer out = new StringBuffer();
    out.append(Integer.toHexString((rev >> 8) & 0xff));
    out.append('.');
    out.append(Integer.toHexString(rev & 0xff));
    return out.toString();
  }
  
  @Override
  public String className()
  {
    return "RNP_DEVICE_NAME";
  }

  @Override
  protected void myTraceString(StringBuffer out)
  {
    // A positive fixed code prints its number beside the label it resolved to.
    if (fixedString > 0)
      out.append("fixedSting : ").append(fixedString).append(" = ").append(name).append("\n");
    else
      out.append("name = ").append(name).append("\n");
    out.append("changable        = ").append(changable).append("\n");
    out.append("identify         = ").append(identify).append("\n");
    out.append("softwareRev      = ").append(softwareRev).append("\n");
    out.append("toolkitRev       = ").append(toolkitRev).append("\n");
    out.append("ISURev           = ").append(ISURev).append("\n");
    out.append("softwarePatchRev = ").append(softwarePatchRev).append("\n");
    out.append("commPatchRev     = ").append(commPatchRev).append("\n");
    out.append("ISUPatchRev      = ").append(ISUPatchRev).append("\n");
    out.append("modelType        = ").append(toModelString(modelType)).append("\n");
  }

  @Override
  public int getDataLen()
  {
    // A fixed-string frame reports 7; a packed-name frame reports 26.
    if (fixedString != 0) return 7;
    return 26;
  }

  
  private final String getFixed(int fs)
  {
    // Code 0 and codes above 57 fall through to the generic "fixed N" text.
    switch(fs)
    {
      case 1 : return "BASEMENT";
      case 2 : return "BATHROOM";
      case 3 : return "BATHROOM 1";
      case 4 : return "BATHROOM 2";
      case 5 : return "BATHROOM 3";
      case 6 : return "BEDROOM";
      case 7 : return "BEDROOM 1";
      case 8 : return "BEDROOM 2";
      case 9 : return "BEDROOM 3";
      case 10 :return "BEDROOM 4";
      case 11 :return "BOAT HOUSE";
      case 12 :return "BONUS ROOM";
      case 13 :return "COMPUTER ROOM";
      case 14 :return "DEN";
      case 15 :return "DINING ROOM";
      case 16 :return "EXERCISE ROOM";
      case 17 :return "FAMILY ROOM";
      case 18 :return "FIREPLACE";
      case 19 :return "FOYER";
      case 20 :return "GAME ROOM";
      case 21 :return "GARAGE";
      case 22 :return "GREAT ROOM";
      case 23 :return "GUEST ROOM";
      case 24 :return "GYM";
      case 25 :return "KID'S ROOM";
      case 26 :return "KITCHEN";
      case 27 :return "KITCHEN 1";
      case 28 :return "KITCHEN 2";
      case 29 :return "LAUNDRY ROOM";
      case 30 :return "LIBRARY";
      case 31 :return "LIVING ROOM";
      case 32 :return "LOWER LEVEL";
      case 33 :return "MASTER BATH";
      case 34 :return "MASTER BEDROOM";
      case 35 :return "MEDIA ROOM";
      case 36 :return "MUSIC ROOM";
      case 37 :return "NURSERY";
      case 38 :return "OFFICE";
      case 39 :return "OFFICE 1";
      case 40 :return "OFFICE 2";
      case 41 :return "PANTRY";
      case 42 :return "PLAYROOM";
      case 43 :return "POOL ROOM";
      case 44 :return "PORCH";
      case 45 :return "REC ROOM";
      case 46 :return "SEWING ROOM";
      case 47 :return "SPA";
      case 48 :return "STORAGE ROOM";
      case 49 :return "STUDIO";
      case 50 :return "SUN ROOM";
      case 51 :return "THEATER";
      case 52 :return "THERMOSTAT";
      case 53 :return "UPPER LEVEL";
      case 54 :return "UTILITY ROOM";
      case 55 :return "WALK IN CLOSET";
      case 56 :return "WINE CELLAR";
      case 57 :return "WORKSHOP";
    }
    return new StringBuffer("fixed ").append(fs).toString();  
  }
  
  public static String toModelString(int modelInt)
  {   
    switch(modelInt)
    {
      case 0x0000: return "RedLINK 1.0 Device";
      case 0x0001  : return "TH6320R/TH5320R FocusPRO";
      case 0x0002 : return "THX9321R/THX9421R Prestige 2.0";
      case 0x0003 : return "RTH8580WF WiFi VisionPRO";
      case 0x0004 : return "TH8320WF WiFi VisionPRO";
      case 0x0005 : return "THX9421R Redesigned Prestige IAQ";
      case 0x0006 : return "RedLINK VisionPRO";
      case 0x0007 : return "THM5421R";
      case 0x0008 : return "THM5421R EIM";
      case 0x0009 : return "RTH6580WF WiFi FocusPRO";
      case 0x000A : return "YTL9160AR EConnect";
      case 0x000B : return "Alpine";
      case 0x000C : return "TH8320WF";
      case 0x000D : return "TH8320R RedLINK VisionPRO";
      case 0x000E : return "TH8321R RedLINK VisionPRO";
      case 0x000F : return "ComfortNet CTK03";
      case 0x0010 : return "Goldilocks Wifi";
      case 0x0011 : return "MRCH1 Wireless Remote Controller";
      case 0x0012 : return "RTH9580WF WiFi 9000";
      case 0x0013 : return "TH6320WF WiFi FocusPRO";
      case 0x0014 : return "RTH9590WF WiFi Smart Thermostat";
      case 0x0015 : return "TH9320WF WiFi 9000";
      case 0x0016 : return "TH8320WF WiFi VisionPRO";
      case 0x0017 : return "RTH8580WF WiFi VisionPRO";
      case 0x0018 : return "RTH6580WF WiFi FocusPRO";
    }
    
    // Unlisted codes print in decimal, so 0x20 gives "unknown:32".
    return new StringBuffer("unknown:").append(modelInt).toString(); 
  }
  
  /**
   * With isScalar false the name is an array descriptor and its element type is returned, so
   * "[Lx;" yields class x. A missing class is rethrown as NoClassDefFoundError, which is
   * unchecked.
   */
  static Class classForName(String s, boolean isScalar)
  {
    try
    {
      Class c = Class.forName(s);
      return isScalar ? c : c.getComponentType();
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Resets every decoded field except name, which stays null in a new object.
   */
  private final void clearFields()
  {
    fixedString=0;
    changable = false;
    identify=false;

    softwareRev=0;
    toolkitRev=0;
    ISURev=0;

    softwarePatchRev = 0;
    commPatchRev=0;
    ISUPatchRev=0;
    modelType=0;  
  }
  
  public RnpDeviceName(TypedInputStream ts, int len)
  {
    super(RNP_DEVICE_NAME);
    // Clearing runs before parsing so that fields beyond a short payload read as zero.
    clearFields();
    if (len == 0)
      return;
    fromInputStream(ts, len);
  }

  public RnpDeviceName()
  {
    super(RNP_DEVICE_NAME);
    clearFields();
  }

  static Class msgClassCache;
}
