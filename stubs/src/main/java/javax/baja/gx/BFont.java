// Stand-in for the host's font: a name, a size and a bold flag; nothing is drawn.
package javax.baja.gx;

public final class BFont
{
  public BFont(String name, double size, boolean bold) { this.name = name; this.size = size; this.bold = bold; }

  public final String name;
  public final double size;
  public final boolean bold;
}
