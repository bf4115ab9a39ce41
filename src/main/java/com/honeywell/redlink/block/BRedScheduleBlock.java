package com.honeywell.redlink.block;

import com.honeywell.redlink.enums.BRedFanControlEnum;
import com.honeywell.redlink.enums.BRedSchedParamTypeEnum;
import com.honeywell.redlink.enums.BRedScheduleBlockStateEnum;
import com.honeywell.redlink.message.RedlinkMessage;
import com.honeywell.redlink.message.RnpBlockTransfer;
import com.honeywell.redlink.schedule.BIRedSchedule;
import com.honeywell.redlink.schedule.ScheduleBlockEntry;
import com.honeywell.redlink.util.RedlinkConst;
import com.tridium.ndriver.io.TypedInputStream;
import com.tridium.ndriver.io.TypedOutputStream;

import java.util.Vector;

import javax.baja.naming.BOrd;
import javax.baja.spy.SpyWriter;
import javax.baja.sys.Action;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BComplex;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BRelTime;
import javax.baja.sys.BTime;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;
import javax.baja.util.Array;

/**
 * BRedScheduleBlock represents RedLink schedule block.
 */
public class BRedScheduleBlock extends BRedDataBlock
{
    
    ////////////////////////////////////////////////////
    // Property
    ////////////////////////////////////////////////////

    /**
     * Maximum update time for the schedule
     */
    public static final Property maxUpdateTime = newProperty(4, BRelTime.makeMinutes(0), null);

    /**
     * Read the schedule data block
     */
    public static final Action readBlock = newAction(4, null);

    /**
     * Schedule to be uploaded to the RedLink device
     */
    public static final Property schedule = newProperty(0, BOrd.NULL, BFacets.make("targetType", "baja:Component"));
    
    /**
     * Current schedule block state
     */
    public static final Property state = newProperty(65, BRedScheduleBlockStateEnum.DEFAULT, null);

    /**
     * page size
     */
    public static final Property pageSize = newProperty(69, 0x38, null);

    
    ///////////////////////////////////////////////////
    // Schedule block types
    ///////////////////////////////////////////////////

    /**
     * Weekly schedule type
     */
    private static final int WEEKLY = 0;

    
    ///////////////////////////////////////////////////
    // Schedule parameter types
    ///////////////////////////////////////////////////

    /**
     * Parameter type - Heating set point temperature
     */
    private static final int HEAT_SP = 0;
    
    /**
     * Parameter type - Heating set point start time
     */
    private static final int HEAT_TIME = 1;
    
    /**
     * Parameter type - Cooling set point temperature
     */
    private static final int COOL_SP = 2;
    
    /**
     * Parameter type - Cooling set point start time
     */
    private static final int COOL_TIME = 3;
    
    /**
     * Parameter type - Set point temperature
     */
    private static final int SET_POINT = 4;
    
    /**
     * Parameter type - Set point start time
     */
    private static final int SET_PT_TIME = 5;
    
    
    /**
     * Parameter type - Fan on/off switch
     */
    private static final int FAN_SWITCH = 6;
    
    /**
     * Parameter type - Fan speed
     */
    private static final int FAN_SPEED = 7;
    
    /**
     * Parameter type - Number of fan speeds
     */
    private static final int N_FAN_SPEEDS = 8;

    
    ///////////////////////////////////////////////////
    // Day of week values
    ///////////////////////////////////////////////////
    
    /**
     * Monday
     */
    public static final int MONDAY = 0;
    
    /**
     * Tuesday
     */
    public static final int TUESDAY = 1;
    
    /**
     * Wednesday
     */
    public static final int WEDNESDAY = 2;
    
    /**
     * Thursday
     */
    public static final int THURSDAY = 3;
    
    /**
     * Friday
     */
    public static final int FRIDAY = 4;
    
    /**
     * Saturday
     */
    public static final int SATURDAY = 5;
    
    /**
     * Sunday
     */
    public static final int SUNDAY = 6;
    
    /**
     * Use parameter
     */
    public static final int USE_PARM= 7;
    
    /**
     * Weekdays
     */
    public static final int WEEKDAY = 8;
    
    /**
     * Weekends
     */
    public static final int WEEKEND = 9;
    
    /**
     * All days
     */
    public static final int ALL_DAYS = 10;
    
    
    ////////////////////////////////////////////////////
    // Periods in the day
    ////////////////////////////////////////////////////
    
    /**
     * Wake occupied
     */
    public static final int WAKE_OCCUPIED_1 = 0;
    
    /**
     * Leave unoccupied
     */
    public static final int LEAVE_UNOCCUPIED_1 = 1;
    
    /**
     * Return unoccupied
     */
    public static final int RETURN_UNOCCUPIED_2 = 2;

    /**
     * Sleep occupied
     */
    public static final int SLEEP_OCCUPIED_2 = 3;
    
    /**
     * Not applicable
     */
    public static final int NOT_APPLICABLE = USE_PARM;
    
    //////////////////////////////////////////////////
    // Fan switch values
    //////////////////////////////////////////////////
    
    /**
     * Fan off
     */
    public static final int FAN_OFF = 0;
    
    /**
     * Fan auto
     */
    public static final int FAN_AUTO = 1;
    
    /**
     * Fan on/intermittant
     */
    public static final int FAN_ON = 2;
    
    /**
     * Fan circulate
     */
    public static final int FAN_CIRC = 3;
    
    //////////////////////////////////////////////////////////////
    // Getters/Setters
    //////////////////////////////////////////////////////////////

	/**
	 * Get the schedule property.
	 * Schedule to be uploaded to the RedLink device.
	 */
	public BOrd getSchedule() { return (BOrd) get(schedule); }

	/**
	 * Set the schedule property.
	 * Schedule to be uploaded to the RedLink device.
	 */
	public void setSchedule(BOrd v) { set(schedule, v, null); }

	/**
	 * Get the state property.
	 * Current schedule block state .
	 */
	public BRedScheduleBlockStateEnum getState() { return (BRedScheduleBlockStateEnum) get(state); }

	/**
	 * Set the state property.
	 * Current schedule block state 
	 */
	public void setState(BRedScheduleBlockStateEnum v) { set(state, v, null); }

	/**
	 * Get the pageSize property.
	 * Blocks may be larger than the max size the router 
	 * can support.  This is the size the router specifies
	 * for reads and writes to get multiple pages.
	 */
	public int getPageSize() { return getInt(pageSize); }

	/**
	 * Set the pageSize property.
	 * Blocks may be larger than the max size the router 
	 * can support.  This is the size the router specifies
	 * for reads and writes to get multiple pages.
	 */
	public void setPageSize(int v) { setInt(pageSize, v, null); }

	
    //////////////////////////////////////////////////////////////
    // BIRedDataBlock overrides
    //////////////////////////////////////////////////////////////
    
    /**
     * Return the current Type
     */
    public Type getType() { return TYPE; }
    
    
    /**
     * Component started
     */
    public void started() throws Exception
    {
        super.started();
        // With no resolvable schedule, resolve() sets noSchedule and nothing is downloaded.
        if (resolve())
        {
            if (getState() == BRedScheduleBlockStateEnum.noSchedule)
            {
                // A block that had no schedule starts from uninitalized once one resolves. It
                // downloads only when the registered schedule's download flag is set.
                setState(BRedScheduleBlockStateEnum.uninitalized);
                //
                // Check the download property
                //
                if (regSched.getDownload())
                {
                    exportSchedule(); // download the registered schedule to the router.
                }
            }
            else if (getState().isDownloading())
            {
                // A download that was under way when the component last stopped is started again
                // from the first page.
                exportSchedule();
            }
        }
    }
    
    /**
     * Component stopped
     */
    public void stopped() throws Exception
    {
        super.stopped();
        if (regSched != null)
        {
            // Unregistering means the schedule no longer holds this block after stop. Clearing
            // regSched makes a later start register again.
            regSched.unregisterScheduleBlock(this);
        }
        regSched = null;
    }
    
    
    /**
     * Property has changed.
     */
    @Override
	public void changed(Property p, Context context)
    {
        // Property changes before the component runs are ignored, because started() does the same
        // resolution.
        if (!isRunning()) return;
        //
        if (p.equals(schedule))
        {
            if (resolve())
            {
                // Any change of the schedule ord resets the state, even when it resolves to the
                // schedule already registered.
                setState(BRedScheduleBlockStateEnum.uninitalized);
                //
                // Check the download property
                //
                if (regSched.getDownload())
                {
                    exportSchedule(); 
                }
            }
        }
    }

    
    /**
     * Resolve slot link and if it changed register
     * the block with the schedule.
     */
    private final boolean resolve()
    {
       BIRedSchedule rschd = null;
       try
       {  
          BOrd ord = getSchedule();
          if (ord != null && !ord.isNull())
          {
             // A target that is not a BIRedSchedule throws ClassCastException here. That and any
             // resolve failure are swallowed, leaving rschd null, so the block is treated as
             // having no schedule.
             rschd = (BIRedSchedule) ord.resolve().get();
          }
       }
       catch (Exception e)
       {}
       //
       // See if we need to unregister
       //
       if (rschd != null && rschd==regSched) return true;
       //
       // Unregister with the current schedule.
       //
       if (regSched != null)
       {
           // Unregistering before registering keeps the block registered with at most one schedule
           // at a time.
           regSched.unregisterScheduleBlock(this);
       }
       //
       // Now register with the new schedule.
       //
       if (rschd == null)
       {
          // A null or unresolvable ord leaves the block unregistered and returns false, so callers
          // skip the download.
          setState(BRedScheduleBlockStateEnum.noSchedule);
          regSched = null;
          return false;
       }
       else // rschd != regSched
       {
          rschd.registerScheduleBlock(this);
          regSched = rschd;
       }
       return true;
    }

    /**
     * All data blocks have a BlockType
     */
    public int getBlockType()
    {
        return THERMOSTAT_SCHEDULES;
    }

    
    /**
     * Data exchange with the router.
     *  - read schedule
     *  - download schedule
     */
    public boolean doTransfer()
    {
        // Cleared at the start of each transfer so that an abort from an earlier transfer does not
        // end this one.
        abortTransfer = false;
        if (readNeeded)
        {
            // A pending read runs before the download, and its result does not affect the return
            // value.
            readSchedule();
        }
        if (downloadNeeded)
        {
            // The pages are rebuilt from the registered schedule on every download attempt, so
            // changes made since exportSchedule() are included.
            parseSchedule();
            return downloadSchedule();
        }
        return true;
    }
    
    /**
     * Called from the readBlock action.
     * Sets the read needed flag.
     */
    @Override
	public void doReadBlock()
    {
        super.doReadBlock();
        //
        readNeeded = true;
   }

    
    /**
     * Called when we just written the block and get
     * a change ID response. Parse the values and trace them.
     */
    @Override
	protected void processChangeId(RnpBlockTransfer bt)
    {
        // An empty change-ID response carries no parameters to parse.
        if (bt.data.length == 0) return;
        //
        SchedulePage sl = new SchedulePage(bt);
        if (log().isTraceOn())
        {
            log().trace(new StringBuffer("processChangeId\n").append(sl.toString()).toString());
        }
    }

    /**
     * Method called when an unsolicted block is received
     * for this data block.
     */
    @Override
	protected void processUnsolicited(RedlinkMessage rmsg, RnpBlockTransfer frame)
    {
        if (log().isTraceOn())
            log().trace(new StringBuffer("receive processUnsolicited ").append(frame.toString()).toString());
    }

    /**
     * Read the schedule block.
     * Called from doTransfer.
     */
    public boolean readSchedule()
    {
        int pageNum = 1;
        RedSchedule rsched = new RedSchedule();
        //
        while(true)
        {
            // pageNum follows the page number the router returns rather than a local counter.
            requestPage(pageNum, PAGE_SEQ);
            RnpBlockTransfer bt = receiveResponse();
            // No response leaves the read unfinished, like an abort below.
            if (bt == null) return false;
            // An empty response ends the read, and the pages gathered so far become currSchedule.
            if (bt.pageSize == 0) break;
            //
            if (pageNum == 1) // Get page size from the first page response
            {
                // Only the first response sets pageSize; later downloads split their pages by it.
                setPageSize(bt.pageSize);
            }
            //
            SchedulePage sp = new SchedulePage(bt);
            if (log().isTraceOn())
                log().trace(new StringBuffer("read page ").append(pageNum).append(":\n")
                               .append(sp.toString()).toString());
            //
            pageNum = bt.page+1;
            // Each page is stored at index page-1, so responses are expected in page order
            // starting at 1.
            rsched.addPage(bt.page, bt.numPgs, sp);
            //
            if (abortTransfer) return false;
            //
            boolean more = true;
            // A numPgs of 0 gives no page count, so reading continues until an empty response.
            // Otherwise reading stops after page numPgs; with numPgs 3, pages 1 to 3 are read.
            if (bt.numPgs > 0 )
            {
                more = false;
                if (bt.page < bt.numPgs) more = true;
            }
            
            if (!more) break;
        }
        if (log().isTraceOn()) log().trace("complete readSchedule");
        //
        currSchedule = rsched;
        // Reached only when the read was not aborted. An abort leaves currSchedule as it was and
        // readNeeded true, so the read is repeated.
        setLastUpdate(BAbsTime.now());
        readNeeded = false;
        return true; 
    }
    
    /**
     * Write the schedule block to the router.
     * Called when the schedule must be downloaded.
     */
    public void exportSchedule()
    {
        // A running transfer is aborted first, so the download restarts from page 1 with a fresh
        // parse.
        if (inProgress) abortTransfer();
        //
        downloadNeeded = true;
        setState(BRedScheduleBlockStateEnum.needDownload);
        //
        requestTransfer();
    }

    
    /**
     * Agregate all the parameters from the
     * registered schedule into a schedule
     * and corresponding pages to be written.
     * Pages are bound by the page size.
     * Called before the download starts.
     */
    private final void parseSchedule()
    {
        Array paramArray = new Array(ScheduleParameter.class);
        // Temperatures are converted to degrees C using the registered schedule's display unit.
        BUnit tempUnit = regSched.getDisplayUnits().getUnit();
        //
        ScheduleBlockEntry[] schNtrA = regSched.getScheduleEntries();
        // Each entry yields four parameters in a fixed order: start time, heat set point, cool set
        // point, fan switch. Seven entries give 28 parameters, which fit in two pages at 56 bytes.
        for (int n=0; n < schNtrA.length; n++)
        {
            ScheduleBlockEntry e = schNtrA[n];
            //
            int day    = e.day.getOrdinal();
            int period = e.period;
            //
            paramArray.add(new StartTime(false, SET_PT_TIME, day, period, e.time, e.canceled));
            paramArray.add(new Temperature(false, HEAT_SP, day, period, e.heatSp, tempUnit));
            paramArray.add(new Temperature(false, COOL_SP, day, period, e.coolSp, tempUnit));
            paramArray.add(new FanSwitch(false, FAN_SWITCH, day, period, e.fanSwitch));
        }
        //
        ScheduleParameter[] sparms = (ScheduleParameter[]) paramArray.trim();
        //
        SchedulePage[] pages = buildPages(sparms, getPageSize());
        // Parsing replaces any earlier download schedule.
        scheduleToDwnld = new RedSchedule(pages);
    }


    /**
     * Method called to continue downloading the schedule to the router
     */
    boolean downloadSchedule()
    {
        setState(BRedScheduleBlockStateEnum.downloadInProgress);
        //
        SchedulePage[] pages = scheduleToDwnld.getPages();
        //
        int i = 0;
        // Pages are written in order, numbered from 1. The loop ends early on a missing or empty
        // response or on abort; otherwise i reaches pages.length.
        for (; i < pages.length; i++)
        {
            if (log().isTraceOn()) 
                log().trace(new StringBuffer("write page ").append(i).append(":\n")
                               .append(pages[i].toString()).toString());
            //
             writePage(i+1, 0, PAGE_SEQ, pages[i].toByteArray());
             //
             RnpBlockTransfer bt = receiveResponse();
             //
             if (abortTransfer) return false;
             //
             if (bt == null || bt.pageSize == 0) 
                 break;
             //
             failCnt = 0;   // reset counter on good transfer.
             //
             if (i == 0 && bt.pageSize < pages[i].pageSize())
             {
                 // Only the first response can shrink the page size. All parameters are split
                 // again to the router's size, and writing continues at index 1 of the new array.
                 // For example, 56 parameters at 56 bytes make 4 pages; a reply of 40 bytes gives
                 // 10 per page and 6 pages.
                 setPageSize(bt.pageSize);  
                 pages = resizePages(pages, bt.pageSize);
             }
             //
             if (abortTransfer) return false;
        }
        //
        // All pages written.
        //
        if (i >= pages.length)
        {
            // Reached only when every page got a non-empty response.
            downloadNeeded = false;
            setState(BRedScheduleBlockStateEnum.upToDate);
            return true;
        }
        //
        // Did not get an response.  Set state to retry.
        //
        if (log().isTraceOn()) log().trace("No or empty response for schedule write");
        //
        if (++failCnt >= 3)
        {
            // Three failed attempts in a row move the block to fault; fewer leave it at
            // downloadFailed. failCnt is reset by any page that gets a response.
            setState(BRedScheduleBlockStateEnum.fault);
        }
        else
            setState(BRedScheduleBlockStateEnum.downloadFailed);
        //
        return false;
    }
    
    /**
     * Method called to resize schedule pages before
     * the can be downloaded.
     */
    private final SchedulePage[] resizePages(SchedulePage[] orig, int size)
    {
        // Parameters are flattened in page order, so splitting them again keeps their original
        // order.
        Array paramArray = new Array(ScheduleParameter.class);
        for (int i=0; i < orig.length; i++)
        {
            Vector params = orig[i].params;
            for (int n=0; n < params.size(); n++)
            {
                paramArray.add(params.elementAt(n));
            }
        }
        ScheduleParameter[] sparms = (ScheduleParameter[]) paramArray.trim();
        //
        return buildPages(sparms, size);
    }
    
    
    /**
     * Method called to build an array of SchedulePages based
     * on a size.
     */
    private final SchedulePage[] buildPages(ScheduleParameter[] params, int size)
    {
        // Each parameter takes 4 bytes, so the default page size of 0x38 (56) holds 14. size must
        // be at least 4; below that perPg is 0 and no parameter is ever taken into a page. An
        // empty parameter array gives an empty page array.
        int perPg = size / 4;
        Array pageArray = new Array(SchedulePage.class);
        //
        for (int n=0; n < params.length;) 
        {
            Vector group = new Vector(); // Vector to hold params per page
            int i = 0;
            while(i < perPg && n < params.length)
            {
                group.add(params[n]);
                i++;
                n++;
            }
            // The last page holds the remainder; 30 parameters at 14 per page give pages of 14, 14
            // and 2.
            SchedulePage sp = new SchedulePage(group);
            pageArray.add(sp);
        } 
        //
        return (SchedulePage[]) pageArray.trim();
    }


    
    /**
     * SpyWriter output.
     */
    public void spy(SpyWriter out) throws Exception
    {
        super.spy(out);
        out.startProps("Schedule block");
        out.prop("downloadNeeded", downloadNeeded);
        out.prop("readNeeded", readNeeded);
        out.prop("regSched", regSched == null ? "null" : (((BComplex)regSched).getDisplayName(null)));
        out.prop("failCnt", failCnt);
        out.endProps();
    }

	
    ///////////////////////////////////////////////////
    // Member
    ///////////////////////////////////////////////////
    
    /**
     * The schedule registered with this block.
     */
    BIRedSchedule regSched;
    
    /**
     * The current schedule that was read from the device.
     */
    RedSchedule currSchedule;
    
    /**
     * A schedule to be downloaded to the device. Determined
     * based on the schedule registered with this block.
     */
    RedSchedule scheduleToDwnld;
    
    /**
     * True if the block must be downloaded.
     */
    boolean downloadNeeded;

    /**
     * True if the block must be read. 
     */
    boolean readNeeded;
    
    /**
     * Count of the download failures in a row.
     */
    int failCnt;
    
    
    ////////////////////////////////////////////////////////////////
    // Inner classes
    ////////////////////////////////////////////////////////////////
    
    /**
     * Class representation a RedLink schedule block.
     * RedLink Schedule consist of pages, which in turn 
     * consists of a list of SchedParameters.
     */
    private class RedSchedule
    {
        /**
         * Method called when a page is read from
         * a schedule.
         * @param pgNum the page read
         * @param maxPg maximum pages in the schedule
         * @param sp the page data.
         */
        void addPage(int pgNum, int maxPg, SchedulePage sp)
        {
            pageList.add(pgNum-1, sp);
        }
        
        /**
         * Return a trace string for this schedule
         */
        public String toString()
        {
        	StringBuffer sb = new StringBuffer();
            //
            SchedulePage[] pages = getPages();
            for (int i=0; i < pages.length; i++)
            {
                pages[i].myTraceString(sb);
            }
            return sb.toString();
        }

        /**
         * Return an array of pages.
         */
        SchedulePage[] getPages()
        {
            // The trimmed array is cached on the first call, and pages added after that are not
            // reflected. A schedule built from an array has no pageList, so addPage is only for
            // the no-argument constructor.
            if (pgs == null) pgs = (SchedulePage[]) pageList.trim();
            return pgs;
        }
        
        private Array pageList;
        private SchedulePage[] pgs;
        
        /**
         * Initialize the member data variables
         */
        private final void init()
        {
            pgs = null;
        }
        
        /**
         * Construct the schedule
         */
        RedSchedule()
        {
            init();
            //
            pageList = new Array(SchedulePage.class);
        }
        
        /**
         * Construct the schedule from an array of pages
         */
        RedSchedule(SchedulePage[] pages)
        {
            init();
            //
            pgs = pages;
        }
    }
    
    /**
     * This class represents a RedLink schedule block page, which consists 
     * of several 4byte parameters for a given time period.
     */
    private class SchedulePage
    {
        //
        // Fields
        //
        Vector params; // Vector of type ScheduleParameter
        
        /**
         * Method used to write schedule page to 
         * a data blob to be exported.
         */
        public byte[] toByteArray()
        {
            // The buffer holds exactly four bytes per parameter.
            byte[] ba = new byte[pageSize()];
            TypedOutputStream out = new TypedOutputStream(ba);
           
            for (int i=0; i < params.size(); i++)
            {
                // Each parameter starts on a 4-byte boundary, whatever the previous one wrote.
                out.setPosition(i*4);  // Set to first node in the array
                out.setBitFieldMark(); // Set bit field mark for the loop
                ScheduleParameter sp = (ScheduleParameter) params.elementAt(i);
                // Header fields, as passed: reserved at bit 13 (3 bits), deleted at 12, paramType
                // at 7 (4 bits), day at 3 (4 bits), period at 0 (3 bits). The 16-bit value
                // follows. These positions must match the reader in
                // SchedulePage(RnpBlockTransfer). The widths limit paramType and day to 0-15 and
                // period to 0-7, so NOT_APPLICABLE (7) is the largest period that fits.
                out.writeBit(0,  1, 13, 3); // Reserved 
                out.writeBooleanBit(sp.deleted, 1, 12, 1);
                out.writeBit(sp.paramType, 1, 7, 4);
                out.writeBit(sp.day, 1, 3, 4);
                out.writeBit(sp.period, 1, 0, 3);
                sp.paramToOutputStream(out);
            }
            return out.toByteArray();
        }
        
        /**
         * Method used to get the size of the page in bytes.
         */
        int pageSize()
        {
            // Four bytes per parameter, so 14 parameters give 56.
            return params.size() * 4;
        }
        
        /**
         * Return a trace string of this page
         */
        public String toString()
        {
          	StringBuffer sb = new StringBuffer();
            myTraceString(sb);
        	return sb.toString();
        }
        
        /**
         * Method called to format this page in a manner
         * suitable for tracing.
         */
        void myTraceString(StringBuffer sb)
        {
            for (int i=0; i < params.size(); i++)
            {
                ScheduleParameter tl = (ScheduleParameter) params.elementAt(i);
                tl.myTraceString(sb);
            }
        }

        /**
         * Initialize the schedule page.
         */
        private final void init()
        {
            params = new Vector();
        }
        
        /**
         * Construct the page from a vector of parameters
         */
        SchedulePage(Vector params)
        {
           init();
           this.params = params;
        }
        
        /**
         * Constructor method for SchedulePage that creates the object
         * from a Node Transfer object.
         */
        SchedulePage(RnpBlockTransfer bt)
        {
            init();
            TypedInputStream in = new TypedInputStream(bt.data);
            //
            int cnt = bt.data.length / 4;  // size in bytes of parameter node
            //
            for (int i=0; i < cnt; i++)
            {
                // Trailing bytes short of a whole 4-byte entry are ignored, so 58 bytes give 14
                // entries. Each entry is read from its own offset, so a value reader that consumes
                // fewer bytes does not shift the next entry.
                in.reset(i*4);             // Go to next node in the array
                in.setBitFieldMark();      // Set the bit field mark for the loop
                in.readBit(1, 13, 3);      // Reserved 
                boolean deleted = in.readBooleanBit(1, 12, 1);
                int paramType   = in.readBit(1, 7, 4);
                int day         = in.readBit(1, 3, 4);
                int period      = in.readBit(1, 0, 3);
                //
                ScheduleParameter schPar = null;
                //
                switch (paramType) {
                case HEAT_SP:
                case COOL_SP:
                case SET_POINT:
                    schPar = new Temperature(deleted, paramType, day, period, in);
                    break;
                    
                case HEAT_TIME:
                case COOL_TIME:
                case SET_PT_TIME:
                    schPar = new StartTime(deleted, paramType, day, period, in);
                    break;
                    
                case FAN_SWITCH:
                    schPar = new FanSwitch(deleted, paramType, day, period, in);
                    break;
                    
                case FAN_SPEED:
                    schPar = new FanSpeed(deleted, paramType, day, period, in);
                    break;
                    
                case N_FAN_SPEEDS:
                    schPar = new NFanSpeed(deleted, paramType, day, period, in);
                    break;
                    
                // Types 9-15 fit the 4-bit field but have no class, so a page can hold fewer
                // parameters than entries.
                default:
                    // An unknown parameter type is skipped.
                }
                if (schPar != null)
                {
                    params.add(schPar);
                }
            }
        }
    } // end SchedulePage
    
    /**
     * This is a base class for a RedLink schedule parameter.
     * Each table entry represents one parameter, which is a combination
     * of type, day, and period.   The parameter associated value
     * is added by the subclass.
     */
    private abstract class ScheduleParameter
    {
        //
        // Fields
        //
        
        /**
         * Indicates a delete operation
         */
        boolean deleted;
        
        /**
         * The schedules parameter
         */
        int paramType;
        
        /**
         * Day for this parameter
         */
        int day;
        
        /**
         * Period for this parameter
         */
        int period;

        ///////////////////////////////////////////////
        // Methods
        ///////////////////////////////////////////////
        
        /**
         * Abstract method to add the parameter value
         * to an output stream for writing.
         */
        abstract void paramToOutputStream(TypedOutputStream out);
        
        /**
         * Return the object in trace format.
         */
        public String toString()
        {
        	StringBuffer sb = new StringBuffer();
            myTraceString(sb);
        	return sb.toString();
        }

        /**
         * Method for formatting this object for tracing.
         */
        void myTraceString(StringBuffer sb)
        {
            sb.append("deleted  = ").append(deleted).append("\n");
            sb.append("paramType= ").append(BRedSchedParamTypeEnum.make(paramType)).append(",");
            sb.append("day= ").append(day).append(",");
            sb.append("period= ").append(period).append("\n");
            //
            traceValue(sb);
        }
        
        /**
         * Method for formatting the parameter
         * value for tracing purposes.
         */
        abstract void traceValue(StringBuffer sb);
        
        ScheduleParameter(boolean deleted, int paramType, int day, int period)
        {
            this.deleted = deleted;
            this.paramType = paramType;
            this.day = day;
            this.period = period;
        }
    } // end ScheduleParameter
    
    /**
     * This class represents the time of day the set point
     * ramps up or down.
     * Stored in 15 minute increments since midnight.
     */
    private class StartTime extends ScheduleParameter
    {
        int time;
        
        /**
         * Write the value of a StartTime for a
         * RedLink slot.
         */
        void paramToOutputStream(TypedOutputStream out)
        {
            out.writeSigned16(time);
        }
        
        /**
         * Trace the time value
         */
        void traceValue(StringBuffer sb)
        {
            sb.append("time     = ").append(time).append("\n");
        }
        
        
        /**
         * Create a StartTime [set point change time] parameter
         * based on incoming data.
         */
        StartTime(boolean deleted, int paramType, int day, int period, TypedInputStream in)
        {
            super(deleted, paramType, day, period);
            this.time = in.readSigned16();
        }
        
        /**
         * Create a StartTime parameter using a value.
         */
        StartTime(boolean deleted, int paramType, int day, int period, BTime value, boolean canceled)
        {
            super(deleted, paramType, day, period);
            if (canceled)
            {
                // The byte cast sign-extends 0xa0 to -96, so writeSigned16 sends 0xFFA0. Removing
                // the cast would change the value on the wire.
                this.time = (byte) 0xa0;  // Special flag to cancel
            }
            else
            {
                //
                // Convert BTime to 15 minute increments
                //
                int time = value.getHour() * 60 + value.getMinute();
                // Seconds and leftover minutes are dropped. 06:30 is 390 minutes, giving 26, and
                // 06:44 also gives 26. The range is 0 (midnight) to 95 (23:45).
                this.time = time/15; 
            }
        }
    }
    
    /**
     * Class used to represent a temperature parameters.
     * Value stored as degrees C.
     */
    private class Temperature extends ScheduleParameter
    {
        //
        // Field
        //
        float temp;
        
        /**
         * Writes the temperature parameter to the router
         * as degrees C.
         */
        void paramToOutputStream(TypedOutputStream out)
        {
            // Sent in hundredths of a degree C. The cast truncates toward zero, so 21.456 is sent
            // as 2145.
            out.writeSigned16((int) (temp*100));
        }
        
        /**
         * Format the value of this temperature
         * parameter for tracing.
         */
        void traceValue(StringBuffer sb)
        {
            sb.append("temp     = ").append(temp).append("\n");
        }

        /**
         * Constructor for Temperature parameter
         * based on incomming data.
         */
        Temperature(boolean deleted, int paramType, int day, int period, TypedInputStream in)
        {
            super(deleted, paramType, day, period);
            // Hundredths back to degrees: 2150 reads as 21.5.
            temp = in.readSigned16() / 100f;
        }
        
        /**
         * Constructor for Temperature parameter
         * based on a value and units.
         */
        Temperature(boolean deleted, int paramType, int day, int period, float value, BUnit unit)
        {
            super(deleted, paramType, day, period);
            // Only TEMP_F, compared by identity, is converted; any other unit is taken as degrees
            // C already. 68 F becomes 20 C.
            temp = (unit == RedlinkConst.TEMP_F) ? (float) unit.convertTo(RedlinkConst.TEMP_C, value) : value;
        }
    }

    /**
     * Class used to represent the fan control switch.
     */
    private class FanSwitch extends ScheduleParameter
    {
        /**
         * Fan control switch. 
         */
        BEnum fanSwitch;
        
        /**
         * Format this object for an output stream.
         */
        void paramToOutputStream(TypedOutputStream out)
        {
            // Ordinals 1 and 2 are sent as 2 and 3, which match FAN_ON and FAN_CIRC. Every other
            // ordinal is sent as FAN_AUTO (1), so a fan-off value (0) is never written.
            int ord = fanSwitch.getOrdinal();
            if (ord == 1)
                out.writeUnsigned16(FAN_ON);
            else if (ord == 2)
                out.writeUnsigned16(FAN_CIRC);
            else
                out.writeUnsigned16(FAN_AUTO); // Send FAN_AUTO
        }
        
        /**
         * Trace value of fan switch
         */
        void traceValue(StringBuffer sb)
        {
            sb.append("fanSwitch = ").append(fanSwitch).append("\n");
        }

        /**
         * Construct fan switch parameter based on 
         * incomming data.
         */
        FanSwitch(boolean deleted, int paramType, int day, int period, TypedInputStream in)
        {
            super(deleted, paramType, day, period);
            //
            this.fanSwitch = BRedFanControlEnum.auto;
            int v = in.readUnsigned16();
            switch(v) {
                // Fan off (0) is read as auto, so a schedule read back never holds an off value.
                case FAN_OFF: // Fan Off
                case FAN_AUTO: // Fan Auto
                    fanSwitch = BRedFanControlEnum.auto;
                    break;                    
                case FAN_ON: // Continuous
                    fanSwitch = BRedFanControlEnum.on;
                    break;
                case FAN_CIRC: // Circulate
                    fanSwitch = BRedFanControlEnum.circulate;
                    break;
                default: 
                    // Unknown value, keep FanAuto.
            }
        }
        
        /**
         * Construct fan switch parameter based on 
         * a value.
         */
        FanSwitch(boolean deleted, int paramType, int day, int period, BEnum value)
        {
           super(deleted, paramType, day, period);
           this.fanSwitch = value;
        }
    }
    
    /**
     * Class used to represent the number of fan speeds.
     */
    private class NFanSpeed extends ScheduleParameter
    {
        int speeds;
        
        void paramToOutputStream(TypedOutputStream out)
        {
            out.writeUnsigned16(speeds);
        }
        
        void traceValue(StringBuffer sb)
        {
            sb.append("speeds   = ").append(speeds).append("\n");
        }

        NFanSpeed(boolean deleted, int paramType, int day, int period, TypedInputStream in)
        {
            super(deleted, paramType, day, period);
            this.speeds = in.readUnsigned16();
        }
        
        NFanSpeed(boolean deleted, int paramType, int day, int period, int value)
        {
            super(deleted, paramType, day, period);
            this.speeds = value;
        }
    }
    
    /**
     * Class used to represent a fan speed.
     */
    private class FanSpeed extends ScheduleParameter
    {
        int speed;
 
        void paramToOutputStream(TypedOutputStream out)
        {
            // The wire value is twice the speed, so a speed of 3 is sent as 6.
            out.writeUnsigned16(speed * 2);
        }
        
        void traceValue(StringBuffer sb)
        {
            sb.append("speed     = ").append(speed).append("\n");
        }

        FanSpeed(boolean deleted, int paramType, int day, int period, TypedInputStream in)
        {
            super(deleted, paramType, day, period);
            // Halving drops an odd remainder, so a wire value of 5 reads as 2.
            this.speed = in.readUnsigned16() / 2;
        }
        
        FanSpeed(boolean deleted, int paramType, int day, int period, int value)
        {
            super(deleted, paramType, day, period);
            this.speed = value;
        }
    }
    
    
    //
    // Init method for member data
    //
    private final void init()
    {
        regSched = null;
        //
        currSchedule = null;
        scheduleToDwnld = null;
        //
        downloadNeeded = false;
        readNeeded = false;
        //
        failCnt = 0;
    }

    //
    // Constructor
    //
    public BRedScheduleBlock()
    {
        init();
    }
    
    //
    // Statics
    //
    public static final Type TYPE;

    //////////////////////////////////////////////////////////////////////////
    // Class Initialization
    //////////////////////////////////////////////////////////////////////////
    
    static
    {
        TYPE = Sys.loadType(BRedScheduleBlock.class);
    }
}
