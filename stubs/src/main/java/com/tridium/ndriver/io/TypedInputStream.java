// Stand-in for the host driver framework's typed byte reader: big-endian values and bit fields.
package com.tridium.ndriver.io;

import java.io.InputStream;

public class TypedInputStream extends InputStream
{
  public TypedInputStream(byte[] buf) { this(buf, 0, buf.length); }

  /** Reads buf[off .. off+len); positions are indices into buf. */
  public TypedInputStream(byte[] buf, int off, int len)
  {
    this.buf = buf;
    this.pos = off;
    this.mark = off;
    this.end = Math.min(buf.length, off + len);
  }

  /** The next byte (0-255), or -1 at the end. */
  public int read() { return pos < end ? buf[pos++] & 0xff : -1; }

  private int next()
  {
    if (pos >= end) throw new IndexOutOfBoundsException("read past end at " + pos);
    return buf[pos++] & 0xff;
  }

  public int readUnsigned8() { return next(); }
  public int readSigned8() { return (byte)next(); }
  public int readUnsigned16() { return (next() << 8) | next(); }
  public int readSigned16() { return (short)readUnsigned16(); }
  public boolean readBoolean() { return next() != 0; }

  public byte[] readByteArray(int n)
  {
    byte[] r = new byte[n];
    for (int i = 0; i < n; i++) r[i] = (byte)next();
    return r;
  }

  /** n bytes as characters; the text ends at the first zero byte. */
  public String readCharArray(int n)
  {
    StringBuilder sb = new StringBuilder();
    boolean ended = false;
    for (int i = 0; i < n; i++)
    {
      int c = next();
      if (c == 0) ended = true;
      if (!ended) sb.append((char)c);
    }
    return sb.toString();
  }

  /** Characters up to a zero byte (consumed) or the end. */
  public String readString()
  {
    StringBuilder sb = new StringBuilder();
    while (pos < end)
    {
      int c = next();
      if (c == 0) break;
      sb.append((char)c);
    }
    return sb.toString();
  }

  /** Marks the current position as the base of the bit-field offsets that follow. */
  public void setBitFieldMark() { mark = pos; }

  /**
   * An unsigned field of width bits: bit 0 is the lowest bit of byte mark+byteOff, higher bits
   * run on into the bytes before it. Afterwards the position is mark+byteOff+1.
   */
  public int readBit(int byteOff, int bitOff, int width)
  {
    long v = 0;
    for (int k = 0; k < width; k++)
    {
      int b = bitOff + k;
      int i = mark + byteOff - b / 8;
      if (i < 0 || i >= end) throw new IndexOutOfBoundsException("bit field outside data at " + i);
      if ((buf[i] & (1 << (b % 8))) != 0) v |= 1L << k;
    }
    pos = mark + byteOff + 1;
    return (int)v;
  }

  /** As readBit, sign-extended from the field's top bit. */
  public int readSignedBit(int byteOff, int bitOff, int width)
  {
    int v = readBit(byteOff, bitOff, width);
    return width < 32 && (v & (1 << (width - 1))) != 0 ? v - (1 << width) : v;
  }

  public boolean readBooleanBit(int byteOff, int bitOff, int width) { return readBit(byteOff, bitOff, width) != 0; }

  public int position() { return pos; }
  /** Moves to an absolute position. */
  public void reset(int p) { pos = p; }
  public void reset() { pos = mark; }
  /** Bytes left before the end of the range given at construction. */
  public int available() { return Math.max(0, end - pos); }

  private final byte[] buf;
  private final int end;
  private int pos;
  private int mark;
}
