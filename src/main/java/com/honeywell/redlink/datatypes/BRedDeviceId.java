/*
 * Wraps an int device id as an immutable Niagara simple value. make is the only public way to
 * build one. Equality compares the ids, and the binary and string forms both hold just that
 * number.
 */
package com.honeywell.redlink.datatypes;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BRedDeviceId
  extends BSimple
{
  public static final BRedDeviceId DEFAULT = make(0);
  
  public static final Type TYPE = Sys.loadType(BRedDeviceId.class);
  
  public final Type getType() { return TYPE; }
  
  public static final BRedDeviceId make(int dId)
  {
    return new BRedDeviceId(dId);
  }
  
  private BRedDeviceId(int dId) {
    deviceId = dId;
  }
  
  int deviceId;
  
  public final int getDeviceId() {
    return deviceId;
  }
  
  public final boolean equals(Object obj)
  {
    if (!(obj instanceof BRedDeviceId)) { return false;
    }
    return ((BRedDeviceId)obj).deviceId == deviceId;
  }
  
  public final void encode(DataOutput encoder)
    throws IOException
  {
    // Writes the id as a four-byte int, which decode reads back with readInt.
    encoder.writeInt(deviceId);
  }
  
  public final BObject decode(DataInput decoder)
    throws IOException
  {
    return new BRedDeviceId(decoder.readInt());
  }
  
  public final String encodeToString()
    throws IOException
  {
    return Integer.toString(deviceId);
  }
  
  public final BObject decodeFromString(String s)
    throws IOException
  {
    // Integer.parseInt throws NumberFormatException on text that is not a decimal int, so a bad
    // string fails the decode.
    return new BRedDeviceId(Integer.parseInt(s));
  }
}
