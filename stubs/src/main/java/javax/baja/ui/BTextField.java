// Stand-in for the host's text field: keeps its text, width and editable flag.
package javax.baja.ui;

public class BTextField extends BWidget
{
  public BTextField(String text, int visibleColumns, boolean editable)
  {
    this.text = text;
    this.visibleColumns = visibleColumns;
    this.editable = editable;
  }

  public String getText() { return text; }
  public void setText(String text) { this.text = text; }
  public void setVisibleColumns(int n) { visibleColumns = n; }

  private String text;
  private int visibleColumns;
  private final boolean editable;
}
