/*
 * Frame with type code 8864 whose whole payload is one unsigned byte, demandStage. It is read and
 * written as that single byte, and getMsgClassClass returns null, so no datatype class is tied to
 * it.
 */
package com.honeywell.redlink.message;

import com.tridium.ndriver.io.TypedInputStream;
import com.tridium.ndriver.io.TypedOutputStream;

public class RnpTemplate
		extends RnpFrame {


	public RnpTemplate() {
		super(8864);
	}

	/**
	 * dlen is not consulted; exactly one byte is read.
	 */
	public RnpTemplate(final TypedInputStream tis, final int dlen) {
		super(8864);
		fromInputStream(tis);
	}

	private final void fromInputStream(final TypedInputStream tis) {
		demandStage = tis.readUnsigned8();
	}

	public void toOutputStream(final TypedOutputStream tos) {
		tos.writeUnsigned8(demandStage);
	}

	public String className() {
		return "RNP_HUMIDIFIER_SET_POINTS";
	}

	protected void myTraceString(final StringBuffer sb) {
		sb.append("demandStage       = ").append(demandStage).append("\n");
	}

	public int getDataLen() {
		return 4;
	}

	public int demandStage;

	@Override
	public Class getMsgClassClass() {
		return null;
	}

}
