/*
 * Models the temperature-performance log parameters as one int in which each of 24 bits stands for
 * one parameter, bit 0 to bit 23. Throughout the class an "ordinal" is that bit's mask value, such
 * as 0x10, not its index. Tag names come from a shared support table filled in a static block, and
 * getOrdinalFor turns a parameter enum into the matching mask. Values cross the wire as the raw
 * int and are stored as a hex string. make hands back the shared none instance for zero.
 */
package com.honeywell.redlink.datatypes;

import com.honeywell.redlink.enums.BRedTempPerfParmIdEnum;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import javax.baja.sys.BBitString;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Bits which model a bitwise data structure of temperature performance log parameters.
 */
public final class BRedPerformanceLogBits extends BBitString {

	
	/**
	 * Each constant is a single bit, 1 << i for i from 0 to 23, so the masks never overlap and any
	 * mix of them can be OR-ed into one int.
	 */
	static final int PERIOD_HEAT_RUNTIME = 0x0000_0001;
	static final int PERIOD_COOL_RUNTIME = 0x0000_0002;
	static final int PERIOD_HEAT_CYCLES = 0x0000_0004;
	static final int PERIOD_COOL_CYCLES = 0x0000_0008;
	static final int MAX_INDOOR_TEMPERATURE = 0x0000_0010;
	static final int MIN_INDOOR_TEMPERATURE = 0x0000_0020;
	static final int MAX_OUTDOOR_TEMPERATURE = 0x0000_0040;
	static final int MIN_OUTDOOR_TEMPERATURE = 0x0000_0080;
	static final int MAX_INDOOR_HUMIDITY = 0x0000_0100;
	static final int MIN_INDOOR_HUMIDITY = 0x0000_0200;
	static final int MAX_OUTDOOR_HUMIDITY = 0x0000_0400;
	static final int MIN_OUTDOOR_HUMIDITY = 0x0000_0800;
	static final int MAX_HEAT_DISCHARGE_TEMP = 0x0000_1000;
	static final int MIN_HEAT_DISCHARGE_TEMP = 0x0000_2000;
	static final int MAX_COOL_DISCHARGE_TEMP = 0x0000_4000;
	static final int MIN_COOL_DISCHARGE_TEMP = 0x0000_8000;
	static final int MAX_HEAT_DELTA_TEMP = 0x0001_0000;
	static final int MIN_HEAT_DELTA_TEMP = 0x0002_0000;
	static final int MAX_COOL_DELTA_TEMP = 0x0004_0000;
	static final int MIN_COOL_DELTA_TEMP = 0x0008_0000;
	static final int TOTAL_HEAT_RUNTIME = 0x0010_0000;
	static final int TOTAL_COOL_RUNTIME = 0x0020_0000;
	static final int TOTAL_HEAT_CYCLES = 0x0040_0000;
	static final int TOTAL_COOL_CYCLES = 0x0080_0000;
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //////////////////////////////////////////////////////////////////////////
  // Declarations
  //////////////////////////////////////////////////////////////////////////
  
  /** Internal bits value. */
  private int bits;
  
  /** Constructor. */
  private BRedPerformanceLogBits(int bits) { this.bits = bits; }
  
  /** Construct a BRedPerformanceLogBits for the specified bits. */
  public static final BRedPerformanceLogBits make(int bits) 
  { 
    // A zero mask reuses the shared none instance. equals compares only the bits, so callers still
    // see it as equal to any other empty value.
    if (bits == 0) return none;
    return new BRedPerformanceLogBits(bits); 
  }
  
  /** Get the bit for the specified ordinal mask. */
  public final boolean getBit(int ordinal) { return (bits & ordinal) != 0; }
  
  /** Get the bit mapped to the specified tag. */
  public final boolean getBit(String tag) { return getBit(tagToOrdinal(tag)); }
  
  /** Get the bit mask for this bit string. */
  public final int getBits() { return bits; }

////////////////////////////////////////////////////////////////
// Instance
////////////////////////////////////////////////////////////////
  
  /** Get the valid ordinal values for this bit string. */
  public final int[] getOrdinals()
  {
    // The count of 24 matches the masks declared above. toString walks only these, so a bit above
    // bit 23 is never displayed. Example: i = 4 gives 0x10, the maxIndoorTemperature bit.
    int[] ordinals = new int[24];
    for (int i=0; i<ordinals.length;++i) ordinals[i] = 1 << i;
    return ordinals;
  }

  /** Return if the specified ordinal is valid for this bit string. */
  public final boolean isOrdinal(int x)
  {
    // Lookups go to the shared support table, so they succeed only for the mask values registered
    // in the static block, not for bit indexes.
    return support.isOrdinal(x);
  }

  /** Map the under level ordinal to the programmatic tag name. */
  public final String getTag(int ordinal)
  {
    return support.getTag(ordinal);
  }

  /** Map the ordinal to its display name. */
  public final String getDisplayTag(int ordinal, Context cx)
  {
    return support.getDisplayTag(ordinal, cx);
   }

  /** Map a set of under level ordinals into a BBitString instance. */ 
  public final BBitString getInstance(int[] ordinals)
  {
    // The masks are OR-ed together, so repeated entries change nothing and an empty array gives
    // make(0), which is none. Example: {0x1, 0x4} gives 0x5, meaning periodHeatRuntime and
    // periodHeatCycles.
    int x = 0;
    for (int i=0; i<ordinals.length; ++i) x |= ordinals[i];
    return BRedPerformanceLogBits.make(x); 
  }

////////////////////////////////////////////////////////////////
// Tag
////////////////////////////////////////////////////////////////
  
  /** Return if name is a valid tag name for this bit string. */
  public final boolean isTag(String name) 
  {
    return support.isTag(name);
  }

  /** Map the under level tag name to the ordinal value. */
  public final int tagToOrdinal(String name) 
  {
    return support.tagToOrdinal(name);
  }

////////////////////////////////////////////////////////////////
// String
////////////////////////////////////////////////////////////////
  
  /** Does this bit string have any tags/bits set. */
  public final boolean isEmpty() { return bits == 0; }
  
  /** Get the empty case tag. */
  public final String getEmptyTag()
  {
    // This matches the text toString returns when no bit is set.
    return "none";
  }
  
////////////////////////////////////////////////////////////////
// Equality
////////////////////////////////////////////////////////////////
  
  /** Hash code. */
  public final int hashCode() { return bits; }
  
  /** Equality check only for bits. */
  public final boolean equals(Object obj) 
  { 
    // Only the int value is compared, and hashCode returns the same int, so the two stay
    // consistent for hashed collections.
    if (obj instanceof BRedPerformanceLogBits)
      return ((BRedPerformanceLogBits)obj).bits == this.bits;
    else
      return false;
  }
    
////////////////////////////////////////////////////////////////
// Serialiazation
////////////////////////////////////////////////////////////////

  /** Binary encoding. */
  public final void encode(DataOutput out)
    throws IOException
  {
    // The whole 32-bit int is written, including any bits outside the 24 defined masks, and decode
    // reads it back through make.
    out.writeInt(bits);
  }
  
  /** Binary decoding. */
  public final BObject decode(DataInput in)
    throws IOException
  {
    return make(in.readInt());
  }
    
  /** String encoding. */
  public final String encodeToString()
    throws IOException
  {
    // The hex form has no leading zeros. Example: 0x5 becomes "5" and the totalCoolCycles bit
    // 0x800000 becomes "800000". decodeFromString reads it back with the same radix of 16.
    return Integer.toHexString(bits);
  } 
  
  /** String decoding. */
  public final BObject decodeFromString(String s)
    throws IOException
  {
    try
    {
      // Any parse failure, such as an empty or non-hex string, is wrapped as an IOException that
      // quotes the input. The cause is not attached.
      return make(Integer.parseInt(s, 16));
    }
    catch (Exception e)
    {
      throw new IOException("Invalid bits: " + s);
    }
  }

////////////////////////////////////////////////////////////////
// Display
////////////////////////////////////////////////////////////////

  /** Get the string display. */
  public final String toString(Context cx)
  {
    // At most three set tags are listed, in bit order from bit 0 upward. A fourth set bit appends
    // "..." with no comma and stops the walk. Example: 0x0F gives
    // "periodHeatRuntime,periodCoolRuntime,periodHeatCycles...".
    StringBuffer s = new StringBuffer();
    int n = 0;

    // walk through valid ordinals and collect tags
    int[] ordinals = getOrdinals();
    for (int i=0; i<ordinals.length; ++i)
    {
      int  ord = ordinals[i];
      if (getBit(ord)) 
      {
        if (n == 3) { s.append("..."); break; }
        if (n > 0) s.append(",");
        s.append(getTag(ord));
        n++;
      }        
    }
    
    // n stays zero when no defined bit is set, and the text then matches getEmptyTag.
    if (n == 0) return "none";    
    return s.toString();
  }
  
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
////////////////////////////////////////////////
// Statics
////////////////////////////////////////////////

  /** Empty bit string. */
  public static final BRedPerformanceLogBits none = new BRedPerformanceLogBits(0);  
  
  /** Default value. */
  public static final BRedPerformanceLogBits DEFAULT = none;
  
////////////////////////////////////////////////
// Support
////////////////////////////////////////////////

  /** BBitString.Support for tag management. */
  private static BBitString.Support support; 
  
  static { support = new BBitString.Support(DEFAULT); }
 
/**
 * Static initializers run in textual order, so support already exists when this block runs. Adding
 * a parameter needs a new mask constant, a registration here, a case in getOrdinalFor and a higher
 * count in getOrdinals.
 */
static  
{

	support.add(PERIOD_HEAT_RUNTIME, "periodHeatRuntime");
	support.add(PERIOD_COOL_RUNTIME, "periodCoolRuntime");
	support.add(PERIOD_HEAT_CYCLES, "periodHeatCycles");
	support.add(PERIOD_COOL_CYCLES, "periodCoolCycles");
	support.add(MAX_INDOOR_TEMPERATURE, "maxIndoorTemperature");
	support.add(MIN_INDOOR_TEMPERATURE, "minIndoorTemperature");
	support.add(MAX_OUTDOOR_TEMPERATURE, "maxOutdoorTemperature");
	support.add(MIN_OUTDOOR_TEMPERATURE, "minOutdoorTemperature");
	support.add(MAX_INDOOR_HUMIDITY, "maxIndoorHumidity");
	support.add(MIN_INDOOR_HUMIDITY, "minIndoorHumidity");
	support.add(MAX_OUTDOOR_HUMIDITY, "maxOutdoorHumidity");
	support.add(MIN_OUTDOOR_HUMIDITY, "minOutdoorHumidity");
	support.add(MAX_HEAT_DISCHARGE_TEMP, "maxHeatDischargeTemp");
	support.add(MIN_HEAT_DISCHARGE_TEMP, "minHeatDischargeTemp");
	support.add(MAX_COOL_DISCHARGE_TEMP, "maxCoolDischargeTemp");
	support.add(MIN_COOL_DISCHARGE_TEMP, "minCoolDischargeTemp");
	support.add(MAX_HEAT_DELTA_TEMP, "maxHeatDeltaTemp");
	support.add(MIN_HEAT_DELTA_TEMP, "minHeatDeltaTemp");
	support.add(MAX_COOL_DELTA_TEMP, "maxCoolDeltaTemp");
	support.add(MIN_COOL_DELTA_TEMP, "minCoolDeltaTemp");
	support.add(TOTAL_HEAT_RUNTIME, "totalHeatRuntime");
	support.add(TOTAL_COOL_RUNTIME, "totalCoolRuntime");
	support.add(TOTAL_HEAT_CYCLES, "totalHeatCycles");
	support.add(TOTAL_COOL_CYCLES, "totalCoolCycles");

    
}  

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BRedPerformanceLogBits.class);
  
  /** Map a performance parameter id to its bit; 0 if it has none. */
  public static final int getOrdinalFor(BRedTempPerfParmIdEnum parameterId) {
		// An enum value with no case below leaves the result at 0. make turns 0 into none, and
		// getBit(0) is always false.
		int ord = 0;
		// The case labels are the enum's int ordinal constants, so each one must be a compile-time
		// constant. Each case maps to the mask of the same name.
		switch(parameterId.getOrdinal()) {
			case BRedTempPerfParmIdEnum.PERIOD_HEAT_RUNTIME: ord = PERIOD_HEAT_RUNTIME; break;
			case BRedTempPerfParmIdEnum.PERIOD_COOL_RUNTIME: ord = PERIOD_COOL_RUNTIME; break;
			case BRedTempPerfParmIdEnum.PERIOD_HEAT_CYCLES: ord = PERIOD_HEAT_CYCLES; break;
			case BRedTempPerfParmIdEnum.PERIOD_COOL_CYCLES: ord = PERIOD_COOL_CYCLES; break;
			case BRedTempPerfParmIdEnum.MAX_INDOOR_TEMPERATURE: ord = MAX_INDOOR_TEMPERATURE; break;
			case BRedTempPerfParmIdEnum.MIN_INDOOR_TEMPERATURE: ord = MIN_INDOOR_TEMPERATURE; break;
			case BRedTempPerfParmIdEnum.MAX_OUTDOOR_TEMPERATURE: ord = MAX_OUTDOOR_TEMPERATURE; break;
			case BRedTempPerfParmIdEnum.MIN_OUTDOOR_TEMPERATURE: ord = MIN_OUTDOOR_TEMPERATURE; break;
			case BRedTempPerfParmIdEnum.MAX_INDOOR_HUMIDITY: ord = MAX_INDOOR_HUMIDITY; break;
			case BRedTempPerfParmIdEnum.MIN_INDOOR_HUMIDITY: ord = MIN_INDOOR_HUMIDITY; break;
			case BRedTempPerfParmIdEnum.MAX_OUTDOOR_HUMIDITY: ord = MAX_OUTDOOR_HUMIDITY; break;
			case BRedTempPerfParmIdEnum.MIN_OUTDOOR_HUMIDITY: ord = MIN_OUTDOOR_HUMIDITY; break;
			case BRedTempPerfParmIdEnum.MAX_HEAT_DISCHARGE_TEMP: ord = MAX_HEAT_DISCHARGE_TEMP; break;
			case BRedTempPerfParmIdEnum.MIN_HEAT_DISCHARGE_TEMP: ord = MIN_HEAT_DISCHARGE_TEMP; break;
			case BRedTempPerfParmIdEnum.MAX_COOL_DISCHARGE_TEMP: ord = MAX_COOL_DISCHARGE_TEMP; break;
			case BRedTempPerfParmIdEnum.MIN_COOL_DISCHARGE_TEMP: ord = MIN_COOL_DISCHARGE_TEMP; break;
			case BRedTempPerfParmIdEnum.MAX_HEAT_DELTA_TEMP: ord = MAX_HEAT_DELTA_TEMP; break;
			case BRedTempPerfParmIdEnum.MIN_HEAT_DELTA_TEMP: ord = MIN_HEAT_DELTA_TEMP; break;
			case BRedTempPerfParmIdEnum.MAX_COOL_DELTA_TEMP: ord = MAX_COOL_DELTA_TEMP; break;
			case BRedTempPerfParmIdEnum.MIN_COOL_DELTA_TEMP: ord = MIN_COOL_DELTA_TEMP; break;
			case BRedTempPerfParmIdEnum.TOTAL_HEAT_RUNTIME: ord = TOTAL_HEAT_RUNTIME; break;
			case BRedTempPerfParmIdEnum.TOTAL_COOL_RUNTIME: ord = TOTAL_COOL_RUNTIME; break;
			case BRedTempPerfParmIdEnum.TOTAL_HEAT_CYCLES: ord = TOTAL_HEAT_CYCLES; break;
			case BRedTempPerfParmIdEnum.TOTAL_COOL_CYCLES: ord = TOTAL_COOL_CYCLES; break;			
		}
	   return ord;
	}

}
