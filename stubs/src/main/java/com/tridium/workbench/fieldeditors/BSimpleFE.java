// Stand-in for the host's field editors of simple values (numbers, times, enums): a text field holding the value's string encoding.
package com.tridium.workbench.fieldeditors;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Context;
import javax.baja.ui.BTextField;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

public class BSimpleFE extends BWbFieldEditor
{
  public BSimpleFE() { setContent(field); }

  protected void doLoadValue(BObject value, Context cx) throws Exception { field.setText(((BSimple)value).encodeToString()); }
  protected BObject doSaveValue(BObject value, Context cx) throws Exception { return ((BSimple)value).decodeFromString(field.getText()); }

  final BTextField field = new BTextField("", 20, true);
}
