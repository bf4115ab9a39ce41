// Stand-in for the host's pane with a border around one content widget.
package javax.baja.ui.pane;

import javax.baja.gx.BInsets;
import javax.baja.ui.BBorder;
import javax.baja.ui.BWidget;

public class BBorderPane extends BWidget
{
  public BBorderPane(BWidget content) { this(content, null, BInsets.make(0, 0, 0, 0)); }
  public BBorderPane(BWidget content, double top, double right, double bottom, double left)
  {
    this(content, null, BInsets.make(top, right, bottom, left));
  }
  /**
   * The border and padding are dropped here, unlike in the host's pane.
   */
  public BBorderPane(BWidget content, BBorder border, BInsets padding)
  {
    this.content = content;
  }

  public BWidget getContent() { return content; }

  private final BWidget content;
}
