/*
 * Mirrors a heat/cool demand message as read-only component properties. doReceivedUpdate casts the
 * incoming frame to RnpHeatCoolDemand and copies each raw field into a property. It then derives
 * three things: a demand-level percentage, a status facet label for special demand codes, and the
 * number of stages on, booked as heat or cool. toRnpFrame goes the other way and rebuilds a frame
 * from the current property values, sending the stage, mode and equipment-type enums as ordinals.
 * The stage count reads the mode back, so mode must be written earlier in the same update.
 */
package com.honeywell.redlink.datatypes;

import com.honeywell.redlink.BRedMsgClass;
import com.honeywell.redlink.enums.BRedDemandStageEnum;
import com.honeywell.redlink.enums.BRedHeatingEquipmentTypeEnum;
import com.honeywell.redlink.enums.BRedSysModeEnum;
import com.honeywell.redlink.message.RnpFrame;
import com.honeywell.redlink.message.RnpHeatCoolDemand;
import com.honeywell.redlink.util.RedlinkConst;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * RedHeatCoolDemand
 *
 */
public class BRedHeatCoolDemand extends BRedMsgClass
{
  /**
   * Boolean facets shared by the six stgNOnOff properties, so true and false show as On and Off.
   */
  private static final BFacets ON_OFF = BFacets.makeBoolean("On", "Off");

////////////////////////////////////////////////////////////////
// mode
////////////////////////////////////////////////////////////////

  /*
    This bStatusEnum represents a system mode for this piece of equipment
  */
  public static final Property mode = newProperty(Flags.READONLY|Flags.TRANSIENT, new BStatusEnum(), null);

  public BStatusEnum getMode() { return (BStatusEnum)get(mode); }

  public void setMode(BStatusEnum v) { set(mode, v, null); }

////////////////////////////////////////////////////////////////
// demandLevel
////////////////////////////////////////////////////////////////

  /* The percent of total demand that the equipment is putting out */
  public static final Property demandLevel = newProperty(Flags.READONLY|Flags.TRANSIENT, new BStatusNumeric(), BFacets.makeNumeric(RedlinkConst.PERCENT, 1));

  /**
   * The value is never received directly; doReceivedUpdate sets it to the raw demand divided by 2.
   * Special demand codes also put an "sv" facet on its status.
   */
  public BStatusNumeric getDemandLevel() { return (BStatusNumeric)get(demandLevel); }

  public void setDemandLevel(BStatusNumeric v) { set(demandLevel, v, null); }

////////////////////////////////////////////////////////////////
// heatStagesOn
////////////////////////////////////////////////////////////////

  /* The number of heat stages that are on */
  public static final Property heatStagesOn = newProperty(Flags.READONLY|Flags.TRANSIENT, new BStatusNumeric(), BFacets.makeNumeric(0));

  /**
   * Computed in doReceivedUpdate from demandStage and the matching stage flag. It is forced to 0.0
   * whenever the mode ordinal equals BRedSysModeEnum.COOL.
   */
  public BStatusNumeric getHeatStagesOn() { return (BStatusNumeric)get(heatStagesOn); }

  public void setHeatStagesOn(BStatusNumeric v) { set(heatStagesOn, v, null); }

////////////////////////////////////////////////////////////////
// coolStagesOn
////////////////////////////////////////////////////////////////

  /* The number of cool stages that are on */
  public static final Property coolStagesOn = newProperty(Flags.READONLY|Flags.TRANSIENT, new BStatusNumeric(), BFacets.makeNumeric(0));

  /**
   * Holds the stage count only when the mode ordinal equals BRedSysModeEnum.COOL; in every other
   * mode it is 0.0.
   */
  public BStatusNumeric getCoolStagesOn() { return (BStatusNumeric)get(coolStagesOn); }

  public void setCoolStagesOn(BStatusNumeric v) { set(coolStagesOn, v, null); }

////////////////////////////////////////////////////////////////
// demandStage
////////////////////////////////////////////////////////////////

  public static final Property demandStage = newProperty(Flags.READONLY, BRedDemandStageEnum.DEFAULT, null);

  /**
   * Built with BRedDemandStageEnum.makeFromRaw from the frame's raw demandStage. toRnpFrame sends
   * back the enum's ordinal rather than the raw number.
   */
  public BRedDemandStageEnum getDemandStage() { return (BRedDemandStageEnum)get(demandStage); }

  public void setDemandStage(BRedDemandStageEnum v) { set(demandStage, v, null); }

////////////////////////////////////////////////////////////////
// demand
////////////////////////////////////////////////////////////////

  public static final Property demand = newProperty(Flags.READONLY, 0, null);

  /**
   * Raw demand value as received. Values 248 to 253 are treated as special codes that label
   * demandLevel's status; any other value only scales into demandLevel.
   */
  public int getDemand() { return getInt(demand); }

  public void setDemand(int v) { setInt(demand, v, null); }

////////////////////////////////////////////////////////////////
// fanDelay
////////////////////////////////////////////////////////////////

  public static final Property fanDelay = newProperty(Flags.READONLY, 0, null);

  public int getFanDelay() { return getInt(fanDelay); }

  public void setFanDelay(int v) { setInt(fanDelay, v, null); }

////////////////////////////////////////////////////////////////
// failSafeEnable
////////////////////////////////////////////////////////////////

  public static final Property failSafeEnable = newProperty(Flags.READONLY, 0, null);

  public int getFailSafeEnable() { return getInt(failSafeEnable); }

  public void setFailSafeEnable(int v) { setInt(failSafeEnable, v, null); }

////////////////////////////////////////////////////////////////
// multiMode
////////////////////////////////////////////////////////////////

  public static final Property multiMode = newProperty(Flags.READONLY, 0, null);

  public int getMultiMode() { return getInt(multiMode); }

  public void setMultiMode(int v) { setInt(multiMode, v, null); }

////////////////////////////////////////////////////////////////
// multiDemand
////////////////////////////////////////////////////////////////

  public static final Property multiDemand = newProperty(Flags.READONLY, 0, null);

  public int getMultiDemand() { return getInt(multiDemand); }

  public void setMultiDemand(int v) { setInt(multiDemand, v, null); }

////////////////////////////////////////////////////////////////
// fanOverrun
////////////////////////////////////////////////////////////////

  public static final Property fanOverrun = newProperty(Flags.READONLY, 0, null);

  public int getFanOverrun() { return getInt(fanOverrun); }

  public void setFanOverrun(int v) { setInt(fanOverrun, v, null); }

////////////////////////////////////////////////////////////////
// onOff
////////////////////////////////////////////////////////////////

  public static final Property onOff = newProperty(Flags.READONLY, 0, null);

  public int getOnOff() { return getInt(onOff); }

  public void setOnOff(int v) { setInt(onOff, v, null); }

////////////////////////////////////////////////////////////////
// stg1EquigmentType
////////////////////////////////////////////////////////////////
  public static final Property stg1EquigmentType = newProperty(Flags.READONLY, BRedHeatingEquipmentTypeEnum.DEFAULT, null);

  /**
   * Stored as a generic BEnum produced by the frame's makeEquipmentType, with
   * BRedHeatingEquipmentTypeEnum.DEFAULT as the initial value. The same pattern repeats for stages
   * 2 to 6.
   */
  public BEnum getStg1EquigmentType() { return (BEnum)get(stg1EquigmentType); }

  public void setStg1EquigmentType(BEnum v) { set(stg1EquigmentType, v, null); }

////////////////////////////////////////////////////////////////
// stg1Id
////////////////////////////////////////////////////////////////
  public static final Property stg1Id = newProperty(Flags.READONLY, 0, null);

  public int getStg1Id() { return getInt(stg1Id); }

  public void setStg1Id(int v) { setInt(stg1Id, v, null); }

////////////////////////////////////////////////////////////////
// stg1OnOff
////////////////////////////////////////////////////////////////

  public static final Property stg1OnOff = newProperty(Flags.READONLY, false, ON_OFF);

  public boolean getStg1OnOff() { return getBoolean(stg1OnOff); }

  public void setStg1OnOff(boolean v) { setBoolean(stg1OnOff, v, null); }

////////////////////////////////////////////////////////////////
// stg2EquigmentType
////////////////////////////////////////////////////////////////
  public static final Property stg2EquigmentType = newProperty(Flags.READONLY, BRedHeatingEquipmentTypeEnum.DEFAULT, null);

  public BEnum getStg2EquigmentType() { return (BEnum)get(stg2EquigmentType); }

  public void setStg2EquigmentType(BEnum v) { set(stg2EquigmentType, v, null); }

////////////////////////////////////////////////////////////////
// stg2Id
////////////////////////////////////////////////////////////////
  public static final Property stg2Id = newProperty(Flags.READONLY, 0, null);

  public int getStg2Id() { return getInt(stg2Id); }

  public void setStg2Id(int v) { setInt(stg2Id, v, null); }

////////////////////////////////////////////////////////////////
// stg2OnOff
////////////////////////////////////////////////////////////////

  public static final Property stg2OnOff = newProperty(Flags.READONLY, false, ON_OFF);

  public boolean getStg2OnOff() { return getBoolean(stg2OnOff); }

  public void setStg2OnOff(boolean v) { setBoolean(stg2OnOff, v, null); }

////////////////////////////////////////////////////////////////
// stg3EquigmentType
////////////////////////////////////////////////////////////////
  public static final Property stg3EquigmentType = newProperty(Flags.READONLY, BRedHeatingEquipmentTypeEnum.DEFAULT, null);

  public BEnum getStg3EquigmentType() { return (BEnum)get(stg3EquigmentType); }

  public void setStg3EquigmentType(BEnum v) { set(stg3EquigmentType, v, null); }

////////////////////////////////////////////////////////////////
// stg3Id
////////////////////////////////////////////////////////////////
  public static final Property stg3Id = newProperty(Flags.READONLY, 0, null);

  public int getStg3Id() { return getInt(stg3Id); }

  public void setStg3Id(int v) { setInt(stg3Id, v, null); }

////////////////////////////////////////////////////////////////
// stg3OnOff
////////////////////////////////////////////////////////////////

  public static final Property stg3OnOff = newProperty(Flags.READONLY, false, ON_OFF);

  public boolean getStg3OnOff() { return getBoolean(stg3OnOff); }

  public void setStg3OnOff(boolean v) { setBoolean(stg3OnOff, v, null); }

////////////////////////////////////////////////////////////////
// stg4EquigmentType
////////////////////////////////////////////////////////////////
  public static final Property stg4EquigmentType = newProperty(Flags.READONLY, BRedHeatingEquipmentTypeEnum.DEFAULT, null);

  public BEnum getStg4EquigmentType() { return (BEnum)get(stg4EquigmentType); }

  public void setStg4EquigmentType(BEnum v) { set(stg4EquigmentType, v, null); }

////////////////////////////////////////////////////////////////
// stg4Id
////////////////////////////////////////////////////////////////
  public static final Property stg4Id = newProperty(Flags.READONLY, 0, null);

  public int getStg4Id() { return getInt(stg4Id); }

  public void setStg4Id(int v) { setInt(stg4Id, v, null); }

////////////////////////////////////////////////////////////////
// stg4OnOff
////////////////////////////////////////////////////////////////

  public static final Property stg4OnOff = newProperty(Flags.READONLY, false, ON_OFF);

  public boolean getStg4OnOff() { return getBoolean(stg4OnOff); }

  public void setStg4OnOff(boolean v) { setBoolean(stg4OnOff, v, null); }

////////////////////////////////////////////////////////////////
// stg5EquigmentType
////////////////////////////////////////////////////////////////
  public static final Property stg5EquigmentType = newProperty(Flags.READONLY, BRedHeatingEquipmentTypeEnum.DEFAULT, null);

  public BEnum getStg5EquigmentType() { return (BEnum)get(stg5EquigmentType); }

  public void setStg5EquigmentType(BEnum v) { set(stg5EquigmentType, v, null); }

////////////////////////////////////////////////////////////////
// stg5Id
////////////////////////////////////////////////////////////////
  public static final Property stg5Id = newProperty(Flags.READONLY, 0, null);

  public int getStg5Id() { return getInt(stg5Id); }

  public void setStg5Id(int v) { setInt(stg5Id, v, null); }

////////////////////////////////////////////////////////////////
// stg5OnOff
////////////////////////////////////////////////////////////////

  public static final Property stg5OnOff = newProperty(Flags.READONLY, false, ON_OFF);

  public boolean getStg5OnOff() { return getBoolean(stg5OnOff); }

  public void setStg5OnOff(boolean v) { setBoolean(stg5OnOff, v, null); }

////////////////////////////////////////////////////////////////
// stg6EquigmentType
////////////////////////////////////////////////////////////////
  public static final Property stg6EquigmentType = newProperty(Flags.READONLY, BRedHeatingEquipmentTypeEnum.DEFAULT, null);

  public BEnum getStg6EquigmentType() { return (BEnum)get(stg6EquigmentType); }

  public void setStg6EquigmentType(BEnum v) { set(stg6EquigmentType, v, null); }

////////////////////////////////////////////////////////////////
// stg6Id
////////////////////////////////////////////////////////////////
  public static final Property stg6Id = newProperty(Flags.READONLY, 0, null);

  public int getStg6Id() { return getInt(stg6Id); }

  public void setStg6Id(int v) { setInt(stg6Id, v, null); }

////////////////////////////////////////////////////////////////
// stg6OnOff
////////////////////////////////////////////////////////////////

  public static final Property stg6OnOff = newProperty(Flags.READONLY, false, ON_OFF);

  public boolean getStg6OnOff() { return getBoolean(stg6OnOff); }

  public void setStg6OnOff(boolean v) { setBoolean(stg6OnOff, v, null); }

////////////////////////////////////////////////////////////////
// force7
////////////////////////////////////////////////////////////////
  public static final Property force7 = newProperty(Flags.READONLY, 0, null);

  /**
   * force7 to force10 are copied unchanged from the frame and written back unchanged by
   * toRnpFrame.
   */
  public int getForce7() { return getInt(force7); }

  public void setForce7(int v) { setInt(force7, v, null); }

////////////////////////////////////////////////////////////////
// force8
////////////////////////////////////////////////////////////////
  public static final Property force8 = newProperty(Flags.READONLY, 0, null);

  public int getForce8() { return getInt(force8); }

  public void setForce8(int v) { setInt(force8, v, null); }

////////////////////////////////////////////////////////////////
// force9
////////////////////////////////////////////////////////////////
  public static final Property force9 = newProperty(Flags.READONLY, 0, null);

  public int getForce9() { return getInt(force9); }

  public void setForce9(int v) { setInt(force9, v, null); }

////////////////////////////////////////////////////////////////
// force10
////////////////////////////////////////////////////////////////
  public static final Property force10 = newProperty(Flags.READONLY, 0, null);

  public int getForce10() { return getInt(force10); }

  public void setForce10(int v) { setInt(force10, v, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BRedHeatCoolDemand.class);

/////////////////////////////////////////////////////////////////
// Rnp
/////////////////////////////////////////////////////////////////
    @Override
  protected boolean controlledProp(Property p)
  {
    // Returns false for every property, so none of this component's properties are treated as
    // controlled.
    return false;
  }

  @Override
  protected int getRnpMsgClass()
  {
    // Message-class code for heat/cool demand frames; toRnpFrame builds the matching
    // RnpHeatCoolDemand.
    return RNP_HEAT_COOL_DEMAND;
  }

  @Override
  protected void doReceivedUpdate(RnpFrame frm)
  {
    // The cast requires the frame to be an RnpHeatCoolDemand; any other frame type throws
    // ClassCastException before any property changes.
    RnpHeatCoolDemand tfrm = (RnpHeatCoolDemand)frm;

    setDemandStage(BRedDemandStageEnum.makeFromRaw(tfrm.demandStage));
    setDemand(tfrm.demand);
    setFanDelay(tfrm.fanDelay);
    setFailSafeEnable(tfrm.failSafeEnable);

    // The mode is written into the existing status enum through setStatusElem rather than by
    // replacing the property. It has to come before the stage count at the end of this method,
    // which reads the mode back through getMode.
    setStatusElem(getMode(), BRedSysModeEnum.makeFromRaw(tfrm.mode));

    setMultiMode(tfrm.multiMode);
    setMultiDemand(tfrm.multiDemand);
    setFanOverrun(tfrm.fanOverrun);
    setOnOff(tfrm.onOff);
    // Each raw equipment type goes through the frame's makeEquipmentType rather than a direct enum
    // lookup; the result is stored as a plain BEnum.
    setStg1EquigmentType(tfrm.makeEquipmentType(tfrm.stg1EquigmentType));
    setStg1Id(tfrm.stg1Id);
    setStg1OnOff(tfrm.stg1OnOff);
    setStg2EquigmentType(tfrm.makeEquipmentType(tfrm.stg2EquigmentType));
    setStg2Id(tfrm.stg2Id);
    setStg2OnOff(tfrm.stg2OnOff);
    setStg3EquigmentType(tfrm.makeEquipmentType(tfrm.stg3EquigmentType));
    setStg3Id(tfrm.stg3Id);
    setStg3OnOff(tfrm.stg3OnOff);
    setStg4EquigmentType(tfrm.makeEquipmentType(tfrm.stg4EquigmentType));
    setStg4Id(tfrm.stg4Id);
    setStg4OnOff(tfrm.stg4OnOff);
    setStg5EquigmentType(tfrm.makeEquipmentType(tfrm.stg5EquigmentType));
    setStg5Id(tfrm.stg5Id);
    setStg5OnOff(tfrm.stg5OnOff);
    setStg6EquigmentType(tfrm.makeEquipmentType(tfrm.stg6EquigmentType));
    setStg6Id(tfrm.stg6Id);
    setStg6OnOff(tfrm.stg6OnOff);

    // Copied as-is; nothing else in this method reads the force fields.
    setForce7(tfrm.force7);
    setForce8(tfrm.force8);
    setForce9(tfrm.force9);
    setForce10(tfrm.force10);

    //# set the demand level percent value
    setStatusElem(getDemandLevel(), ((double)tfrm.demand)/2);

    // Update Status Value FACETS with up-to-date demand level
    String facet = "";
    // Maps demand codes 248 to 253 to a label for the "sv" facet; every other value leaves the
    // label empty. For example, demand 250 gives a demandLevel of 125.0 labelled airFilterFanOnly,
    // while demand 100 gives 50.0 with no label.
    switch (tfrm.demand)
    {
        case 248:
            facet =  "offWithBackup";
            break;
        case 249:
            facet =  "airFilterAllOff";
            break;
        case 250:
            facet =  "airFilterFanOnly";
            break;
        case 251:
            facet =  "airFilterDamperOnly";
            break;
        case 252:
            facet =  "forceNotTest";
            break;
        case 253:
            facet =  "forceTest";
            break;
    }

    // Ordinary demand: a label left on the status by an earlier special code is removed while the
    // status bits are kept. The status is rebuilt only when a label is actually present.
    if (facet.length() == 0)
    {
        BStatus status = getDemandLevel().getStatus();
        if (status.gets("sv", "").length() != 0)
        {
            BFacets newFacets = BFacets.makeRemove(status.getFacets(), "sv");
            getDemandLevel().setStatus(BStatus.make(status.getBits(), newFacets));
        }
    }
    else
    {
        // Special code: puts the label under the "sv" key on the current demandLevel status, built
        // from the existing status.
        BStatus status = getDemandLevel().getStatus();
        getDemandLevel().setStatus(BStatus.make(status, "sv", facet));
    }

    // The count follows demandStage: stage N means stages below N are on, and stage N's own flag
    // decides whether it counts too. For example, demandStage 3 with stg3OnOff false gives 2, and
    // with it true gives 3. A demandStage outside 1 to 6, including 0, leaves the count at 0.
    int stagesOn = 0;

    //# set the number of stages on
    switch (tfrm.demandStage)
    {
        case 1:
            if (tfrm.stg1OnOff)
                stagesOn = 1;
            else
                stagesOn = 0;
            break;
        case 2:
            if (tfrm.stg2OnOff)
                stagesOn = 2;
            else
                stagesOn = 1;
            break;
        case 3:
            if (tfrm.stg3OnOff)
                stagesOn = 3;
            else
                stagesOn = 2;
            break;
        case 4:
            if (tfrm.stg4OnOff)
                stagesOn = 4;
            else
                stagesOn = 3;
            break;
        case 5:
            if (tfrm.stg5OnOff)
                stagesOn = 5;
            else
                stagesOn = 4;
            break;
        case 6:
            if (tfrm.stg6OnOff)
                stagesOn = 6;
            else
                stagesOn = 5;
            break;
    }

    // mode ordinal 2 counts the stages as cooling
    if (getMode().getValue().getOrdinal() == BRedSysModeEnum.COOL)
    {
        // In cool mode the count goes to coolStagesOn and heatStagesOn is zeroed, so at most one
        // of the pair is nonzero.
        setStatusElem(getCoolStagesOn(), stagesOn);
        setStatusElem(getHeatStagesOn(), 0.0);
    }
    else
    {
        // Every other mode ordinal books the count as heating and zeroes coolStagesOn.
        setStatusElem(getHeatStagesOn(), stagesOn);
        setStatusElem(getCoolStagesOn(), 0.0);
    }
  }

  @Override
  public RnpFrame toRnpFrame()
  {
    // Builds a fresh frame from the stored raw fields only. The derived demandLevel, heatStagesOn
    // and coolStagesOn are not sent.
    RnpHeatCoolDemand tfrm = new RnpHeatCoolDemand();

    // Sends the ordinal of the stored stage enum.
    tfrm.demandStage = getDemandStage().getOrdinal();
    tfrm.demand = getDemand();
    tfrm.fanDelay = getFanDelay();
    tfrm.failSafeEnable = getFailSafeEnable();

    // The mode comes from the ordinal of the enum inside the mode status value, not from its
    // status bits.
    tfrm.mode = getMode().getValue().getOrdinal();

    tfrm.multiMode = getMultiMode();
    tfrm.multiDemand = getMultiDemand();
    tfrm.fanOverrun = getFanOverrun();
    tfrm.onOff = getOnOff();

    // Each equipment type is sent as the ordinal of whatever BEnum is currently stored for that
    // stage.
    tfrm.stg1EquigmentType = getStg1EquigmentType().getOrdinal();
    tfrm.stg1Id = getStg1Id();
    tfrm.stg1OnOff = getStg1OnOff();
    tfrm.stg2EquigmentType = getStg2EquigmentType().getOrdinal();
    tfrm.stg2Id = getStg2Id();
    tfrm.stg2OnOff = getStg2OnOff();
    tfrm.stg3EquigmentType = getStg3EquigmentType().getOrdinal();
    tfrm.stg3Id = getStg3Id();
    tfrm.stg3OnOff = getStg3OnOff();
    tfrm.stg4EquigmentType = getStg4EquigmentType().getOrdinal();
    tfrm.stg4Id = getStg4Id();
    tfrm.stg4OnOff = getStg4OnOff();
    tfrm.stg5EquigmentType = getStg5EquigmentType().getOrdinal();
    tfrm.stg5Id = getStg5Id();
    tfrm.stg5OnOff = getStg5OnOff();
    tfrm.stg6EquigmentType = getStg6EquigmentType().getOrdinal();
    tfrm.stg6Id = getStg6Id();
    tfrm.stg6OnOff = getStg6OnOff();

    tfrm.force7 = getForce7();
    tfrm.force8 = getForce8();
    tfrm.force9 = getForce9();
    tfrm.force10 = getForce10();

    return tfrm;
  }
}
