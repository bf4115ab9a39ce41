// Stand-in for the host's graphics insets; nothing is drawn.
package javax.baja.gx;

public final class BInsets
{
  public static BInsets make(double top, double right, double bottom, double left) { return new BInsets(top, right, bottom, left); }

  private BInsets(double top, double right, double bottom, double left) { }
}
