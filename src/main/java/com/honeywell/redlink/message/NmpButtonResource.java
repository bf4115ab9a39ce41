package com.honeywell.redlink.message;

import com.tridium.ndriver.io.TypedInputStream;
import com.tridium.ndriver.io.TypedOutputStream;

/**
 * <p>An NmpButtonResource uses 2 bits per button for the button event.
 * The supported events are:
 * <ul>
 * <li> 0 – No Event
 * <li> 1 – Press-release.
 * <li> 2 – Hold.
 * <li> 3 – reserved.
 * </ul>
 * </p>
 */
public class NmpButtonResource
    extends SubFrame
{
  public final static int MAX_BUTTONS = 7;    // 7 buttons max

  public final static int NOT_PRESSED = 0;    // event values
  public final static int PRESS_RELEASE = 1;
  public final static int HOLD = 2;

  public int[] event;      // array of buttons events (2 bits per button)

  int count;

  private final void fromInputStream(TypedInputStream in)
  {
    for(int i=0; i<count; i++)
      event[i] = in.readBit(i, 0, 2);
  }

  public void toOutputStream(TypedOutputStream out)
  {
    for(int i=0; i<count; i++)
      out.writeBit(event[i], i, 0, 2);
  }

  /**
   * Returns if key was pressed and released.
   */
  public boolean isPressRelease(int button)
  {
    // This tests a bit rather than equality, so the reserved code 3 makes both isPressRelease and
    // isHold return true.
    return (event[button] & PRESS_RELEASE) != 0;
  }

  /**
   * Returns if key was held.
   */
  public boolean isHold(int button)
  {
    // A button index outside 0 to 6 throws, because the array is sized MAX_BUTTONS.
    return (event[button] & HOLD) != 0;
  }

  public String className() { return "BUTTON_RESOURCE (0x1a)"; }

  protected void myTraceString(StringBuffer buf)
  {
    for(int i=0; i<count; i++)
      buf.append("event[").append(i).append("] = ").append(eventToString(event[i])).append("\n");
  }

  public int getDataLen() { return 2; }

  String eventToString(int e)
  {
    switch(e)
    {
      case NOT_PRESSED: return "No event";
      case PRESS_RELEASE: return "Press-release";
      case HOLD: return "Hold";
      default: return new StringBuffer("Invalid event value {").append(e).append('}').toString();
    }
  }
///////////////////////////////////////////////////////////////
// Construction
///////////////////////////////////////////////////////////////

  private final void initDefaults()
  {
    // The array is always MAX_BUTTONS long. count limits how many entries are read, written and
    // traced, so count must not exceed 7.
    event = new int[MAX_BUTTONS];
    count = 1;
  }

  public NmpButtonResource()
  {
    // 26 is the message class, shown as 0x1a in className.
    super(NMP_MSG_ID_BUTTON_RESOURCE);
    initDefaults();
  }

  public NmpButtonResource(TypedInputStream in, int len)
  {
    super(NMP_MSG_ID_BUTTON_RESOURCE);
    initDefaults();
    count = len - 1;
    fromInputStream(in);
  }

}
