// Stand-in for the host's font; nothing is drawn.
package javax.baja.gx;

public final class BFont
{
  public BFont(String name, double size, boolean bold) { }
}
