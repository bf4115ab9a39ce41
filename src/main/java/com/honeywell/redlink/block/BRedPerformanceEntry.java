package com.honeywell.redlink.block;

import com.honeywell.redlink.enums.BRedTempPerfParmIdEnum;

import javax.baja.sys.BAbsTime;
import javax.baja.sys.BFacets;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

/**
 *  The BRedPerformanceEntry class represents a single
 *  page of performance values.
 *
 */
public class BRedPerformanceEntry
    extends BRedBlockEntry
{
 ////////////////////////////////////////////////////////////////
 // TimeStamp
 ////////////////////////////////////////////////////////////////

    /**
     * Slot for the {@code timeStamp} property.
     * @see com.honeywell.redlink.block.BRedPerformanceEntry#getTimeStamp
     * @see com.honeywell.redlink.block.BRedPerformanceEntry#setTimeStamp
     */
    public static final Property timeStamp = newProperty(Flags.READONLY, BAbsTime.DEFAULT, null);

    /**
     * Get the {@code timeStamp} property.
     * @see com.honeywell.redlink.block.BRedPerformanceEntry#timeStamp
     */
    public BAbsTime getTimeStamp() { return (BAbsTime)get(timeStamp); }

    /**
     * Set the {@code timeStamp} property.
     * @see com.honeywell.redlink.block.BRedPerformanceEntry#timeStamp
     */
    public void setTimeStamp(BAbsTime v) { set(timeStamp, v, null); }

 ////////////////////////////////////////////////////////////////
 // Type
 ////////////////////////////////////////////////////////////////
    public static final Type TYPE = Sys.loadType(BRedPerformanceEntry.class);

    /**
     * @return the <code>Type</code> for this
     *         object.
     */
    public Type getType() { return TYPE; }
    
    /**
     * Adds one parameter and value pair as a new fault field child. When units is BUnit.NULL the
     * value gets no facets; otherwise it is shown in those units with 2 decimal places.
     */
    public void addEntry(BRedTempPerfParmIdEnum parameter, float value, BUnit units)
    {
        BRedFaultField ff = new BRedFaultField();
        ff.setParameter(parameter);
        ff.setValue(value);
        if (units != BUnit.NULL)
            ff.setFacets(BRedFaultField.value, BFacets.makeNumeric(units,2));
        // The trailing ? lets the framework pick a unique slot name, so repeated calls do not
        // clash.
        add("p?", ff);
    }
}
