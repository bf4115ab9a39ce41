package com.honeywell.redlink.ui;

import com.honeywell.redlink.datatypes.BRedPerformanceLogBits;

import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BCheckBox;
import javax.baja.ui.BTextField;
import javax.baja.ui.pane.BExpandablePane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/**
 * Field editor for BRedPerformanceLogBits: a summary text field that
 * expands into one check box per bit.
 */
public class BRedPerfomanceLogBitsFE
  extends BWbFieldEditor
{

////////////////////////////////////////////////////////////////
//Fields
////////////////////////////////////////////////////////////////

  BTextField summary = new BTextField("", 25, false);
  /**
   * Four columns, so the bit check boxes wrap four to a row under the summary.
   */
  BGridPane editPane = new BGridPane(4);
  BExpandablePane expander = new BExpandablePane(summary, editPane);

  BCheckBox[] cboxes;

////////////////////////////////////////////////////////////////
//Constructor
////////////////////////////////////////////////////////////////

  public BRedPerfomanceLogBitsFE()
  {
    setContent(expander);
  }

////////////////////////////////////////////////////////////////
//Type
////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BRedPerfomanceLogBitsFE.class);

////////////////////////////////////////////////////////////////
//Field Editor
////////////////////////////////////////////////////////////////


  /** Update from a new read-only state */
  protected void doSetReadonly(boolean readonly)
  {
  }
  
  /** Load the property's value for display and editing. */
  protected void doLoadValue(BObject value, Context cx)
    throws Exception
  {
    BRedPerformanceLogBits plbits = (BRedPerformanceLogBits)value;

    // Bit tags and ordinals come from the constant 'none', not the loaded value, so the set and
    // order of boxes never depends on the value.
    int[] ords = BRedPerformanceLogBits.none.getOrdinals();
    int ordslen = ords.length;

    // Boxes are built once on the first load. Later loads only change their selection, which keeps
    // the widgets and their modified links.
    if (cboxes == null)
    {
      cboxes = new BCheckBox[ordslen];

      editPane.removeAll();

      for(int i = 0; i < ordslen; i++)
      {
        String tag = BRedPerformanceLogBits.none.getTag(ords[i]);
        editPane.add(tag, cboxes[i] = new BCheckBox(tag, plbits.getBit(ords[i])), null);
        // The enabled state is fixed when the box is created.
        cboxes[i].setEnabled(!isReadonly());
        // Any toggle marks the editor modified so doSaveValue runs.
        linkTo(cboxes[i], BCheckBox.actionPerformed, setModified);
      }
    }
    else
    {
      for(int i = 0; i < ordslen; i++)
      {
        cboxes[i].setSelected(plbits.getBit(ords[i]));
      }
    }

    setSummary(plbits.toString(null));
  }
  
  /**
   * Save and return the new value to persist to make sure the
   * current value is synchronized with the UI.
   * For simple widgets this can just be a new copy of the given
   * old value using Value.newCopy.
   */
  protected BObject doSaveValue(BObject value, Context cx)
  {
    int[] ords = BRedPerformanceLogBits.none.getOrdinals();
    
    // Each ordinal is OR-ed in as a mask. For example, boxes for ordinals 1 and 4 selected give 5.
    int bits = 0;
    // Needs doLoadValue to have built cboxes in the same order as ords.
    for(int i = 0; i < cboxes.length; i++)
    {
      if (cboxes[i].isSelected())
        bits |= ords[i];
    }

    BRedPerformanceLogBits plbits = BRedPerformanceLogBits.make(bits);
    setSummary(plbits.toString(null));
    return plbits;
  }

  private final void setSummary(String sum)
  {
    summary.setText(sum);
    // Width follows the text, with two spare columns.
    summary.setVisibleColumns(sum.length() + 2);
  }
}
