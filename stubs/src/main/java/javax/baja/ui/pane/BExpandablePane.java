// Stand-in for the host's pane that shows a summary widget and expands to a detail widget.
package javax.baja.ui.pane;

import javax.baja.ui.BWidget;

public class BExpandablePane extends BWidget
{
  public BExpandablePane(BWidget summary, BWidget expansion) { this.summary = summary; this.expansion = expansion; }

  public BWidget getSummary() { return summary; }
  public BWidget getExpansion() { return expansion; }

  private final BWidget summary, expansion;
}
