// Stand-in for the host's driver comm stack: a TCP stream to host:port stands in for the serial line.
package com.tridium.ndriver.comm;

import com.tridium.ndriver.datatypes.BSerialCommConfig;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Opens the port named by the config's portName ("host:port"), retrying while it can't be opened
 * (the config's faultCause tells why). A receive thread reads frames with the link-message
 * factory and decodes them with the message factory. Responses go to the waiting requests;
 * everything else goes, on a dispatch thread of its own, to the default listener, so the
 * listener may itself send requests.
 */
public class NComm
{
  public NComm(BSerialCommConfig cfg, NLinkMessageFactory linkFactory, IMessageFactory msgFactory)
  {
    this.cfg = cfg;
    this.linkFactory = linkFactory;
    this.msgFactory = msgFactory;
    this.slots = new Semaphore(Math.max(1, cfg.getMaxOutstandingTransactions()), true);
  }

////////////////////////////////////////////////////////////////
// Start / stop
////////////////////////////////////////////////////////////////

  /** Opens the port (or sets the fault) before it returns, then receives on threads of its own. */
  public void start()
  {
    Thread rx, dx;
    synchronized (this)
    {
      if (running) return;
      running = true;
      String name = "NComm:" + cfg.getPortName();
      rxThread = rx = new Thread(this::openAndReceive, name + ".receive");
      dispatchThread = dx = new Thread(this::dispatch, name + ".dispatch");
    }
    open(rx);
    rx.setDaemon(true);
    rx.start();
    dx.setDaemon(true);
    dx.start();
  }

  public synchronized void stop()
  {
    if (!running) return;
    running = false;
    closeSocket();
    rxThread.interrupt();
    dispatchThread.interrupt();
    synchronized (pending) { pending.notifyAll(); }
  }

  public void setDefaultListener(ICommListener l) { listener = l; }

////////////////////////////////////////////////////////////////
// Sending
////////////////////////////////////////////////////////////////

  /** Sends msg without waiting for anything. */
  public void sendMessage(NMessage msg) throws Exception
  {
    synchronized (sendLock)
    {
      OutputStream os = out;
      if (os == null) throw new IOException("port not open: " + cfg.getPortName());
      LinkMessage lm = linkFactory.createLinkMessage();
      lm.out = os;
      lm.setMessage(msg);
      os.flush();
    }
  }

  /**
   * Sends req and waits its response timeout for the reply (or the completing ack), resending up
   * to its retry count; an ack of a request that still waits for its reply starts the wait anew.
   * Returns the reply, or the ack that completed the request; throws when none came.
   */
  public NMessage sendRequest(NMessage req) throws Exception
  {
    if (!slots.tryAcquire(cfg.getMaxTransactionWait(), TimeUnit.SECONDS))
      throw new IOException("no free transaction on " + cfg.getPortName());
    Pending p = new Pending(req);
    try
    {
      synchronized (pending) { pending.add(p); }
      for (int attempt = 0; attempt <= req.getRetryCount(); attempt++)
      {
        sendMessage(req);
        long end = System.currentTimeMillis() + req.getResponseTimeOut();
        synchronized (pending)
        {
          while (p.reply == null && running)
          {
            if (p.acked)
            {
              p.acked = false;
              end = System.currentTimeMillis() + req.getResponseTimeOut();
            }
            long left = end - System.currentTimeMillis();
            if (left <= 0) break;
            pending.wait(left);
          }
          if (p.reply != null) return p.reply;
          if (!running) throw new IOException("comm stopped");
        }
      }
      throw new IOException("no response after " + (req.getRetryCount() + 1) + " tries");
    }
    finally
    {
      synchronized (pending) { pending.remove(p); }
      slots.release();
    }
  }

////////////////////////////////////////////////////////////////
// Receiving
////////////////////////////////////////////////////////////////

  private void openAndReceive()
  {
    while (current(rxThread))
    {
      if (socket == null && !open(Thread.currentThread()))
      {
        pause(RETRY_OPEN_MS);
        continue;
      }
      try
      {
        receive(new BufferedInputStream(socket.getInputStream()));
      }
      catch (Exception e)
      {
        if (current(rxThread)) System.err.println("NComm " + cfg.getPortName() + ": " + e);
      }
      if (!current(rxThread)) return;
      closeSocket();
      cfg.setFaultCause("Port closed: " + cfg.getPortName());
    }
  }

  /** Opens the port for the receive thread owner: clears the fault, or sets it and answers false. */
  private boolean open(Thread owner)
  {
    String name = cfg.getPortName();
    Socket s = new Socket();
    try
    {
      int colon = name.lastIndexOf(':');
      if (colon < 0) throw new IOException("port name is not host:port");
      s.connect(new InetSocketAddress(name.substring(0, colon), Integer.parseInt(name.substring(colon + 1).trim())), CONNECT_MS);
      s.setTcpNoDelay(true);
      synchronized (this)
      {
        if (!running || owner != rxThread) { s.close(); return false; }
        socket = s;
        out = new BufferedOutputStream(s.getOutputStream());
      }
    }
    catch (Exception e)
    {
      try { s.close(); } catch (IOException x) { }
      cfg.setFaultCause("Cannot open " + name + ": " + e.getMessage());
      return false;
    }
    cfg.setFaultCause("");
    return true;
  }

  private void receive(InputStream in) throws Exception
  {
    while (current(rxThread))
    {
      LinkMessage lm = linkFactory.createLinkMessage();
      if (!lm.receive(in)) return;
      NMessage msg;
      try
      {
        msg = msgFactory.makeMessage(lm);
      }
      catch (Exception e)
      {
        System.err.println("NComm " + cfg.getPortName() + ": " + e);
        continue;
      }
      if (msg == null) continue;
      if (msg.isResponseNeeded())
      {
        NMessage ack = msg.getAck();
        if (ack != null)
        {
          try { sendMessage(ack); } catch (Exception e) { System.err.println("NComm ack: " + e); }
        }
      }
      if (msg.isResponse() && toRequest(msg)) continue;
      received.add(msg);
    }
  }

  /** Hands a response to the oldest waiting request it belongs to; false when none takes it. */
  private boolean toRequest(NMessage rsp)
  {
    synchronized (pending)
    {
      for (Pending p : pending)
      {
        if (p.reply != null) continue;
        int r;
        try { r = p.req.validateResponse(rsp); }
        catch (Exception e) { continue; }
        if (r == 2 || r == 3) p.reply = rsp;
        else if (r == 4) p.acked = true;
        else continue;
        pending.notifyAll();
        return true;
      }
    }
    return false;
  }

  private void dispatch()
  {
    while (current(dispatchThread))
    {
      NMessage msg;
      try { msg = received.take(); }
      catch (InterruptedException e) { continue; }
      ICommListener l = listener;
      if (l == null) continue;
      try { l.receiveMessage(msg); }
      catch (Throwable e) { e.printStackTrace(); }
    }
  }

  /** True while t is the running comm's own thread: a restart leaves the old threads behind. */
  private boolean current(Thread t) { return running && t == Thread.currentThread(); }

  private synchronized void closeSocket()
  {
    out = null;
    if (socket == null) return;
    try { socket.close(); } catch (IOException e) { }
    socket = null;
  }

  private void pause(long ms)
  {
    try { Thread.sleep(ms); } catch (InterruptedException e) { }
  }

  private static final class Pending
  {
    Pending(NMessage req) { this.req = req; }
    final NMessage req;
    NMessage reply;
    boolean acked;
  }

  static final int CONNECT_MS = 2000;
  static final int RETRY_OPEN_MS = 1000;

  private final BSerialCommConfig cfg;
  private final NLinkMessageFactory linkFactory;
  private final IMessageFactory msgFactory;
  private final Semaphore slots;
  private final ArrayList<Pending> pending = new ArrayList<>();
  private final LinkedBlockingQueue<NMessage> received = new LinkedBlockingQueue<>();
  private final Object sendLock = new Object();
  private volatile boolean running;
  private volatile ICommListener listener;
  private volatile Socket socket;
  private volatile OutputStream out;
  private volatile Thread rxThread;
  private volatile Thread dispatchThread;
}
