package com.honeywell.redlink.datatypes;

import com.honeywell.redlink.BRedMsgClass;
import com.honeywell.redlink.message.RnpConfigurableTerminalSettings;
import com.honeywell.redlink.message.RnpFrame;

import javax.baja.sys.Flags;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This (uncontrolled) object maintains the configured functions of the
 * configurable terminals.
 */
public class BRedConfigurableTerminalSettings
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
  public static final Type TYPE = Sys.loadType(BRedConfigurableTerminalSettings.class);

////////////////////////////////////////////////////////////////
// Controlled Object
////////////////////////////////////////////////////////////////

  /**
   * @exclude
   */
  protected int getRnpMsgClass() { return RNP_CONFIGURABLE_TERMINAL_SETTINGS; }

////////////////////////////////////////////////////////////////
// RawProp Updates
////////////////////////////////////////////////////////////////

  /**
   * Updates the terminal settings of this component from a received frame.
   * Terminals that are not configured are removed.
   */
  protected void doReceivedUpdate(RnpFrame frm)
  {
    RnpConfigurableTerminalSettings fts = (RnpConfigurableTerminalSettings)frm;

    // Terminal slots are named from 1: terms[0] becomes terminal1.
    RnpConfigurableTerminalSettings.Term[] terms = fts.termA;
    for (int i=0; i<terms.length; i++)
    {
      String nm = new StringBuffer("terminal").append(Integer.toString(i+1)).toString();
      // The cast throws if a slot with this name holds something other than a BRedTerminalSetting.
      BRedTerminalSetting ts = (BRedTerminalSetting)get(nm);
      // An unconfigured terminal removes its slot if one exists. A configured one is created
      // read-only the first time and updated in place after that.
      if (!terms[i].isConfigured)
      {
        if (ts != null)
          remove(ts);
      }
      else if (ts == null)
        add(nm,new BRedTerminalSetting(terms[i]),Flags.READONLY);
      else
        ts.update(terms[i]);
    }
  }
}
