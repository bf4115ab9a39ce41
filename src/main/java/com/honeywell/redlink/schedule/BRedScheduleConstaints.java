/*
 * Holds the setpoint limits and the deadband for a schedule in the current display unit.
 * BRedSchedule uses heatUpperLimit and coolLowerLimit to decide whether entry setpoints need
 * converting after a unit change. `forceDefaults` resets all three values to fixed fahrenheit or
 * celsius defaults.
 */
package com.honeywell.redlink.schedule;

import com.honeywell.redlink.enums.BRedDisplayUnitsEnum;

import javax.baja.sys.BFacets;
import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BRedScheduleConstaints
        extends BStruct {


//region Properties
  ////////////////////////////////////////////////////////////////
  // property heatUpperLimit
  ////////////////////////////////////////////////////////////////
  public static final Property heatUpperLimit = newProperty(0, 90f, null);

  public float getHeatUpperLimit() {
    return getFloat(heatUpperLimit);
  }


  public void setHeatUpperLimit(float v) {
    setFloat(heatUpperLimit, v, null);
  }


  ////////////////////////////////////////////////////////////////
  // property coolLowerLimit
  ////////////////////////////////////////////////////////////////
  public static final Property coolLowerLimit = newProperty(0, 50f, null);


  public float getCoolLowerLimit() {
    return getFloat(coolLowerLimit);
  }

  public void setCoolLowerLimit(float v) {
    setFloat(coolLowerLimit, v, null);
  }


  ////////////////////////////////////////////////////////////////
  // property deadband
  ////////////////////////////////////////////////////////////////
  public static final Property deadband = newProperty(0, 3f, BFacets.makeNumeric(null, 1, 0D, 9D));

  public float getDeadband() {
    return getFloat(deadband);
  }

  public void setDeadband(float v) {
    setFloat(deadband, v, null);
  }

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////
  @Override
  public Type getType() {
    return TYPE;
  }


  static Class constraintsClass;

  /**
   * The lookup returns the component type of the named array class, which is this struct's own
   * class, and it is cached in constraintsClass.
   */
  public static final Type TYPE = Sys.loadType( constraintsClass == null ? (constraintsClass = loadClass("[Lcom.honeywell.redlink.schedule.BRedScheduleConstaints;", false)) : constraintsClass);

//endregion Properties

//region Attributes
//endregion Attributes

//region Construction
//endregion Construction

//region Functions

  public void forceDefaults(BRedDisplayUnitsEnum unit) {
      // Any values the user has edited are overwritten. Every unit other than fahrenheit receives
      // the celsius set of 32, 10 and 2.
      if(unit == BRedDisplayUnitsEnum.fahrenheit) {
        setHeatUpperLimit(90f);
        setCoolLowerLimit(50f);
        // The int 3 widens to float 3.0, which matches the property's default.
        setDeadband(3);
      } else {
        setHeatUpperLimit(32f);
        setCoolLowerLimit(10f);
        setDeadband(2f);
      }
    }

  // Loads the named class; for an array class name the component type is returned unless isArray is set.
  static Class loadClass(String className, boolean isArray) {
    try {
      Class cls = Class.forName(className);
      if (!isArray)
        cls = cls.getComponentType();
      return cls;
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

//endregion Functions


}
