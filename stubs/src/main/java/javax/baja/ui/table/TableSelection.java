// Stand-in for the host's table selection: the selected rows; a change fires the table's selectionModified.
package javax.baja.ui.table;

public class TableSelection
{
  TableSelection(BTable table) { this.table = table; }

  /** The first selected row, or -1. */
  public int getRow() { return rows.length == 0 ? -1 : rows[0]; }
  public int[] getRows() { return rows.clone(); }

  /** Selects just this row. */
  public void select(int row) { set(new int[] { row }); }
  /** Selects rows from to to (inclusive), or just from unless the table allows several. */
  public void select(int from, int to)
  {
    set(table.isMultipleSelection() ? java.util.stream.IntStream.rangeClosed(from, to).toArray() : new int[] { from });
  }
  public void deselectAll() { set(new int[0]); }

  private void set(int[] r)
  {
    rows = r;
    table.selectionChanged();
  }

  private final BTable table;
  private int[] rows = new int[0];
}
