package com.honeywell.redlink.ui;

import com.honeywell.redlink.enums.BRedFaultCodeEnum;

import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.list.BListDropDown;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/**
 * Field editor for a frozen enum value: a drop down of the enum's
 * tags, fault codes in their getOrderedOrdinals() order.
 */
public class BOrderedEnumFE
  extends BWbFieldEditor
{

////////////////////////////////////////////////////////////////
//Fields
////////////////////////////////////////////////////////////////

  BListDropDown dropDown = new BListDropDown();
  /** The ordinal of each drop down item, in item order. */
  int[] ords;

////////////////////////////////////////////////////////////////
//Constructor
////////////////////////////////////////////////////////////////

  public BOrderedEnumFE()
  {
    setContent(dropDown);
    // Picking a value marks the editor modified.
    linkTo(dropDown, BListDropDown.valueModified, setModified);
  }

////////////////////////////////////////////////////////////////
//Type
////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BOrderedEnumFE.class);

////////////////////////////////////////////////////////////////
//Field Editor
////////////////////////////////////////////////////////////////

  protected void doSetReadonly(boolean readonly)
  {
    dropDown.setEnabled(!readonly);
  }

  /** Fill the drop down from the value's range and select the value. */
  protected void doLoadValue(BObject value, Context cx)
  {
    BEnum e = (BEnum)value;
    BEnumRange range = e.getRange();
    // Fault codes come alertNone first, then by tag; other enums in range order.
    ords = (e instanceof BRedFaultCodeEnum) ?
      ((BRedFaultCodeEnum)e).getOrderedOrdinals() : range.getOrdinals();

    dropDown.removeAllItems();
    int sel = -1;
    for(int i = 0; i < ords.length; i++)
    {
      dropDown.addItem(range.getDisplayTag(ords[i], cx));
      if (ords[i] == e.getOrdinal())
        sel = i;
    }
    dropDown.setSelectedIndex(sel);
  }

  /** The range's value at the selected item. */
  protected BObject doSaveValue(BObject value, Context cx)
  {
    return ((BEnum)value).getRange().get(ords[dropDown.getSelectedIndex()]);
  }
}
