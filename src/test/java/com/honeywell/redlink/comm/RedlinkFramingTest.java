/*
 * Tests the link framing and message coding with no network. frame() captures the bytes
 * RedlinkLinkMessage writes for a message, receive() parses bytes back into a link message, and
 * RedlinkMessageFactory turns that into a RedlinkMessage with its subframes. Round trips check
 * header fields and subframe contents; other tests parse raw subframe bytes, start-byte escaping,
 * a corrupted last byte and the two-byte ACK.
 */
package com.honeywell.redlink.comm;

import static org.junit.Assert.*;

import com.honeywell.redlink.message.NmpButtonResource;
import com.honeywell.redlink.message.NmpLedResource;
import com.honeywell.redlink.message.NmpRssi;
import com.honeywell.redlink.message.NmpSyncStatus;
import com.honeywell.redlink.message.RedLinkAck;
import com.honeywell.redlink.message.RedlinkMessage;
import com.honeywell.redlink.message.RedlinkMessageFactory;
import com.honeywell.redlink.message.RnpBlockTransfer;
import com.honeywell.redlink.message.RnpEnrollState;
import com.honeywell.redlink.message.RnpHumidifierSetPoints;
import com.honeywell.redlink.message.SubFrame;
import com.tridium.ndriver.io.TypedInputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

import org.junit.Test;

/** The link framing and message coding that every job of the driver rests on. */
public class RedlinkFramingTest
{
  static byte[] frame(RedlinkMessage msg) throws Exception
  {
    final ByteArrayOutputStream bos = new ByteArrayOutputStream();
    // The anonymous subclass sends getOutputStream to an in-memory buffer, so setMessage's output
    // can be inspected.
    new RedlinkLinkMessage(512) { protected OutputStream getOutputStream() { return bos; } }.setMessage(msg);
    return bos.toByteArray();
  }

  static RedlinkLinkMessage receive(byte[] bytes) throws Exception
  {
    RedlinkLinkMessage lm = new RedlinkLinkMessage(512);
    // receive must return true even for a corrupted frame; crcErrorGivesNoMessage then reads the
    // error flag.
    assertTrue(lm.receive(new ByteArrayInputStream(bytes)));
    return lm;
  }

  /**
   * One report subframe and one command subframe share the message, so the round trip checks that
   * both kinds parse in sequence.
   */
  static RedlinkMessage sample()
  {
    RedlinkMessage msg = new RedlinkMessage();
    msg.priority = true;
    msg.response = 2;
    msg.msgId = 0x1234;
    msg.destDomain = 0x0102;
    msg.srcDomain = 0x0304;
    msg.srcAdr = 0x21;
    NmpSyncStatus sync = new NmpSyncStatus();
    sync.inSync = true;
    sync.destAdr = 254;
    msg.addFrame(sync);
    RnpHumidifierSetPoints hum = new RnpHumidifierSetPoints();
    hum.destAdr = 3;
    hum.service = 2;
    hum.instance = 5;
    hum.extend = true;
    hum.functionType = 7;
    hum.humiditySetpoint = 45;
    hum.upperLimit = 60;
    hum.lowerLimit = 10;
    hum.changeable = true;
    hum.enabled = 2;
    hum.deadBand = 5;
    msg.addFrame(hum);
    return msg;
  }

  @Test
  public void messageRoundTripsThroughFraming() throws Exception
  {
    RedlinkMessage back = (RedlinkMessage)new RedlinkMessageFactory().makeMessage(receive(frame(sample())));
    assertTrue(back.priority);
    assertEquals(2, back.response);
    assertTrue(back.isResponseNeeded());
    assertEquals(0x1234, back.msgId);
    assertEquals(0x0102, back.destDomain);
    assertEquals(0x0304, back.srcDomain);
    assertEquals(0x21, back.srcAdr);
    SubFrame[] frames = back.getFrames();
    assertEquals(2, frames.length);
    NmpSyncStatus sync = (NmpSyncStatus)frames[0];
    assertTrue(sync.inSync);
    assertEquals(254, sync.destAdr);
    assertTrue(sync.isReport());
    RnpHumidifierSetPoints hum = (RnpHumidifierSetPoints)frames[1];
    // The received subframe reports 0x22A0 although sample never sets msgClass.
    assertEquals(0x22A0, hum.msgClass);
    assertTrue(hum.isCommand());
    assertEquals(3, hum.destAdr);
    // Worked: instance 5 and function type 7 give (5 << 8) + 7 = 1287.
    assertEquals((5 << 8) + 7, hum.getInstanceId());
    assertEquals(45, hum.humiditySetpoint);
    assertEquals(60, hum.upperLimit);
    assertEquals(10, hum.lowerLimit);
    assertTrue(hum.changeable);
    // spValid is never set in sample and comes back false.
    assertFalse(hum.spValid);
    assertEquals(2, hum.enabled);
    assertEquals(5, hum.deadBand);
  }

  @Test
  public void fullBlockPageIsReadWhole() throws Exception
  {
    RedlinkMessage msg = new RedlinkMessage();
    RnpBlockTransfer page = new RnpBlockTransfer();
    page.page = 3;
    // 57 data bytes, 0 to 56, then a sync subframe, which parses only if exactly the page's bytes
    // were consumed.
    page.data = new byte[57];
    for (int i = 0; i < page.data.length; i++)
      page.data[i] = (byte)i;
    msg.addFrame(page);
    NmpSyncStatus after = new NmpSyncStatus();
    after.inSync = true;
    msg.addFrame(after);
    SubFrame[] frames = ((RedlinkMessage)new RedlinkMessageFactory().makeMessage(receive(frame(msg)))).getFrames();
    assertEquals(2, frames.length);
    assertEquals(3, ((RnpBlockTransfer)frames[0]).page);
    assertArrayEquals(page.data, ((RnpBlockTransfer)frames[0]).data);
    assertTrue(((NmpSyncStatus)frames[1]).inSync);
  }

  @Test
  public void rssiValueKeepsItsOffsetOnTheWire() throws Exception
  {
    RedlinkMessage msg = new RedlinkMessage();
    NmpRssi rssi = new NmpRssi();
    rssi.descrip = NmpRssi.RSSI_SIG_STENGTH_TEST;
    rssi.value = -48;
    msg.addFrame(rssi);
    NmpRssi back = (NmpRssi)((RedlinkMessage)new RedlinkMessageFactory().makeMessage(receive(frame(msg)))).getFrames()[0];
    assertEquals(-48, back.value);
  }

  @Test
  public void resourcesReadAsManyEntriesAsTheirLengthHolds() throws Exception
  {
    // A received button resource for two buttons: the second one held.
    byte[] buttons = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, (byte)0xfe, (byte)0x83, 0x5a, 0x00, 0x02 };
    // These bytes are parsed as a message body with no link framing; isHold takes a zero-based
    // index, so 1 is the second button.
    NmpButtonResource b = (NmpButtonResource)new RedlinkMessage(new TypedInputStream(buttons)).getFrames()[0];
    assertTrue(b.isHold(1));
    // Three LEDs and nothing after them.
    NmpLedResource led = new NmpLedResource(new TypedInputStream(new byte[] { 0x11, 0x12, 0x21 }), 4);
    assertEquals(0x21, led.led[2]);
    // getDataLen reports the length passed in, 4, though only three LED bytes exist.
    assertEquals(4, led.getDataLen());
  }

  @Test
  public void enrollStateKeepsItsFunctionType() throws Exception
  {
    RnpEnrollState st = new RnpEnrollState(new TypedInputStream(new byte[] { 4, 0x10, 0x05, 9 }), 4);
    // The last of the four bytes, 9, becomes functType.
    assertEquals(RnpEnrollState.ENROLLED, st.enrollState);
    assertEquals(9, st.functType);
  }

  @Test
  public void startAndStuffBytesAreEscaped() throws Exception
  {
    RedlinkMessage msg = sample();
    // 0xE9ED puts the start byte inside the header, so only byte 0 may be 0xE9 and receive must
    // restore the id.
    msg.msgId = 0xE9ED;
    byte[] bytes = frame(msg);
    assertEquals((byte)0xE9, bytes[0]);
    for (int i = 1; i < bytes.length; i++)
      assertTrue("unescaped start byte at " + i, bytes[i] != (byte)0xE9);
    RedlinkMessage back = (RedlinkMessage)new RedlinkMessageFactory().makeMessage(receive(bytes));
    assertEquals(0xE9ED, back.msgId);
  }

  @Test
  public void crcErrorGivesNoMessage() throws Exception
  {
    byte[] bytes = frame(sample());
    // Flipping the low bit of the last byte sets the link message's error flag, and the factory
    // then returns null.
    bytes[bytes.length - 1] ^= 0x01;
    RedlinkLinkMessage lm = receive(bytes);
    assertTrue(lm.error);
    assertNull(new RedlinkMessageFactory().makeMessage(lm));
  }

  @Test
  public void emptyFrameIsTheSharedAck() throws Exception
  {
    byte[] bytes = frame(RedLinkAck.ACK);
    // ACK frames as the start byte and a zero; the factory returns the shared instance, and
    // validating sample against it gives 4.
    assertArrayEquals(new byte[] { (byte)0xE9, 0 }, bytes);
    assertSame(RedLinkAck.ACK, new RedlinkMessageFactory().makeMessage(receive(bytes)));
    assertEquals(4, sample().validateResponse(RedLinkAck.ACK));
  }
}
