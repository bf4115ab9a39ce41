/*
 * Turns temperature performance log pages read from a device into history records. Each page
 * handed to processPage is parsed by PerformanceLog into a timestamp and a list of TempLog
 * entries: ValueLog for the period parameter ids, or ExtendedLog for ids that follow the EXTENDED
 * marker. The parsed entries first widen the available bit mask. For a page not seen before, they
 * may also become a BRedPerformanceEntry child, and they are appended to one numeric history per
 * selected parameter. Each history is named by localHistoryName, which started fills in when
 * blank, plus the tag of the selected bit, and is created on first use.
 */
package com.honeywell.redlink.block;

import com.honeywell.redlink.datatypes.BRedPerformanceLogBits;
import com.honeywell.redlink.enums.BRedDisplayUnitsEnum;
import com.honeywell.redlink.enums.BRedPeformanceLogEnum;
import com.honeywell.redlink.enums.BRedTempPerfParmIdEnum;
import com.honeywell.redlink.message.RnpBlockTransfer;
import com.honeywell.redlink.util.RedlinkConst;
import com.tridium.ndriver.io.TypedInputStream;

import java.util.Vector;

import javax.baja.driver.history.ArchiveException;
import javax.baja.history.BHistoryConfig;
import javax.baja.history.BHistoryId;
import javax.baja.history.BHistoryService;
import javax.baja.history.BIHistory;
import javax.baja.history.BNumericTrendRecord;
import javax.baja.history.db.BHistoryDatabase;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;
import javax.baja.util.BTypeSpec;

/**
 * Reads a temperature performance log and appends the selected values to histories.
 */

public class BRedTempPerformanceLog extends BRedLog {

    /*
       * Common Results            Type
        enabled                           boolean
        logType                          BRedPeformanceLogEnum
        localHistoryName              String
        tempUnits                        BRedDisplayUnitsEnum
        select                            BRedPerformanceLogBits
        available                       BRedPerformanceLogBits
      */

    /**
     * Property <em>-- Type boolean</em>
     */
    public static final Property enabled = newProperty(0, false, null);

    /**
     * Property <em>-- Type BRedPeformanceLogEnum</em>
     */
    public static final Property logType = newProperty(0, BRedPeformanceLogEnum.DEFAULT, null);

    /**
     * Getter method for the <em> - Type BRedPeformanceLogEnum</em> property.
     * @see #logType
     */
    public BRedPeformanceLogEnum getLogType() { return (BRedPeformanceLogEnum)get(logType); }

    /**
     * Setter method for the <em> - Type BRedPeformanceLogEnum</em> property.
     * @see #logType
     */
    public void setLogType(BRedPeformanceLogEnum v) { set(logType, v, null); }

    /**
     * local String to make history name by
     * Property <em>-- Type String</em>
     */
    public static final Property localHistoryName = 	newProperty(0, "", null);

    /**
     * Getter method for the <em> - Type String</em> property.
     * @see #localHistoryName
     */
    public String getLocalHistoryName() { return getString(localHistoryName); }

    /**
     * Setter method for the <em> - Type String</em> property.
     * @see #localHistoryName
     */
    public void setLocalHistoryName(String v) { setString(localHistoryName, v, null); }

    /**
     * Property <em>-- Type BRedDisplayUnitsEnum</em>
     */
    public static final Property tempUnits = newProperty(0, BRedDisplayUnitsEnum.DEFAULT, null);

    /**
     * Getter method for the <em> - Type BRedDisplayUnitsEnum</em> property.
     * @see #tempUnits
     */
    public BRedDisplayUnitsEnum getTempUnits() { return (BRedDisplayUnitsEnum)get(tempUnits); }

    /**
     * Setter method for the <em> - Type BRedDisplayUnitsEnum</em> property.
     * @see #tempUnits
     */
    public void setTempUnits(BRedDisplayUnitsEnum v) { set(tempUnits, v, null); }

    /**
     * Property <em>-- Type BRedPerformanceLogBits</em>
     */
    public static final Property select = 		newProperty(0, BRedPerformanceLogBits.DEFAULT, null);

    /**
     * Getter method for the <em> - Type BRedPerformanceLogBits</em> property.
     * @see #select
     */
    public BRedPerformanceLogBits getSelect() { return (BRedPerformanceLogBits)get(select); }

    /**
     * Setter method for the <em> - Type BRedPerformanceLogBits</em> property.
     * @see #select
     */
    public void setSelect(BRedPerformanceLogBits v) { set(select, v, null); }

    /**
     * Property <em>-- Type BRedPerformanceLogBits</em>, read only
     */
    public static final Property available = newProperty(Flags.READONLY, BRedPerformanceLogBits.DEFAULT, null);

    /**
     * Getter method for the <em> - Type BRedPerformanceLogBits</em> property.
     * @see #available
     */
    public BRedPerformanceLogBits getAvailable() { return (BRedPerformanceLogBits)get(available); }

    /**
     * Setter method for the <em> - Type BRedPerformanceLogBits</em> property.
     * @see #available
     */
    public void setAvailable(BRedPerformanceLogBits v) { set(available, v, null); }

    /**
     * Property <em>-- Type boolean</em>, default false.
     * When true, each page is also added as a performance entry child.
     */
    public static final Property createLocalEntries = newProperty(0, false, null);

    /**
     * Getter method for the <em> - Type boolean</em> property.
     * @see #createLocalEntries
     */
    public boolean getCreateLocalEntries() { return getBoolean(createLocalEntries); }

    /**
     * Setter method for the <em> - Type boolean</em> property.
     * @see #createLocalEntries
     */
    public void setCreateLocalEntries(boolean v) { setBoolean(createLocalEntries, v, null); }

    public Type getType() {
        return TYPE;
    }

    /**
     * Runs after the base class start, and only while running. A blank localHistoryName is
     * replaced by the display names of rnet() and host() joined with '_'. A name the user already
     * set is kept, so history ids stay stable.
     */
    public void started() throws Exception {
        super.started();
        if (!isRunning()) return;
        if (getLocalHistoryName().length() == 0) {
            setLocalHistoryName(rnet().getDisplayName(null) + '_' + host().getDisplayName(null));
        }
    }

    /**
     * The ordinal of logType is reported as the block type, so the configured log type decides
     * which kind of block is requested.
     */
    public int getBlockType() {
        return getLogType().getOrdinal();
    }

    /**
     * Null or empty pages are dropped before parsing. A parameter id the switch does not know
     * raises BajaRuntimeException from the parser, so no part of that page is applied.
     */
    protected void processPage(RnpBlockTransfer bt) {
        if (bt == null || bt.data== null || bt.data.length == 0) return;
        PerformanceLog pLog= new PerformanceLog(bt);
        // This runs before the duplicate check, so a page that is received again can still widen
        // the available mask.
        updateAvailable(pLog);
        String enam= entryName(bt.page);
        Property p = getProperty(enam);
        // A page whose entry name already exists as a child is treated as processed. Its
        // lastPageId and history records are skipped, so its values are never appended twice.
        if (p != null) {
            return; // we already have this one so don't add it again!
        }
        // A local entry is only made when createLocalEntries is true. It is moved to the top so
        // the newest page lists first.
        if (getCreateLocalEntries()) {
            BRedPerformanceEntry bfl= createPerformanceEntry(pLog, bt.page);
            p= add(enam, bfl);
            reorderToTop(p);
        }
        // This happens only when the page is new, whether or not a local entry was created.
        setLastPageId(bt.page);
        addHistoryRecords(pLog);
    }

    /**
     * Copies the page id, the timestamp and every parsed entry, in page order, into a new child
     * component. NaN values are copied too.
     */
    private final BRedPerformanceEntry createPerformanceEntry(PerformanceLog pLog, int page) {
        BRedPerformanceEntry pe= new BRedPerformanceEntry();
        pe.setPageId(page);
        pe.setTimeStamp(pLog.timeStamp);
        Vector v= pLog.v;
        for (int i= 0; i < v.size(); i++) {
            TempLog tl= (TempLog)v.elementAt(i);
            pe.addEntry(tl.getParameterId(), tl.value, tl.units);
        }
        return pe;
    }

    /**
     * Starts from the current mask and ORs in the value from getOrdinalFor for each entry that has
     * a real value. NaN entries, which mean no reading, add nothing. The property is written only
     * if the mask changed, so repeated pages cause no extra property change.
     */
    private final void updateAvailable(PerformanceLog pLog) {
        int bits= getAvailable().getBits();
        Vector v= pLog.v;
        for (int i= 0; i < v.size(); i++) {
            TempLog tl= (TempLog)v.elementAt(i);
            if (!Float.isNaN(tl.value)) {
                int parmOrdinal= BRedPerformanceLogBits.getOrdinalFor(tl.getParameterId());
                bits|= parmOrdinal;
            }
        }
        if (bits != getAvailable().getBits()) {
            setAvailable(BRedPerformanceLogBits.make(bits));
        }
    }

    /**
     * With an empty select mask this returns before any history lookup. Otherwise each entry whose
     * parameter bit is set gets one record in the history named by that bit's tag. Entries whose
     * bits are clear are skipped.
     */
    private final void addHistoryRecords(PerformanceLog pLog) {
        BRedPerformanceLogBits sel= getSelect();
        if (sel.isEmpty()) return;
        Vector v= pLog.v;
        for (int i= 0; i < v.size(); i++) {
            TempLog tl= (TempLog)v.elementAt(i);
            int parmOrdinal= BRedPerformanceLogBits.getOrdinalFor(tl.getParameterId());
            if (sel.getBit(parmOrdinal)) {
                createHistoryRecord(sel.getTag(parmOrdinal), pLog.timeStamp, tl);
            }
        }

    }

    /**
     * The history service and database are fetched again for every record. A null history from
     * getOrCreateHistory skips this record quietly.
     */
    private final void createHistoryRecord(String tag, BAbsTime time, TempLog tl) {
        BHistoryService service= (BHistoryService)Sys.getService(BHistoryService.TYPE);
        BHistoryDatabase db= service.getDatabase();
        BIHistory history= getOrCreateHistory(db, tag);
        if (history == null) return;
        // The cast relies on the history holding BNumericTrendRecord records, which is the record
        // type getOrCreateHistory gives any history it creates.
        BNumericTrendRecord hr= (BNumericTrendRecord)history.getConfig().makeRecord();
        hr.setTimestamp(time);
        float val= tl.value;
        BUnit unt= tl.units;
        BUnit tempUnit= getTempUnits().getUnit();
        // convert temperatures to the configured display units
        if (tempUnit.isConvertible(unt) && ! unt.equals(tempUnit)) {
            val= (float)unt.convertTo(tempUnit, val);
            unt= tempUnit;
        }
        hr.setValue(val);
        hr.setUnits(unt);
        history.append(hr);
    }

    /**
     * The history id is localHistoryName plus the parameter tag. An id that cannot be made raises
     * ArchiveException. An existing history is returned as is. Otherwise a config for numeric
     * trend records is created, and the history is looked up again by that config's id.
     */
    private final BIHistory getOrCreateHistory(BHistoryDatabase db, String paramNam) {
        BHistoryId id= BHistoryId.make(getLocalHistoryName(), paramNam);
        if (id == null) throw new ArchiveException("Invalid name for historyId:" + getLocalHistoryName() + '/' + paramNam);
        BIHistory hist= db.getHistory(id);
        if (hist != null) return hist;
        BTypeSpec ts= BNumericTrendRecord.TYPE.getTypeSpec();
        BHistoryConfig config= new BHistoryConfig(id, ts);
        db.createHistory(config);
        id= config.getId();
        return db.getHistory(id);
    }

    /**
     * Holds one decoded page. The layout is a 16-bit date, a 16-bit time, an 8-bit parameter byte
     * count, an optional stage-combination field, and then parameter entries until at most two
     * bytes remain.
     */
    private class PerformanceLog {
        RnpBlockTransfer bt;
        BAbsTime timeStamp;
        int numParamBytes;
        boolean stgCombEncoding;
        int section;
        int stageComb;
        /**
         * Parsed TempLog entries in page order. The list is empty when numParamBytes is zero.
         */
        Vector v;

        /**
         * Builds a multi-line trace of the header fields followed by each entry's own trace text.
         */
        public String toString() {
            StringBuffer sb= new StringBuffer();
            sb.append("page               = ").append(bt.page).append("\n");
            sb.append("timeStamp       = ").append(timeStamp).append("\n");
            sb.append("numParamBytes   = ").append(numParamBytes).append("\n");
            sb.append("stgCombEncoding = ").append(stgCombEncoding).append("\n");
            sb.append("section         = ").append(section).append("\n");
            sb.append("stageComb       = ").append(stageComb).append("\n");
            for (int i= 0; i < v.size(); i++) {
                TempLog tl= (TempLog)v.elementAt(i);
                tl.myTraceString(sb);
            }
            return sb.toString();
        }

        private final void init() {
            v= new Vector();
        }

        PerformanceLog(RnpBlockTransfer bt) {
            init();
            this.bt= bt;
            TypedInputStream in= new TypedInputStream(bt.data);
            int date= in.readUnsigned16();
            int time= in.readUnsigned16();
            timeStamp= getAbsTime(date, time);
            numParamBytes= in.readUnsigned8();
            // A zero count means the page has no parameters. The timestamp is still set and v
            // stays empty, so callers see a page with no entries.
            if (numParamBytes == 0) {
                try { in.close(); } catch (Exception e) {}
                return;
            }
            // The position is saved before checking the flag bit. If the flag is clear, the stream
            // is rewound to pos so that the bytes examined are parsed again as the first parameter
            // id. If it is set, section and stageComb are read from the bit fields.
            int pos= in.position();
            stgCombEncoding= in.readBooleanBit(5, 7, 1);
            if (stgCombEncoding) {
                section= in.readBit(5, 5, 2);
                stageComb= in.readBit(5, 0, 5);
            }
            else {
                in.reset(pos);
            }
            // The loop needs more than two bytes left to read another 16-bit id plus its value.
            // Leftover bytes of two or fewer are ignored.
            while (in.available() > 2) {
                int parmId= in.readUnsigned16();
                if (parmId != EXTENDED) {
                    v.add(new ValueLog(parmId, in));
                    continue;
                }
                // an EXTENDED marker is followed by the real extended parameter id
                parmId= in.readUnsigned16();
                v.add(new ExtendedLog(parmId, in));
            }
        }
    }

    /**
     * Base for one decoded parameter. A value of NaN with units of BUnit.NULL means no reading.
     * updateAvailable skips such entries, and they are still copied into local entries and
     * histories when selected.
     */
    private abstract class TempLog {
        int parmId;
        float value;
        BUnit units;

        protected abstract void myTraceString(StringBuffer sb);
        public abstract BRedTempPerfParmIdEnum getParameterId();

        private final void init() {
            value= Float.NaN;
            units= BUnit.NULL;
        }

        private TempLog() {
            init();
        }
    }

    /**
     * Decodes a period parameter whose id is one of the 0x01 to 0x14 constants. The id maps
     * directly to BRedTempPerfParmIdEnum.
     */
    private class ValueLog extends TempLog {
        protected void myTraceString(StringBuffer sb) {
            sb.append("parmId = ").append(parmId).append("\n");
            sb.append("value = ").append(value);
            if (units != BUnit.NULL) {
                sb.append(" ").append(units);
            }
            sb.append("\n");
        }

        public BRedTempPerfParmIdEnum getParameterId() {
            return BRedTempPerfParmIdEnum.make(parmId);
        }

        ValueLog (int parameterId, TypedInputStream in) {
            parmId= parameterId;
            // PERIOD_HEAT_RUNTIME sets minutes as its unit and then falls through on purpose to
            // share the unsigned 16-bit read with the cycle counts. The cycle counts keep
            // BUnit.NULL as their unit.
            switch(parmId) {
            case PERIOD_HEAT_RUNTIME:
                units= RedlinkConst.MINUTE;
            case PERIOD_HEAT_CYCLES:
            case PERIOD_COOL_CYCLES:
                value= getUnsigned16Float(in, 0xFFFF, 1);
                break;
            case PERIOD_COOL_RUNTIME:
                units= RedlinkConst.MINUTE;
                value= getUnsigned16Float(in, 0xFFFF, 1);
                break;
            // Temperatures are read as signed 16-bit values with 0x7FFF passed as the no-value
            // marker and a scale of 100, and they are stored in Celsius.
            case MAX_INDOOR_TEMPERATURE:
            case MIN_INDOOR_TEMPERATURE:
            case MAX_OUTDOOR_TEMPERATURE:
            case MIN_OUTDOOR_TEMPERATURE:
                value= getSigned16Float(in, 0x7FFF, 100);
                units= RedlinkConst.TEMP_C;
                break;
            case MAX_INDOOR_HUMIDITY:
                // Humidity is scaled by 2^8, so a raw 12800 reads as 50.0 %RH, with 0x7FFF passed as
                // the no-value marker.
                value= getSigned16Float(in, 0x7FFF, (int)Math.pow(2,8));
                units= RedlinkConst.REL_HUMIDITY;
                break;
            // Same decoding as MAX_INDOOR_HUMIDITY above.
            case MIN_INDOOR_HUMIDITY:
            case MAX_OUTDOOR_HUMIDITY:
            case MIN_OUTDOOR_HUMIDITY:
                value= getSigned16Float(in, 0x7FFF, (int)Math.pow(2,8));
                units= RedlinkConst.REL_HUMIDITY;
                break;
            case MAX_HEAT_DISCHARGE_TEMP:
            case MIN_HEAT_DISCHARGE_TEMP:
            case MAX_COOL_DISCHARGE_TEMP:
            case MIN_COOL_DISCHARGE_TEMP:
            case MAX_HEAT_DELTA_TEMP:
            case MIN_HEAT_DELTA_TEMP:
            case MAX_COOL_DELTA_TEMP:
            case MIN_COOL_DELTA_TEMP:
                value= getSigned16Float(in, 0x7FFF, 100);
                units= RedlinkConst.TEMP_C;
                break;
            // An id outside the known set stops parsing of the whole page, because the size of its
            // value is unknown.
            default:
                throw new BajaRuntimeException("Unknown parameter id in performance log {"+parmId+ '}');
            }
        }
    }

    /**
     * Decodes a lifetime total that was introduced by the EXTENDED marker. Its ids reuse 0x01 to
     * 0x04 and are told apart from the period ids only by that marker.
     */
    private class ExtendedLog extends TempLog {
        boolean remotelyResettable;

        protected void myTraceString(StringBuffer sb) {
            sb.append("parmId = ").append(parmId).append("\n");
            sb.append("value = ").append(value);
            if (units != BUnit.NULL) {
                sb.append(" ").append(units);
            }
            sb.append("\n");
            sb.append("remotelyResettable = ").append(remotelyResettable).append("\n");
        }

        public BRedTempPerfParmIdEnum getParameterId() {
            // The sub-id goes in the upper 16 bits and the marker in the lower 16 bits. For
            // example, TOTAL_HEAT_RUNTIME (0x01) becomes 0x0001FFFF, so it cannot collide with
            // PERIOD_HEAT_RUNTIME.
            return BRedTempPerfParmIdEnum.make((parmId << 16) | EXTENDED);
        }

        private final void init() {
            remotelyResettable= false;
        }

        ExtendedLog(int parameterId, TypedInputStream in) {
            init();
            parmId= parameterId;
            // length byte, not used
            in.readUnsigned8();
            // Because the length byte is ignored, each id must have its own known layout. Any
            // other id ends the page with BajaRuntimeException.
            switch(parmId) {
            case TOTAL_HEAT_CYCLES:
            case TOTAL_COOL_CYCLES:
            case TOTAL_HEAT_RUNTIME:
            case TOTAL_COOL_RUNTIME:
                // The flag and the count are read as bit fields relative to the mark set here. The
                // count is stored as a float with BUnit.NULL as its unit.
                in.setBitFieldMark();
                remotelyResettable= in.readBooleanBit(0, 7, 1);
                int n = in.readBit(3, 0, 31);
                // Integer.MAX_VALUE is taken as no reading. Storing NaN keeps the entry out of the
                // available mask.
                if (n == Integer.MAX_VALUE) {
                    value= Float.NaN;	    		
                }
                else {
                    value= n;
                }
                break;
            default:
                throw new BajaRuntimeException("Unknown parameter id in performance log {"+parmId+ '}');
            }
        }
    }

    /**
     * The array-class name is resolved and then unwrapped to its component type by loadClass,
     * which yields BRedTempPerformanceLog itself.
     */
    public static final Type TYPE = Sys.loadType(loadClass("[Lcom.honeywell.redlink.block.BRedTempPerformanceLog;", false));

    /**
     * Period parameter ids, as they appear directly in the page data.
     */
    static final int PERIOD_HEAT_RUNTIME         =0x01;
    static final int PERIOD_COOL_RUNTIME         =0x02;
    static final int PERIOD_HEAT_CYCLES          =0x03;
    static final int PERIOD_COOL_CYCLES          =0x04;
    static final int MAX_INDOOR_TEMPERATURE      =0x05;
    static final int MIN_INDOOR_TEMPERATURE      =0x06;
    static final int MAX_OUTDOOR_TEMPERATURE     =0x07;
    static final int MIN_OUTDOOR_TEMPERATURE     =0x08;
    static final int MAX_INDOOR_HUMIDITY         =0x09;
    static final int MIN_INDOOR_HUMIDITY         =0x0A ;
    static final int MAX_OUTDOOR_HUMIDITY        =0x0B ;
    static final int MIN_OUTDOOR_HUMIDITY        =0x0C ;
    static final int MAX_HEAT_DISCHARGE_TEMP     =0x0D ;
    static final int MIN_HEAT_DISCHARGE_TEMP     =0x0E ;
    static final int MAX_COOL_DISCHARGE_TEMP     =0x0F ;
    static final int MIN_COOL_DISCHARGE_TEMP     =0x10 ;
    static final int MAX_HEAT_DELTA_TEMP         =0x11 ;
    static final int MIN_HEAT_DELTA_TEMP         =0x12 ;
    static final int MAX_COOL_DELTA_TEMP         =0x13 ;
    static final int MIN_COOL_DELTA_TEMP         =0x14 ;
    /**
     * A marker that is followed by an extended sub-id instead of being a parameter itself.
     */
    static final int EXTENDED                    =0xFFFF;


    /**
     * Extended sub-ids. They are only valid after EXTENDED and overlap numerically with the period
     * ids above.
     */
    static final int TOTAL_HEAT_RUNTIME          =0x01 ;
    static final int TOTAL_COOL_RUNTIME          =0x02 ;
    static final int TOTAL_HEAT_CYCLES           =0x03 ;
    static final int TOTAL_COOL_CYCLES           =0x04;

    /**
     * Loads the named class and, unless array is true, returns its component type. A missing class
     * is rethrown as NoClassDefFoundError, so type registration fails at class initialisation.
     */
    static Class loadClass(String className, boolean array) {
        try {
            Class c = Class.forName(className);
            if (!array) c = c.getComponentType();
            return c;
        }
        catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
