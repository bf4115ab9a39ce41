// Stand-in for the host's menu item that runs a command.
package javax.baja.ui;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BActionMenuItem extends BWidget
{
  public BActionMenuItem(Command command) { this.command = command; }
  public BActionMenuItem() { this(null); }

  public Command getCommand() { return command; }

  public static final Type TYPE = Sys.loadType(BActionMenuItem.class);

  private final Command command;
}
