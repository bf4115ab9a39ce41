// Stand-in for the host's component space: the station's tree that mounted components belong to.
package javax.baja.sys;

public final class BComponentSpace extends BObject
{
  public static final BComponentSpace STATION = new BComponentSpace();

  private BComponentSpace() { }
}
