package com.honeywell.redlink.message;

import com.tridium.ndriver.io.TypedInputStream;
import com.tridium.ndriver.io.TypedOutputStream;

/**
 * <p>Buffer status message (BUFFER_STATUS).</p>
 * <p>The schedBufFree flag indicates that a schedule buffer is available. schedBufSize is the size of the schedule
 * buffer in bytes.
 * The freeEventBufs is the number of free event buffers. The eventBufSize is the size of each event buffer. The serrxBufSize is the size of the SERRX buffer.
 * </p>
 * <p>The sycnMoreImmanent bit indicates another sync message wants to be transported. The bufferThatFreed value indicates which buffer freed and
 * triggered the sending of this message:
 * <ul>
 * <li> 0 — no buffer freed
 * <li> 1 — Schedule buffer
 * <li> 2 — Event buffer
 * </ul>
 * </p>
 */
public class NmpBufferStatus
    extends SubFrame
{
  public boolean schedBufFree;
  public int schedBufSize;
  public int freeEventBufs;
  public int eventBufSize;
  public int serrxBufSize;
  public int bufferThatFreed;
  public boolean sycnMoreImmanent;

  /**
   * Reads the layout toOutputStream writes: a boolean, four unsigned bytes, then two flags at
   * offset 5. Change both methods together.
   */
  private final void fromInputStream(TypedInputStream in)
  {
    in.setBitFieldMark();
    schedBufFree = in.readBoolean();
    schedBufSize = (int)in.readUnsigned8();
    freeEventBufs = (int)in.readUnsigned8();
    eventBufSize = (int)in.readUnsigned8();
    serrxBufSize = (int)in.readUnsigned8();
    // Offset 5 is the byte right after the five whole bytes read above. Both flags share it, at
    // bit 7 and at bits 0 to 5.
    sycnMoreImmanent = in.readBooleanBit(5, 7, 1);
    // Six bits hold 0 to 63. Only 0, 1 and 2 have names in the trace; other values print as
    // numbers.
    bufferThatFreed = in.readBit(5, 0, 6);
  }

  public void toOutputStream(TypedOutputStream out)
  {
    out.setBitFieldMark();
    out.writeBoolean(schedBufFree);
    out.writeUnsigned8(schedBufSize);
    out.writeUnsigned8(freeEventBufs);
    out.writeUnsigned8(eventBufSize);
    out.writeUnsigned8(serrxBufSize);
    out.writeBooleanBit(sycnMoreImmanent, 5, 7, 1);
    out.writeBit(bufferThatFreed, 5, 0, 6);
  }

  public String className() { return "BUFFER_STATUS"; }

  protected void myTraceString(StringBuffer buf)
  {
    buf.append("").append(schedBufFree);
    buf.append(" ").append(schedBufSize);
    buf.append(" ").append(freeEventBufs);
    buf.append(" ").append(eventBufSize);
    buf.append(" ").append(serrxBufSize);
    buf.append(" ").append(bufferThatFreedToString());
    buf.append(" ").append(sycnMoreImmanent).append("\n");
  }

  /**
   * One more than the 6 bytes of the layout: five whole bytes plus the shared flag byte.
   */
  public int getDataLen() { return 7; }

  String bufferThatFreedToString()
  {
    switch(bufferThatFreed)
    {
      case 0: return "no freed";
      case 1: return "schedule freed";
      case 2: return "even freed";
      default: return Integer.toString(bufferThatFreed);
    }
  }


//////////////////////////////////////////////////////////////////////////
// Construction
//////////////////////////////////////////////////////////////////////////

  NmpBufferStatus(TypedInputStream in)
  {
    // 22 is this message class. Only the parsing constructor exists, so instances come from
    // received data.
    super(NMP_MSG_ID_BUFFER_STATUS);
    fromInputStream(in);
  }

}
