package com.honeywell.redlink.datatypes;

import com.honeywell.redlink.BRedMsgClass;
import com.honeywell.redlink.enums.BRedCoolingEquipmentTypeEnum;
import com.honeywell.redlink.message.RnpCoolSystemStages;
import com.honeywell.redlink.message.RnpFrame;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This (uncontrolled) object holds all of the cooling stages
 */
public class BRedCoolSystemStages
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
  public static final Type TYPE = Sys.loadType(BRedCoolSystemStages.class);

////////////////////////////////////////////////////////////////
// Controlled Object
////////////////////////////////////////////////////////////////

  /**
   * @exclude
   */
  protected int getRnpMsgClass() { return RNP_COOL_SYSTEM_STAGES; }

////////////////////////////////////////////////////////////////
// RawProp Updates
////////////////////////////////////////////////////////////////

  protected boolean supportsQuery() { return false; }

  /**
   * Updates the stage properties of this component from a received frame.
   */
  protected void doReceivedUpdate(RnpFrame frm)
  {
    RnpCoolSystemStages fcss = (RnpCoolSystemStages) frm;

    RnpCoolSystemStages.CoolStage[] stages = fcss.stages;
    // A frame without a stage array leaves all existing stage slots unchanged.
    if(stages == null)
    {
      return;
    }
    for (int i=0; i < stages.length; i++)
    {
      // Stage slots are named from 1: stages[0] becomes stage1.
      String nm = new StringBuffer("stage").append(Integer.toString(i+1)).toString();
      BRedCoolStage ts = (BRedCoolStage)get(nm);
      //stage which are not configured are indicated with eqType of 0
      if (stages[i].equipmentType == BRedCoolingEquipmentTypeEnum.NOT_USED)
      {
        // An existing slot is removed when its stage reports type 0. A configured stage is added
        // the first time it is seen and updated in place after that.
        if (ts!= null)
          remove(ts);
      }
      else if (ts == null)
        add(nm,new BRedCoolStage(stages[i]));
      else
        ts.update(stages[i]);
    }
  }

}
