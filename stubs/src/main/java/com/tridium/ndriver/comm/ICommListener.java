// Stand-in for the host's comm listener interface: receives the messages that answer no waiting request.
package com.tridium.ndriver.comm;

import javax.baja.spy.SpyWriter;

public interface ICommListener
{
  void receiveMessage(NMessage msg);

  void spy(SpyWriter out) throws Exception;
}
