/*
 * Reads and writes the network table subframe: device and group IDs, a 16-byte client bitmask, the
 * last client address used, a multisystem client count and a fixed list of eight 16-bit client
 * IDs. Both constructors allocate the arrays first, so the parse and write loops can index them
 * directly.
 */
package com.honeywell.redlink.message;

import com.tridium.driver.util.DrByteArrayUtil;
import com.tridium.ndriver.io.TypedInputStream;
import com.tridium.ndriver.io.TypedOutputStream;

public class NmpNetTable
    extends SubFrame
{
  public final static int CLIENT_BITMASK_SIZE = 16;
  public final static int MULISYSTEM_CLIENTS_LEN = 8;

  public int deviceId;
  public int groupId;
  public byte[] clientBitmask;
  public int lastClientAddrUsed;
  public int numMultisystemClients;
  public int[] multisystemClientIds;

  private final void fromInputStream(TypedInputStream in)
  {
    deviceId = in.readUnsigned16();
    groupId = in.readUnsigned16();
    clientBitmask = in.readByteArray(CLIENT_BITMASK_SIZE);
    lastClientAddrUsed = in.readUnsigned8();
    numMultisystemClients = in.readUnsigned8();
    if (multisystemClientIds == null)
      multisystemClientIds = new int[MULISYSTEM_CLIENTS_LEN];
    // All eight IDs are always read regardless of numMultisystemClients, which keeps the layout
    // fixed.
    for(int i=0; i< MULISYSTEM_CLIENTS_LEN; i++)
      multisystemClientIds[i] = in.readUnsigned16();
  }


  public void toOutputStream(TypedOutputStream out)
  {
    out.writeUnsigned16(deviceId);
    out.writeUnsigned16(groupId);
    // The bitmask length is fixed at 16 bytes in both directions.
    out.writeByteArray(clientBitmask, CLIENT_BITMASK_SIZE);
    out.writeUnsigned8(lastClientAddrUsed);
    out.writeUnsigned8(numMultisystemClients);
    // multisystemClientIds must hold at least eight entries, which initDefaults guarantees unless
    // a caller replaces the array.
    for(int i=0; i< MULISYSTEM_CLIENTS_LEN; i++)
      out.writeUnsigned16(multisystemClientIds[i]);
  }

  public String className() { return "NET_TABLE"; }

  protected void myTraceString(StringBuffer buf)
  {
    buf.append("deviceId             =").append(deviceId).append("\n");
    buf.append("groupId              =").append(groupId).append("\n");
    buf.append("clientBitmask        =").append(DrByteArrayUtil.toString(clientBitmask)).append("\n");
    buf.append("lastClientAddrUsed   =").append(lastClientAddrUsed).append("\n");
    buf.append("numMultisystemClients=").append(numMultisystemClients).append("\n");
    for (int i=0; i<MULISYSTEM_CLIENTS_LEN;i++)
      buf.append("multisystemClientId[").append(i).append("] =").append(multisystemClientIds[i]).append("\n");

  }

  /**
   * One more than the payload, which is 2 + 2 + 16 + 1 + 1 + 8 × 2 = 38 bytes.
   */
  public int getDataLen() { return 39; }


///////////////////////////////////////////////////////////////
// Construction
///////////////////////////////////////////////////////////////

  private final void initDefaults()
  {
    clientBitmask = new byte[CLIENT_BITMASK_SIZE];
    multisystemClientIds = new int[MULISYSTEM_CLIENTS_LEN];
  }

  public NmpNetTable()
  {
    super(NMP_MSG_ID_NET_TABLE);
    initDefaults();
  }

  public NmpNetTable(TypedInputStream in)
  {
    super(NMP_MSG_ID_NET_TABLE);
    initDefaults();
    fromInputStream(in);
  }
}
