// Stand-in for the host's text label: keeps its text and font.
package javax.baja.ui;

import javax.baja.gx.BFont;

public class BLabel extends BWidget
{
  public BLabel(String text) { this.text = text; }

  public String getText() { return text; }
  public void setFont(BFont font) { this.font = font; }
  public BFont getFont() { return font; }

  private final String text;
  private BFont font;
}
