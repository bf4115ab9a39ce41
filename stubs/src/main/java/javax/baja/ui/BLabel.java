// Stand-in for the host's text label; nothing is drawn.
package javax.baja.ui;

import javax.baja.gx.BFont;

public class BLabel extends BWidget
{
  public BLabel(String text) { }

  public void setFont(BFont font) { }
}
