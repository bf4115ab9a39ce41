// Stand-in for the host's pane that lays its children in a grid of the given columns.
package javax.baja.ui.pane;

import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;

public class BGridPane extends BWidget
{
  public BGridPane() { this(1); }
  public BGridPane(int columnCount) { }

  public void setColumnGap(double gap) { }
  public void setHalign(BHalign halign) { }
}
