package com.honeywell.redlink.datatypes;

import com.honeywell.redlink.message.NmpNetTable;
import com.tridium.ndriver.util.SfUtil;

import javax.baja.sys.BBlob;
import javax.baja.sys.BComponent;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Holds the last network table received from a device. Every slot is either READONLY or declared
 * with raw flags and the "ed.ro" facet, and values only arrive through receiveNetTable. Until the
 * first table is received, each device id is BRedDeviceId.DEFAULT, and the client bitmask is a
 * 16-byte blob with no bits set.
 */
public class BRedNetworkTable extends BComponent {


/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
// Property "deviceId"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>deviceId</code> property.
   * @see #getDeviceId
   * @see #setDeviceId
   */
  public static final Property deviceId = newProperty(65, BRedDeviceId.DEFAULT, SfUtil.incl("ed.ro"));
  
  /**
   * Get the <code>deviceId</code> property.
   * @see #deviceId
   */
  public BRedDeviceId getDeviceId() { return (BRedDeviceId)get(deviceId); }
  
  /**
   * Set the <code>deviceId</code> property.
   * @see #deviceId
   */
  public void setDeviceId(BRedDeviceId v) { set(deviceId, v, null); }
  
////////////////////////////////////////////////////////////////
// Property "groupId"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>groupId</code> property.
   * @see #getGroupId
   * @see #setGroupId
   */
  public static final Property groupId = newProperty(65, 0, SfUtil.incl("ed.ro"));
  
  /**
   * Get the <code>groupId</code> property.
   * @see #groupId
   */
  public int getGroupId() { return getInt(groupId); }
  
  /**
   * Set the <code>groupId</code> property.
   * @see #groupId
   */
  public void setGroupId(int v) { setInt(groupId, v, null); }
  
////////////////////////////////////////////////////////////////
// Property "clientBitmask"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>clientBitmask</code> property.
   * @see #getClientBitmask
   * @see #setClientBitmask
   */
  public static final Property clientBitmask = newProperty(Flags.READONLY, BBlob.make(new byte[NmpNetTable.CLIENT_BITMASK_SIZE]), null);
  
  /**
   * Get the <code>clientBitmask</code> property.
   * @see #clientBitmask
   */
  public BBlob getClientBitmask() { return (BBlob)get(clientBitmask); }
  
  /**
   * Set the <code>clientBitmask</code> property.
   * @see #clientBitmask
   */
  public void setClientBitmask(BBlob v) { set(clientBitmask, v, null); }
  
////////////////////////////////////////////////////////////////
// Property "lastClientAddrUsed"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>lastClientAddrUsed</code> property.
   * @see #getLastClientAddrUsed
   * @see #setLastClientAddrUsed
   */
  public static final Property lastClientAddrUsed = newProperty(Flags.READONLY, 0, null);
  
  /**
   * Get the <code>lastClientAddrUsed</code> property.
   * @see #lastClientAddrUsed
   */
  public int getLastClientAddrUsed() { return getInt(lastClientAddrUsed); }
  
  /**
   * Set the <code>lastClientAddrUsed</code> property.
   * @see #lastClientAddrUsed
   */
  public void setLastClientAddrUsed(int v) { setInt(lastClientAddrUsed, v, null); }
  
////////////////////////////////////////////////////////////////
// Property "numMultisystemClients"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>numMultisystemClients</code> property.
   * @see #getNumMultisystemClients
   * @see #setNumMultisystemClients
   */
  public static final Property numMultisystemClients = newProperty(Flags.READONLY, 0, null);
  
  /**
   * Get the <code>numMultisystemClients</code> property.
   * @see #numMultisystemClients
   */
  public int getNumMultisystemClients() { return getInt(numMultisystemClients); }
  
  /**
   * Set the <code>numMultisystemClients</code> property.
   * @see #numMultisystemClients
   */
  public void setNumMultisystemClients(int v) { setInt(numMultisystemClients, v, null); }
  
////////////////////////////////////////////////////////////////
// Property "multisystemClientId1"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>multisystemClientId1</code> property.
   * @see #getMultisystemClientId1
   * @see #setMultisystemClientId1
   */
  public static final Property multisystemClientId1 = newProperty(Flags.READONLY, BRedDeviceId.DEFAULT, null);
  
  /**
   * Get the <code>multisystemClientId1</code> property.
   * @see #multisystemClientId1
   */
  public BRedDeviceId getMultisystemClientId1() { return (BRedDeviceId)get(multisystemClientId1); }
  
  /**
   * Set the <code>multisystemClientId1</code> property.
   * @see #multisystemClientId1
   */
  public void setMultisystemClientId1(BRedDeviceId v) { set(multisystemClientId1, v, null); }
  
////////////////////////////////////////////////////////////////
// Property "multisystemClientId2"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>multisystemClientId2</code> property.
   * @see #getMultisystemClientId2
   * @see #setMultisystemClientId2
   */
  public static final Property multisystemClientId2 = newProperty(Flags.READONLY, BRedDeviceId.DEFAULT, null);
  
  /**
   * Get the <code>multisystemClientId2</code> property.
   * @see #multisystemClientId2
   */
  public BRedDeviceId getMultisystemClientId2() { return (BRedDeviceId)get(multisystemClientId2); }
  
  /**
   * Set the <code>multisystemClientId2</code> property.
   * @see #multisystemClientId2
   */
  public void setMultisystemClientId2(BRedDeviceId v) { set(multisystemClientId2, v, null); }
  
////////////////////////////////////////////////////////////////
// Property "multisystemClientId3"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>multisystemClientId3</code> property.
   * @see #getMultisystemClientId3
   * @see #setMultisystemClientId3
   */
  public static final Property multisystemClientId3 = newProperty(Flags.READONLY, BRedDeviceId.DEFAULT, null);
  
  /**
   * Get the <code>multisystemClientId3</code> property.
   * @see #multisystemClientId3
   */
  public BRedDeviceId getMultisystemClientId3() { return (BRedDeviceId)get(multisystemClientId3); }
  
  /**
   * Set the <code>multisystemClientId3</code> property.
   * @see #multisystemClientId3
   */
  public void setMultisystemClientId3(BRedDeviceId v) { set(multisystemClientId3, v, null); }
  
////////////////////////////////////////////////////////////////
// Property "multisystemClientId4"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>multisystemClientId4</code> property.
   * @see #getMultisystemClientId4
   * @see #setMultisystemClientId4
   */
  public static final Property multisystemClientId4 = newProperty(Flags.READONLY, BRedDeviceId.DEFAULT, null);
  
  /**
   * Get the <code>multisystemClientId4</code> property.
   * @see #multisystemClientId4
   */
  public BRedDeviceId getMultisystemClientId4() { return (BRedDeviceId)get(multisystemClientId4); }
  
  /**
   * Set the <code>multisystemClientId4</code> property.
   * @see #multisystemClientId4
   */
  public void setMultisystemClientId4(BRedDeviceId v) { set(multisystemClientId4, v, null); }
  
////////////////////////////////////////////////////////////////
// Property "multisystemClientId5"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>multisystemClientId5</code> property.
   * @see #getMultisystemClientId5
   * @see #setMultisystemClientId5
   */
  public static final Property multisystemClientId5 = newProperty(Flags.READONLY, BRedDeviceId.DEFAULT, null);
  
  /**
   * Get the <code>multisystemClientId5</code> property.
   * @see #multisystemClientId5
   */
  public BRedDeviceId getMultisystemClientId5() { return (BRedDeviceId)get(multisystemClientId5); }
  
  /**
   * Set the <code>multisystemClientId5</code> property.
   * @see #multisystemClientId5
   */
  public void setMultisystemClientId5(BRedDeviceId v) { set(multisystemClientId5, v, null); }
  
////////////////////////////////////////////////////////////////
// Property "multisystemClientId6"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>multisystemClientId6</code> property.
   * @see #getMultisystemClientId6
   * @see #setMultisystemClientId6
   */
  public static final Property multisystemClientId6 = newProperty(Flags.READONLY, BRedDeviceId.DEFAULT, null);
  
  /**
   * Get the <code>multisystemClientId6</code> property.
   * @see #multisystemClientId6
   */
  public BRedDeviceId getMultisystemClientId6() { return (BRedDeviceId)get(multisystemClientId6); }
  
  /**
   * Set the <code>multisystemClientId6</code> property.
   * @see #multisystemClientId6
   */
  public void setMultisystemClientId6(BRedDeviceId v) { set(multisystemClientId6, v, null); }
  
////////////////////////////////////////////////////////////////
// Property "multisystemClientId7"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>multisystemClientId7</code> property.
   * @see #getMultisystemClientId7
   * @see #setMultisystemClientId7
   */
  public static final Property multisystemClientId7 = newProperty(Flags.READONLY, BRedDeviceId.DEFAULT, null);
  
  /**
   * Get the <code>multisystemClientId7</code> property.
   * @see #multisystemClientId7
   */
  public BRedDeviceId getMultisystemClientId7() { return (BRedDeviceId)get(multisystemClientId7); }
  
  /**
   * Set the <code>multisystemClientId7</code> property.
   * @see #multisystemClientId7
   */
  public void setMultisystemClientId7(BRedDeviceId v) { set(multisystemClientId7, v, null); }
  
////////////////////////////////////////////////////////////////
// Property "multisystemClientId8"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>multisystemClientId8</code> property.
   * @see #getMultisystemClientId8
   * @see #setMultisystemClientId8
   */
  public static final Property multisystemClientId8 = newProperty(Flags.READONLY, BRedDeviceId.DEFAULT, null);
  
  /**
   * Get the <code>multisystemClientId8</code> property.
   * @see #multisystemClientId8
   */
  public BRedDeviceId getMultisystemClientId8() { return (BRedDeviceId)get(multisystemClientId8); }
  
  /**
   * Set the <code>multisystemClientId8</code> property.
   * @see #multisystemClientId8
   */
  public void setMultisystemClientId8(BRedDeviceId v) { set(multisystemClientId8, v, null); }
  
////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  /**
   * TYPE must be the Type loaded for this exact class; getType returns it, and the slots declared
   * above belong to it.
   */
  public static final Type TYPE = Sys.loadType(BRedNetworkTable.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/


	/**
	 * Copy a received network table into the properties of this.
	 * @param fnetTab
	 */
	public void receiveNetTable(NmpNetTable fnetTab) {
		// Each setter below fires its own property change. Observers therefore see the table
		// updated field by field, in this order, not as a single atomic replacement.
		BRedNetworkTable rnetTab = this;

		// The raw id from the frame is wrapped with BRedDeviceId.make, so the slot always holds a
		// BRedDeviceId value, never the raw form.
		rnetTab.setDeviceId(BRedDeviceId.make(fnetTab.deviceId));
		rnetTab.setGroupId(fnetTab.groupId);
		// The blob takes the length of the received array, so a frame bitmask that is not 16 bytes
		// long replaces the 16-byte default with that length.
		rnetTab.setClientBitmask(BBlob.make(fnetTab.clientBitmask));
		rnetTab.setLastClientAddrUsed(fnetTab.lastClientAddrUsed);
		// The count is stored exactly as received; nothing here ties it to the eight client id
		// slots.
		rnetTab.setNumMultisystemClients(fnetTab.numMultisystemClients);

		// multisystemClientIds must have at least eight elements, or these lines throw
		// ArrayIndexOutOfBoundsException after the fields above have already been set.
		rnetTab.setMultisystemClientId1(BRedDeviceId.make(fnetTab.multisystemClientIds[0]));
		rnetTab.setMultisystemClientId2(BRedDeviceId.make(fnetTab.multisystemClientIds[1]));
		rnetTab.setMultisystemClientId3(BRedDeviceId.make(fnetTab.multisystemClientIds[2]));
		rnetTab.setMultisystemClientId4(BRedDeviceId.make(fnetTab.multisystemClientIds[3]));
		rnetTab.setMultisystemClientId5(BRedDeviceId.make(fnetTab.multisystemClientIds[4]));
		rnetTab.setMultisystemClientId6(BRedDeviceId.make(fnetTab.multisystemClientIds[5]));
		rnetTab.setMultisystemClientId7(BRedDeviceId.make(fnetTab.multisystemClientIds[6]));
		rnetTab.setMultisystemClientId8(BRedDeviceId.make(fnetTab.multisystemClientIds[7]));
	}

}
