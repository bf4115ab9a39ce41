package com.honeywell.redlink.block;

import com.honeywell.redlink.enums.BRedTempPerfParmIdEnum;

import javax.baja.sys.BComponent;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 *  The BRedFaultField represents an individual
 *  fault field.
 *
 */
public class BRedFaultField
    extends BComponent
{
 ////////////////////////////////////////////////////////////////
 // Parameter
 ////////////////////////////////////////////////////////////////

    /**
     * Slot for the {@code parameter} property.
     * @see com.honeywell.redlink.block.BRedFaultField#getParameter
     * @see com.honeywell.redlink.block.BRedFaultField#setParameter
     */
    public static final Property parameter = newProperty(Flags.READONLY, BRedTempPerfParmIdEnum.DEFAULT, null);

    /**
     * Get the {@code parameter} property.
     * @see com.honeywell.redlink.block.BRedFaultField#parameter
     */
    public BRedTempPerfParmIdEnum getParameter() { return (BRedTempPerfParmIdEnum)get(parameter); }

    /**
     * Set the {@code parameter} property.
     * @see com.honeywell.redlink.block.BRedFaultField#parameter
     */
    public void setParameter(BRedTempPerfParmIdEnum v) { set(parameter, v, null); }

 ////////////////////////////////////////////////////////////////
 // Value
 ////////////////////////////////////////////////////////////////

    /**
     * Slot for the {@code value} property.
     * @see com.honeywell.redlink.block.BRedFaultField#getValue
     * @see com.honeywell.redlink.block.BRedFaultField#setValue
     */
    public static final Property value = newProperty(Flags.READONLY, 0.0F, null);

    /**
     * Get the {@code value} property.
     * @see com.honeywell.redlink.block.BRedFaultField#value
     */
    public float getValue() { return getFloat(value); }

    /**
     * Set the {@code value} property.
     * @see com.honeywell.redlink.block.BRedFaultField#value
     */
    public void setValue(float v) { setFloat(value, v, null); }

 ////////////////////////////////////////////////////////////////
 // Type
 ////////////////////////////////////////////////////////////////
    public static final Type TYPE = Sys.loadType(BRedFaultField.class);

    /**
     * @return the <code>Type</code> for this
     *         object.
     */
    public Type getType() { return TYPE; }
}
