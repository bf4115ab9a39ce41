// Stand-in for the host driver framework's typed byte writer: big-endian values and bit fields.
package com.tridium.ndriver.io;

import java.io.OutputStream;
import java.util.Arrays;

public class TypedOutputStream extends OutputStream
{
  public TypedOutputStream(int capacity) { buf = new byte[Math.max(1, capacity)]; }
  /** Writes into the given array (a copy is used once it must grow). */
  public TypedOutputStream(byte[] buf) { this.buf = buf; }

  private void ensure(int n)
  {
    if (n > buf.length) buf = Arrays.copyOf(buf, Math.max(n, buf.length * 2));
  }

  private void put(int b)
  {
    ensure(pos + 1);
    buf[pos++] = (byte)b;
    if (pos > count) count = pos;
  }

  public void write(int b) { put(b); }
  public void writeUnsigned8(int v) { put(v); }
  public void writeSigned8(int v) { put(v); }
  public void writeUnsigned16(int v) { put(v >> 8); put(v); }
  public void writeSigned16(int v) { writeUnsigned16(v); }
  public void writeBoolean(boolean v) { put(v ? 1 : 0); }
  public void writeByteArray(byte[] b) { for (byte x : b) put(x); }
  public void writeByteArray(byte[] b, int n) { for (int i = 0; i < n; i++) put(i < b.length ? b[i] : 0); }

  /** The characters of s in n bytes, padded with zeros. */
  public void writeCharArray(String s, int n)
  {
    for (int i = 0; i < n; i++) put(s != null && i < s.length() ? s.charAt(i) : 0);
  }

  /** Marks the current position as the base of the bit-field offsets that follow. */
  public void setBitFieldMark() { mark = pos; }

  /**
   * ORs the low width bits of v into a field laid out as TypedInputStream.readBit reads it,
   * growing the buffer as needed. Afterwards the position is mark+byteOff+1.
   */
  public void writeBit(int v, int byteOff, int bitOff, int width)
  {
    int top = mark + byteOff;
    ensure(top + 1);
    if (top + 1 > count) count = top + 1;
    for (int k = 0; k < width; k++)
    {
      if ((v & (1L << k)) == 0) continue;
      int b = bitOff + k;
      int i = top - b / 8;
      if (i < 0) throw new IndexOutOfBoundsException("bit field before start at " + i);
      buf[i] |= (byte)(1 << (b % 8));
    }
    pos = top + 1;
  }

  public void writeSignedBit(int v, int byteOff, int bitOff, int width) { writeBit(v, byteOff, bitOff, width); }
  public void writeBooleanBit(boolean v, int byteOff, int bitOff, int width) { writeBit(v ? 1 : 0, byteOff, bitOff, width); }

  public void setPosition(int p) { ensure(p); pos = p; }

  /** The bytes written: up to the furthest byte any write reached. */
  public byte[] toByteArray() { return Arrays.copyOf(buf, count); }

  private byte[] buf;
  private int pos;
  private int count;
  private int mark;
}
