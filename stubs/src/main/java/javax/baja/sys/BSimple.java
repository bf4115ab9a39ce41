// Stand-in for the host's immutable simple values with string and binary encodings.
package javax.baja.sys;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class BSimple extends BValue
{
  public abstract String encodeToString() throws IOException;
  public abstract BObject decodeFromString(String s) throws IOException;

  /**
   * The binary form here is only writeUTF of the string encoding, unlike the host's simples, which
   * each write their own binary form.
   */
  public void encode(DataOutput out) throws IOException { out.writeUTF(encodeToString()); }
  public BObject decode(DataInput in) throws IOException { return decodeFromString(in.readUTF()); }

  public String toString(Context cx) { return toString(); }
  public String toString()
  {
    try { return encodeToString(); } catch (IOException e) { return super.toString(); }
  }

  public boolean equals(Object o)
  {
    if (this == o) return true;
    if (o == null || o.getClass() != getClass()) return false;
    return toString().equals(o.toString());
  }
  public int hashCode() { return toString().hashCode(); }

  public static final Type TYPE = Sys.loadType(BSimple.class);
}
