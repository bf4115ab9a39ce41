// Stand-in for the host's pane that lays its children in a row.
package javax.baja.ui.pane;

import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;

public class BFlowPane extends BWidget
{
  public void setAlign(BHalign align) { }
}
