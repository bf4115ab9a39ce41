/*
 * Decodes and encodes a thermostat UI status frame laid out as signed temperature bytes, packed
 * bit fields and humidity bytes, all held in public fields. The stream constructor fills the
 * fields through fromInputStream, and toOutputStream writes the same layout back, except that the
 * outdoor and display temperatures are always sent as NOT_AVAILABLE and one bit of byte 18 is
 * written as zero. The remaining methods turn raw codes into status values for points or text for
 * the trace. displayUnits selects Celsius half-degree scaling, and sentinel codes become NaN with
 * ok or fault status.
 */
package com.honeywell.redlink.message;

import com.honeywell.redlink.enums.BRedSetpointStatusEnum;
import com.honeywell.redlink.enums.BRedSysSwitchEnum;
import com.tridium.ndriver.io.TypedInputStream;
import com.tridium.ndriver.io.TypedOutputStream;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusString;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BTime;

public class RnpThermostatUiData
		extends RnpFrame {

	/**
	 * Sentinels are compared against the raw byte masked to 0..255, so a signed read of -128
	 * matches NOT_AVAILABLE and -127 matches SENSOR_FAULT.
	 */
	public static final int NOT_AVAILABLE = 128;
	public static final int SENSOR_FAULT = 129;
	/**
	 * Used as the not-available code for the heat and cool setpoints; a signed read of -1 masks to
	 * 255 and matches.
	 */
	public static final int NO_CHANGE = 255;

	/**
	 * Passed only where the matching check flag is false, so the short-circuit in the checks means
	 * it is never actually compared.
	 */
	public static final int VAC_NOT_ALLOWED = 0;


	/**
	 * displayUnits is a single bit: 0 means Fahrenheit and any other value means Celsius.
	 */
	public boolean isCelsius() {
		return this.displayUnits != 0;
	}

	public boolean isFahrenheit() {
		return this.displayUnits == 0;
	}


	public BStatusNumeric getOaTemperatureValue() {

		// The sentinel test uses the masked byte, but the conversion below uses the signed value,
		// so negative Celsius readings keep their sign.
		int tC = this.outdoorTemp & 0xFF;
		if (tC == NOT_AVAILABLE)
			return new BStatusNumeric(Double.NaN, BStatus.ok);
		else if (tC == SENSOR_FAULT)
			return new BStatusNumeric(Double.NaN, BStatus.fault);

		double v;

		// Celsius is in half degrees, so 45 gives 22.5 and -5 gives -2.5. In Fahrenheit, 32 is
		// added, so 40 gives 72.0.
		if (this.isCelsius())
			v = this.outdoorTemp / 2.0;
		else
			v = (double) (this.outdoorTemp + 32);

		return new BStatusNumeric(v, BStatus.ok);
	}

	/**
	 * Text form for the trace: sentinels become words, and any other value becomes the
	 * Double.toString of the converted reading.
	 */
	String oaTempToString() {

		int tC = this.outdoorTemp & 0xFF;
		if (tC == NOT_AVAILABLE)
			return "NotAvailiable";
		else if (tC == SENSOR_FAULT)
			return "SensorFault";

		double v;

		if (this.isCelsius())
			v = (double) (this.outdoorTemp / 2);
		else
			v = (double) (this.outdoorTemp + 32);

		return Double.toString(v) ;

	}

	/**
	 * Applies no sentinel checks, so every raw value is converted.
	 */
	public BStatusNumeric getTemperatureValue(int val) {
		return getTemperatureValue(val, false, 0, false, 0);
	}

	/**
	 * Checks both the not-available and the sensor-fault codes.
	 */
	public BStatusNumeric getTemperatureValue(int val, int NA, int SF) {
		return getTemperatureValue(val, true, NA, true, SF);
	}

	/**
	 * Checks only the not-available code.
	 */
	public BStatusNumeric getTemperatureValue(int val, int NA) {
		return getTemperatureValue(val, true, NA, false, 0);
	}

	/**
	 * Unlike the outdoor reading, Fahrenheit values are taken as they are, with no offset: raw 72
	 * gives 72.0. With isNa set and NA 255, a raw -1 masks to 255 and gives NaN with ok status.
	 */
	public BStatusNumeric getTemperatureValue(int val, boolean isNa, int NA, boolean isSf, int SF) {

		int tC = val & 0xFF;
		if (isNa && (tC == NA))
			return new BStatusNumeric(Double.NaN, BStatus.ok);
		else if (isSf && (tC == SF))
			return new BStatusNumeric(Double.NaN, BStatus.fault);

		double v;

		// Celsius is in half degrees: 45 gives 22.5.
		if (this.isCelsius())
			v = val / 2.0;
		else
			v = (double) (val);

		return new BStatusNumeric(v, BStatus.ok);
	}

	/**
	 * Trace counterpart of getTemperatureValue: a false flag disables that code's check, and any
	 * other value becomes the Double.toString of the converted reading.
	 */
	String tempToString(int val, boolean isNa, int NA, boolean isSf, int SF) {

		int tC = val & 0xFF;
		if (isNa && (tC == NA))
			return "NotAvailiable";
		else if (isSf && (tC == SF))
			return "SensorFault";

		double v;

		if (this.isCelsius())
			v = (double) (val / 2);
		else
			v = (double) (val);

		return Double.toString(v) ;

	}

	/**
	 * The status is always ok, even for hold.
	 */
	public BStatusString getNextPeriod(int val) {
		return new BStatusString(periodToString(val), BStatus.ok);
	}

	// Periods are counted in 15 minute steps; 127 means hold.
	public String periodToString(int val) {

		if (val == 127)
			return "hold";

		// Raw 30 gives 450 minutes, which becomes a time of 7 hours 30 minutes.
		int min = val * 15;
		return BTime.make(min / 60, min % 60, 0).toString(null);
	}

	/**
	 * Always checks both codes and does no scaling; the value returned is always a BStatusNumeric,
	 * with NaN for either sentinel.
	 */
	public BStatusValue getHumidityValue(int val, int NA, int SF) {

		int tC = val & 0xFF;
		if (tC == NA)
			return new BStatusNumeric(Double.NaN, BStatus.ok);
		else if (tC == SF)
			return new BStatusNumeric(Double.NaN, BStatus.fault);

		double v = val;

		return new BStatusNumeric(v, BStatus.ok);
	}

	String humidToString(int val, int NA, int SF) {

		int tC = val & 0xFF;
		if (tC == NA)
			return "NotAvailiable";
		else if (tC == SF)
			return "SensorFault";

		return Integer.toString(val) ;

	}



	/**
	 * Raw signed byte: half degrees in Celsius, or an offset from 32 in Fahrenheit; see
	 * getOaTemperatureValue.
	 */
	public int outdoorTemp;

	public int dispTemp;

	public int heatSetpoint;

	public int coolSetpoint;

	/**
	 * Single bit: 0 is Fahrenheit, and any other value is Celsius.
	 */
	public int displayUnits;

	public int statusHeat;

	public int statusCool;

	public boolean holdUntilCapable;

	public boolean scheduleCapable;

	public int vacationHold;

	public boolean dualSetpointStatus;

	/**
	 * 7-bit period code in 15-minute steps, where 127 means hold; shown through periodToString.
	 */
	public int heatNextPeriod;

	public boolean senseFromHereAllowed;

	public int coolNextPeriod;

	public int heatLowerSetptLimit;

	public int heatUpperSetptLimit;

	public int coolLowerSetptLimit;

	public int coolUpperSetptLimit;

	public int schedHeatSp;

	public int schedCoolSp;

	public boolean autoAllowed;

	public boolean coolAllowed;

	public boolean offAllowed;

	public boolean heatAllowed;

	public boolean emHeatAllowed;

	/**
	 * 3-bit code from byte 14, shown through BRedSysSwitchEnum in the trace.
	 */
	public int sysSwitch;

	public boolean obPolarity;

	public boolean lock;

	public boolean batteryStatus;

	public int deadband;

	public int outdoorHumid;

	public int indoorHumid;

	public boolean sensorAveraging;

	public int daylightSaving;

	public boolean utcTime;

	public boolean cancelVacHoldCapable;

	public boolean commercial;

	public int statSenseDispTemp;


	/**
	 * The static cache is shared by all instances, so the class is looked up once per loaded class
	 * rather than once per frame.
	 */
	public Class getMsgClassClass() {
		return cachedMsgClass != null ? cachedMsgClass : (cachedMsgClass = class_("[Lcom.honeywell.redlink.datatypes.BRedThermostatUiData;",
				false));
	}

	static Class cachedMsgClass;



	/**
	 * The byte indices in the bit reads follow the whole-byte reads: bytes 0-3 are temperatures
	 * and setpoints, 4-7 are packed, 8-13 are limits and schedule setpoints, 14-15 are packed,
	 * 16-17 are humidity, 18 is packed and 19 is the stat-sense temperature, 20 bytes in all.
	 * toOutputStream must keep the same order and positions.
	 */
	private final void fromInputStream(final TypedInputStream tis, int dlen) {
		outdoorTemp = tis.readSigned8();
		dispTemp = tis.readSigned8();
		heatSetpoint = tis.readSigned8();
		coolSetpoint = tis.readSigned8();
		displayUnits = tis.readBit(4, 7, 1);
		statusHeat = tis.readBit(4, 5, 2);
		statusCool = tis.readBit(4, 3, 2);
		holdUntilCapable = tis.readBooleanBit(4, 2, 1);
		scheduleCapable = tis.readBooleanBit(4, 1, 1);
		vacationHold = tis.readBit(5, 0, 9);
		dualSetpointStatus = tis.readBooleanBit(6, 7, 1);
		heatNextPeriod = tis.readBit(6, 0, 7);
		senseFromHereAllowed = tis.readBooleanBit(7, 7, 1);
		coolNextPeriod = tis.readBit(7, 0, 7);
		heatLowerSetptLimit = tis.readSigned8();
		heatUpperSetptLimit = tis.readSigned8();
		coolLowerSetptLimit = tis.readSigned8();
		coolUpperSetptLimit = tis.readSigned8();
		schedHeatSp = tis.readSigned8();
		schedCoolSp = tis.readSigned8();
		autoAllowed = tis.readBooleanBit(14, 7, 1);
		coolAllowed = tis.readBooleanBit(14, 6, 1);
		offAllowed = tis.readBooleanBit(14, 5, 1);
		heatAllowed = tis.readBooleanBit(14, 4, 1);
		emHeatAllowed = tis.readBooleanBit(14, 3, 1);
		sysSwitch = tis.readBit(14, 0, 3);
		obPolarity = tis.readBooleanBit(15, 6, 1);
		lock = tis.readBooleanBit(15, 5, 1);
		batteryStatus = tis.readBooleanBit(15, 4, 1);
		deadband = tis.readBit(15, 0, 4);
		outdoorHumid = tis.readUnsigned8();
		indoorHumid = tis.readUnsigned8();
		sensorAveraging = tis.readBooleanBit(18, 7, 1);
		daylightSaving = tis.readBit(18, 5, 2);
		utcTime = tis.readBooleanBit(18, 4, 1);
		cancelVacHoldCapable = tis.readBooleanBit(18, 2, 1);
		commercial = tis.readBooleanBit(18, 1, 1);
		statSenseDispTemp = tis.readSigned8();

		if (dlen <= 20) {

			return;

		}

	}

	/**
	 * Outdoor and display temperatures are always written as NOT_AVAILABLE whatever the fields
	 * hold. Bit 3 of byte 18, which the decoder does not store, is written as zero; every other
	 * field goes back to the position it was read from.
	 */
	public void toOutputStream(final TypedOutputStream tos) {
		tos.writeSigned8(NOT_AVAILABLE);
		tos.writeSigned8(NOT_AVAILABLE);
		tos.writeSigned8(this.heatSetpoint);
		tos.writeSigned8(this.coolSetpoint);
		tos.writeBit(displayUnits, 4, 7, 1);
		tos.writeBit(statusHeat, 4, 5, 2);
		tos.writeBit(statusCool, 4, 3, 2);
		tos.writeBooleanBit(holdUntilCapable, 4, 2, 1);
		tos.writeBooleanBit(scheduleCapable, 4, 1, 1);
		tos.writeBit(vacationHold, 5, 0, 9);
		tos.writeBooleanBit(dualSetpointStatus, 6, 7, 1);
		tos.writeBit(heatNextPeriod, 6, 0, 7);
		tos.writeBooleanBit(senseFromHereAllowed, 7, 7, 1);
		tos.writeBit(coolNextPeriod, 7, 0, 7);
		tos.writeSigned8(heatLowerSetptLimit);
		tos.writeSigned8(heatUpperSetptLimit);
		tos.writeSigned8(coolLowerSetptLimit);
		tos.writeSigned8(coolUpperSetptLimit);
		tos.writeSigned8(schedHeatSp);
		tos.writeSigned8(schedCoolSp);
		tos.writeBooleanBit(autoAllowed, 14, 7, 1);
		tos.writeBooleanBit(coolAllowed, 14, 6, 1);
		tos.writeBooleanBit(offAllowed, 14, 5, 1);
		tos.writeBooleanBit(heatAllowed, 14, 4, 1);
		tos.writeBooleanBit(emHeatAllowed, 14, 3, 1);
		tos.writeBit(sysSwitch, 14, 0, 3);
		tos.writeBooleanBit(obPolarity, 15, 6, 1);
		tos.writeBooleanBit(lock, 15, 5, 1);
		tos.writeBooleanBit(batteryStatus, 15, 4, 1);
		tos.writeBit(deadband, 15, 0, 4);
		tos.writeUnsigned8(outdoorHumid);
		tos.writeUnsigned8(indoorHumid);
		tos.writeBooleanBit(sensorAveraging, 18, 7, 1);
		tos.writeBit(daylightSaving, 18, 5, 2);
		tos.writeBooleanBit(utcTime, 18, 4, 1);
		tos.writeBit(0, 18, 3, 1);
		tos.writeBooleanBit(cancelVacHoldCapable, 18, 2, 1);
		tos.writeBooleanBit(commercial, 18, 1, 1);
		tos.writeSigned8(statSenseDispTemp);

	}

	public String className() {
		return "THERMOSTAT_UI_DATA";
	}

	/**
	 * Each field gets its own sentinel codes: setpoints use NO_CHANGE, limits and stat-sense
	 * temperature use NOT_AVAILABLE, humidity uses both 128 and 129, and schedule setpoints and
	 * deadband are printed without checks.
	 */
	protected void myTraceString(final StringBuffer sb) {
		sb.append("outdoorTemp         = ").append(this.oaTempToString()).append("\n");
		sb.append("dispTemp            = ").append(tempToString(this.dispTemp, true, NOT_AVAILABLE, true, SENSOR_FAULT)).append("\n");
		sb.append("heatSetpoint        = ").append(tempToString(this.heatSetpoint, true, NO_CHANGE, false, VAC_NOT_ALLOWED)).append("\n");
		sb.append("coolSetpoint        = ").append(tempToString(this.coolSetpoint, true, NO_CHANGE, false, VAC_NOT_ALLOWED)).append("\n");
		sb.append("displayUnits        = ").append(displayUnits == 0 ? "FAHRENHEIT" : "CELSIUS").append("\n");
		sb.append("statusHeat          = ").append(BRedSetpointStatusEnum.make(statusHeat)).append("\n");
		sb.append("statusCool          = ").append(BRedSetpointStatusEnum.make(statusCool)).append("\n");
		sb.append("holdUntilCapable    = ").append(holdUntilCapable).append("\n");
		sb.append("scheduleCapable     = ").append(scheduleCapable).append("\n");
		sb.append("vacationHold        = ").append(vacationHold).append("\n");
		sb.append("dualSetpointStatus  = ").append(dualSetpointStatus).append("\n");
		sb.append("heatNextPeriod      = ").append(periodToString(heatNextPeriod)).append("\n");
		sb.append("senseFromHereAllowed = ").append(senseFromHereAllowed).append("\n");
		sb.append("coolNextPeriod      = ").append(this.periodToString(coolNextPeriod)).append("\n");
		sb.append("heatLowerSetptLimit = ").append(tempToString(this.heatLowerSetptLimit, true, NOT_AVAILABLE, false, VAC_NOT_ALLOWED))
				.append("\n");
		sb.append("heatUpperSetptLimit = ").append(tempToString(this.heatUpperSetptLimit, true, NOT_AVAILABLE, false, VAC_NOT_ALLOWED))
				.append("\n");
		sb.append("coolLowerSetptLimit = ").append(tempToString(this.coolLowerSetptLimit, true, NOT_AVAILABLE, false, VAC_NOT_ALLOWED))
				.append("\n");
		sb.append("coolUpperSetptLimit = ").append(tempToString(this.coolUpperSetptLimit, true, NOT_AVAILABLE, false, VAC_NOT_ALLOWED))
				.append("\n");
		sb.append("schedHeatSp         = ").append(tempToString(this.schedHeatSp, false, VAC_NOT_ALLOWED, false, VAC_NOT_ALLOWED))
				.append("\n");
		sb.append("schedCoolSp         = ").append(tempToString(this.schedCoolSp, false, VAC_NOT_ALLOWED, false, VAC_NOT_ALLOWED))
				.append("\n");
		sb.append("autoAllowed         = ").append(autoAllowed).append("\n");
		sb.append("coolAllowed         = ").append(coolAllowed).append("\n");
		sb.append("offAllowed          = ").append(offAllowed).append("\n");
		sb.append("heatAllowed         = ").append(heatAllowed).append("\n");
		sb.append("emHeatAllowed       = ").append(emHeatAllowed).append("\n");
		sb.append("sysSwitch           = ").append(BRedSysSwitchEnum.make(sysSwitch)).append("\n");
		sb.append("obPolarity          = ").append(obPolarity).append("\n");
		sb.append("lock                = ").append(lock).append("\n");
		sb.append("batteryStatus       = ").append(batteryStatus).append("\n");
		sb.append("deadband            = ").append(tempToString(this.deadband, false, VAC_NOT_ALLOWED, false, VAC_NOT_ALLOWED))
				.append("\n");
		sb.append("outdoorHumid        = ").append(this.humidToString(this.outdoorHumid, NOT_AVAILABLE, SENSOR_FAULT)).append("\n");
		sb.append("indoorHumid         = ").append(this.humidToString(this.indoorHumid, NOT_AVAILABLE, SENSOR_FAULT)).append("\n");
		sb.append("sensorAveraging     = ").append(sensorAveraging).append("\n");
		sb.append("daylightSaving      = ").append(daylightSaving).append("\n");
		sb.append("utcTime             = ").append(utcTime).append("\n");
		sb.append("cancelVacHoldCapable= ").append(cancelVacHoldCapable).append("\n");
		sb.append("commercial          = ").append(commercial).append("\n");
		sb.append("statSenseDispTemp   = ").append(tempToString(this.statSenseDispTemp, true, NOT_AVAILABLE, false, VAC_NOT_ALLOWED))
				.append("\n");
	}

	/**
	 * Fixed at 24, whatever length was received.
	 */
	public int getDataLen() {
		return 24;
	}


	/**
	 * With as_array false the array descriptor is loaded and its element class is returned. A
	 * missing class is rethrown as the unchecked NoClassDefFoundError.
	 */
	static Class class_(final String ClassName, final boolean as_array) {
		try {
			Class c = Class.forName(ClassName);
			return as_array ? c : c.getComponentType();
		} catch (ClassNotFoundException e) {
			String msg = e.getMessage();
			throw new NoClassDefFoundError(msg);
		}
	}

	/**
	 * Fields start at 0 or false, so displayUnits reads as Fahrenheit until the caller sets values
	 * before encoding.
	 */
	public RnpThermostatUiData() {
		super(RNP_THERMOSTAT_UI_DATA);
	}


	public RnpThermostatUiData(final TypedInputStream tis, final int dlen) {
		super(RNP_THERMOSTAT_UI_DATA);

		// An empty payload leaves every field at its default, so it reads as Fahrenheit with all
		// readings 0.
		if (dlen == 0)
			return;


		fromInputStream(tis, dlen);
	}
}
