/*
 * Keeps one child BRedHeatStage for each used slot in the received RnpHeatSystemStages frame,
 * named stage1, stage2 and so on by position. On each update a slot marked NOT_USED removes its
 * child. Any other slot adds a new child or refreshes the existing one in place. The component has
 * no properties of its own; its state is only these dynamic children.
 */
package com.honeywell.redlink.datatypes;

import com.honeywell.redlink.BRedMsgClass;
import com.honeywell.redlink.enums.BRedHeatingEquipmentTypeEnum;
import com.honeywell.redlink.message.RnpFrame;
import com.honeywell.redlink.message.RnpHeatSystemStages;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * RedHeatSystemStages
 *
 */
public class BRedHeatSystemStages extends BRedMsgClass
{
////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BRedHeatSystemStages.class);

/////////////////////////////////////////////////////////////////
// Rnp
/////////////////////////////////////////////////////////////////

  @Override
  protected int getRnpMsgClass()
  {
    return RNP_HEAT_SYSTEM_STAGES;
  }

  /**
   * Returns false to tell the base class that this message class does not support queries.
   */
  protected boolean supportsQuery()
  {
    return false;
  }

  @Override
  protected void doReceivedUpdate(RnpFrame frm)
  {
    RnpHeatSystemStages fcss = (RnpHeatSystemStages)frm;
    RnpHeatSystemStages.HeatStage[] stages = fcss.stages;
    // A frame without a stage array leaves the existing children untouched.
    if (stages == null) return;

    // update value
    for (int i=0; i<stages.length; ++i)
    {
      // Names come from position plus one, so stages[0] maps to the child named stage1.
      String nm = new StringBuffer("stage").append(Integer.toString(i+1)).toString();
      // The cast assumes any child with that name is a BRedHeatStage; the result is null when no
      // such child exists.
      BRedHeatStage ts = (BRedHeatStage)this.get(nm);

      // handle remove and add
      if (stages[i].equipmentType == BRedHeatingEquipmentTypeEnum.NOT_USED)
      {
        // NOT_USED slot: removes the child if one exists, otherwise does nothing.
        if (ts != null)
          remove(ts);
      }
      else
      {
        // Used slot: a missing child is created from the stage, and an existing one is refreshed
        // in place.
        if (ts == null)
          add(nm, new BRedHeatStage(stages[i]));
        else
          ts.update(stages[i]);
      }
    }
  }

}
