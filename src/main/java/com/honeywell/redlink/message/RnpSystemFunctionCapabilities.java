/*
 * Carries a list of function capability entries, two bytes each, for one frame type. The stream
 * constructor sizes the list from the data length and decodes each entry through FuncCap, which
 * reads a type byte and then a byte packing a split-host bit and a 6-bit quantity. toOutputStream
 * writes the entries back in the same order. For entries of type 0xFF the quantity bits are read
 * as capability flags, tested with the three masks declared here.
 */
package com.honeywell.redlink.message;

import com.honeywell.redlink.enums.BRedFuncTypeEnum;
import com.tridium.ndriver.io.TypedInputStream;
import com.tridium.ndriver.io.TypedOutputStream;

public class RnpSystemFunctionCapabilities
        extends RnpFrame
{

    /**
     * Masks over FuncCap.quantity: a quantity of 0x31 sets all three flags, and 0x10 sets only the
     * heat/cool demand flag.
     */
    public static final int DMD_RSPNSE_EVNT = 0x20;
    public static final int HTCLDMND = 0x10;
    public static final int UTC_TIME = 0x01;

    public RnpSystemFunctionCapabilities(final int cnt)
    {
        super(RNP_SYSTEM_FUNCTION_CAPABILITIES);
        this.cnt = cnt;
    }

    public RnpSystemFunctionCapabilities(final TypedInputStream tis, final int dlen)
    {
        super(RNP_SYSTEM_FUNCTION_CAPABILITIES);

        if (dlen == 0) return;
        // Each entry takes two bytes, so the count is half the length, truncated: dlen 6 gives 3
        // entries and dlen 5 gives 2. A zero length returns before this line, leaving func null,
        // so nothing is written or traced.
        this.cnt = (dlen / 2);  if ((func == null) || (func.length != cnt)) func = new FuncCap[cnt];
        fromInputStream(tis);
    }

    private final void fromInputStream(final TypedInputStream tis)
    {
        for (int i = 0; i < cnt; i++)
            func[i] = new FuncCap(tis);
    }

    /**
     * Writes nothing while func is null, as it is after the count constructor until a caller
     * assigns func; otherwise func must hold at least cnt entries.
     */
    public void toOutputStream(final TypedOutputStream tos) 
    {
        if (func == null) return;
        for (int i = 0; i < cnt; i++)
            func[i].toOutputStream(tos);
    }

	public String className() { return "RNP_SYSTEM_FUNCTION_CAPABILITIES"; }

    protected void myTraceString(final StringBuffer sb)
    {
        if (func == null) return;
        for (int i = 0; i < cnt; i++)
        {
            sb.append(new StringBuffer("func").append(i).append(">>").toString());
            func[i].myTraceString(sb);
            sb.append("\n");
        }
    }

    /**
     * Two bytes per entry plus four, so 3 entries give 10.
     */
    public int getDataLen()
    { return cnt * 2 + 4; }
    
    int cnt;
    public FuncCap[] func;

	// Resolved lazily from the array descriptor and cached.
	public Class getMsgClassClass() { return cachedMsgClass != null ? cachedMsgClass : (cachedMsgClass = class_("[Lcom.honeywell.redlink.datatypes.BRedSystemFunctionCapabilities;", false)); }
	static Class cachedMsgClass;


    /**
     * With as_array false the named array class is loaded and its element class is returned, so
     * the descriptor above yields the capabilities datatype class itself. A missing class is
     * rethrown as NoClassDefFoundError, which is unchecked, so callers need no throws clause.
     */
    static Class class_(final String ClassName, final boolean as_array)
    {
        try
        {
            Class c = Class.forName(ClassName); return as_array ? c : c.getComponentType();
        }
        catch(ClassNotFoundException e)
        {
            String msg = e.getMessage(); throw new NoClassDefFoundError(msg);
        }
    }




    public static class FuncCap
    {
        public boolean isSplitHost() { return splitHost; }

        public int getQuantity() { return quantity; }

        public boolean isDmdRespEvent() { return (quantity & DMD_RSPNSE_EVNT) != 0; }
        public boolean isHeatCoolDemand() { return (quantity & HTCLDMND) != 0; }
        public boolean isUtcTime() { return (quantity & UTC_TIME) != 0; }

        public int getFuncType() { return funcType; }
        public String funcTypeToString()
        {
            return BRedFuncTypeEnum.make(this.funcType).getTag();
        }

        int funcType;
        boolean splitHost;
        int quantity;

        /**
         * The mark is set for each entry, so byte index 1 in the bit reads refers to this entry's
         * second byte: bit 7 is split host and bits 0-5 are the quantity.
         */
        FuncCap(final TypedInputStream tis)
        {
            tis.setBitFieldMark();
            funcType = tis.readUnsigned8();
            splitHost = tis.readBooleanBit(1, 7, 1);
            quantity = tis.readBit(1, 0, 6);
        }

        /**
         * Must mirror the constructor's layout and order exactly, or a decode of the written bytes
         * would shift every later field.
         */
        void toOutputStream(final TypedOutputStream tos)
        {
            tos.setBitFieldMark();
            tos.writeUnsigned8(funcType); 
            tos.writeBooleanBit(splitHost, 1, 7, 1);
            tos.writeBit(quantity, 1, 0, 6);
        }

        void myTraceString(final StringBuffer sb)
        {
            sb.append("funcType = ").append(BRedFuncTypeEnum.make(funcType));

            // for function type 0xFF the quantity field carries capability flags
            if (funcType == 0xFF)
            {
            	if ((quantity & DMD_RSPNSE_EVNT) != 0) sb.append(" DmdRspnseEvnt");
            	if ((quantity & HTCLDMND) != 0) sb.append(" HeatCoolDemandQueries");
            	if ((quantity & UTC_TIME) != 0) sb.append(" UTC_TIME");
            }
            else
            {
	            if (splitHost) sb.append(" splitHost");
            	
            	sb.append(" quantity = ").append(quantity);
            }
        }
    }


}
