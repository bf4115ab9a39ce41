/*
 * Maintains one BRedHeatStage child for each emergency heat stage reported in an incoming
 * heat-system-stages frame. Stages are named stage1, stage2 and so on by their position in the
 * frame. Unused stages are removed, new ones are added, and existing ones are updated in place.
 * The class reports that it does not support queries.
 */
package com.honeywell.redlink.datatypes;

import com.honeywell.redlink.BRedMsgClass;
import com.honeywell.redlink.enums.BRedHeatingEquipmentTypeEnum;
import com.honeywell.redlink.message.RnpFrame;
import com.honeywell.redlink.message.RnpHeatSystemStages;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BRedEmergencyHeatSystemStages
  extends BRedMsgClass
{
  public static final Type TYPE = Sys.loadType(BRedEmergencyHeatSystemStages.class);
  
  public Type getType()
  {
    return TYPE;
  }
  
  protected int getRnpMsgClass() { return RNP_EMERGENCY_HEAT_SYSTEM_STAGES; }
  

  protected boolean supportsQuery() { return false; }
  
  protected void doReceivedUpdate(RnpFrame frm) {
    RnpHeatSystemStages fcss = (RnpHeatSystemStages)frm;
    RnpHeatSystemStages.HeatStage[] stages = fcss.stages;
    if (stages == null) return;
    for (int i = 0; i < stages.length; i++) {
      String nm = "stage" + Integer.toString(i + 1);
      BRedHeatStage ts = (BRedHeatStage)get(nm);
      // equipment type 0 means the stage is not present
      if (stages[i].equipmentType == BRedHeatingEquipmentTypeEnum.NOT_USED) {
        if (ts != null) remove(ts);
      } else if (ts == null) {
        add(nm, new BRedHeatStage(stages[i]));
      } else {
        ts.update(stages[i]);
      }
    }
  }
}
