// Stand-in for the host's pane that shows a summary widget and expands to a detail widget.
package javax.baja.ui.pane;

import javax.baja.ui.BWidget;

public class BExpandablePane extends BWidget
{
  public BExpandablePane(BWidget summary, BWidget expansion) { }
}
