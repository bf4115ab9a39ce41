/*
 * Builds and sends the NMP commands and queries that drive the local Redlink radio, and turns
 * frame and message ids into readable names for logs. The message-building methods create a
 * RedlinkMessage, set header fields as needed, add one NMP frame addressed to
 * DEFAULT_LOCAL_ADDRESS, and pass it to sendAcked or sendRequest. Both of those call
 * NComm.sendRequest and turn an exception into false or null instead of throwing. The net-table
 * and sync methods read their values from BRedlinkHost, and the rest use fixed values. No state is
 * kept between calls.
 */
package com.honeywell.redlink.util;

import com.honeywell.redlink.BRedlinkHost;
import com.honeywell.redlink.datatypes.BRedNetworkTable;
import com.honeywell.redlink.message.NmpDeviceConfiguration;
import com.honeywell.redlink.message.NmpEnrollCancel;
import com.honeywell.redlink.message.NmpEnrollStart;
import com.honeywell.redlink.message.NmpLedResource;
import com.honeywell.redlink.message.NmpNetTable;
import com.honeywell.redlink.message.NmpProtocolReset;
import com.honeywell.redlink.message.NmpRssi;
import com.honeywell.redlink.message.NmpSyncStatus;
import com.honeywell.redlink.message.RedlinkMessage;
import com.honeywell.redlink.message.SubFrame;
import com.tridium.ndriver.comm.NComm;
import com.tridium.ndriver.comm.NMessage;

/**
 * Utility methods for Redlink engine
 */
public class RedUtil
  implements RedlinkConst
{

  /** Send device configuration (antennas, max rf power, and context) to address 254
   *
   * @param comm redlink transport messages
   * @return true if ack returned otherwise false
   */
  public static boolean sendDeviceConfiguration(NComm comm) {
    RedlinkMessage rlmsg = new RedlinkMessage();
    // Only the response flag is set here; domains and source address keep whatever RedlinkMessage
    // starts with, unlike sendReset and sendLed.
    rlmsg.response = RESPONSE_NA;

    NmpDeviceConfiguration devCfg = new NmpDeviceConfiguration();
    devCfg.service = NMP_SERVICE_COMMAND;
    devCfg.destAdr = DEFAULT_LOCAL_ADDRESS;
    // All frame values are fixed, so every caller configures the device the same way: antenna
    // switch one set to 1, switch two to 0, rfPowerMax 192, context 2.
    devCfg.antennaSwitchOne = 1;
    devCfg.antennaSwithTwo = 0;
    devCfg.rfPowerMax = 192;
    devCfg.deviceContext = 2;
    rlmsg.addFrame(devCfg);
    // True only means comm.sendRequest returned without throwing; the reply itself is not
    // inspected.
    return sendAcked(comm, rlmsg);
  }

  /** Issue a Protocol Reset command
   *
   * @param comm redlink transport messages
   */
  public static void sendReset(NComm comm) {
    RedlinkMessage rlmsg = new RedlinkMessage();
    // (char) -1 is 0xFFFF, the same value as ANY_ADDRES; it fills both domains here and the source
    // address below.
    rlmsg.destDomain = rlmsg.srcDomain = (char) -1;
    rlmsg.response = RESPONSE_NA;
    // Only sendReset and sendLed mark their message as priority.
    rlmsg.priority = true;
    rlmsg.srcAdr = (char) -1;

    NmpProtocolReset rst = new NmpProtocolReset();
    rst.service = NMP_SERVICE_COMMAND;
    rst.destAdr = DEFAULT_LOCAL_ADDRESS;
    rlmsg.addFrame(rst);

    // The boolean from sendAcked is dropped, so a caller cannot tell whether the reset went out.
    sendAcked(comm, rlmsg);
  }

  /**
   * Send led request
   *
   * @param comm redlink transport messages
   * @param led index of the led to set
   * @param value value to set for the led
   */
  public static void sendLed(NComm comm, int led, int value) {
    RedlinkMessage rlmsg = new RedlinkMessage();
    rlmsg.destDomain = rlmsg.srcDomain = (char) -1;
    rlmsg.response = RESPONSE_NA;
    rlmsg.priority = true;
    rlmsg.srcAdr = (char) -1;

    NmpLedResource ledFrm = new NmpLedResource();
    ledFrm.service = NMP_SERVICE_COMMAND;
    ledFrm.destAdr = DEFAULT_LOCAL_ADDRESS;
    // led must be a valid index into the frame's led array, or an ArrayIndexOutOfBoundsException
    // is thrown before anything is sent; only that one entry is set.
    ledFrm.led[led] = value;
    rlmsg.addFrame(ledFrm);

    sendAcked(comm, rlmsg);
  }

  /** Broadcast network table
   *
   * @param comm redlink transport messages
   * @return true if successful
   */
  public static boolean sendNetTable(NComm comm, BRedlinkHost rdHost) {
    RedlinkMessage rlmsg = new RedlinkMessage();
    rlmsg.destDomain = rlmsg.srcDomain = (char) -1;
    rlmsg.response = RESPONSE_NA;
    // The source address comes from the host, where reset and LED use 0xFFFF.
    rlmsg.srcAdr = rdHost.getDeviceAddress();
    // This request gets its own response timeout of 2000 instead of the message default.
    rlmsg.setResponseTimeOut(2000);

    // Each frame field is copied from the host's network table, with device ids unwrapped through
    // getDeviceId().
    BRedNetworkTable rnetTab = rdHost.getNetworkTable();
    NmpNetTable netTbl = new NmpNetTable();
    netTbl.service = NMP_SERVICE_COMMAND;
    netTbl.destAdr = DEFAULT_LOCAL_ADDRESS;
    netTbl.deviceId = rnetTab.getDeviceId().getDeviceId();
    netTbl.groupId = rnetTab.getGroupId();
    netTbl.clientBitmask = rnetTab.getClientBitmask().copyBytes();
    netTbl.lastClientAddrUsed = rnetTab.getLastClientAddrUsed();
    netTbl.numMultisystemClients = rnetTab.getNumMultisystemClients();
    // Exactly eight multisystem client slots, indexes 0 to 7, are filled, one per getter, so the
    // frame's array must hold at least eight entries.
    netTbl.multisystemClientIds[0] = rnetTab.getMultisystemClientId1().getDeviceId();
    netTbl.multisystemClientIds[1] = rnetTab.getMultisystemClientId2().getDeviceId();
    netTbl.multisystemClientIds[2] = rnetTab.getMultisystemClientId3().getDeviceId();
    netTbl.multisystemClientIds[3] = rnetTab.getMultisystemClientId4().getDeviceId();
    netTbl.multisystemClientIds[4] = rnetTab.getMultisystemClientId5().getDeviceId();
    netTbl.multisystemClientIds[5] = rnetTab.getMultisystemClientId6().getDeviceId();
    netTbl.multisystemClientIds[6] = rnetTab.getMultisystemClientId7().getDeviceId();
    netTbl.multisystemClientIds[7] = rnetTab.getMultisystemClientId8().getDeviceId();

    rlmsg.addFrame(netTbl);

    return sendAcked(comm, rlmsg);
  }

  /**
   * Enrollment
   *
   * @param comm redlink transport messages
   * @return true if sent successfully
   */
  public static boolean sendEnrollStart(NComm comm) {
    // The anonymous subclass reports isResponseNeeded() as false even though the header flag below
    // is RESPONSE_NEEDED. Code that asks the method sees no reply expected, while the flag still
    // goes out in the header.
    RedlinkMessage rlmsg = new RedlinkMessage() {
      public final boolean isResponseNeeded() {
        return false;  // no response to enroll start
      }
    };
    rlmsg.response = RESPONSE_NEEDED;
    NmpEnrollStart fr = new NmpEnrollStart();
    fr.service = NMP_SERVICE_COMMAND;
    fr.destAdr = DEFAULT_LOCAL_ADDRESS;
    // Fixed enrollment parameters: device type 3, device id 3, multi-sync client, no auto
    // instance.
    fr.deviceType = 3;
    fr.isMultiSyncClient = true;
    fr.deviceId = 3;
    fr.autoInstance = false;
    // Byte.MIN_VALUE is -128, the lowest value a byte can hold.
    fr.rssiThreshold = Byte.MIN_VALUE;
    rlmsg.addFrame(fr);
    return sendAcked(comm, rlmsg);
  }

  /**
   * Broadcast Query to calculate signal strength of other devices
   *
   * @param comm redlink transport messages
   */
  public static void sendQueryRssi(NComm comm) {
    RedlinkMessage rlmsg = new RedlinkMessage();
    rlmsg.response = RESPONSE_NA;
    NmpRssi fr = new NmpRssi();
    // This frame is a query rather than a command, with descrip fixed at 2.
    fr.service = NMP_SERVICE_QUERY;
    fr.destAdr = DEFAULT_LOCAL_ADDRESS;
    fr.descrip = 2;
    rlmsg.addFrame(fr);

    // As with reset and LED, the send result is dropped.
    sendAcked(comm, rlmsg);
  }

  /**
   * Enroll Cancel
   *
   * @param comm redlink transport messages
   */
  public static void sendEnrollCancel(NComm comm) {
    RedlinkMessage rlmsg = new RedlinkMessage();
    NmpEnrollCancel fr = new NmpEnrollCancel();
    fr.service = NMP_SERVICE_COMMAND;
    fr.destAdr = DEFAULT_LOCAL_ADDRESS;
    rlmsg.addFrame(fr);
    // Uses sendRequest instead of sendAcked, so a failure prints the frame class names and a stack
    // trace rather than returning false; any reply is ignored.
    sendRequest(comm, rlmsg);
  }

  /**
   * Query sync status
   *
   * @param comm redlink transport messages
   */
  public static void querySync(NComm comm, BRedlinkHost rdHost) {

    RedlinkMessage rlmsg = new RedlinkMessage();
    // Both domains take the host's group id; the other builders either use 0xFFFF or leave the
    // domains unset.
    rlmsg.destDomain = rlmsg.srcDomain = rdHost.getGroupId();
    rlmsg.response = RESPONSE_NA;
    rlmsg.srcAdr = rdHost.getDeviceAddress();

    NmpSyncStatus fr = new NmpSyncStatus();
    fr.service = NMP_SERVICE_QUERY;
    fr.destAdr = DEFAULT_LOCAL_ADDRESS;
    rlmsg.addFrame(fr);
    sendAcked(comm, rlmsg);
  }

  /**
   * frameTypeToString Return a string repesentation of the Frame ID
   *
   * @param fr int frame type
   * @return frame type as String
   */

  public static String frameTypeToString(int fr) {
    // Only RNP frame ids are named here. An unmatched id comes back as lowercase hex with no
    // prefix, for example RNP_OUTDOOR_HUMIDITY 0x1280 gives "1280" and RNP_ENROLL_STATE 0x45 gives
    // "45".
    switch (fr) {
      case RNP_SYSTEM_FUNCTION_CAPABILITIES:
        return "RNP_SYSTEM_FUNCTION_CAPABILITIES";
      case RNP_SYSTEM_FUNCTION_TYPES:
        return "RNP_SYSTEM_FUNCTION_TYPES";
      case RNP_SYSTEM_DEVICE_TYPES:
        return "RNP_SYSTEM_DEVICE_TYPES";
      case RNP_CONFIGURATION_CHANGED:
        return "RNP_CONFIGURATION_CHANGED";
      case RNP_RF_ZONES:
        return "RNP_RF_ZONES";
      case RNP_DEVICE_NAME:
        return "RNP_DEVICE_NAME";
      case RNP_THERMOSTAT_UI_DATA:
        return "RNP_THERMOSTAT_UI_DATA";
      case RNP_CONFIGURABLE_TERMINAL_SETTINGS:
        return "RNP_CONFIGURABLE_TERMINAL_SETTINGS";
      case RNP_COMPRESSED_FAULT_LOG:
        return "RNP_COMPRESSED_FAULT_LOG";
      case RNP_BLOCK_TRANSFER:
        return "RNP_BLOCK_TRANSFER";
      case RNP_HEAT_SYSTEM_STAGES:
        return "RNP_HEAT_SYSTEM_STAGES";

      case RNP_COOL_SYSTEM_STAGES:
        return "RNP_COOL_SYSTEM_STAGES";
      case RNP_CONFIGURABLE_TERMINAL_LABELS:
        return "RNP_CONFIGURABLE_TERMINAL_LABELS";

      case RNP_HEAT_COOL_DEMAND:
        return "RNP_HEAT_COOL_DEMAND";
      case RNP_CONFIG_STATE:
        return "RNP_CONFIG_STATE";

      case RNP_EMERGENCY_HEAT_SYSTEM_STAGES:
        return "RNP_EMERGENCY_HEAT_SYSTEM_STAGES";


      case RNP_LOW_SPEED_MODE:
        return "RNP_LOW_SPEED_MODE";

      case RNP_HUMIDIFIER_SET_POINTS:
        return "RNP_HUMIDIFIER_SET_POINTS";
      case RNP_DEHUMIDIFIER_SET_POINTS:
        return "RNP_DEHUMIDIFIER_SET_POINTS";
      case RNP_FAN_STATUS:
        return "RNP_FAN_STATUS";
      case RNP_FAN_SWITCH_SETTINGS:
        return "RNP_FAN_SWITCH_SETTINGS";

    }
    return Integer.toString(fr, 16);
  }

  /**
   * Names NMP message ids. An unmatched id comes back in decimal, unlike frameTypeToString's hex,
   * so id 8, which has no constant, gives "8".
   */
  public static String nmpTypeToString(int nmpTyp) {
    switch (nmpTyp) {
      case NMP_MSG_ID_ACK:
        return "NMP_MSG_ID_ACK";
      case NMP_MSG_ID_BUFFER_STATUS:
        return "NMP_MSG_ID_BUFFER_STATUS";
      case NMP_MSG_ID_BUTTON_RESOURCE:
        return "NMP_MSG_ID_BUTTON_RESOURCE";
      case NMP_MSG_ID_DEVICE_CONFIGURATION:
        return "NMP_MSG_ID_DEVICE_CONFIGURATION";
      case NMP_MSG_ID_DEVICE_TYPE_SUPPORT_TEST:
        return "NMP_MSG_ID_DEVICE_TYPE_SUPPORT_TEST";
      case NMP_MSG_ID_ENROLL_CANCEL:
        return "NMP_MSG_ID_ENROLL_CANCEL";
      case NMP_MSG_ID_ENROLL_DATA:
        return "NMP_MSG_ID_ENROLL_DATA";
      case NMP_MSG_ID_ENROLL_START:
        return "NMP_MSG_ID_ENROLL_START";
      case NMP_MSG_ID_EQ:
        return "NMP_MSG_ID_EQ";
      case NMP_MSG_ID_ERROR:
        return "NMP_MSG_ID_ERROR";

      case NMP_MSG_ID_LED_RESOURCE:
        return "NMP_MSG_ID_LED_RESOURCE";
      case NMP_MSG_ID_MANUF_SPEC1:
        return "NMP_MSG_ID_MANUF_SPEC1";
      case NMP_MSG_ID_MULTIHOST_ENROLLMENT_CONTROL:
        return "NMP_MSG_ID_MULTIHOST_ENROLLMENT_CONTROL";
      case NMP_MSG_ID_NET_TABLE:
        return "NMP_MSG_ID_NET_TABLE";
      case NMP_MSG_ID_NOP:
        return "NMP_MSG_ID_NOP";
      case NMP_MSG_ID_PARTIAL_RF_RX:
        return "NMP_MSG_ID_PARTIAL_RF_RX";
      case NMP_MSG_ID_PING:
        return "NMP_MSG_ID_PING";
      case NMP_MSG_ID_PROTOCOL_RESET:
        return "NMP_MSG_ID_PROTOCOL_RESET";
      case NMP_MSG_ID_RSSI:
        return "NMP_MSG_ID_RSSI";
      case NMP_MSG_ID_SOFTWARE_VERSION:
        return "NMP_MSG_ID_SOFTWARE_VERSION";
      case NMP_MSG_ID_SPECIAL_FUNCTIONS_SUPPORT:
        return "NMP_MSG_ID_SPECIAL_FUNCTIONS_SUPPORT";
      case NMP_MSG_ID_SYNC:
        return "NMP_MSG_ID_SYNC";
      case NMP_MSG_ID_SYNC_STATUS:
        return "NMP_MSG_ID_SYNC_STATUS";
      case NMP_MSG_ID_SYSTEM_TEST_MSG:
        return "NMP_MSG_ID_SYSTEM_TEST_MSG";
      case NMP_MSG_ID_UN_ENROLL:
        return "NMP_MSG_ID_UN_ENROLL";
      case NMP_MSG_ID_UNIQUE_ID:
        return "NMP_MSG_ID_UNIQUE_ID";
      case NMP_VIRTUAL_ENROLL_DATA:
        return "NMP_VIRTUAL_ENROLL_DATA";
      case NMP_VIRTUAL_ENROLL_START:
        return "NMP_VIRTUAL_ENROLL_START";
      case NMP_VIRTUAL_UNENROLL:
        return "NMP_VIRTUAL_UNENROLL";
    }
    return Integer.toString(nmpTyp);
  }

  /**
   * Uses sendMessage rather than sendRequest; any exception is printed to standard error and not
   * passed to the caller.
   */
  public static void send(NComm comm, NMessage msg) {
    try {
      comm.sendMessage(msg);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns true whenever sendRequest returns without throwing, whatever the reply. Exceptions are
   * swallowed without logging, so false is the only sign of failure.
   */
  public static boolean sendAcked(NComm comm, NMessage msg) {
    try {
      comm.sendRequest(msg);
      return true;
    } catch (Exception e) {
      // failure is reported through the return value
    }
    return false;
  }

  public static RedlinkMessage sendRequest(NComm comm, NMessage msg) {
    return sendRequest(comm, msg, false);
  }

  /**
   * msg must be a RedlinkMessage, because the error path casts it; the reply is cast to
   * RedlinkMessage too. With ignoreExceptions set, a failure returns null silently. Otherwise it
   * prints "Exception sending:" followed by each frame's className() and the stack trace, then
   * returns null.
   */
  public static RedlinkMessage sendRequest(NComm comm, NMessage msg, boolean ignoreExceptions) {
    try {
      return (RedlinkMessage) comm.sendRequest(msg);
    } catch (Exception e) {
      if (ignoreExceptions) {
        return null;
      }
      StringBuffer sb = new StringBuffer();
      sb.append("Exception sending:");
      RedlinkMessage rlm = (RedlinkMessage) msg;
      SubFrame[] frames = rlm.getFrames();
      for (int i = 0; i < frames.length; i++) {
        sb.append(frames[i].className()).append(" ");
      }
      System.out.println(sb.toString());
      e.printStackTrace();
    }
    return null;
  }
}
