// Stand-in for the host's UI command: a labelled action of a widget that runs doInvoke when enabled.
package javax.baja.ui;

import javax.baja.sys.BajaRuntimeException;
import javax.baja.util.Lexicon;

public class Command
{
  public Command(BWidget owner, String label) { this.owner = owner; this.label = label; }
  /** The label is the lexicon's "<key>.label". */
  public Command(BWidget owner, Lexicon lex, String key) { this(owner, lex.get(key + ".label")); }

  public BWidget getOwner() { return owner; }
  public String getLabel() { return label; }
  public boolean isEnabled() { return enabled; }
  public void setEnabled(boolean enabled) { this.enabled = enabled; }
  public void setFlags(int flags) { }

  /** Runs doInvoke if the command is enabled. */
  public CommandArtifact invoke()
  {
    if (!enabled) return null;
    try { return doInvoke(); }
    catch (RuntimeException e) { throw e; }
    catch (Exception e) { throw new BajaRuntimeException(e.toString(), e); }
  }

  public CommandArtifact doInvoke() throws Exception { return null; }
  public Command doMerge(Command c) { return null; }

  private final BWidget owner;
  private final String label;
  private boolean enabled = true;
}
