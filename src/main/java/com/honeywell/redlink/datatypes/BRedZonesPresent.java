package com.honeywell.redlink.datatypes;

import com.honeywell.redlink.util.RedlinkConst;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import javax.baja.sys.BBitString;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BRedZonesPresent defines 17 bits 
 * used to indicate the zones present.
 * 
 */
public final class BRedZonesPresent
  extends BBitString
  implements RedlinkConst
{

  /**
   * This has all bits clear, which is also the default of BRedRfZones.zones.
   */
  public static final BRedZonesPresent DEFAULT = make( 0 );

  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BRedZonesPresent.class);

  /**
   * Return the bitstring with the specified bit state.
   */
  public static final BRedZonesPresent make( int bits ) {return new BRedZonesPresent( bits );}

  /**
   * Get the state of the bit.
   */
  public final boolean getBit( int ordinal )
  {
    // Ordinals outside 0 to 16 read as false instead of throwing.
    if ( ordinal >= MAX_ZONES || ordinal < 0 ) return false;
    // Testing > 0 works because bit 16, the highest tested, is 65536, well below the sign bit.
    return (bits & mask( ordinal )) > 0;
  }

  /**
   * Get the state of the bit by tag.
   */
  public final boolean getBit( String tag )
  {
    // An unrecognised tag maps to -1, which the range check reports as false.
    return getBit( tagToOrdinal( tag ) );
  }
  
  // Ordinals 
  
  /**
   * Get the array of all possible ordinals.
   */
  public final int[] getOrdinals()
  {
    final int[] orda = new int[MAX_ZONES];
    for ( int i = 0; i < MAX_ZONES; i++ ) 
    {
      // Ordinal 0 is listed, although BRedRfZones never sets bit 0.
      orda[i] = i;
    }
    return orda;
  }

  /**
   * Get whether or not the ordinal is valid.
   */
  public final boolean isOrdinal( int ordinal ) {return ordinal >= 0 && ordinal < MAX_ZONES;}
  
  // Tags
  
  /**
   * Get tag name for non-empty ordinal
   */
  public final String getTag( int ordinal )
  {
    if ( !isOrdinal( ordinal ) ) return "";
    // This yields Zone0 to Zone16, and tagToOrdinal turns these back into numbers.
    return "Zone"+ordinal;
  }
  
  /**
   * Get the localized display tag for the ordinal.
   */
  public final String getDisplayTag( int ordinal, Context cx )
  {
    return getTag( ordinal );
  }  
  
  /**
   * Get the BBitString made from an array of flags (ordinals)
   */
  public final BBitString getInstance( int[] ordinals ) 
  { 
    int mask = 0;
    // The ordinals are ORed in as given. For example, {1, 3} gives 2 | 8 = 10.
    for (int i=0; i<ordinals.length; i++) mask |= mask( ordinals[i] );
    return BRedZonesPresent.make( mask );
  }
  
  /**
   * Get whether or not the string is a tag in this bitstring
   */
  public final boolean isTag( String tag )
  {
      return tagToOrdinal( tag ) >= 0;
  }
  
  /**
   * Convert a tag to an ordinal.
   */
  public final int tagToOrdinal( String tag )
  {
    // "Zone5" gives 5. Text not starting with "Zone", or with a non-numeric rest, gives -1.
    if ( !tag.startsWith( "Zone" ) ) return -1;
    int ord = -1;
    try
    {
      ord = Integer.parseInt( tag.substring(4) );
    }
    catch( NumberFormatException e )
    {
      return -1;
    }
    return ord;
  }
  
  /**
   * Get whether or not this bitstring is empty
   */
  public final boolean isEmpty()
  {
    // This reports non-empty even when every bit is clear, so getEmptyTag is not used.
    return false;
  }

  /**
   * Get the special tag for an empty bitstring, if supported
   */
  public final String getEmptyTag()
  {
    return null;
  }
  
  /**
   * Return true if the object is the same bit string
   */
  public final boolean equals( Object obj )
  {
    if ( !(obj instanceof BRedZonesPresent)) return false;
    // The raw ints are compared, so bits above 16 also affect equality.
    return ((BRedZonesPresent)obj).bits == bits;
  }
  
  /**
   * Encode this bitstring to binary for a network or database.
   */
  public final void encode( DataOutput encoder )
    throws IOException
  {
    // This writes the full 32-bit int as four bytes, which decode reads back with readInt.
    encoder.writeInt( bits );
  }

  /**
   * Decode a BBitString from binary.
   */
  public final BObject decode( DataInput decoder )
    throws IOException
  {
    return make( decoder.readInt() );
  }

  /**
   * Encode this bitstring to a hexadecimal String for a network or database.
   */
  public final String encodeToString()
    throws IOException
  {
    // This is hex with no prefix or padding. For example, bits 10 (zones 1 and 3) encode as "a".
    return Integer.toString(bits, 16);
  }

  /**
   * Decode a BRedZonesPresent from a hexadecimal String.
   */
  public final BObject decodeFromString( String s )
    throws IOException
  {
    // This expects the form from encodeToString. Text that is not hex throws
    // NumberFormatException, not IOException.
    return make( Integer.parseInt(s, 16) );
  }
  
//////////////////////////////////////////////////////////////////////////
//Internal Utilities
////////////////////////////////////////////////////////////////////////// 

  private final int mask( int ord )
  {
    // This is the same as 1 << ord for ord 0 to 31. For example, ord 3 gives 8.
    int mask = 1;
    for ( int i = 0; i < ord; i++ ) mask = mask << 1;
    return mask;
  }

///////////////////////////////////////////////////////////////////////////
// Fields
///////////////////////////////////////////////////////////////////////////  
  
  // bits is a bit field internal to this object use get/set routines to manipulate
  private int bits;
  

///////////////////////////////////////////////////////////////////////////
// Lifecycle
///////////////////////////////////////////////////////////////////////////   
  
  /**
   * Private constructor
   */
  private BRedZonesPresent(int bits) { this.bits = bits; }
  

}
