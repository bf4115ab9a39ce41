// Stand-in for the RFI radio interface module: a TCP server on this machine speaking the framed link protocol for the thermostats of a text file.
package standin;

import com.honeywell.redlink.util.RedlinkCrc;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.baja.sys.BBlob;

/**
 * Answers as an RFI with the thermostats of a text file (see stubs/rfi-sample.txt for the lines it
 * takes). Every frame the host sends is acked with an empty frame; queries and commands are answered
 * from the file's data. RNP payloads are kept as bytes per class and instance, with no knowledge of
 * their layout. Lines given to {@link #command} (standard input when run from the command line)
 * send unsolicited frames: press, hold, unenroll [clientId [bitmask]] (default: the net table's
 * group id and bitmask), lostsync, faultlog pageId entry... (16-bit entries newest first: code in
 * bits 0-10, status 11-13, snoozable 14, dismissable 15), report class instance[:functionType]
 * [payload].
 */
public class RfiDevice
{
  public static void main(String[] args) throws Exception
  {
    if (args.length < 2)
    {
      System.err.println("usage: RfiDevice <port> <thermostat file>");
      System.exit(2);
    }
    RfiDevice rfi = new RfiDevice(new FileReader(args[1]));
    rfi.log = System.out;
    System.out.println("RFI stand-in listening on port " + rfi.start(Integer.parseInt(args[0])));
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line; (line = in.readLine()) != null; )
      if (!rfi.command(line)) System.out.println("not sent: " + line);
    // Standard input closed: keep serving until killed.
    Thread.currentThread().join();
  }

  public RfiDevice(Reader thermostats) throws IOException
  {
    rnp.put(key(0x1250, 0, -1), new byte[] { (byte)0xff, (byte)0xff, (byte)0xff }); // low speed mode released
    BufferedReader r = new BufferedReader(thermostats);
    for (String line; (line = r.readLine()) != null; )
    {
      String[] w = line.replaceAll("#.*", "").trim().split("\\s+", 4);
      switch (w[0])
      {
        case "version":  String[] v = w[1].split("\\."); version[0] = Integer.parseInt(v[0], 16);
                         version[1] = Integer.parseInt(v[1], 16); break;
        case "flags":    version[2] = Integer.decode(w[1]); break;
        case "rssi":     rssi = Integer.decode(w[1]); break;
        case "group":    group = Integer.decode(w[1]); break;
        case "device":   deviceId = Integer.decode(w[1]); break;
        case "address":  address = Integer.decode(w[1]); break;
        case "bitmask":  bitmask = hex(w[1]); break;
        case "enrollfail": failCode = Integer.decode(w[1]); break;
        case "rnp":      rnp.put(key(Integer.decode(w[1]), w[2]), hex(w.length > 3 ? w[3] : "")); break;
        case "page":     block(Integer.decode(w[1])).put(Integer.decode(w[2]), hex(w.length > 3 ? w[3] : "")); break;
        case "":         break;
        default:         throw new IOException("unknown line: " + line);
      }
    }
  }

////////////////////////////////////////////////////////////////
// Public api
////////////////////////////////////////////////////////////////

  /** Listens on the port (0 picks a free one) and returns it. */
  public synchronized int start(int port) throws IOException
  {
    ServerSocket ss = server = new ServerSocket();
    ss.setReuseAddress(true);
    ss.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
    Thread t = new Thread(() -> serve(ss), "rfi-standin");
    t.setDaemon(true);
    t.start();
    return server.getLocalPort();
  }

  public int getPort() { return server.getLocalPort(); }

  public boolean isConnected() { return out != null; }

  public synchronized void stop()
  {
    try { server.close(); } catch (Exception e) {}
    try { if (socket != null) socket.close(); } catch (Exception e) {}
  }

  /** Stored RNP payload of a class and instance (functionType -1 for an unextended frame), or null. */
  public synchronized byte[] rnp(int msgClass, int instance, int functionType)
  {
    return rnp.get(key(msgClass, instance, functionType));
  }

  /** Stored pages of a block type, by page id, oldest first. */
  public synchronized Map<Integer, byte[]> pages(int blockType) { return block(blockType); }

  /** Sends the unsolicited frame a typed line asks for; false when it was not understood or not sent. */
  public synchronized boolean command(String line)
  {
    String[] w = line.trim().split("\\s+");
    try
    {
      switch (w[0])
      {
        case "press":
        case "hold":
          return send(nmp(msg(0, 0xffff), 26, 1, w[0].equals("press") ? 1 : 2));
        case "lostsync":
          return send(nmp(msg(0, group()), 5, 1, 0));
        case "unenroll":
        {
          int client = w.length > 1 ? Integer.decode(w[1]) : group();
          byte[] mask = w.length > 2 ? hex(w[2]) : Arrays.copyOfRange(netTable, 4, 20);
          ByteArrayOutputStream m = msg(0, 0xffff);
          return send(nmp(m, 9, 1, cat(u16(client), Arrays.copyOf(mask, 16))));
        }
        case "faultlog":
        {
          byte[] p = new byte[51];
          p[50] = (byte)(int)Integer.decode(w[1]);
          for (int i = 2; i < w.length && i < 27; i++)
            System.arraycopy(u16(Integer.decode(w[i])), 0, p, (i - 2) * 2, 2);
          return send(rnp(msg(0, group()), 0x3108, 0, 1, 0, 1, p));
        }
        case "report":
        {
          String k = key(Integer.decode(w[1]), w[2]);
          if (w.length > 3) rnp.put(k, hex(w[3]));
          if (rnp.get(k) == null) return false;
          String[] i = w[2].split(":");
          return send(rnp(msg(0, group()), Integer.decode(w[1]), Integer.decode(i[0]),
            i.length > 1 ? Integer.decode(i[1]) : -1, seq.getOrDefault(k, 0), 1, rnp.get(k)));
        }
        default:
          return false;
      }
    }
    catch (RuntimeException e)
    {
      trace("bad line " + line + ": " + e);
      return false;
    }
  }

////////////////////////////////////////////////////////////////
// Link
////////////////////////////////////////////////////////////////

  private void serve(ServerSocket server)
  {
    while (!server.isClosed())
    {
      try (Socket s = server.accept())
      {
        synchronized (this) { socket = s; out = s.getOutputStream(); }
        trace("host connected");
        InputStream in = s.getInputStream();
        for (byte[] d; (d = readFrame(in)) != null; )
          if (d.length > 0)
          {
            send(new byte[0]);
            try { receive(d); }
            catch (RuntimeException e) { trace("cannot decode " + toHex(d) + ": " + e); }
          }
      }
      catch (IOException e) {}
      synchronized (this) { if (socket != null && socket.isClosed()) out = null; }
      trace("host disconnected");
    }
  }

  /** One frame's data, an empty array for an ack, null at end of stream. */
  static byte[] readFrame(InputStream in) throws IOException
  {
    int len = -2, n = 0;
    byte[] d = null;
    for (int b; (b = in.read()) >= 0; )
    {
      if (b == START) { len = -1; continue; }
      if (len == -2) continue;
      if (b == STUFF)
      {
        b = in.read();
        if (b < 0) return null;
        b = (b == 0x12) ? STUFF : (b == 0x16) ? START : b;
      }
      if (len == -1)
      {
        len = b;
        d = new byte[len];
        n = 0;
        if (len == 0) return d;
      }
      else if (n < len)
        d[n++] = (byte)b;
      else if ((RedlinkCrc.getCrc(d) & 0xff) == b)
        return d;
      else
        len = -2;
    }
    return null;
  }

  synchronized boolean send(byte[] d)
  {
    if (out == null) return false;
    ByteArrayOutputStream f = new ByteArrayOutputStream();
    f.write(START);
    stuff(f, d.length);
    for (byte b : d) stuff(f, b);
    if (d.length > 0) stuff(f, RedlinkCrc.getCrc(d));
    try { out.write(f.toByteArray()); out.flush(); }
    catch (IOException e) { return false; }
    if (d.length > 0) trace("send " + toHex(d));
    return true;
  }

  private static void stuff(ByteArrayOutputStream f, int b)
  {
    b &= 0xff;
    if (b == STUFF || b == START) { f.write(STUFF); f.write(b == STUFF ? 0x12 : 0x16); }
    else f.write(b);
  }

  boolean send(ByteArrayOutputStream m) { return send(m.toByteArray()); }

////////////////////////////////////////////////////////////////
// Messages
////////////////////////////////////////////////////////////////

  /**
   * Header: flags (response in bits 3-4), msgId, destDomain, srcDomain, srcAdr, netHdr; then
   * subframes of destAdr, NMP flag and length, and the class header.
   */
  private synchronized void receive(byte[] d)
  {
    trace("recv " + toHex(d));
    int response = (d[0] >> 3) & 3;
    int domain = u16(d, 3);
    int pos = 9;
    while (d.length - pos >= 3)
    {
      int len = d[pos + 1] & 0x7f, p = pos + 2, end = Math.min(p + len, d.length);
      if ((d[pos + 1] & 0x80) != 0)
        receiveNmp(domain, (d[p] >> 6) & 3, d[p] & 0x1f, Arrays.copyOfRange(d, p + 1, end));
      else
      {
        int cls = ((d[p] & 0x3f) << 8) | (d[p + 1] & 0xff), q = p + 4;
        int ft = (d[p + 2] & 0x80) != 0 ? d[q++] & 0xff : -1;
        byte[] data = Arrays.copyOfRange(d, q, Math.min(q + (d[p + 3] & 0x3f), end));
        receiveRnp(response, domain, (d[p] >> 6) & 3, cls, d[p + 2] & 0x7f, ft, (d[p + 3] >> 6) & 3, data);
      }
      pos += 2 + len;
    }
  }

  private void receiveNmp(int domain, int service, int cls, byte[] data)
  {
    if (service == 1) return;           // reports from the host need no answer
    switch (cls)
    {
      case 0:   // protocol reset
        send(nmp(msg(0, 0xffff), 0, 1, 0));
        break;
      case 2:   // enroll start
        if (group == 0) break;
        send(nmp(msg(0, group), 4, 1, cat(u16(group), new byte[] { (byte)address }, u16(deviceId),
          new byte[] { (byte)(failCode == 0 ? 1 : 0), (byte)failCode, (byte)rssi })));
        if (failCode != 0) break;
        netTable = cat(u16(deviceId), u16(group), Arrays.copyOf(bitmask, 16), new byte[] { (byte)address, 0 }, new byte[16]);
        send(nmp(msg(0, group), 11, 1, netTable));
        break;
      case 5:   // sync status query
        send(nmp(msg(0, domain), 5, 1, group() != 0 && group() == domain ? 1 : 0));
        break;
      case 11:  // net table: a command sets it, a query reports it
        if (service == 2 && data.length >= 38)
        {
          netTable = Arrays.copyOf(data, 38);
          send(nmp(msg(0, group()), 5, 1, 1));
        }
        else if (service == 0)
          send(nmp(msg(0, group()), 11, 1, netTable));
        break;
      case 12:  // rssi query; the report carries the value offset by 128
        send(nmp(msg(0, group()), 12, 1, data.length > 0 ? data[0] : 0, rssi + 128));
        break;
      case 19:  // software version query
        send(nmp(msg(0, 0xffff), 19, 1, version[0], version[1], version[2]));
        break;
      default:  // device configuration, led, enroll cancel: the ack is all
        break;
    }
  }

  private void receiveRnp(int response, int domain, int cs, int cls, int inst, int ft, int service, byte[] data)
  {
    if (cls == 0x404 && service == 2)
    {
      receiveBlock(domain, data);
      return;
    }
    String k = key(cls, inst, ft);
    if (service == 2)                   // change request: keep it and report it back
    {
      // 0x80 is "not available": the host sends it for values it does not change, so the device keeps its own byte
      byte[] old = rnp.get(k);
      for (int i = 0; old != null && i < Math.min(old.length, data.length); i++)
        if (data[i] == (byte)0x80) data[i] = old[i];
      rnp.put(k, data);
      seq.put(k, cs);
      send(rnp(msg(0, domain), cls, inst, ft, cs, 1, data));
    }
    else if (service == 0 && rnp.get(k) != null)
      send(rnp(msg(response == 2 ? 1 : 0, domain), cls, inst, ft, seq.getOrDefault(k, 0), 1, rnp.get(k)));
  }

  /**
   * Block transfer header: blockType, flags and zone, write and pageType, flags and pageSize, page,
   * numPgs, then the page data.
   */
  private void receiveBlock(int domain, byte[] h)
  {
    if (h.length < 6) return;
    int type = h[0] & 0x3f, pageType = h[2] & 3, page = h[4] & 0xff;
    boolean write = (h[2] & 4) != 0, delete = (h[1] & 0x40) != 0;
    LinkedHashMap<Integer, byte[]> pages = block(type);
    byte[] data = Arrays.copyOfRange(h, 6, h.length), reply = new byte[0];
    int size = 0;
    if (write && delete && data.length == 0)
      pages.clear();
    else if (write)
    {
      if (page == 1 && pageType == 0) pages.clear();     // a new sequence of pages
      pages.put(page, data);
      size = data.length;
    }
    else
    {
      if (pageType != 0 && page == 0)
        for (int id : pages.keySet()) page = id;          // the newest record
      reply = pages.getOrDefault(page, reply);
      size = reply.length;
    }
    byte[] b = cat(new byte[] { (byte)type, (byte)(0x40 | (h[1] & 0x1f)), (byte)pageType,
      (byte)((h[3] & 0xc0) | (size & 0x3f)), (byte)page, (byte)pages.size() }, reply);
    send(rnp(msg(0, domain), 0x404, 0, -1, 1, 1, b));
  }

  private ByteArrayOutputStream msg(int response, int domain)
  {
    ByteArrayOutputStream m = new ByteArrayOutputStream();
    m.write(response << 3);
    m.writeBytes(u16(++msgId));
    m.writeBytes(u16(domain));
    m.writeBytes(u16(domain));
    m.write(0xfe);      // source address: the RFI
    m.write(0);
    return m;
  }

  private static ByteArrayOutputStream nmp(ByteArrayOutputStream m, int cls, int service, int... data)
  {
    byte[] b = new byte[data.length];
    for (int i = 0; i < data.length; i++) b[i] = (byte)data[i];
    return nmp(m, cls, service, b);
  }

  private static ByteArrayOutputStream nmp(ByteArrayOutputStream m, int cls, int service, byte[] data)
  {
    m.write(0);
    m.write(0x80 | (data.length + 1));
    m.write((service << 6) | cls);
    m.writeBytes(data);
    return m;
  }

  private static ByteArrayOutputStream rnp(ByteArrayOutputStream m, int cls, int inst, int ft, int cs, int service, byte[] data)
  {
    m.write(0);
    m.write(4 + (ft >= 0 ? 1 : 0) + data.length);
    m.write((cs << 6) | (cls >> 8));
    m.write(cls);
    m.write((ft >= 0 ? 0x80 : 0) | inst);
    m.write((service << 6) | (data.length & 0x3f));
    if (ft >= 0) m.write(ft);
    m.writeBytes(data);
    return m;
  }

////////////////////////////////////////////////////////////////
// Util
////////////////////////////////////////////////////////////////

  private int group() { return u16(netTable, 2); }

  private LinkedHashMap<Integer, byte[]> block(int type)
  {
    return blocks.computeIfAbsent(type, t -> new LinkedHashMap<>());
  }

  private static String key(int cls, String instance)
  {
    String[] i = instance.split(":");
    return key(cls, Integer.decode(i[0]), i.length > 1 ? Integer.decode(i[1]) : -1);
  }

  private static String key(int cls, int instance, int ft) { return cls + "/" + instance + "/" + ft; }

  private static int u16(byte[] d, int off) { return ((d[off] & 0xff) << 8) | (d[off + 1] & 0xff); }

  private static byte[] u16(int v) { return new byte[] { (byte)(v >> 8), (byte)v }; }

  private static byte[] cat(byte[]... parts)
  {
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    for (byte[] p : parts) b.writeBytes(p);
    return b.toByteArray();
  }

  static byte[] hex(String s)
  {
    s = s.replaceAll("\\s", "");
    byte[] b = new byte[s.length() / 2];
    for (int i = 0; i < b.length; i++) b[i] = (byte)Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
    return b;
  }

  static String toHex(byte[] d) { return BBlob.make(d).encodeToString(); }

  private void trace(String s) { if (log != null) log.println("rfi: " + s); }

  private static final int START = 0xe9;
  private static final int STUFF = 0xed;

  /** Where frames are traced; null (the default) traces nothing. */
  public PrintStream log;

  private final int[] version = new int[3];
  private int rssi, group, deviceId, address, failCode, msgId;
  private byte[] bitmask = new byte[16];
  private byte[] netTable = new byte[38];
  private final Map<String, byte[]> rnp = new HashMap<>();
  private final Map<String, Integer> seq = new HashMap<>();
  private final Map<Integer, LinkedHashMap<Integer, byte[]>> blocks = new HashMap<>();
  private ServerSocket server;
  private Socket socket;
  private OutputStream out;
}
