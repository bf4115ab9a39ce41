// Stand-in for the host's table cell renderer: the size a cell asks for; nothing is drawn.
package javax.baja.ui.table;

public class TableCellRenderer
{
  /** One cell of a table. */
  public static class Cell
  {
    public Cell(BTable table, int row, int column) { this.table = table; this.row = row; this.column = column; }

    public final BTable table;
    public final int row, column;
  }

  /** Seven units per character of the cell's text. */
  public double getPreferredCellWidth(Cell cell)
  {
    return 7.0 * String.valueOf(cell.table.getModel().getValueAt(cell.row, cell.column)).length();
  }
}
