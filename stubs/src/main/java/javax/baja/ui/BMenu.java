// Stand-in for the host's menu: its entries are its dynamic children, in order.
package javax.baja.ui;

import javax.baja.sys.Property;

public class BMenu extends BWidget
{
  /** Adds an item that runs the command. */
  public Property add(String name, Command command) { return add(name, new BActionMenuItem(command)); }
}
