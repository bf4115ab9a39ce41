/*
 * Carries a list of two-byte function type entries for one frame type. The stream constructor
 * takes half the data length as the entry count and decodes each entry through FuncTyp: byte 0
 * packs a level bit (bit 7) with a 7-bit instance id, and byte 1 is the function type code.
 * toOutputStream writes the entries back in that order, and the trace prints each one as primary
 * or secondary with its type and instance.
 */
package com.honeywell.redlink.message;

import com.honeywell.redlink.enums.BRedFuncTypeEnum;
import com.tridium.ndriver.io.TypedInputStream;
import com.tridium.ndriver.io.TypedOutputStream;

public class RnpSystemFunctionTypes
        extends RnpFrame
{

    public RnpSystemFunctionTypes(final int cnt)
    {
        super(RNP_SYSTEM_FUNCTION_TYPES);
        this.cnt = cnt;
    }

    public RnpSystemFunctionTypes(final TypedInputStream tis, final int dlen)
    {
        super(RNP_SYSTEM_FUNCTION_TYPES);

        if (dlen == 0)  return;            

        // dlen 8 gives 4 entries. An odd length leaves the trailing byte out of the count, and a
        // zero length returns earlier with func still null.
        this.cnt = (dlen / 2);  if ((func == null) || (func.length != cnt)) func = new FuncTyp[cnt];
        fromInputStream(tis);
    }

    private final void fromInputStream(final TypedInputStream tis)
    {
        for (int i = 0; i < cnt; i++)
            func[i] = new FuncTyp(tis);
    }

    public void toOutputStream(final TypedOutputStream tos) 
    {
        if (func == null) return;
        for (int i = 0; i < cnt; i++)
            func[i].toOutputStream(tos);
    }

	public String className() { return "RNP_SYSTEM_FUNCTION_TYPES"; }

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
     * Same sizing as the capabilities frame: two bytes per entry plus four, so 4 entries give 12.
     */
    public int getDataLen()
    { return cnt * 2 + 4; }
    
    int cnt;
    public FuncTyp[] func;


    public static class FuncTyp
    {
        int funcLevel;
        int instanceId;
        int funcType;

        /**
         * The level is a single bit, so 0 means primary and 1 is the only other value.
         */
        public boolean isPrimary() { return (funcLevel == 0); }
        public int getInstanceId() { return instanceId; }

        /**
         * Falls back to undefined when make throws for a code it does not accept, so the trace
         * does not fail on an unknown type.
         */
        public BRedFuncTypeEnum getFuncType() {
        	
        	BRedFuncTypeEnum rtnValue = BRedFuncTypeEnum.undefined;
        	try {
        		rtnValue = BRedFuncTypeEnum.make(this.funcType); 
        	} catch (Exception e) {}
        	
        	return rtnValue;
        }

        FuncTyp(final TypedInputStream tis)
        {
            tis.setBitFieldMark();
            funcLevel = tis.readBit(0, 7, 1);
            instanceId = tis.readBit(0, 0, 7);
            funcType = tis.readUnsigned8();
        }

        void toOutputStream(final TypedOutputStream tos)
        {
            // The write order and bit positions mirror the stream constructor, so a written entry
            // decodes to the same level, instance and type.
            tos.setBitFieldMark();
            tos.writeBit(funcLevel, 0, 7, 1);
            tos.writeBit(instanceId, 0, 0, 7);
            tos.writeUnsigned8(funcType);
        }

        public void myTraceString(final StringBuffer sb)
        {
            if (isPrimary()) 
                sb.append("primary ");
            else 
            	sb.append("secondary ");

            sb.append(" funcType = ").append(getFuncType());

            sb.append(" instanceId = ").append(instanceId);
        }
    }

}
