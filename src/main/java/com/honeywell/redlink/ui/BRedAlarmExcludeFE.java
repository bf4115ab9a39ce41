/*
 * Edits a string property that holds a list of fault codes, showing one row per code.
 * makeRowValues splits the stored string into fault code values, addRowWidget builds an ordered
 * enum editor for each value, and makeSaveValue reads every row back and joins the values into one
 * string.
 */
package com.honeywell.redlink.ui;

import com.honeywell.redlink.enums.BRedFaultCodeEnum;
import com.tridium.driver.util.StringUtil;
import com.tridium.workbench.fieldeditors.BMultiRowFE;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.util.Array;
import javax.baja.workbench.CannotSaveException;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

public class BRedAlarmExcludeFE extends BMultiRowFE
{
  @Override
  public Type getType() { return TYPE; }
  
  // makeRowValues
  @Override
  protected Object[] makeRowValues(BObject val, Context cx) throws Exception
  {
      String alarmData = ((BString) val).getString();
      return StringUtil.getSimpleArray(alarmData, BRedFaultCodeEnum.DEFAULT);
  }
  
  // save the rows as a single string
  @Override
  protected BObject makeSaveValue(BWidget[] rows, BObject val, Context ctx) 
  throws CannotSaveException, Exception
  {
      Array list = new Array(BSimple.class);
      for (int i=0; i<rows.length; ++i) 
      {
        BWbFieldEditor compFe = (BWbFieldEditor)rows[i];
        BSimple s = (BSimple)compFe.saveValue(ctx);
        list.add(s);
      }
      // The array was built for BSimple, so trim returns a BSimple array sized to the saved rows,
      // which this cast relies on.
      BSimple[] sa = (BSimple[])list.trim();
      
      return BString.make(StringUtil.toString(sa));
  }
  
  // add row widget
  @Override
  protected BWidget addRowWidget(BWidget parentWidget, Object rowVal, Context cx)
  {
    // A null row value starts the row's editor at the default fault code.
    BRedFaultCodeEnum e = (rowVal == null) ? BRedFaultCodeEnum.DEFAULT : (BRedFaultCodeEnum) rowVal;
    BOrderedEnumFE compFe = new BOrderedEnumFE();
    parentWidget.add(null, compFe);
    compFe.loadValue(e, cx);
    compFe.setReadonly(this.isReadonly());
    // Linking each row's setModified to this editor's setModified marks the whole list modified
    // when any one row changes.
    linkTo(compFe, BWbFieldEditor.setModified, setModified);
    return compFe;
  }

    public static final Type TYPE = Sys.loadType(BRedAlarmExcludeFE.class);
}
