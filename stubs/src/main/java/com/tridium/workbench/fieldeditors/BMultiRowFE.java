// Stand-in for the host's field editor that edits one value as a list of row widgets.
package com.tridium.workbench.fieldeditors;

import java.util.ArrayList;
import java.util.List;

import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.ui.BWidget;
import javax.baja.ui.pane.BGridPane;
import javax.baja.workbench.CannotSaveException;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

public abstract class BMultiRowFE extends BWbFieldEditor
{
  public BMultiRowFE() { setContent(rowPane); }

  protected abstract Object[] makeRowValues(BObject value, Context cx) throws Exception;
  protected abstract BObject makeSaveValue(BWidget[] rows, BObject value, Context cx) throws CannotSaveException, Exception;
  protected abstract BWidget addRowWidget(BWidget parent, Object rowValue, Context cx);

  public BWidget[] getRows() { return rows.toArray(new BWidget[0]); }

  /** What the add button does: a new row with no value; the editor is modified. */
  public BWidget addRow()
  {
    BWidget w = addRowWidget(rowPane, null, null);
    rows.add(w);
    invoke(setModified, null, null);
    return w;
  }

  protected void doLoadValue(BObject value, Context cx) throws Exception
  {
    rows.clear();
    rowPane.removeAll();
    for (Object v : makeRowValues(value, cx)) rows.add(addRowWidget(rowPane, v, cx));
  }

  protected BObject doSaveValue(BObject value, Context cx) throws CannotSaveException, Exception
  {
    return makeSaveValue(getRows(), value, cx);
  }

  private final BGridPane rowPane = new BGridPane(1);
  private final List<BWidget> rows = new ArrayList<>();
}
