package com.honeywell.redlink.datatypes;

import com.honeywell.redlink.BRedMsgClass;
import com.honeywell.redlink.message.RnpFrame;
import com.honeywell.redlink.message.RnpHumidifierSetPoints;
import com.honeywell.redlink.util.RedlinkConst;

import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/*
 * Humidifier Setpoints
 */
public class BRedHumidifierSetPoints extends BRedMsgClass {

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
// Property "humiditySetpoint"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>humiditySetpoint</code> property.
   * @see #getHumiditySetpoint
   * @see #setHumiditySetpoint
   */
  public static final Property humiditySetpoint = newProperty(0, new BStatusNumeric(0.0), RedlinkConst.FACETS_HUMIDITY);
  
  /**
   * Get the <code>humiditySetpoint</code> property.
   * @see #humiditySetpoint
   */
  public BStatusNumeric getHumiditySetpoint() { return (BStatusNumeric)get(humiditySetpoint); }
  
  /**
   * Set the <code>humiditySetpoint</code> property.
   * @see #humiditySetpoint
   */
  public void setHumiditySetpoint(BStatusNumeric v) { set(humiditySetpoint, v, null); }
  
////////////////////////////////////////////////////////////////
// Property "upperLimit"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>upperLimit</code> property.
   * @see #getUpperLimit
   * @see #setUpperLimit
   */
  public static final Property upperLimit = newProperty(Flags.READONLY, new BStatusNumeric(0.0), RedlinkConst.FACETS_HUMIDITY);
  
  /**
   * Get the <code>upperLimit</code> property.
   * @see #upperLimit
   */
  public BStatusNumeric getUpperLimit() { return (BStatusNumeric)get(upperLimit); }
  
  /**
   * Set the <code>upperLimit</code> property.
   * @see #upperLimit
   */
  public void setUpperLimit(BStatusNumeric v) { set(upperLimit, v, null); }
  
////////////////////////////////////////////////////////////////
// Property "lowerLimit"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>lowerLimit</code> property.
   * @see #getLowerLimit
   * @see #setLowerLimit
   */
  public static final Property lowerLimit = newProperty(Flags.READONLY, new BStatusNumeric(0.0), RedlinkConst.FACETS_HUMIDITY);
  
  /**
   * Get the <code>lowerLimit</code> property.
   * @see #lowerLimit
   */
  public BStatusNumeric getLowerLimit() { return (BStatusNumeric)get(lowerLimit); }
  
  /**
   * Set the <code>lowerLimit</code> property.
   * @see #lowerLimit
   */
  public void setLowerLimit(BStatusNumeric v) { set(lowerLimit, v, null); }
  
////////////////////////////////////////////////////////////////
// Property "spValid"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>spValid</code> property.
   * @see #getSpValid
   * @see #setSpValid
   */
  public static final Property spValid = newProperty(Flags.READONLY, new BStatusBoolean(), null);
  
  /**
   * Get the <code>spValid</code> property.
   * @see #spValid
   */
  public BStatusBoolean getSpValid() { return (BStatusBoolean)get(spValid); }
  
  /**
   * Set the <code>spValid</code> property.
   * @see #spValid
   */
  public void setSpValid(BStatusBoolean v) { set(spValid, v, null); }
  
////////////////////////////////////////////////////////////////
// Property "changeable"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>changeable</code> property.
   * @see #getChangeable
   * @see #setChangeable
   */
  public static final Property changeable = newProperty(Flags.READONLY, new BStatusBoolean(), null);
  
  /**
   * Get the <code>changeable</code> property.
   * @see #changeable
   */
  public BStatusBoolean getChangeable() { return (BStatusBoolean)get(changeable); }
  
  /**
   * Set the <code>changeable</code> property.
   * @see #changeable
   */
  public void setChangeable(BStatusBoolean v) { set(changeable, v, null); }
  
////////////////////////////////////////////////////////////////
// Property "configured"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>configured</code> property.
   * @see #getConfigured
   * @see #setConfigured
   */
  public static final Property configured = newProperty(Flags.READONLY, new BStatusBoolean(), null);
  
  /**
   * Get the <code>configured</code> property.
   * @see #configured
   */
  public BStatusBoolean getConfigured() { return (BStatusBoolean)get(configured); }
  
  /**
   * Set the <code>configured</code> property.
   * @see #configured
   */
  public void setConfigured(BStatusBoolean v) { set(configured, v, null); }
  
////////////////////////////////////////////////////////////////
// Property "enableable"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>enableable</code> property.
   * @see #getEnableable
   * @see #setEnableable
   */
  public static final Property enableable = newProperty(Flags.READONLY, new BStatusBoolean(), null);
  
  /**
   * Get the <code>enableable</code> property.
   * @see #enableable
   */
  public BStatusBoolean getEnableable() { return (BStatusBoolean)get(enableable); }
  
  /**
   * Set the <code>enableable</code> property.
   * @see #enableable
   */
  public void setEnableable(BStatusBoolean v) { set(enableable, v, null); }
  
////////////////////////////////////////////////////////////////
// Property "enabled"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>enabled</code> property.
   * @see #getEnabled
   * @see #setEnabled
   */
  public static final Property enabled = newProperty(0, new BStatusBoolean(), null);
  
  /**
   * Get the <code>enabled</code> property.
   * @see #enabled
   */
  public BStatusBoolean getEnabled() { return (BStatusBoolean)get(enabled); }
  
  /**
   * Set the <code>enabled</code> property.
   * @see #enabled
   */
  public void setEnabled(BStatusBoolean v) { set(enabled, v, null); }
  
////////////////////////////////////////////////////////////////
// Property "deadBand"
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>deadBand</code> property.
   * @see #getDeadBand
   * @see #setDeadBand
   */
  public static final Property deadBand = newProperty(0, new BStatusNumeric(0.0), RedlinkConst.FACETS_HUMIDITY);
  
  /**
   * Get the <code>deadBand</code> property.
   * @see #deadBand
   */
  public BStatusNumeric getDeadBand() { return (BStatusNumeric)get(deadBand); }
  
  /**
   * Set the <code>deadBand</code> property.
   * @see #deadBand
   */
  public void setDeadBand(BStatusNumeric v) { set(deadBand, v, null); }
  
////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  /**
   * TYPE must be the Type loaded for this exact class; getType returns it, and the slots declared
   * above belong to it.
   */
  public static final Type TYPE = Sys.loadType(BRedHumidifierSetPoints.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
  
/* ---------------------------------------------------- */
/* Methods                                              */
/* ---------------------------------------------------- */

	/**
	   * Return true if the given property is a controlled property.
	 * @param prop
	   */
	protected boolean controlledProp(Property prop){
		// Only the three slots declared without READONLY are controlled: humiditySetpoint, enabled
		// and deadBand. The limits and the status flags are read-only and only ever filled from
		// received frames.
		boolean result = false;
		if (prop == this.humiditySetpoint){
			result = true;
		}
		else if (prop == this.enabled){
			result = true;
		}
		else if (prop == this.deadBand) {
			result = true;
		}
		return result;
	}

	protected boolean isLongInstance(){
		return true;
	}

	/**
	   * Return the RNP 'class' of this.
	   */
	protected int getRnpMsgClass(){
		return RNP_HUMIDIFIER_SET_POINTS;
	}

	/**
	   * This is called for BRedMsgClass descendants to update their GETTER values from an incoming frame
	   */
	protected void doReceivedUpdate(RnpFrame frm){
		// The frame must be an RnpHumidifierSetPoints; any other RnpFrame subclass fails here with
		// a ClassCastException before a slot is touched.
		RnpHumidifierSetPoints rnpMsg = (RnpHumidifierSetPoints)frm;
		// The frame carries twice the displayed humidity value, so a wire value of 90 shows as 45.
		// The two limits below use the same scaling.
		setStatusElem(this.getHumiditySetpoint(), rnpMsg.humiditySetpoint / 2);
		setStatusElem(this.getUpperLimit(), rnpMsg.upperLimit / 2);
		setStatusElem(this.getLowerLimit(), rnpMsg.lowerLimit / 2);
		setStatusElem(this.getSpValid(), rnpMsg.spValid);
		setStatusElem(this.getChangeable(), rnpMsg.changeable);
		setStatusElem(this.getConfigured(), rnpMsg.configured);
		setStatusElem(this.getEnableable(), rnpMsg.enableable);

		boolean enbld = this.getEnabled().getValue();	//read-back value remains the same unless the frame says 1 or 2
		// Enabled arrives as 1 for off and 2 for on. Any other value keeps the previous read-back
		// unchanged, as the comment above says.
		if ( rnpMsg.enabled == 1 ) {
			enbld = false;
		}
		if ( rnpMsg.enabled == 2 ) {
			enbld = true;
		}
		setStatusElem(this.getEnabled(), enbld);

		double dbd;
		// 0xff in the deadband byte means no value; it is stored as NaN so the status numeric
		// shows it as missing instead of 127.
		if ( rnpMsg.deadBand == 0xff ) {
			dbd = Double.NaN;
		} else {
			// Half steps, as toRnpFrame sends them: a wire value of 5 becomes a deadband of 2.5.
			dbd = rnpMsg.deadBand / 2.0;
		}
		setStatusElem(this.getDeadBand(), dbd);

	}

	/**
	   * This is called for BRedMsgClass descendants to convert themselves into an RnpFrame for sending.
	   */
	public RnpFrame toRnpFrame() {
		RnpHumidifierSetPoints rnpMsg = new RnpHumidifierSetPoints();
		// The cast binds to getNumeric() before the multiply, so the fraction is dropped first. A
		// setpoint of 45.5 is sent as 90, and 45 is sent as 90 as well.
		rnpMsg.humiditySetpoint = (int) this.getHumiditySetpoint().getNumeric() * 2;
		// Read-only values are not written back to the device; they are sent as zero or false, and
		// only the three controlled slots carry real data.
		rnpMsg.upperLimit = 0;
		rnpMsg.lowerLimit = 0;
		rnpMsg.spValid = false;
		rnpMsg.changeable = false;
		rnpMsg.configured = false;
		rnpMsg.enableable = false;
		// Maps false to 1 (off) and true to 2 (on), the same codes doReceivedUpdate accepts. Zero
		// is never sent.
		rnpMsg.enabled = (this.getEnabled().getBoolean() ? 1 : 0) + 1;	//1 = Off, 2 = On
		double dbd = this.getDeadBand().getNumeric();
		// NaN goes out as the 0xff no-value marker, so a deadband that was received as 0xff is
		// sent back the same way. Otherwise, 2.5 becomes 5; the cast here applies after the
		// multiply, so half steps survive.
		rnpMsg.deadBand = Double.isNaN(dbd) ? 0xff : (int) (dbd * 2);

		return rnpMsg;
	}

}
