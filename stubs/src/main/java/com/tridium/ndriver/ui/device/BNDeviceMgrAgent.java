// Stand-in for the host driver framework's base of device manager agents.
package com.tridium.ndriver.ui.device;

import javax.baja.sys.BObject;

public abstract class BNDeviceMgrAgent extends BObject
{
}
