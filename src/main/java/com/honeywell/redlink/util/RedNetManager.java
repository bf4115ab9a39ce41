/*
 * Runs one background thread that drives a radio network through a state loop: start up, switch
 * the radio interface to a host, keep that host synced, idle, enroll a new host, and recover from
 * communication errors. Callers such as host add and drop, comm changes, button presses and enroll
 * requests only set shared fields and interrupt the thread, so the loop acts on the next pass. The
 * receive methods get incoming frames, store them, and wake the loop through one monitor object
 * per reply type. The next host is a forced host if set, then the oldest queued dibs request, then
 * the next host in round-robin order. Calls that interrupt the thread need start to have run
 * first, because the thread field is set there.
 */
package com.honeywell.redlink.util;

import com.honeywell.redlink.BRedlinkHost;
import com.honeywell.redlink.BRedlinkNetwork;
import com.honeywell.redlink.datatypes.BRedDeviceId;
import com.honeywell.redlink.datatypes.BRedNetworkTable;
import com.honeywell.redlink.message.NmpBufferStatus;
import com.honeywell.redlink.message.NmpButtonResource;
import com.honeywell.redlink.message.NmpEnrollData;
import com.honeywell.redlink.message.NmpNetTable;
import com.honeywell.redlink.message.NmpProtocolReset;
import com.honeywell.redlink.message.NmpSyncStatus;
import com.honeywell.redlink.message.NmpUnEnroll;
import com.honeywell.redlink.message.RedlinkMessage;
import com.honeywell.redlink.message.RnpEnrollState;
import com.tridium.driver.util.DrUtil;

import java.util.Vector;

import javax.baja.job.BJobState;
import javax.baja.log.Log;
import javax.baja.spy.SpyWriter;
import javax.baja.sys.BBlob;
import javax.baja.sys.Clock;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;

/**
 * Implements Runnable so the state loop in run executes on the thread created by start.
 */
@SuppressWarnings("unused")

public class RedNetManager implements RedlinkConst, Runnable {

    /**
     * States of the run loop; stateToString gives each a padded name for trace output.
     */
    private static final int STARTUP    = 1;
    private static final int ENROLL     = 2;
    private static final int SWITCH     = 3;
    private static final int SYNC       = 4;
    private static final int IDLE       = 5;
    private static final int COMM_ERROR = 6;
    private static final int COMM_FAULT = 7;

    /**
     * done is true after construction and after stop, so a second call while the loop runs does
     * nothing; the thread is named after the network.
     */
    public void start() {
        if (!done)
          return;
        done = false;
        t = new Thread(this,rnet.getNetworkName()+".manager");
        t.start();
    }
    /**
     * Setting done ends the loop after the current pass; the interrupt shortens any wait in
     * progress.
     */
    public void stop() {
        done = true;
        t.interrupt();
    }

    /**
     * Clearing the cached host list makes getNextHost read the network's hosts again. In SYNC or
     * IDLE the new host becomes the next pick; in SYNC it is only taken at the next SWITCH, while
     * in IDLE the interrupt cuts short the up to 60 s sleep.
     */
    public void addHost(BRedlinkHost rhst) {
        hosts = null;
        if (!Sys.atSteadyState())
            return;
        if (log().isTraceOn())
           log().trace("addHost "+rhst.getDisplayName(null));
        if (state == SYNC || state == IDLE) {
            forcedHost = rhst;
            if (state == IDLE)
                t.interrupt();
        }
    }

    /**
     * If the dropped host is the one being synced, its updates are aborted and the loop moves to
     * SWITCH so a different host is chosen.
     */
    public void dropHost(BRedlinkHost rhst) {
        hosts = null;
        if (log().isTraceOn())
            log().trace("dropHost "+rhst.getDisplayName(null));
        if (state == SYNC && rhst == currHost) {
            currHost.abortUpdates();
            toSwitch();
            t.interrupt();
        }
    }

    /**
     * The run switch has no COMM_FAULT case, so while faulted the loop only sleeps 1 s per pass.
     * Clearing the fault restarts from STARTUP only when in COMM_FAULT or COMM_ERROR.
     */
    public void commChanged(boolean isFlt) {
        if (isFlt)
            state = COMM_FAULT;
        else if (state == COMM_FAULT || state == COMM_ERROR)
            state = STARTUP;
    }

    /* make host active for local settings  */
    public void makeActiveHost(BRedlinkHost host) {
        // getNextHost takes forcedHost first on the next SWITCH pass; the interrupt ends the
        // current sleep so the switch happens at once.
        if (host == currHost)
            return;
        forcedHost = host;
        toSwitch();
        if (currHost != null)
            currHost.abortUpdates();
        t.interrupt();
    }

    /* dibs requests are for single sync after buffer full */
    public void dibsRequest(BRedlinkHost hst) {
        // The check and add share the dibs lock, so a host is queued at most once; getNextHost
        // removes from the front, so requests are served in order, and a non-empty queue ends the
        // current SYNC cycle.
        synchronized(dibs) {
          if (dibs.contains(hst))
            return;
          dibs.add(hst);
        }
         if (log().isTraceOn())
             log().trace("dibsRequest for"+hst.getDisplayName(null));
    }

    public void run() {
        if (log().isTraceOn())
            log().trace("thread strarting");
        done = false;
        // A network already in fault starts in COMM_FAULT and waits there for commChanged(false).
        state = rnet.isFault() ? COMM_FAULT : STARTUP;
        currHost = null;
        while (!done) {
            try {
                // Taken once per pass and compared with beginSync for the round-robin time limit.
                long curTm = Clock.ticks();
                int sleepTime = 1000;

                // A pending enroll request overrides whatever state the loop was in.
                if(enroll)
                    state = ENROLL;

                if (log().isTraceOn())
                    if (state == SYNC)
                        System.out.print(".");
                    else
                        System.out.println(stateToString(state)+" "+currHost);

                switch(state) {
                    // After a ping, a network with hosts goes to SWITCH; with none, the radio is
                    // reset and the loop idles, or enters COMM_ERROR if the reset fails.
                    case STARTUP:
                        state = SWITCH;
                        doPing();
                        if (rnet.getAllHosts().length > 0)
                            break;

                        state = resetSequence() ? IDLE : COMM_ERROR;
                        break;

                    case ENROLL:
                        // When doEnroll succeeds it has set currHost to the enrolled host, which
                        // is then made active and synced; on failure LED pattern 1 is held for 4
                        // s.
                        if (currHost != null)
                           currHost.setActive(false);
                        if ( doEnroll(enrollHost, enrollJob)) {
                            makeActive(currHost);
                            toSync();
                        } else {
                            leds(1, 4000);
                            toSwitch();
                        }
                        // Cleared whatever the outcome, so a new enroll or button press can start
                        // another attempt.
                        enrollHost = null;
                        enrollJob  = null;
                        enroll = false;
                        break;

                    case SWITCH:
                        leds(0);
                        nextHost = getNextHost();

                        // Picking the host that is already active resumes syncing without
                        // resetting the radio.
                        if (nextHost == currHost && currHost!=null && currHost.getActive()) {
                            toSync();
                            break;
                        }

                        // The old host is deactivated and the active group id cleared before the
                        // radio is pointed elsewhere.
                        if (currHost != null) {
                            currHost.setActive(false);
                            rnet.setActiveGroupId(0);
                        }
                        if (nextHost == null) {
                            state = IDLE;
                            break;
                        }
                        // The radio is reset before each new host's net table is sent.
                        if (!resetSequence()) {
                            toCommErr();
                            break;
                        }
                        if (log().isTraceOn())
                            log().trace("sendNetTable for "+nextHost.getDisplayName(null));
                        if (!RedUtil.sendNetTable(rnet.scomm(), nextHost))   {
                            markDown(nextHost, PING_CONNECT_NET);
                            toCommErr();
                            break;
                        }
                        // An enroll request raised during the switch skips the sync wait; the next
                        // pass turns the state into ENROLL.
                        if (enroll)
                            break;
                        // Waits up to 5 s for receiveSyncStatus to report on nextHost's group id.
                        // If it never reports in sync, the host is marked down and the state stays
                        // SWITCH, so the next pass tries another host.
                        waitSync();
                        if (!inSync) {
                           markDown(nextHost, PING_CONNECT_RFI);
                           break;
                        }
                        currHost = nextHost;
                        makeActive(currHost);
                        toSync();
                        break;

                    case SYNC:
                        leds(17);

                        try {
                            currHost.sendUpdates();
                        } catch (Throwable e) {
                            // dropHost or receiveSyncStatus may have moved the state to SWITCH
                            // while updates were being sent; an error then is expected and not
                            // logged.
                            if (state == SWITCH)
                                break;
                            log().error("",e);
                        }

                        // Stays in SYNC while an enroll is pending, or while no dibs are queued,
                        // the host is not down, and round robin is off or its time has not run
                        // out. Example: round-robin time 30 gives 30000 ms, so 31000 ms after
                        // beginSync the loop switches.
                        if (enroll ||
                            (dibs.size() <= 0 && (!rnet.getRoundRobinEnable() //rr off
                              || curTm - beginSync < rnet.getRoundRobinTime()*1000) //rr on
                          && !currHost.isDown()))
                           break;
                        //cycle on time expired
                        toSwitch();
                        break;

                    case IDLE:
                        leds(0);
                        nextHost = getNextHost();
                        // With no hosts the loop sleeps 60 s; addHost interrupts this sleep.
                        if (nextHost == null) {
                            sleepTime = 60000;
                            break;
                        }
                        toSwitch();
                        break;

                    case COMM_ERROR:
                        // Retries the reset with no limit until it works or stop is called.
                        while(!resetSequence())
                            if (done)
                                break;
                        doPing();
                        toSwitch();
                        break;
                }
                // ENROLL skips the sleep so enrollment starts on the very next pass.
                if ((state != ENROLL))
                    DrUtil.wait(sleepTime);
            } catch (Throwable e){
                e.printStackTrace();
            }
        }
    }

    private final void toSwitch() {
        state = SWITCH;
    }

    /**
     * Clearing nextHost stops further sync status frames from feeding waitSync. beginSync starts
     * the round-robin timer that spy also shows.
     */
    private final void toSync() {
      nextHost = null;
      state = SYNC;
      beginSync = Clock.ticks();
    }

    /**
     * The interrupt ends the loop's current sleep so the ENROLL state is handled promptly.
     */
    private final void toEnrollState(BRedlinkHost rlHost, BRedEnrollJob job) {
        enroll = true;
        enrollHost = rlHost;
        enrollJob  = job;
        state = ENROLL;
        t.interrupt();
    }

    private final void toCommErr(){
        if (log().isTraceOn())
            log().trace("to comm error");
        doPing();
        state = COMM_ERROR;
    }

    /**
     * Ping failures are ignored so state changes after the ping always happen.
     */
    private final void doPing(){
        try {
           rnet.doPing();
        } catch(Exception e) {}
    }

    /**
     * The group id published on the network is the group of the host now active.
     */
    private final void makeActive(BRedlinkHost rHst) {
        rHst.doPingOk(PING_CONNECT);
        rHst.setActive(true);
        rnet.setActiveGroupId(rHst.getGroupId());
    }

    /**
     * Records the given error code on the host and asks it to check whether its data is stale.
     */
    private final void markDown(BRedlinkHost rHst, int err) {
        if (log().isTraceOn())
            log().trace("markDown "+rHst.getDisplayName(null));
        rHst.doPingFail(err);
        rHst.verifyStale();
    }

// protocolReset recieved
// the returned message is discarded
// this message is used only for sync

    long lastReset = 0;
    /**
     * lastReset holds the tick time of the most recent protocol reset frame; waiting tells the
     * receiver whether anyone is blocked on resetWait.
     */
    Object resetWait = new Object();
    boolean waiting = false;

    /**
     * The time is recorded under the lock so a waiter sees either the new time or the wakeup.
     */
    public void receiveProtocolReset(RedlinkMessage rmsg, NmpProtocolReset prtRst){
        synchronized(resetWait) {
          if (log().isTraceOn())
              log().trace("protocolReset received");
          lastReset = Clock.ticks();
          if (waiting)
             resetWait.notifyAll();
        }
    }

    /**
     * A reset counts only if it arrived after startTm; checking before waiting catches one that
     * came before the wait began. Example: startTm 1000 and lastReset 1200 returns true at once.
     */
    private final boolean waitForResetReport(int waitMs, long startTm) {
        boolean gotReset;
        try {
            synchronized(resetWait) {
                if (lastReset > startTm)
                   return true;
                waiting = true;
                resetWait.wait(waitMs);
            }
            gotReset = false;
            if (lastReset > startTm)
                gotReset = true;
            return gotReset;

        } catch (Exception e) {
            if (log().isTraceOn())
                log().trace("waitForResetReport Exception "+e);
            return false;
        }
        finally {
            // Cleared on every exit so later resets do not notify a waiter that has gone.
            waiting = false;
        }
    }

// get buffer status success
    NmpBufferStatus buffStatus = null;

    /**
     * Keeps only the latest buffer status frame.
     */
    public void receiveBufferStatus(RedlinkMessage rmsg, NmpBufferStatus frame) {
        buffStatus = frame;
    }

// get nmp2_inSync for next buffer on replycall
    Object syncWait = new Object();
    boolean inSync = false;

    /**
     * inSync is cleared by resetSequence, so a true value here comes from a status frame that
     * arrived after the last reset.
     */
    private final boolean waitSync() {
        if (log().isTraceOn())
            log().trace("waiting for inSync");
        try {
            synchronized(syncWait) {
                if (inSync)
                  return true;
                syncWait.wait(5000);
            }
            if (log().isTraceOn())
               log().trace("inSync received ? "+inSync);
            return inSync;
        } catch (Exception e) {
            if (log().isTraceOn())
                log().trace("waitForSyncStatus Exception "+e);
            return false;
        }
    }

    public void receiveSyncStatus(RedlinkMessage rmsg, NmpSyncStatus frame) {
        // Sync reports are ignored while enrolling.
        if (state == ENROLL)
          return;
        BRedlinkHost rlhst = rnet.getHost(rmsg.destDomain);
        if (rlhst != null) {
            // If the host being synced reports it is out of sync, the loop switches away from it.
            rlhst.updateSync(frame.inSync);
            if (!frame.inSync && state == SYNC && rlhst == currHost)
                toSwitch();
        }

        // Only a status addressed to the group id of the host being switched to releases waitSync.
        boolean forNxt = (nextHost != null) && (rmsg.destDomain == nextHost.getNetworkTable().getGroupId());
        if (!forNxt)
          return;

        synchronized(syncWait) {
            inSync = frame.inSync;
            syncWait.notifyAll();
        }
    }



    /**
     * Makes at most three reset attempts in total, each waiting up to 5 s for the reset report,
     * then sends the device configuration. If the configuration fails, remaining attempts repeat
     * the reset; once all three are used without a working configuration it returns false.
     * currentLed is set to 0, so a later leds(0) sends nothing.
     */
    private final boolean resetSequence() {
        inSync = false;
        boolean rst = false;
        boolean rstDone = false;
        long t;
        currentLed = 0;

        for (int cnt = 0 ; !rstDone && !done;) {
            for (; !rst && !done && cnt++ < 3;) {
                t = Clock.ticks();
                RedUtil.sendReset(rnet.scomm());
                if (log().isTraceOn())
                   log().trace("waiting for resetReport");
                rst = waitForResetReport(5000, t);
            }
            if (!rst)
                return false;
            if (log().isTraceOn())
                log().trace("resetReport received");
            if (log().isTraceOn())
               log().trace("sendDeviceConfiguration");
            if (RedUtil.sendDeviceConfiguration(rnet.scomm())) {
                rstDone = true;
                break;
            }
            rst = false;
        }
        return true;
    }

// ENROLLING
    BRedlinkHost enrollHost;
    BRedEnrollJob enrollJob;
    boolean enroll;
    int percent;

    /**
     * Only queues the request for the run loop and always returns true; the outcome is reported
     * through the job.
     */
    public boolean enroll(BRedlinkHost rlHost, BRedEnrollJob job) {
        toEnrollState(rlHost, job);
        return true;
    }

    private final boolean doEnroll(BRedlinkHost rlHost, BRedEnrollJob job) {
        // Clearing the stored net table and enroll data before starting means only frames arriving
        // during this attempt are used.
        netTab = null;
        percent = 0;
        update("reset rfi");

        if (!resetSequence()) {
          updateF("reset failed");
          return false;
        }
        leds(18);
        update("enrollStart sent");
        enrlDat = null;
        RedUtil.sendEnrollStart(rnet.scomm());

        // Waits up to 5 s for the enroll data; on timeout or failure the enroll is cancelled.
        NmpEnrollData enDat = waitEnrollData(5000);
        if (enDat == null) {
            updateF("timeout waiting for enroll data");// enroll fault timedout
            enrollFail();
            return false;
        }
        if (!enDat.succeeded) {
            updateF(enDat.failedCodeToString());
            enrollFail();
            return false;
        }

        // A button-started enroll has no host: an existing host with the enrolled group id is
        // reused, otherwise a new host component is added to the network.
        if (rlHost == null) {
            rlHost = rnet.getHost(enDat.groupId);
            if (rlHost != null) {
                if (log().isTraceOn())
                    log().trace("Enroll: existing host "+rlHost.getDisplayName(null));
            } else {
                Property p = rnet.add("RedlinkHost?", new BRedlinkHost());
                rlHost = (BRedlinkHost)rnet.get(p);
                if (log().isTraceOn())
                    log().trace("Enroll: add new host "+rlHost.getDisplayName(null));
            }
        }

        applyEnrollData(rlHost, enDat);

        // The net table is optional; if none arrives within 2 s the enroll still succeeds.
        NmpNetTable netTab = waitForNetTable(2000);
        if (netTab != null) {
            update("apply net table ");
            applyNetTable(rlHost, netTab);
        }

        // run reads currHost after success to make this host active.
        currHost = rlHost;
        complete();
        return true;
    }

    /**
     * Each step adds 10 to the job's progress; a full enroll reports 10, 20 and 30.
     */
    private final void update(String status) {
        log.trace("Enroll: "+status);
        if (enrollJob != null) {
            enrollJob.log().message(status);
            percent += 10;
            enrollJob.progress(percent);
        }
    }
   /**
    * Marks the job failed; run still clears the enroll fields afterwards.
    */
   private final void updateF(String status) {
        log.error("Enroll failed: "+status);
        if (enrollJob != null) {
            enrollJob.log().failed(status);
            enrollJob.endJob(BJobState.failed);
        }
    }

    private final void complete() {
        if (enrollJob != null)
            enrollJob.endJob(BJobState.success);
    }

    /**
     * Tells the radio to cancel the enroll it started.
     */
    private final void enrollFail(){
         enrollHost = null;
         enrollJob  = null;
         RedUtil.sendEnrollCancel(rnet.scomm());
    }




// enroll data recieved
    NmpEnrollData enrlDat;
    Object enrlWait = new Object();
    /**
     * The data is stored before the notify, so a waiter that wakes, or checks first, finds it.
     */
    public void receiveEnrollData(RedlinkMessage rmsg, NmpEnrollData edat) {
        enrlDat = edat;
        synchronized(enrlWait) {
          enrlWait.notifyAll();
        }
    }

    /**
     * Copies device id, group id and device address from the enroll frame into the host and marks
     * it enrolled.
     */
    private final void applyEnrollData(BRedlinkHost rlHost, NmpEnrollData edat){
        BRedNetworkTable rnetTab = rlHost.getNetworkTable();
        rnetTab.setDeviceId(BRedDeviceId.make(edat.deviceId));
        rnetTab.setGroupId(edat.groupId);
        rlHost.setDeviceAddress(edat.deviceAddress);
        rlHost.setEnrolled(true);
    }

    /**
     * Reverses applyEnrollData, putting defaults back in the host's network table.
     */
    private final void unenrollHost(BRedlinkHost rlHost) {
        rlHost.setEnrolled(false);
        BRedNetworkTable rnetTab = rlHost.getNetworkTable();
        rnetTab.setDeviceId(BRedDeviceId.DEFAULT);
        rnetTab.setGroupId(0);
        rlHost.setDeviceAddress(0);
    }

    /**
     * Returns data stored already or within waitMs; null if none came or the wait was interrupted.
     */
    private final NmpEnrollData waitEnrollData(int waitMs) {
        try {
            synchronized(enrlWait) {
                if (enrlDat!= null)
                  return enrlDat;
                enrlWait.wait(waitMs);
            }
            return enrlDat;
        } catch (Exception e) {
            return null;
        }
    }

// button resource recieved
// enroll button pressed release received when button up
    public void receiveButtonResource(RedlinkMessage rmsg, NmpButtonResource bdat) {
        // Press-release of button 0 starts a button enroll when enabled and none is running. When
        // disabled, LED 2 is shown for 4 s and then the previous LED is sent again. A hold shows
        // LED 33 for 4 s.
        if (bdat.isPressRelease(0)) {
            if (enroll)
              return;
            if (rnet.getButtonEnrollEnable()) {
                leds(18);
                toEnrollState(null,null);
            } else { //bogus button press
                int led = currentLed;
                leds(2, 4000);
                leds(led);
            }
        } else if (bdat.isHold(0))
            leds(33, 4000);
    }

// unenroll recieved
    @SuppressWarnings("unused")
    public void receiveUnEnroll(RedlinkMessage rmsg, NmpUnEnroll edat) {
        // The unenroll frame is acted on only if a host with that client id exists and its stored
        // client bitmask matches the frame's.
        BRedlinkHost rlHost = rnet.getHost(edat.clientId);
        if (rlHost == null) {
            return;
        }
        if (!rlHost.getNetworkTable().getClientBitmask().equals(BBlob.make(edat.clientBitmask)))
            return;
        unenrollHost(rlHost);
        leds(0);
        if (log().isTraceOn())
        if (log().isTraceOn())
            log().trace("receiveUnEnroll");
    }


// discard message
    public void receiveEnrollState(RedlinkMessage rmsg, RnpEnrollState edat) {
       if (log().isTraceOn())
           log().trace("RedNetManager: RnpEnrollState message received \n" +edat );
    }
// netTable for next host recieved
    NmpNetTable netTab;
    Object netWait = new Object();
    /**
     * Stores the frame first, then wakes waitForNetTable.
     */
    public void receiveNetTable(RedlinkMessage rmsg, NmpNetTable frame) {
        netTab = frame;
        synchronized(netWait) {
           netWait.notifyAll();
        }
    }

    private final void applyNetTable(BRedlinkHost rlHost, NmpNetTable frame) {
        rlHost.getNetworkTable().receiveNetTable(frame);
    }

    /**
     * Returns a table stored already or within waitMs; null on timeout or interruption.
     */
    private final NmpNetTable waitForNetTable(int waitMs){
        try {
            synchronized(netWait) {
                if (netTab != null)
                  return netTab;
                netWait.wait(waitMs);
            }
            return netTab;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * ledWait serializes LED sends and holds; currentLed is the last LED value sent.
     */
    Object ledWait = new Object();
    int currentLed = -1;

    private final void leds(int led) {
        leds(led,0);
    }

    /**
     * A repeated value is skipped without sending. A hold blocks the caller inside the lock, so
     * other LED changes wait until it ends.
     */
    private final void leds(int led, int hold) {
        if (currentLed == led)
          return;
        synchronized (ledWait) {
            RedUtil.sendLed(rnet.scomm(),0,led);
            currentLed = led;
            if (hold > 0)
                DrUtil.wait(hold);
        }
    }

    /**
     * hosts caches the network's host list until addHost or dropHost clears it; nextHostNdx is the
     * round-robin position.
     */
    BRedlinkHost[] hosts;
    int nextHostNdx ;
    BRedlinkHost getNextHost() {
        BRedlinkHost nxt;

        if (forcedHost != null) {               // forced
            nxt = forcedHost;
            forcedHost = null;
            if (log().isTraceOn())
                log().trace("forcedHost "+nxt.getDisplayName(null));
            return nxt;
        }
            
        if (dibs.size() > 0) {                  // dib
            nxt = (BRedlinkHost)dibs.remove(0);
            if (log().isTraceOn())
                log().trace("dibs Host "+nxt.getDisplayName(null));
            return nxt;
        }
            
        if ( hosts == null) {                   // get AllHosts list from network
          hosts = rnet.getAllHosts();
          nextHostNdx = 0;
        }
        if (hosts == null || hosts.length == 0) // if no hosts return
            return null;

        // The index wraps to 0 after the last host. Example: with 3 hosts and index 2, hosts[2] is
        // returned and the index becomes 0.
        nxt = hosts[nextHostNdx++];
        if (nextHostNdx >= hosts.length) 
            nextHostNdx = 0;

        if (log().isTraceOn()) 
            log().trace("nextHost "+nxt.getDisplayName(null));
        return nxt;
    }

//Manager
    public void spy(SpyWriter out) throws Exception  {
        out.startProps("net manager");
        out.prop("state", stateToString(state));
        if (currHost != null)
            out.prop("currHost", currHost.getDisplayName(null));
        if (nextHost != null)
            out.prop("nextHost", nextHost.getDisplayName(null));
        if (enrollHost != null)
            out.prop("enrollHost", enrollHost.getDisplayName(null));
        if (enrollJob != null)
            out.prop("enrollJob", enrollJob.getDisplayName(null));
        out.prop("waiting for reset", waiting);
        // Time since the last entry into SYNC.
        out.prop("sync len (mSec)", Clock.ticks() - beginSync);
        out.prop("dibs size", dibs.size());
        out.endProps();
    }

    /**
     * Names are padded to the same width so trace lines align.
     */
    private final String stateToString(int s) {
        switch(s) {
            case STARTUP: return "STARTUP      ";
            case ENROLL: return "ENROLL       ";
            case SWITCH: return "SWITCH       ";
            case SYNC: return "SYNC         ";
            case IDLE: return "IDLE         ";
            case COMM_ERROR: return "COMM_ERROR   ";
            case COMM_FAULT: return "COMM_FAULT   ";
            default: return "unknown";
        }
    }

//private
    private Log log;
    /**
     * Created on first use and named after the network.
     */
    public final Log log() {
       if (log == null)
           log = Log.getLog(rnet.getNetworkName()+".netManager");
       return log;
    }

    /**
     * currHost is the host the radio last synced; nextHost is the host a SWITCH is trying, and
     * receiveSyncStatus uses it to route sync replies.
     */
    BRedlinkHost currHost;
    BRedlinkHost nextHost;
    BRedlinkHost forcedHost;
    BRedlinkNetwork rnet;
    int state;
    long beginSync;
    Thread t;
    boolean done;
    Vector dibs;

    /**
     * done starts as true so that start can launch the thread.
     */
    private final void initFields() {
        resetWait = new Object();
        waiting = false;
        buffStatus = null;
        syncWait = new Object();
        inSync = false;
        enrlWait = new Object();
        netWait = new Object();
        ledWait = new Object();
        currentLed = -1;
        log = null;
        hosts = null;
        nextHost = null;
        forcedHost = null;
        enrollHost = null;
        enrollJob = null;
        enroll = false;
        state = STARTUP;
        done = true;
        dibs = new Vector();
    }

//constructor
    public RedNetManager(BRedlinkNetwork rnet) {
        initFields();
        this.rnet = rnet;
    }
}
