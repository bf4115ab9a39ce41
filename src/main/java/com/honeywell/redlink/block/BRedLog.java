/*
 * Keeps a local copy of a device log whose pages are numbered 1 to 255 in a circle, with 0
 * skipped. readLog requests page 0 to get a header, works out which pages came in since
 * lastPageId, fetches them, then handles the header page and removes BRedBlockEntry children
 * outside the device's range. doTransfer runs any pending delete before reading. doDelete marks
 * the delete, aborts the current transfer, requests a new one and clears local pages. Subclasses
 * supply processPage.
 */
package com.honeywell.redlink.block;

import com.honeywell.redlink.message.RedlinkMessage;
import com.honeywell.redlink.message.RnpBlockTransfer;

import javax.baja.sys.Action;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 *  The BRedLog is the base for logs.
 *  It provides the readBlock and delete actions.
 *
 */
public abstract class BRedLog
    extends BRedDataBlock
{
 ////////////////////////////////////////////////////////////////
 // lastPageId
 ////////////////////////////////////////////////////////////////
    public static final Property lastPageId = newProperty(Flags.READONLY | Flags.HIDDEN, 0, null);
    public int getLastPageId() { return getInt(lastPageId); }
    public void setLastPageId(int v) { setInt(lastPageId, v, null); }
    
 ////////////////////////////////////////////////////////////////
 // deleteable
 ////////////////////////////////////////////////////////////////
    public static final Property deleteable = newProperty(Flags.READONLY | 0x40, false, null);
    public boolean getDeleteable() { return getBoolean(deleteable); }
    public void setDeleteable(boolean v) { setBoolean(deleteable, v, null); }
    
 ////////////////////////////////////////////////////////////////
 // needDelete
 ////////////////////////////////////////////////////////////////
    public static final Property needDelete = newProperty(Flags.READONLY | Flags.HIDDEN | 0x40, false, null);
    public boolean getNeedDelete() { return getBoolean(needDelete); }
    public void setNeedDelete(boolean v) { setBoolean(needDelete, v, null); }
    
 ////////////////////////////////////////////////////////////////
 // readBlock
 ////////////////////////////////////////////////////////////////


    public static final Action readBlock = newAction(0, null);
    public void readBlock() { invoke(readBlock, null, null); }
    
 ////////////////////////////////////////////////////////////////
 // delete action
 ////////////////////////////////////////////////////////////////


    public static final Action delete = newAction(Flags.HIDDEN, null);
    public void delete() { invoke(delete, null, null); }
    
 ////////////////////////////////////////////////////////////////
 // Type
 ////////////////////////////////////////////////////////////////
    public static final Type TYPE = Sys.loadType(BRedLog.class);

    /**
     * @return the <code>Type</code> for this
     *         object.
     */
    public Type getType() { return TYPE; }
    
    /**
     * Sets the flag before requesting the transfer so that doTransfer deletes on the device before
     * it reads again.
     */
    public void doDelete()
    {
        setNeedDelete(true);
        
        abortTransfer();
        
        requestTransfer();
        
        zeroPages();
    }
    
    public boolean doTransfer()
    {
        // Clears any abort left from an earlier doDelete so that this pass can run to its end.
        abortTransfer = false;
        // If the delete fails, needDelete stays true and is tried again on the next transfer.
        if (getNeedDelete()) implDelete();
        return readLog();
    }

    /**
     *  Read the log generically.  If the first page
     *  response has numPgs == 0, assume its empty.
     *
     */
    public boolean readLog()
    {
        
        // Page 0 asks for the header. The reply carries the newest page ID in page and the page
        // count in numPgs.
        requestPage(0, PAGE_ID);

        RnpBlockTransfer headerBt = receiveResponse();
        if (headerBt == null)
            return false;
        
        setDeleteable((headerBt.logDeleteable == true));
                
        if (headerBt.numPgs == 0)
        {
            zeroPages();
            return true;
        }
        
        if (abortTransfer) return false;
        
        int currLastPage = getLastPageId();
        int lastPage = headerBt.page;
        // Nothing has come in since the last read, so no page is fetched.
        if (currLastPage == lastPage)
            return true;
        
        boolean wrapped = false;
        // If the count goes back past page 1, the range wraps. For example, lastPage 3 with numPgs
        // 5 gives -1, and adding 255 gives 254, so the range is 254, 255, 1, 2, 3.
        int firstPage = lastPage - headerBt.numPgs + 1;
        if (firstPage <= 0)
        {
            firstPage += 0xff;
            wrapped = true;
        }
        
        // figure out the next page to request
        int nxtPage = firstPage;
        // Reading resumes after currLastPage only when it lies inside the device's range.
        // Otherwise the whole range is read again from firstPage.
        if (!wrapped && currLastPage >= firstPage && currLastPage < lastPage)
            nxtPage = currLastPage + 1;
        else if (wrapped && currLastPage == 0xff)
            nxtPage = 1;
        else if (wrapped && 
            ( (currLastPage >= firstPage && currLastPage < 0xff) ||
            (currLastPage > 0 && currLastPage <lastPage)))
        {
            nxtPage = currLastPage + 1;
        }
        
        if (log().isTraceOn())
            log().trace("Transfer firstPage="+firstPage+
                " nxtPage="+nxtPage+
                " lastPage= "+lastPage+
                " currLastPage= "+currLastPage+' '+wrapped);
        
        if (wrapped)
        {
            // Shifting lastPage up by 256 lets one rising loop cross the wrap. In the example, 254
            // to 258 gives IDs 254, 255, 0, 1, 2, and 0 is skipped.
            lastPage += 0x100;
            // a next page past the wrap point lies in the shifted range too
            if (nxtPage < firstPage)
                nxtPage += 0x100;
        }


        // The loop stops before lastPage because the header reply already holds that page. It is
        // handled after the older pages so that pages stay in order.
        for(int pg = nxtPage; pg < lastPage; ++pg)
        {
            int pageId = pg & 0xff;
            if (pageId == 0)
                continue;

            requestPage(pageId, PAGE_ID);
            RnpBlockTransfer bt = receiveResponse();
            if (bt == null)
            {
                if (log().isTraceOn())
                    log().trace("null block received - abort "+(pg & 0xff));
                return false;
            }
            processPage(bt);
            if (abortTransfer) return false;
       }

        processPage(headerBt);

        // Runs only after all pages have arrived, so a failed read never prunes entries.
        removeObsoletePages(headerBt.numPgs, headerBt.page);
        
        return true;
    }
    
    private final void implDelete()
    {
        sendPageRequest(1, PAGE_SEQ, true, 1, true);
        RnpBlockTransfer bt = receiveResponse();
        // A reply that is missing, or that is not a sequence page, counts as a failed delete.
        if (bt == null || bt.pageType != PAGE_SEQ)
        {
            if (log().isTraceOn())
                log().trace("null block received - abort ??");
            return;
        }
        
        setNeedDelete(false);
    }
    
    protected abstract void processPage(RnpBlockTransfer bt);
    
    protected void zeroPages()
    {
        removeAll();
        setLastPageId(0);
    }
    
    /**
     *  Remove all pages that are no longer available by TSTAT.
     *  The pages in the TSTAT are a circular buffer that ranges from number 1-255.
     *  This method will removed anyone page ID that is no longer valid.
     *
     */
    protected void removeObsoletePages(int numPgs, int lastPage)
    {
        if (numPgs == 0)
        {
            zeroPages();
            return;
        }
        Property[] pa = getDynamicPropertiesArray();
        
        // Matches readLog. With numPgs 10 and lastPage 50, pages 41 to 50 are kept. With numPgs 5
        // and lastPage 3, firstPage becomes 254.
        int firstPage = lastPage - numPgs + 1;
        boolean wrapped = false;
        if (firstPage < 1)
        {
            wrapped = true;
            firstPage = 0xff + firstPage;
        }
        for(int i = 0; i < pa.length; ++i)
        {
           if (!pa[i].getType().is(BRedBlockEntry.TYPE))
                continue;
                
           int pageId = ((BRedBlockEntry)get(pa[i])).getPageId();
           
           // In the wrapped case, an ID is dropped only if it falls in the gap between lastPage
           // and firstPage. For example, 100 is dropped because 100 < 254 and 100 > 3.
           if ((!wrapped && (pageId < firstPage || pageId > lastPage)) ||
               (wrapped && (pageId < firstPage && pageId > lastPage)))
                remove(pa[i]);
        }
    }
    
    public int getNextPageId()
    {
        int nextPage = getLastPageId()+1;
        // After 255 comes 1, because page 0 is never used.
        if (nextPage == 256)
            nextPage = 1;
        return nextPage;
    }
    
    /**
     *  An unsolicited page is only added if it is the next
     *  expected page; otherwise a transfer is requested.
     *
     */
    public void processUnsolicited(RedlinkMessage rmsg, RnpBlockTransfer frame)
    {
        // A page that skips ahead, or repeats, means pages were missed, so a full transfer is
        // requested in its place.
        if (frame.page == getNextPageId())
        {
            processPage(frame);
            
            // remove all obsolete pages
            removeObsoletePages(frame.numPgs, frame.page);
        }
        else
            requestTransfer();
    }
}
