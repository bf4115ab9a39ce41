package com.honeywell.redlink.datatypes;

import com.honeywell.redlink.BRedMsgClass;
import com.honeywell.redlink.message.RnpConfigurableTerminalLabels;
import com.honeywell.redlink.message.RnpFrame;

import javax.baja.sys.BString;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This (uncontrolled) object maintains the configured labels of the
 * configurable terminals.
 */
public class BRedConfigurableTerminalLabel
  extends BRedMsgClass
{

//////////////////////////////////////////////////////////////////
// Type
//////////////////////////////////////////////////////////////////

  /** @exclude */
  public Type getType() { return TYPE; }

  /**
   * @exclude
   */
  public static final Type TYPE = Sys.loadType(BRedConfigurableTerminalLabel.class);

////////////////////////////////////////////////////////////////
// Controlled Object
////////////////////////////////////////////////////////////////

  /**
   * @exclude
   */
  protected boolean controlledProp(Property p) { return false; }

  /**
   * @exclude
   */
  protected int getRnpMsgClass() { return RNP_CONFIGURABLE_TERMINAL_LABELS; }

////////////////////////////////////////////////////////////////
// RawProp Updates
////////////////////////////////////////////////////////////////

  /**
   * Updates the label properties of this component from a received frame.
   */
  protected void doReceivedUpdate(RnpFrame frm)
  {
    // The frame must be an RnpConfigurableTerminalLabels, or the cast throws.
    RnpConfigurableTerminalLabels tfrm = (RnpConfigurableTerminalLabels)frm;

    String[] labels = tfrm.labels;
    // The slot name is index plus one: a 4-element array gives label1 to label4. Existing labels
    // are never removed when a later array is shorter.
    for (int i=0; i<labels.length; i++)
    {
      String name = new StringBuffer("label").append(Integer.toString(i+1)).toString();
      BString label = BString.make(labels[i]);
      // The property is added the first time a name is seen and only set after that, so repeated
      // frames do not create duplicates.
      if (get(name) == null)
        add(name,label);
      else
        set(getProperty(name),label);
    }
  }
}
