// Stand-in for the host's manager table column: the cell value of a row.
package javax.baja.workbench.mgr;

import javax.baja.sys.BComplex;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;

public abstract class MgrColumn
{
  protected MgrColumn(String name, int flags) { this.name = name; }

  public String getName() { return name; }

  /** The cell value of the row. */
  public abstract Object get(Object row);

  /** The row's display name. */
  public static class Name extends MgrColumn
  {
    public Name() { super("Name", 0); }
    public Object get(Object row) { return ((BComplex)row).getDisplayName(null); }
  }

  /** The value found by following the properties from the row. */
  public static class PropPath extends MgrColumn
  {
    public PropPath(Property[] props, int flags)
    {
      super(props[props.length - 1].getName(), flags);
      this.props = props;
    }

    public Object get(Object row)
    {
      BValue v = (BValue)row;
      for (Property p : props) v = ((BComplex)v).get(p);
      return v;
    }

    private final Property[] props;
  }

  private final String name;
}
