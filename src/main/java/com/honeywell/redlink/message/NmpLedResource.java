/*
 * Holds a per-LED state byte for up to seven LEDs and moves them to and from the wire as one
 * unsigned byte each. The number of LEDs in play is count. The default constructor sets it to
 * MAX_LEDS for building an outgoing frame. The stream constructor derives it from the frame length
 * and reads that many bytes. getDataLen and the trace output follow the same count.
 */
package com.honeywell.redlink.message;

import com.tridium.ndriver.io.TypedInputStream;
import com.tridium.ndriver.io.TypedOutputStream;

/**
 * <p>NmpLedResource carries one byte per LED, for up to MAX_LEDS LEDs.
 * Each byte holds the LED behavior in bits 0-1 (off, on, fast blink,
 * slow blink) and the LED color in bits 4-5 (red, green, amber).</p>
 */
public class NmpLedResource
    extends SubFrame
{
  public final static int MAX_LEDS = 7;   // max leds on a SRODS

  // bitfields
  public final static int LED_RFI_CONNECT     = 0b00000000;
  public final static int LED_BEHAVIOR        = 0b00000011;
  public final static int LED_BEHAVIOR_OFF    = 0b00000000;
  public final static int LED_BEHAVIOR_ON     = 0b00000001;
  public final static int LED_BEHAVIOR_FAST_BLINK = 0b00000010;
  public final static int LED_BEHAVIOR_SLOW_BLINK = 0b00000011;
  /**
   * Color occupies bits 4-5 and behavior bits 0-1, so the two masks never overlap and can be OR-ed
   * into one byte.
   */
  public final static int LED_COLOR           = 0b00110000;
  public final static int LED_COLOR_RED       = 0b00000000;
  public final static int LED_COLOR_GREEN     = 0b00010000;
  public final static int LED_COLOR_AMBER     = 0b00100000;


  // combined color and behavior values
  public final static int LED_OFF         = LED_BEHAVIOR_OFF;
  public final static int LED_RED         = LED_COLOR_RED | LED_BEHAVIOR_ON;
  public final static int LED_GREEN       = LED_COLOR_GREEN | LED_BEHAVIOR_ON;
  public final static int LED_AMBER       = LED_COLOR_AMBER | LED_BEHAVIOR_ON;
  /**
   * For example, LED_GREEN_FAST is 0b00010000 | 0b00000010 = 0x12.
   */
  public final static int LED_RED_FAST    = LED_COLOR_RED | LED_BEHAVIOR_FAST_BLINK;
  public final static int LED_GREEN_FAST  = LED_COLOR_GREEN | LED_BEHAVIOR_FAST_BLINK;
  public final static int LED_AMBER_FAST  = LED_COLOR_AMBER | LED_BEHAVIOR_FAST_BLINK;
  public final static int LED_RED_SLOW    = LED_COLOR_RED | LED_BEHAVIOR_SLOW_BLINK;
  public final static int LED_GREEN_SLOW  = LED_COLOR_GREEN | LED_BEHAVIOR_SLOW_BLINK;
  public final static int LED_AMBER_SLOW  = LED_COLOR_AMBER | LED_BEHAVIOR_SLOW_BLINK;


  public int[] led;      // array of MAX_LEDS LED state bytes of a device

  /**
   * This is the number of entries in led that are read, written and traced. It must not exceed
   * MAX_LEDS, or the loops index past the end of the array.
   */
  int count;

  private final void fromInputStream(TypedInputStream in)
  {
    for (int i = 0; i < count; i++)
      led[i] = (int)in.readUnsigned8();
  }

  public void toOutputStream(TypedOutputStream out)
  {
    for (int i = 0; i < count; i++)
      out.writeUnsigned8(led[i]);
  }

  public String className() { return "LED_RESOURCE (0x1B)"; }

  protected void myTraceString(StringBuffer buf)
  {
    for (int i = 0; i < count; i++)
       buf.append("led[").append(i).append("] = ").append(ledToString(led[i])).append("\n");
  }

  /**
   * Counts one byte beyond the LEDs, mirroring the len - 1 in the stream constructor: a frame
   * length of 8 gives seven LEDs and a data length of 8.
   */
  public int getDataLen() { return count + 1; }

  String ledToString(int e)
  {
    StringBuffer sb = new StringBuffer();
    switch (e & LED_BEHAVIOR)
    {
      // An OFF byte returns immediately, so its color bits are never shown.
      case LED_BEHAVIOR_OFF: return "OFF";
      case LED_BEHAVIOR_ON: sb.append("ON"); break;
      case LED_BEHAVIOR_FAST_BLINK: sb.append("Blink 4Hz");  break;
      case LED_BEHAVIOR_SLOW_BLINK: sb.append("Blink 1Hz");  break;
    }

    // A color value of 0b00110000 matches no case and adds nothing to the text.
    switch (e & LED_COLOR)
    {
      case LED_COLOR_RED: sb.append(" red"); break;
      case LED_COLOR_GREEN: sb.append(" green"); break;
      case LED_COLOR_AMBER: sb.append(" amber");  break;
    }

    return sb.toString();
  }


///////////////////////////////////////////////////////////////
// Construction
///////////////////////////////////////////////////////////////

 private final void initDefaults()
 {
   led = new int[MAX_LEDS];
   count = MAX_LEDS;
 }

  public NmpLedResource()
  {
    super(NMP_MSG_ID_LED_RESOURCE);
    initDefaults();
  }

  public NmpLedResource(TypedInputStream in, int len)
  {
    super(NMP_MSG_ID_LED_RESOURCE);
    initDefaults();
    count = len - 1;
    fromInputStream(in);
  }

}
