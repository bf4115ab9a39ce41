/*
 * Base for Redlink components whose parent must be a BRedlinkHost, keeping a status whose stale,
 * down, fault and disabled bits flow into each descendant status value and to registered proxy
 * extensions. Parent status arrives through updateStatus, and changed then pushes the merged bits
 * down to child status values; started does the same once on start. Proxy extensions register per
 * property and get the current value at registration and again after each change of that property.
 * The prxyHash monitor guards both the per-property table and the flat proxy list. Subclasses
 * supply sendUpdates and fill values through the setStatusElem helpers.
 */
package com.honeywell.redlink;

import com.honeywell.redlink.point.BRedlinkProxyExt;
import com.honeywell.redlink.util.RedlinkConst;
import com.tridium.driver.util.DrUtil;
import com.tridium.ndriver.BNNetwork;
import com.tridium.ndriver.comm.NComm;

import java.util.Hashtable;
import java.util.Vector;

import javax.baja.log.Log;
import javax.baja.spy.SpyWriter;
import javax.baja.status.BIStatus;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.BValue;
import javax.baja.sys.BasicContext;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BRedComponent extends BComponent
  implements RedlinkConst, BIStatus
{
  ////////////////////////////////////////////////////////////////
  // Property "status"
  ////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>status</code> property.
   * @see com.honeywell.redlink.BRedComponent#getStatus
   * @see com.honeywell.redlink.BRedComponent#setStatus
   */
  public static final Property status = newProperty(3, BStatus.stale, null);
  
  /**
   * Get the <code>status</code> property.
   * @see com.honeywell.redlink.BRedComponent#status
   */
  public BStatus getStatus() { return (BStatus)get(status); }
  
  /**
   * Set the <code>status</code> property.
   * @see com.honeywell.redlink.BRedComponent#status
   */
  public void setStatus(BStatus v) { set(status, v, null); }

  
  ////////////////////////////////////////////////////////////////
  // Property "lastUpdate"
  ////////////////////////////////////////////////////////////////

  public static final Property lastUpdate = newProperty(1, BAbsTime.DEFAULT, null);
  public BAbsTime getLastUpdate() { return (BAbsTime)get(lastUpdate); }
  public void setLastUpdate(BAbsTime v) { set(lastUpdate, v, null); }
  
  
  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////
  
  @SuppressWarnings ("unchecked")
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(classForName("[Lcom.honeywell.redlink.BRedComponent;", false));
  

//////////////////////////////////////////////////////////////////
  // Fields
  ////////////////////////////////////////////////////////////////
  
  Hashtable prxyHash;                // key: property value: vector of proxies
  /**
   * prxyVect can hold a proxy more than once: registerProxy checks for duplicates only within one
   * property's vector, so a proxy registered under two properties is appended twice. Both
   * collections are guarded by prxyHash's monitor.
   */
  Vector prxyVect;                   // vector of all registered proxy points (for faster iteration)
  
  
  ////////////////////////////////////////////////////////////////
  // BRedComponent
  ////////////////////////////////////////////////////////////////
  
  /** Context used for incoming messages 
	* (noWrite: true, cache: false) */
  public static final Context RED_INCOMING = new BasicContext(BFacets.make(BNNetwork.noWriteFacet, BFacets.make("cache", false)))
  {
	  // Values set with this context carry noWrite and cache false, so BRedMsgClass.changed
	  // neither caches them nor schedules a write.
	  public final String toString() { return "Redlink.incoming"; }
  };
  
  /** Context to use for group messages */
  public static final Context RED_GROUP = new BasicContext(BFacets.make(BNNetwork.noWriteFacet, BFacets.make("cache", true)))
  {
	  // Group values are cached, but being noWrite they do not schedule a write themselves.
	  public final String toString() { return "Redlink.group"; }
  };
  
  /** Context to use when applying changes which were cached */
  public static final Context RED_CACHED = new BasicContext(BFacets.make("cache", false))
  {
	  // Lacks a noWrite facet, so isNoWrite is false and a reapplied cached value schedules a
	  // write, while cache false keeps it from being cached again.
	  public final String toString() { return "Redlink.cached"; }
  };
  
  public BRedComponent() { init(); }
  
  /**
   * Only a BRedlinkHost may be the parent; host(), rnet(), comm() and log() all rely on that cast.
   */
  @Override
  public boolean isParentLegal(final BComponent parent) { return parent instanceof BRedlinkHost; }
  
  /**
   * Once running, pushes this component's status bits into every descendant status value; final so
   * subclasses cannot skip the merge.
   */
  @Override
  public final void started() throws Exception
  { super.started(); mergeStatusToChildren(); }
  
  @Override
  public void changed(final Property prop, final Context cx)
  {
	  super.changed(prop, cx);
	  
	  // Changes made before the component runs are not propagated; started performs the merge
	  // instead.
	  if (!isRunning()) return;
	  
	  // A changed status-value property gets the parent bits merged into its status, written with
	  // noWrite, and then its registered proxies are refreshed with the caller's context.
	  if (prop.getType().is(BStatusValue.TYPE))
	  {
		  final BStatusValue sValue = (BStatusValue)get(prop);
		  sValue.set(BStatusValue.status, mergeParentStatus(sValue.getStatus()), BRedlinkNetwork.noWrite);
		  updateProxy(prop, cx);
	  }
	  else if (prop.equals(status))
	  {
		  // A change of this component's own status re-merges the bits into every descendant.
		  mergeStatusToChildren();
	  }
  }
  
  /**
   * Copies only the DISABLED, DOWN and FAULT bits from the parent status and leaves other own
   * bits, such as STALE, as they are; e.g. own stale with parent down gives stale plus down.
   */
  public void updateStatus(final BStatus parentStatus)
  {
	  int newStatus = getStatus().getBits();
	  
	  if (parentStatus.isDisabled())
	  {
		  newStatus |= BStatus.DISABLED;
	  }
	  else
	  {
		  newStatus &= ~BStatus.DISABLED;
	  }
	  if (parentStatus.isDown())
	  {
		  newStatus |= BStatus.DOWN;
	  }
	  else
	  {
		  newStatus &= ~BStatus.DOWN;
	  }
	  if (parentStatus.isFault())
	  {
		  newStatus |= BStatus.FAULT;
	  }
	  else
	  {
		  newStatus &= ~BStatus.FAULT;
	  }
	  
	  // oldStatus holds the bits last written here, starting at 0, so repeating the same result
	  // does not call setStatus again.
	  if (oldStatus == newStatus) return;

	  setStatus(BStatus.make(newStatus));
	  oldStatus = newStatus;
  }
  
  private final void mergeStatusToChildren()
  {
	  final BStatusValue[] sValues = (BStatusValue[])DrUtil.getDecendantsByClass(this, BStatusValue.class);
	  for (int i = 0; i < sValues.length; i++)
	  {
		  sValues[i].set(BStatusValue.status, mergeParentStatus(sValues[i].getStatus()), BRedlinkNetwork.noWrite);
	  }
  }
  
  /**
   * Clears the child's own DOWN and DISABLED, then ORs in the parent's STALE, DOWN, FAULT and
   * DISABLED, keeping the child's facets. A child's own STALE or FAULT survives an ok parent: a
   * faulted child under an ok parent stays fault, while an ok child under a down parent becomes
   * down.
   */
  private final BStatus mergeParentStatus(final BStatus s)
  {
	  // merge parent stale, down, disabled and fault bits
	  int sBits = s.getBits() & ~(BStatus.DOWN | BStatus.DISABLED);
	  int parentBits = getStatus().getBits();
	  sBits |= (parentBits & (BStatus.STALE | BStatus.DOWN | BStatus.FAULT | BStatus.DISABLED));
	  return BStatus.make(sBits, s.getFacets());
  }
  
  /**
   * Returns at once when the stale bit already matches; otherwise sets it on every descendant
   * status value, then on this component, then on each registered proxy.
   */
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
  
  public abstract boolean sendUpdates();
  
  /**
   * Adds pext to the property's vector once, creating the vector on first use, then pushes the
   * property's current value with RED_INCOMING so the new proxy starts in step; the push happens
   * even when the proxy was already registered.
   */
  public void registerProxy(final BRedlinkProxyExt pext, final Property prop)
  {
	  synchronized (prxyHash)
	  {
		  Vector v = (Vector)prxyHash.get(prop);
		  if (v == null)
		  {
			  v = new Vector();
			  prxyHash.put(prop, v);
		  }

		  if (v.indexOf(pext) < 0)
		  {
			  v.add(pext);
			  prxyVect.add(pext);
		  }
	  }
	  updateProxy(prop, RED_INCOMING);	  
  }
  
  /**
   * Removes pext from the property's vector, leaving an emptied vector in the table, and removes
   * one occurrence from the flat list; unknown proxies or properties are ignored.
   */
  public void unregisterProxy(final BRedlinkProxyExt pext, final Property prop)
  {
	  synchronized (prxyHash)
	  {
		  final Vector v = (Vector)prxyHash.get(prop);
		  if (v != null)
		  {
			  v.removeElement(pext);
		  }
		  prxyVect.removeElement(pext);
	  }	  
  }
  
  /**
   * Does nothing when no proxy is registered for prop; otherwise the property must hold a
   * BStatusValue, whose value goes with cx to each proxy while the lock is held.
   */
  public void updateProxy(final Property prop, final Context cx)
  {
	  synchronized (prxyHash)
	  {
		  final Vector v = (Vector)prxyHash.get(prop);
		  if (v == null) return;

		  final BStatusValue val = (BStatusValue)get(prop);
		  for (int i = 0; i < v.size(); i++)
		  {
			  ((BRedlinkProxyExt)v.elementAt(i)).updateProxy(val, cx);
		  }
	  }	  
  }

  /**
   * The setStatusElem overloads write the value first and the status second, both with
   * RED_INCOMING, so incoming data is neither cached nor written back; this overload copies the
   * source status, the others set ok.
   */
  protected void setStatusElem(final BStatusValue sval, final BStatusValue sv)
  {
	  sval.set(sval.getValueProperty(), sv.getValueValue(), RED_INCOMING);
	  sval.set(BStatusValue.status, sv.getStatus(), RED_INCOMING);
  }
  
  protected void setStatusElem(final BStatusValue sval, final BValue v)
  {
	  sval.set(sval.getValueProperty(), v, RED_INCOMING);
	  sval.set(BStatusValue.status, BStatus.ok, RED_INCOMING);
  }
  
  protected void setStatusElem(final BStatusNumeric sval, final double v)
  {
	  sval.setDouble(BStatusNumeric.value, v, RED_INCOMING);
	  sval.set(BStatusNumeric.status, BStatus.ok, RED_INCOMING);
  }
  
  protected void setStatusElem(final BStatusBoolean sval, final boolean v)
  {
	  sval.setBoolean(BStatusBoolean.value, v, RED_INCOMING);
	  sval.set(BStatusBoolean.status, BStatus.ok, RED_INCOMING);
  }
  
  /**
   * The frozen enum is wrapped in a BDynamicEnum before it is stored.
   */
  protected void setStatusElem(final BStatusEnum sval, final BFrozenEnum v)
  {
	  sval.set(BStatusEnum.value, BDynamicEnum.make(v), RED_INCOMING);
	  sval.set(BStatusEnum.status, BStatus.ok, RED_INCOMING);
  }
  
  public BRedlinkHost host() { return (BRedlinkHost)getParent(); }
  
  public NComm comm() { return rnet().scomm(); }
  
  public BRedlinkNetwork rnet() { return host().rnet(); }
  
  /**
	* Is the context noWrite set to true */
  public boolean isNoWrite(final Context cx)
  {
	  // A null context, or one without a noWrite facet such as RED_CACHED, counts as writable.
	  boolean result = false;
	  if (cx != null && cx.getFacets().getb("noWrite", false))
	  {
		  result = true;
	  }
	  return result;
  }
  
  /**
	* Is the context cache set to true */
  public boolean isCache(final Context cx)
  {
	  // A missing cache facet counts as caching, but a null context does not: null gives false, a
	  // context with empty facets gives true.
	  boolean result = false;
	  if (cx != null && cx.getFacets().getb("cache", true))
	  {
		  result = true;
	  }
	  return result;
  }
  
  protected Log log()
  { return rnet().mlog(); }
  
  public void spy(final SpyWriter out) throws Exception
  {
	  super.spy(out);
	  out.startProps("RedComponent");
	  out.prop("oldStatus", oldStatus);
	  
	  // print out the registered proxy points
	  out.endProps();
	  out.startTable(true);
	  out.trTitle("registered proxy points", 2);
	  out.w("<tr>").th("proxy").th("target").w("</tr>\n");
	  synchronized (prxyHash)
	  {
		  for (int i = 0; i < prxyVect.size(); i++)
		  {
			  BRedlinkProxyExt proxy = (BRedlinkProxyExt)prxyVect.elementAt(i);
			  out.tr(proxy.getParent().getDisplayName(null), proxy.getTargetClass() + ":" + proxy.getTargetProp());
		  }
	  }
	  out.endTable();
  }

  /**
   * Loads the named class and, with asArray false, returns its component type, so passing an array
   * name yields the element class; a missing class is rethrown as NoClassDefFoundError.
   */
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
	  prxyHash = new Hashtable();
	  prxyVect = new Vector();
	  oldStatus = 0;
  }
  
  private int oldStatus;
}
