// Stand-in for the host's check box: keeps its selected state; a press flips it and fires actionPerformed.
package javax.baja.ui;

public class BCheckBox extends BButton
{
  public BCheckBox(String text, boolean selected) { super(text); this.selected = selected; }
  public BCheckBox(ToggleCommand cmd) { this(cmd.getLabel(), cmd.isSelected()); }

  public boolean isSelected() { return selected; }
  public void setSelected(boolean selected) { this.selected = selected; }

  public void press()
  {
    selected = !selected;
    super.press();
  }

  private boolean selected;
}
