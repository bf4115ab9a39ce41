/*
 * Reads and writes one serial packet in the Redlink framing: a start byte, a length byte, that
 * many data bytes and an 8-bit CRC, where any start or stuff byte inside the packet is sent as a
 * stuff byte followed by a code byte. receive runs a small state machine over the input stream,
 * leaving the length at buffer[0] and the data after it. setMessage encodes an NMessage and writes
 * it out through writeByte, which applies the stuffing that receive undoes.
 */
package com.honeywell.redlink.comm;

import com.honeywell.redlink.util.RedlinkCrc;
import com.tridium.driver.util.DrByteArrayUtil;
import com.tridium.ndriver.comm.LinkMessage;
import com.tridium.ndriver.comm.NMessage;
import com.tridium.ndriver.io.TypedOutputStream;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * RedlinkLinkMessage handles reading and writing serial data
 * in the RedLink form. 
 *
 */

public class RedlinkLinkMessage extends LinkMessage
{
	/**
	 * Returns false only when the stream ends. A CRC mismatch still returns true with error set,
	 * so callers must check error as well as the return value.
	 */
	public boolean receive(InputStream in) throws Exception
	{
		byte cCrc = RedlinkCrc.INITIAL_CRC_VALUE;
		state = IDLE;
		dataLength = 0;
		int charIn;
		while(state != FINISHED)
		{
			charIn = in.read();
			if (charIn < 0) return false;
			// A raw start byte always restarts the frame and the CRC, dropping any partial data,
			// because stuffing keeps it out of frame contents; this lets the reader resynchronise
			// after noise.
			if(charIn == START_BYTE)
			{
				state = READ_LENGTH;
				cCrc = RedlinkCrc.INITIAL_CRC_VALUE;
				continue;
			}
			// Unstuffing happens before the state switch, so a decoded start or stuff byte is
			// stored as ordinary data and never restarts the frame; an unknown code byte is
			// reported and kept as read.
			if(charIn == STUFF_BYTE)
			{
				charIn = in.read();
				if(charIn == STUFFED_ED)
					charIn = STUFF_BYTE;
				else if(charIn == STUFFED_E9)
					charIn = START_BYTE;
				else
					System.out.println("*******\ninvalid stuffed character " +
						charIn + '\n' + DrByteArrayUtil.toString(buffer, dataNdx));
			}
			charIn &= 0xff;
			switch (state)
			{
			case READ_LENGTH:
				// The length byte is part of the CRC and is kept at buffer[0], so the buffer holds
				// the length followed by the data.
				cCrc = RedlinkCrc.CRC8OverByte((byte)charIn, cCrc);
				dataLength = charIn;
				buffer[0] = (byte) charIn;
				dataNdx = 1;
				if (dataLength == 0)
				{
					state = FINISHED;
					break;
				}
				state = READ_DATA;
				break;
			case READ_DATA:
				buffer[dataNdx++] = (byte) charIn;
				// With a length of 3, data goes to indexes 1 to 3, dataNdx reaches 4 = 3 + 1 after
				// the third byte, and the next byte is taken as the CRC.
				if (dataNdx == dataLength + 1)
					state = READ_CRC;
				cCrc = RedlinkCrc.CRC8OverByte((byte) charIn, cCrc);
				break;
			case READ_CRC:
				crc = charIn;
				error = (crc != (cCrc & 0xff));
				if(error)
				{
					System.out.println("\n*******\n******* "+" crc error \n"+
							DrByteArrayUtil.toString(buffer, dataNdx)+' '+Integer.toString(crc, 16)+"\n*******");
				}
				state = FINISHED;
				return true;
			}
		}
		return true;
	}

	public byte[] getBuffer()
	{
		return buffer;
	}
	public boolean setMessage(NMessage msg) throws Exception
	{
		//  encode the message into its own stream, then write it framed and byte stuffed
		TypedOutputStream bos = new TypedOutputStream(256);
		msg.toOutputStream(bos);
		byte[] mdata = bos.toByteArray();
		int dlen = mdata.length;
		OutputStream os = getOutputStream();
		os.write(START_BYTE);		
		// The length also goes through writeByte, so it is stuffed like the data; with no data
		// only the start and length bytes are sent.
		writeByte(mdata.length, os);
		if(dlen == 0)
			return false;
		
		int i;
		for(i = 0; i < dlen; ++i)
			writeByte(mdata[i], os);

		writeByte(RedlinkCrc.getCrc(mdata) & 0xff, os);
		return false;
	}


	/**
	 * A byte equal to STUFF_BYTE goes out as STUFF_BYTE then STUFFED_ED, and a start byte as
	 * STUFF_BYTE then STUFFED_E9, which receive maps back.
	 */
	private final static void writeByte(int b, OutputStream os) throws Exception
	{
		b &= 255;
		if(b == STUFF_BYTE)
		{
			os.write(STUFF_BYTE);
			os.write(STUFFED_ED);
		}
		else if(b == START_BYTE)
		{
			os.write(STUFF_BYTE);
			os.write(STUFFED_E9);
		}
		else
			os.write(b);
	}

	
	private final void init()
	{
		state = IDLE;
		dataNdx = 0;
		crc = 0;
		error = false;
	}

	public RedlinkLinkMessage(int maxLen)
	{
		super(maxLen);
		init();
	}

	private static final int IDLE 			= 0;
	private static final int READ_LENGTH	= 1;
	private static final int READ_DATA		= 2;
	private static final int READ_CRC		= 3;
	private static final int FINISHED		= 4;
	
	private static final int START_BYTE	 	= 0xe9;
	private static final int STUFF_BYTE	 	= 0xed;
	
	private static final int STUFFED_ED	 	= 0x12;
	private static final int STUFFED_E9	 	= 0x16;
	

	private static  final int MAX_DATA_LENGTH = 256;
	
	private int state;
	public int dataLength;
	private int dataNdx;
	public int crc;
	public boolean error;
}
