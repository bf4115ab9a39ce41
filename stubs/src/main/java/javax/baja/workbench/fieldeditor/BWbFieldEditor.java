// Stand-in for the host's field editor: loads a value into its widgets and saves a new value from them.
package javax.baja.workbench.fieldeditor;

import com.tridium.workbench.ModuleRegistry;
import com.tridium.workbench.fieldeditors.BSimpleFE;

import javax.baja.sys.Action;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.Context;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.workbench.CannotSaveException;

public abstract class BWbFieldEditor extends BWidget
{
  /** Marks the editor modified (linked from its widgets). */
  public static final Action setModified = newAction(0, null);

  public void doSetModified() { modified = true; }
  public boolean isModified() { return modified; }

  /**
   * The editor for a value: the type named by the context's fieldEditor facet, else the first
   * field editor registered on the value's type, else a text editor for a simple value.
   */
  public static BWbFieldEditor makeFor(BObject value, Context cx)
  {
    BObject spec = cx == null ? null : cx.getFacet("fieldEditor");
    Type t = spec == null ? null : ModuleRegistry.getType(spec.toString());
    BWbFieldEditor fe = t != null ? (BWbFieldEditor)t.getInstance() : (BWbFieldEditor)ModuleRegistry.makeAgent(value, BWbFieldEditor.class);
    if (fe == null && value instanceof BSimple) fe = new BSimpleFE();
    if (fe == null) throw new BajaRuntimeException("no field editor for " + value.getType());
    fe.loadValue(value, cx);
    return fe;
  }
  public static BWbFieldEditor makeFor(BObject value) { return makeFor(value, null); }

  public final void loadValue(BObject value) { loadValue(value, null); }

  /** Loads the value; the editor is then not modified. */
  public final void loadValue(BObject value, Context cx)
  {
    this.value = value;
    this.cx = cx;
    try { doLoadValue(value, cx); }
    catch (RuntimeException e) { throw e; }
    catch (Exception e) { throw new BajaRuntimeException(e.toString(), e); }
    modified = false;
  }

  public final BObject saveValue() throws CannotSaveException, Exception { return saveValue(cx); }

  /** The new value from the editor's widgets, which becomes the loaded value. */
  public final BObject saveValue(Context cx) throws CannotSaveException, Exception
  {
    value = doSaveValue(value, cx);
    modified = false;
    return value;
  }

  public boolean isReadonly() { return readonly; }
  public void setReadonly(boolean readonly) { this.readonly = readonly; doSetReadonly(readonly); }
  public BWidget getContent() { return content; }
  public void setContent(BWidget content) { this.content = content; }

  protected abstract void doLoadValue(BObject value, Context cx) throws Exception;
  protected abstract BObject doSaveValue(BObject value, Context cx) throws CannotSaveException, Exception;
  protected void doSetReadonly(boolean readonly) { }

  private BObject value;
  private Context cx;
  private BWidget content;
  private boolean readonly, modified;
}
