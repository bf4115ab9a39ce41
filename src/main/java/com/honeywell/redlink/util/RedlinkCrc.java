/*
 * Computes an 8-bit CRC one byte at a time. Each step splits a byte into two nibbles, looks each
 * one up in its own 16-entry table and XORs the results. getCrc(byte[]) feeds the array length
 * into the CRC before the data, while the offset form runs over the bytes alone, so the two give
 * different results for the same bytes.
 */
package com.honeywell.redlink.util;

/**
 * Generic DL8 CRC-8 calculation using two nibble lookup tables,
 * starting from an initial value of 0xff.
 */


public class RedlinkCrc
{

  public static final byte INITIAL_CRC_VALUE = (byte) 0xff;

  /**
   * Entry 0 of each table is never assigned and keeps the array default of zero.
   */
  private static final byte[] ui8_r1;

  static
  {
    ui8_r1 = new byte[16];
    ui8_r1[1] = 0x5E;
    ui8_r1[2] = (byte) 0xBC;
    ui8_r1[3] = (byte) 0xE2;
    ui8_r1[4] = 0x61;
    ui8_r1[5] = 0x3F;
    ui8_r1[6] = (byte) 0xDD;
    ui8_r1[7] = (byte) 0x83;
    ui8_r1[8] = (byte) 0xC2;
    ui8_r1[9] = (byte) 0x9C;
    ui8_r1[10] = 0x7E;
    ui8_r1[11] = 0x20;
    ui8_r1[12] = (byte) 0xA3;
    ui8_r1[13] = (byte) 0xFD;
    ui8_r1[14] = 0x1F;
    ui8_r1[15] = 0x41;
  }

  private static byte[] ui8_r2;

  static
  {
    ui8_r2 = new byte[16];
    ui8_r2[1] = (byte) 0x9D;
    ui8_r2[2] = 0x23;
    ui8_r2[3] = (byte) 0xBE;
    ui8_r2[4] = 0x46;
    ui8_r2[5] = (byte) 0xDB;
    ui8_r2[6] = 0x65;
    ui8_r2[7] = (byte) 0xF8;
    ui8_r2[8] = (byte) 0x8C;
    ui8_r2[9] = 0x11;
    ui8_r2[10] = (byte) 0xAF;
    ui8_r2[11] = 0x32;
    ui8_r2[12] = (byte) 0xCA;
    ui8_r2[13] = 0x57;
    ui8_r2[14] = (byte) 0xE9;
    ui8_r2[15] = 0x74;
  }

  public static byte CRC8OverByte(byte ui8_data, byte ui8_crc)
  {
    // The data byte is XORed with the running CRC; the low nibble indexes ui8_r1 and the high
    // nibble indexes ui8_r2. For example, 0x3A uses ui8_r1[10] and ui8_r2[3]. The mask after >> 4
    // removes the sign bits a negative byte brings in.
    byte ui8_tmp = (byte) (ui8_data ^ ui8_crc);

    // XOR lookup table results together to create the new CRC
    return (byte) (ui8_r1[(ui8_tmp & 0x0f)] ^ ui8_r2[((ui8_tmp >> 4) & 0x0f)]);
  }

  public static byte getCrc(byte[] d)
  {
    byte crc = INITIAL_CRC_VALUE;
    // The length is cast to a byte first, so lengths over 255 wrap: 300 feeds 44.
    crc = CRC8OverByte((byte) d.length, crc);
    for (int i = 0; i < d.length; i++)
    {
      crc = CRC8OverByte(d[i], crc);
    }

    return crc;
  }

  public static byte getCrc(byte[] d, int offset, int len)
  {
    byte crc = INITIAL_CRC_VALUE;
    // Reads d[offset] to d[offset + len - 1]; a range outside the array throws
    // ArrayIndexOutOfBoundsException, and len 0 returns 0xff unchanged.
    for (int i = 0; i < len; i++)
    {
      crc = CRC8OverByte(d[i + offset], crc);
    }
    return crc;
  }
}
