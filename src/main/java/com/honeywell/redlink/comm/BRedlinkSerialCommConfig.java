package com.honeywell.redlink.comm;

import com.honeywell.redlink.message.RedlinkMessageFactory;
import com.tridium.ndriver.comm.IMessageFactory;
import com.tridium.ndriver.comm.LinkMessage;
import com.tridium.ndriver.comm.NLinkMessageFactory;
import com.tridium.ndriver.datatypes.BSerialCommConfig;

import javax.baja.serial.BSerialBaudRate;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BRedlinkSerialCommConfig is used to configure the serial port used by the Redlink network
 * and supplies the Redlink message factories.
 *
 */
public class BRedlinkSerialCommConfig extends BSerialCommConfig
{
	/**
	 * Default baud rate is 19200.
	 */
	public static final Property baudRate = newProperty(0, BSerialBaudRate.baud19200, null);
	
    @Override
	public Type getType() 
	{ 
		return TYPE; 
	}

//  return the number of concurrent transactions we will have transmitted at a time
	@Override
	public int getMaxOutstandingTransactions()
	{
		// Only one transaction is outstanding at a time, so all requests on this port are
		// serialized.
		return 1;
	}

    @Override
	public int getMaxTransactionWait()
    {
		return 8;
    }

    @Override
	protected NLinkMessageFactory makeLinkMessageFactory()
    {
		// Each link message holds up to 512 bytes. That is more than the 256 bytes receive can
		// store: a length byte plus at most 255 data bytes.
		return new NLinkMessageFactory(512)
		{
			protected final LinkMessage createLinkMessage()
			{
				return new RedlinkLinkMessage(512);
			}
		};
    }

    @Override
	public IMessageFactory makeMessageFactory()
    {
		return new RedlinkMessageFactory();
    }

	  // resolves the given array class name; unless keepArray is set the component type is returned
	  static Class loadClass(String name, boolean keepArray)
	  {
		  try
		  {
			  Class c = Class.forName(name);
			  if(!keepArray)
				  c = c.getComponentType();
			  return c;
		  }
		  catch(ClassNotFoundException e)
		  {
			  throw new NoClassDefFoundError(e.getMessage());
		  }
	  }

	  /* primary type */
	  static Class serialCommConfigClass;
	  /**
	   * serialCommConfigClass is still null during static initialization, so loadClass resolves
	   * the array name to its component type, this class.
	   */
	  public static final Type TYPE = Sys.loadType(
				serialCommConfigClass != null ? serialCommConfigClass : 
						(serialCommConfigClass = BRedlinkSerialCommConfig.loadClass("[Lcom.honeywell.redlink.comm.BRedlinkSerialCommConfig;", false)));}
