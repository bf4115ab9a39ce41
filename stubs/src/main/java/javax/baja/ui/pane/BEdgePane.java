// Stand-in for the host's pane with widgets at its edges.
package javax.baja.ui.pane;

import javax.baja.ui.BWidget;

public class BEdgePane extends BWidget
{
  public void setTop(BWidget w) { }
  public void setBottom(BWidget w) { }
}
