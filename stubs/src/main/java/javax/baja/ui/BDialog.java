// Stand-in for the host's dialog: open() hands the dialog to the set user and returns; nothing is drawn.
package javax.baja.ui;

import java.util.function.Consumer;

public class BDialog extends BWidget
{
  /** What the user does with each dialog that opens (set by a try); null closes it at once. */
  public static volatile Consumer<BDialog> user;
  /** The answer the user gives to every confirm (set by a try). */
  public static volatile int answer;

  public BDialog() { this(null, null, true); }
  public BDialog(BWidget owner, String title, boolean modal) { this.title = title; }

  public String getTitle() { return title; }
  public BWidget getContent() { return content; }
  public void setContent(BWidget content) { this.content = content; }

  /** Shows the dialog: the user acts on it; it is closed when this returns. */
  public void open()
  {
    Consumer<BDialog> u = user;
    if (u != null) u.accept(this);
  }

  public void close() { }

  public void setBoundsCenteredOnOwner() { }
  public void setScreenSizeToPreferredSize() { }

  /** Opens a dialog showing msg: a widget, or text in a label. */
  public static void message(BWidget owner, String title, Object msg)
  {
    BDialog d = new BDialog(owner, title, true);
    d.setContent(msg instanceof BWidget ? (BWidget)msg : new BLabel(String.valueOf(msg)));
    d.open();
  }

  /** Asks a question with the given buttons; returns the set answer. */
  public static int confirm(BWidget owner, String title, Object msg, int buttons) { return answer; }

  private final String title;
  private BWidget content;
}
