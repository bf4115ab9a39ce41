// Stand-in for the host's network async worker: runs posted work in order on one thread of the network.
package com.tridium.ndriver;

import java.util.concurrent.LinkedBlockingQueue;

public class NWorker
{
  NWorker(String name) { this.name = name; }

  /** Queues r; it runs on the worker thread once the network has started. */
  public void post(Runnable r) { queue.add(r); }

  synchronized void start()
  {
    if (thread != null) return;
    Thread t = new Thread(() -> run(), name);
    t.setDaemon(true);
    thread = t;
    t.start();
  }

  synchronized void stop()
  {
    if (thread == null) return;
    thread.interrupt();
    thread = null;
  }

  private void run()
  {
    while (thread == Thread.currentThread())
    {
      Runnable r;
      try { r = queue.take(); }
      catch (InterruptedException e) { continue; }
      try { r.run(); }
      catch (Throwable e) { e.printStackTrace(); }
    }
  }

  private final String name;
  private final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
  private volatile Thread thread;
}
