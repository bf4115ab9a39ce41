/*
 * Base for one Redlink message class instance under a BRedlinkHost that reads its data with a
 * query frame and writes local edits back as a change-request frame. sendUpdates queries when the
 * component is stale or its query interval has passed, counts failed queries, then reapplies
 * cached edits and writes when needsUpdate is set. Replies reach receivedUpdate, which gives the
 * frame to the subclass's doReceivedUpdate and refreshes status, proxies, timestamps and the
 * change sequence. Edits to properties a subclass marks as controlled are cached in pvVect and
 * propVect and flag a write unless the context says noWrite.
 */
package com.honeywell.redlink;

import com.honeywell.redlink.datatypes.BRedNetworkTable;
import com.honeywell.redlink.message.RedlinkMessage;
import com.honeywell.redlink.message.RnpFrame;
import com.honeywell.redlink.message.RnpQuery;
import com.honeywell.redlink.message.SubFrame;
import com.honeywell.redlink.point.BRedlinkProxyExt;
import com.honeywell.redlink.util.RedUtil;
import com.honeywell.redlink.util.RedlinkConst;
import com.tridium.driver.util.DrUtil;
import com.tridium.ndriver.BNNetwork;

import java.util.Vector;

import javax.baja.spy.SpyWriter;
import javax.baja.status.BIStatus;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusValue;
import javax.baja.sys.Action;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BValue;
import javax.baja.sys.Clock;
import javax.baja.sys.Context;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.SlotCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BRedMsgClass extends BRedComponent
  implements RedlinkConst, BIStatus
{
  ////////////////////////////////////////////////////////////////
  // Property "changeSequence"
  ////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>changeSequence</code> property.
   * @see com.honeywell.redlink.BRedMsgClass#getChangeSequence
   * @see com.honeywell.redlink.BRedMsgClass#setChangeSequence
   */
  public static final Property changeSequence = newProperty(1, 0, null);
  
  /**
   * Get the <code>changeSequence</code> property.
   * @see com.honeywell.redlink.BRedMsgClass#changeSequence
   */
  public int getChangeSequence() { return getInt(changeSequence); }
  
  /**
   * Set the <code>changeSequence</code> property.
   * @see com.honeywell.redlink.BRedMsgClass#changeSequence
   */
  public void setChangeSequence(int v) { setInt(changeSequence, v, null); }

  
  ////////////////////////////////////////////////////////////////
  // Property "instance"
  ////////////////////////////////////////////////////////////////

  public static final Property instance = newProperty(1, 0, null);
  
  public int getInstance() { return getInt(instance); }
  public void setInstance(int v) { setInt(instance, v, null); }

  
  ////////////////////////////////////////////////////////////////
  // Action "forceRead"
  ////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>forceRead</code> action.
   * @see com.honeywell.redlink.BRedMsgClass#forceRead()
   * @see com.honeywell.redlink.BRedMsgClass#doForceRead
   */
  public static final Action forceRead = newAction(0, null);
  
  /**
   * Invoke the <code>forceRead</code> action.
   * @see com.honeywell.redlink.BRedMsgClass#doForceRead
   */
  public void forceRead() { invoke(forceRead, null, null); }
  
  
  ////////////////////////////////////////////////////////////////
  // Action "forceWrite"
  ////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>forceWrite</code> action.
   * @see com.honeywell.redlink.BRedMsgClass#forceWrite()
   * @see com.honeywell.redlink.BRedMsgClass#doForceWrite
   */
  public static final Action forceWrite = newAction(0, null);
  
  /**
   * Invoke the <code>forceWrite</code> action.
   * @see com.honeywell.redlink.BRedMsgClass#doForceWrite
   */
  public void forceWrite() { invoke(forceWrite, null, null); }
  
  @SuppressWarnings ("unchecked")
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(classForName("[Lcom.honeywell.redlink.BRedMsgClass;", false));
  

//////////////////////////////////////////////////////////////////
  // Fields
  ////////////////////////////////////////////////////////////////
  
  Vector pvVect;      // list of cached changes while message is not active
  /**
   * Parallel to pvVect: entry i here is the property of PropVal i, used for lookup by property;
   * both are guarded by pvVect's monitor.
   */
  Vector propVect;    // list of just property which are in pvVect
  
  /**
   * Consecutive failed queries: implForceRead increments it when no response arrives and resets it
   * to 0 on any response.
   */
  int failedQueries;
  /**
   * Clock time of the last received update, 0 until the first one, so the first query check finds
   * the interval already passed.
   */
  long lastUpdateMillis;
  
  /**
   * When false, sendUpdates returns true at once and neither queries nor writes.
   */
  protected boolean supportsQuery() { return true; }
  
  
  ////////////////////////////////////////////////////////////////
  // BRedMsgClass
  ////////////////////////////////////////////////////////////////
  
  protected void needUpdate()
  {
	  // Flags a write for the next sendUpdates pass and tells the host one is pending.
	  needsUpdate = true;
	  ((BRedlinkHost)getParent()).needUpdate();
  }
  
  /**
   * Subclasses return true for properties whose edits are cached and written to the device; by
   * default none are.
   */
  protected boolean controlledProp(final Property p) { return false; }
  
  public BRedMsgClass() { init(); }
  
  @Override
  public void changed(final Property prop, final Context cx)
  {
	  super.changed(prop, cx);
	  
	  if (!isRunning()) return;
	  
	  // The context decides: null is not cached but schedules a write; RED_INCOMING does neither;
	  // RED_GROUP is cached only; RED_CACHED only schedules a write; a non-null context without
	  // these facets is cached and schedules a write.
	  if (controlledProp(prop))
	  {
		  if (isCache(cx))
		  {
			  cacheChange(prop, cx);
		  }
		  if (!isNoWrite(cx))
		  {
			  needUpdate();
		  }
	  }

	  // lastUpdate is mirrored to the host; an exception there is printed rather than thrown out
	  // of changed.
	  if (prop.equals(lastUpdate))
	  {
		  try
		  { ((BRedlinkHost)getParent()).setLastUpdate(getLastUpdate()); }
		  catch(Exception e) { e.printStackTrace(); }
	  }
  }
  
  public void setStale(final boolean stale)
  {
	  final BStatus status = getStatus();
	  if (status.isStale() == stale) return;
	  
	  final BStatusValue[] statusValues = (BStatusValue[])DrUtil.getDecendantsByClass(this, BStatusValue.class);
	  for (int i = 0; i < statusValues.length; i++)
	  {
		  statusValues[i].setStatus(BStatus.makeStale(statusValues[i].getStatus(), stale));
	  }
	  setStatus(BStatus.makeStale(status, stale));
	  
	  synchronized (prxyHash)
	  {
		  for (int i = 0; i < prxyVect.size(); i++)
		  {
			  final BRedlinkProxyExt rdPext = (BRedlinkProxyExt)prxyVect.elementAt(i);
			  rdPext.setStale(stale, null);
		  }
	  }
  }
  
  public boolean sendUpdates()
  {
	  if (!supportsQuery()) return true;
	  
	  boolean rc = false;
	  if ((needsUpdate || getStatus().isStale()) && log().isTraceOn())
	  {
		  log().trace(getDisplayName(null) + (getStatus().isStale() ? " stale" : "") + (needsUpdate ? " needsUpdate" : ""));
	  }
	  
	  // Captured before the read, so the checks below compare against the state before
	  // implForceRead ran.
	  final BStatus st = getStatus();
	  if (st.isOk() && isQueryTime() || st.isStale())
	  {
		  final boolean success = implForceRead();
		  // A first failure marks everything stale; a success while stale clears it.
		  if (!success && !st.isStale())
		  {
			  setStale(true);
		  }
		  if (success && st.isStale())
		  {
			  setStale(false);
		  }
		  
		  // failedQueries counts failures across passes, so the host is told on the third
		  // consecutive failure and on each one after, unless the component is already down.
		  if (!success && !st.isDown() && failedQueries >= 3)
		  {
			  host().queryFailed(this);
		  }
		  
		  if (success) host().receivedUpdate(this);
		  
		  // A failed read ends the pass before any cached edit is reapplied or written, so the
		  // cache waits for a later pass.
		  if (!success) return false;
	  }
	  
	  // Re-applying a non-empty cache sets needsUpdate, so cached edits are written in the same
	  // pass. A failed write, or an edit during the write, sets it again and keeps the cache.
	  applyCache();
	  if (needsUpdate)
	  {
		  needsUpdate = false;
		  implForceWrite();
		  if (!needsUpdate) clearCache();
		  rc = true;
	  }
	  
	  // Returns false after a failed read, true when a write was attempted, and false otherwise.
	  return rc;
  }
  
  public void verifyStale()
  {
	  // stale a down component once the stale time has passed since
	  // the last update
	  BStatus st = getStatus();
	  // With no update ever received, lastUpdateMillis is 0, so the elapsed time exceeds the stale
	  // time at once.
	  if (st.isDown() && !st.isStale() && isStaleTime())
	  {
		  setStale(true);
	  }
  }
  
  /**
   * Uses the default tuning policy's stale time, with 0 replaced by five minutes; e.g. stale time
   * 0 and 301000 ms since the last update gives true.
   */
  private final boolean isStaleTime()
  {
	  long staleTime = rnet().getTuningPolicies().getDefaultPolicy().getStaleTime().getMillis();
	  if (staleTime == 0L)
	  {
		  staleTime = FIVE_MIN;
	  }
	  
	  boolean stale = false;
	  if (Clock.millis() - lastUpdateMillis > staleTime)
	  {
		  stale = true;
	  }
	  return stale;
  }
  
  /**
   * One second less than the stale time, capped at five minutes and replaced by five minutes when
   * not positive: 120000 gives 119000, 600000 gives 300000, 0 gives -1000 and so 300000.
   */
  private final boolean isQueryTime()
  {
	  long staleTime = rnet().getTuningPolicies().getDefaultPolicy().getStaleTime().getMillis() - 1000;
	  if (0 >= staleTime || staleTime > FIVE_MIN)
	  {
		  staleTime = FIVE_MIN;
	  }
	  
	  boolean due = false;
	  if (Clock.millis() - lastUpdateMillis > staleTime)
	  {
		  due = true;
	  }
	  return due;
  }
  
  /**
   * Rejects the action while the host is inactive, otherwise queues implForceRead on the network's
   * async queue and returns before the read runs.
   */
  public void doForceRead()
  {
	  if (!host().getActive())
	  {
		  throw new LocalizableRuntimeException("redlink", "host.notActive");
	  }
	  
	  final Runnable r = new Runnable()
	  {
		  public final void run()
		  { implForceRead(); }
	  };
	  
	  rnet().getAsync().post(r);
  }
  
  public boolean implForceRead()
  {
	  final RedlinkMessage rlmsg = new RedlinkMessage();
	  // Both domains are the host's group id; a response is requested, and a null return from
	  // sendRequest counts as failure.
	  rlmsg.destDomain = rlmsg.srcDomain = host().getNetworkTable().getGroupId();
	  rlmsg.response = RESPONSE_NEEDED;
	  rlmsg.priority = true;
	  rlmsg.srcAdr = host().getDeviceAddress();
	  
	  if (log().isTraceOn())
	  {
		  log().trace("ForceRead " + getParent().getDisplayName(null) + ":" + getDisplayName(null));
	  }
	  
	  // The query carries the message class, the RNP instance and function type split from
	  // instance, and the current change sequence.
	  final RnpQuery qry = new RnpQuery(getRnpMsgClass(), getRnpInstance(), getRnpFunctionType(), getChangeSequence());
	  rlmsg.addFrame(qry);
	  final RedlinkMessage rsp = RedUtil.sendRequest(comm(), rlmsg);
	  
	  if (rsp == null)
	  {
		  // request failed
		  failedQueries++;
		  if (log().isTraceOn())
		  {
			  log().trace("ForceRead failed " + getParent().getDisplayName(null) + ":" + getDisplayName(null));
		  }
		  return false;
	  }
	  
	  // Any response resets the failure count and counts as success, even if no frame in it
	  // matches.
	  failedQueries = 0;
	  if (log().isTraceOn())
	  {
		  log().trace("ForceRead " + getParent().getDisplayName(null) + ":" + getDisplayName(null) + '\n' + rsp.toTraceString());
	  }
	  final SubFrame[] frames = rsp.getFrames();
	  // Frames matching this class and instance update this component; other RNP frames go to the
	  // host's matching instance if one exists, so one reply can refresh several components.
	  for (int i = 0; i < frames.length; i++)
	  {
		  if (frames[i] instanceof RnpFrame)
		  {
			  final RnpFrame frm = (RnpFrame)frames[i];
			  if (frm.msgClass == getRnpMsgClass() && getInstance() == frm.getInstanceId())
			  {
				  receivedUpdate(frm);
			  }
			  else
			  {
				  final BRedMsgClass mcls = host().getMsgClassInstance(frm.getMsgClassClass(), frm.getInstanceId());
				  if (mcls != null) mcls.receivedUpdate(frm);
			  }
		  }
	  }
	  return true;
  }
  
  public void doForceWrite()
  {
	  if (!host().getActive())
	  {
		  throw new LocalizableRuntimeException("redlink", "host.notActive");
	  }
	  
	  final Runnable r = new Runnable()
	  {
		  public final void run()
		  { implForceWrite(); }
	  };
	  
	  rnet().getAsync().post(r);
  }
  
  public void implForceWrite()
  {
	  final RnpFrame tfrm = toRnpFrame();
	  // A null frame, as the base toRnpFrame returns, means nothing is written.
	  if (tfrm == null) return;
	  
	  // A change request to address 0 with the next change sequence; the sequence is stored before
	  // sending, even if the send then fails.
	  tfrm.service = RNP_SERVICE_CHANGE_REQUEST;
	  tfrm.destAdr = 0;
	  tfrm.changeSequence = incrementChangeSequence();
	  
	  final int funcType = getRnpFunctionType();
	  // Only long-instance classes have a non-negative function type; the frame is then extended
	  // to carry it.
	  if (funcType >= 0)
	  {
		  tfrm.functionType = funcType;
		  tfrm.extend = true;
	  }
	  
	  final BRedNetworkTable tab = host().getNetworkTable();
	  final RedlinkMessage rlmsg = new RedlinkMessage();
	  rlmsg.response = RESPONSE_NA;
	  rlmsg.priority = true;
	  rlmsg.destDomain = rlmsg.srcDomain = tab.getGroupId();
	  rlmsg.srcAdr = host().getDeviceAddress();
	  rlmsg.addFrame(tfrm);
	  
	  if (log().isTraceOn())
	  {
		  log().trace("ForceWrite " + getParent().getDisplayName(null) + ":" + getDisplayName(null) + '\n' + rlmsg.toTraceString());
	  }

	  // A failed write is flagged again, so the next sendUpdates pass retries it.
	  if (RedUtil.sendRequest(comm(), rlmsg) == null) needsUpdate = true;
  }
  
  /**
   * Cycles 1, 2, 3: 0 becomes 1, 3 becomes 4 and wraps to 1, so 0 is never produced.
   */
  private final int incrementChangeSequence()
  {
	  int seq = getChangeSequence() + 1;
	  if (seq > 0x03)
	  {
		  seq = 0x01;
	  }
	  setChangeSequence(seq);
	  return seq;
  }
  
  // responsible for creating the proper RnpFrame when it needs to be
  // written
  public RnpFrame toRnpFrame()
  { return null; }
  
  /**
   * Drops the first three characters of the type name and appends the instance unless it is 0; for
   * long instances only the bits above the low byte count, e.g. 0x0305 gives 3 and 0x0005 no
   * suffix.
   */
  public String getAddName(final int instance)
  {
	  // the type name starts with 'Red', the name is everything after
	  final String name = getType().getTypeName().substring(3);
	  
	  int inst = isLongInstance() ? (instance >> 8) : instance;
	  
	  return name + (inst == 0 ? "" : Integer.toString(inst));
  }
  
  protected boolean isLongInstance() { return false; }
  /**
   * For long instances the low byte of instance is the function type and the rest the RNP
   * instance; e.g. 0x0102 gives instance 1, function type 2, and other classes get -1.
   */
  protected int getRnpFunctionType() { return isLongInstance() ? (getInstance() & 0xFF) : -1; }
  protected int getRnpInstance() { return isLongInstance() ? (getInstance() >> 8) : getInstance(); }
  
  /**
   * Clears the stale bit before the subclass parses the frame, then takes the frame's instance id,
   * notifies the host, refreshes proxies of every status-value property with noWrite, and records
   * the update time and the frame's change sequence; lastUpdateMillis restarts the query and stale
   * timers.
   */
  public final void receivedUpdate(final RnpFrame frm)
  {
	  setStatus(BStatus.makeStale(getStatus(), false));
	  doReceivedUpdate(frm);
	  
	  setInstance(frm.getInstanceId());

	  setStale(false);

	  ((BRedlinkHost)getParent()).receivedUpdate(this);

	  final SlotCursor cursor = getProperties();
	  while (cursor.next(BStatusValue.class))
	  {
		  updateProxy(cursor.property(), BNNetwork.noWrite);
	  }
	  
	  setLastUpdate(BAbsTime.now());
	  lastUpdateMillis = Clock.millis();
	  setChangeSequence(frm.changeSequence);
  }
  
  /**
   * Subclass hook that decodes the frame into properties; the default ignores it.
   */
  protected void doReceivedUpdate(final RnpFrame frm) { }
  /**
   * Message class code sent in queries and matched against reply frames; the base returns 0.
   */
  protected int getRnpMsgClass() { return 0x00; }
  
  /**
   * Caches a copy so later edits do not change the stored value; a status value whose status is
   * not ok is skipped.
   */
  private final void cacheChange(final Property p, final Context cx)
  {
	  final BValue v = get(p).newCopy(true);
	  if (v instanceof BStatusValue)
	  {
		  // don't cache bad values
		  if (!((BStatusValue)v).getStatus().isOk())
		  {
			  return;
		  }
	  }
	  synchronized (pvVect)
	  {
		  if (cx == RED_CACHED) return;  // don't re-cache cache updates
		  // A later change of a cached property replaces its cached value.
		  if (propVect.contains(p)) { ((PropVal)pvVect.elementAt(propVect.indexOf(p))).v = v; return; }

		  if (log().isTraceOn())
		  {
			  log().trace("cacheChange " + p.getName() + ' ' + get(p));
		  }

		  // New entries go to the end of both vectors so their indexes stay aligned.
		  final PropVal pv = new PropVal(p, v);
		  pvVect.add(pv);
		  propVect.add(p);
	  }
  }
  
  /**
   * Reapplies cached values in insertion order with RED_CACHED after passing each to
   * checkProxySet; changed then schedules a write without re-caching, and needsUpdate is also set
   * directly.
   */
  private final void applyCache()
  {
	  synchronized (pvVect)
	  {
		  for (int i = 0; i < pvVect.size(); i++)
		  {
			  final PropVal pv = (PropVal)pvVect.elementAt(i);
			  if (log().isTraceOn())
			  {
				  log().trace("applyCache " + pv.p.getName() + ' ' + pv.v);
			  }
			  
			  checkProxySet(pv.p, pv.v, propVect, RED_CACHED);
			  set(pv.p, pv.v, RED_CACHED);
			  needsUpdate = true;
		  }
	  }
  }
  
  /**
   * Hook called before each cached value is reapplied, given all cached properties; the default
   * does nothing.
   */
  protected void checkProxySet(final Property p, final BValue v, final Vector propVect, final Context cx) {}
  
  private final void clearCache()
  {
	  if (log().isTraceOn())
	  {
		  log().trace("clearCache ");
	  }
	  
	  synchronized (pvVect)
	  {
		  pvVect.clear();
		  propVect.clear();
	  }
  }
  
  public void spy(final SpyWriter out) throws Exception
  {
	  super.spy(out);
	  out.startProps("RedMsgClass");
	  out.prop("needsUpate", needsUpdate);
	  out.prop("failedQueries", failedQueries);
	  out.endProps();
	  out.startTable(true);
	  out.trTitle("cached changes", 2);
	  out.w("<tr>").th("prop").th("value").w("</tr>\n");
	  for (int i = 0; i < pvVect.size(); i++)
	  {
		  final PropVal pv = (PropVal)pvVect.elementAt(i);
		  out.tr(pv.p, pv.v);
	  }
	  out.endTable();
  }

  /**
   * One cached edit; v is replaced in place when the same property is edited again.
   */
  static class PropVal
  {
	  PropVal(Property p, BValue v) { this.p = p; this.v = v; }
	  Property p;
	  BValue v;
  }

  static Class classForName(String className, boolean asArray)
  {
	  try
	  {
		  Class cls = Class.forName(className);
		  if (!asArray)
		  {
			  cls = cls.getComponentType();
		  }
		  return cls;
	  }
	  catch (ClassNotFoundException e)
	  {
		  throw new NoClassDefFoundError(e.getMessage());
	  }
  }
  
  private final void init()
  {
	  pvVect = new Vector();
	  propVect = new Vector();
	  failedQueries = 0;
	  lastUpdateMillis = 0L;
	  needsUpdate = false;
  }
  
  /**
   * Five minutes in milliseconds (300000): the default stale time and the query interval's upper
   * bound.
   */
  private static final long FIVE_MIN = 5 * 60 * 1000;
  
  /**
   * Set by needUpdate, applyCache and a failed write; cleared by sendUpdates just before it
   * writes.
   */
  private boolean needsUpdate;
}
