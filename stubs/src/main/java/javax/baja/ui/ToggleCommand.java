// Stand-in for the host's on/off command: invoking it flips its selected state.
package javax.baja.ui;

import javax.baja.util.Lexicon;

public class ToggleCommand extends Command
{
  public ToggleCommand(BWidget owner, String label) { super(owner, label); }
  public ToggleCommand(BWidget owner, Lexicon lex, String key) { super(owner, lex, key); }

  public boolean isSelected() { return selected; }
  public void setSelected(boolean selected) { this.selected = selected; }

  public CommandArtifact doInvoke() throws Exception
  {
    setSelected(!selected);
    return null;
  }

  private boolean selected;
}
