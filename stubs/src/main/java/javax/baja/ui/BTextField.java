// Stand-in for the host's text field: keeps its text.
package javax.baja.ui;

public class BTextField extends BWidget
{
  public BTextField(String text, int visibleColumns, boolean editable)
  {
    this.text = text;
  }

  public String getText() { return text; }
  public void setText(String text) { this.text = text; }
  public void setVisibleColumns(int n) { }

  private String text;
}
