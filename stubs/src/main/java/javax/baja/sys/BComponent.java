// Stand-in for the host's component: dynamic slots, actions, child components and the lifecycle.
package javax.baja.sys;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.baja.naming.SlotPath;
import javax.baja.spy.SpyWriter;

public class BComponent extends BComplex
{
////////////////////////////////////////////////////////////////
// Slot definition
////////////////////////////////////////////////////////////////

  private static final StackWalker WALKER = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE);

  public static Action newAction(int flags, BFacets facets) { return new Action(flags, null, facets, WALKER.getCallerClass()); }
  public static Action newAction(int flags, BValue param, BFacets facets) { return new Action(flags, param, facets, WALKER.getCallerClass()); }
  public static Topic newTopic(int flags, BFacets facets) { return new Topic(flags, facets, WALKER.getCallerClass()); }

////////////////////////////////////////////////////////////////
// Dynamic slots
////////////////////////////////////////////////////////////////

  public Property add(String name, BValue value) { return add(name, value, 0, null, null); }
  public Property add(String name, BValue value, Context cx) { return add(name, value, 0, null, cx); }
  public Property add(String name, BValue value, int flags) { return add(name, value, flags, null, null); }

  /**
   * Adds a dynamic property. A null name or a name ending in '?' takes the first free name
   * made from its stem. A value that already has a parent is copied.
   */
  public Property add(String name, BValue value, int flags, BFacets facets, Context cx)
  {
    if (value == null) throw new NullPointerException("null value");
    if (value instanceof BComplex && ((BComplex)value).getParent() != null) value = value.newCopy(true);
    Property p;
    synchronized (this)
    {
      if (name == null) name = value.getType().getTypeName() + "?";
      if (name.endsWith("?")) name = freeName(name.substring(0, name.length() - 1));
      else if (entry(name) != null) throw new IllegalArgumentException("duplicate name " + name);
      checkAdd(name, value, flags, facets, cx);
      if (value instanceof BComponent)
      {
        BComponent kid = (BComponent)value;
        if (!kid.isParentLegal(this)) throw new IllegalArgumentException(kid.getType() + " not legal under " + getType());
        if (!isChildLegal(kid)) throw new IllegalArgumentException(kid.getType() + " not legal child of " + getType());
      }
      p = new Property(flags, value, facets, null);
      p.name = name;
      entries().add(new Entry(p, value, flags, facets == null ? BFacets.NULL : facets));
      if (value instanceof BComplex) attach((BComplex)value, p);
    }
    if (value instanceof BComponent && running) ((BComponent)value).start();
    if (running) added(p, cx);
    return p;
  }

  private String freeName(String stem)
  {
    if (stem.isEmpty()) stem = "x";
    if (entry(stem) == null) return stem;
    for (int i = 1; ; i++) if (entry(stem + i) == null) return stem + i;
  }

  public void remove(String name) { remove(getProperty(name), null); }
  public void remove(Property p) { remove(p, null); }
  public void remove(BComplex child) { remove(child.getPropertyInParent(), null); }

  public void remove(Property p, Context cx)
  {
    Entry e;
    synchronized (this)
    {
      e = entry(p);
      if (e.slot.isFrozen()) throw new IllegalArgumentException("cannot remove frozen slot " + p);
      entries().remove(e);
    }
    if (e.value instanceof BComponent && ((BComponent)e.value).running) ((BComponent)e.value).stop();
    if (e.value instanceof BComplex) { ((BComplex)e.value).parent = null; }
    if (running) removed((Property)e.slot, e.value, cx);
  }

  /** Removes every dynamic property. */
  public void removeAll() { removeAll(null); }
  public void removeAll(Context cx) { for (Property p : getDynamicPropertiesArray()) remove(p, cx); }

  /** Puts the dynamic properties in the given order after the frozen ones. */
  public void reorder(Property[] order) { reorder(order, null); }

  public void reorder(Property[] order, Context cx)
  {
    synchronized (this)
    {
      List<Entry> es = entries();
      List<Entry> moved = new ArrayList<>();
      for (Property p : order) moved.add(entry(p));
      es.removeAll(moved);
      es.addAll(moved);
    }
    if (running) reordered(cx);
  }

  /** Moves a dynamic property before the other dynamic properties. */
  public void reorderToTop(Property p) { reorderToTop(p, null); }

  public void reorderToTop(Property p, Context cx)
  {
    synchronized (this)
    {
      List<Entry> es = entries();
      Entry e = entry(p);
      es.remove(e);
      int at = 0;
      while (at < es.size() && es.get(at).slot.isFrozen()) at++;
      es.add(at, e);
    }
    if (running) reordered(cx);
  }

////////////////////////////////////////////////////////////////
// Children
////////////////////////////////////////////////////////////////

  /** The child values that are instances of cls, as an array of cls. */
  @SuppressWarnings("unchecked")
  public <T> T[] getChildren(Class<T> cls)
  {
    List<Object> r = new ArrayList<>();
    for (Property p : getPropertiesArray())
    {
      BValue v = get(p);
      if (cls.isInstance(v)) r.add(v);
    }
    return r.toArray((T[])java.lang.reflect.Array.newInstance(cls, r.size()));
  }

  /** The names from the top of the tree down to this component, as "/a/b". */
  public SlotPath getSlotPath()
  {
    StringBuilder sb = new StringBuilder();
    for (BComplex c = this; c.getParent() != null; c = c.getParent()) sb.insert(0, "/" + c.getName());
    return new SlotPath(sb.length() == 0 ? "/" : sb.toString());
  }

  public BComponent[] getChildComponents() { return getChildren(BComponent.class); }

////////////////////////////////////////////////////////////////
// Actions
////////////////////////////////////////////////////////////////

  /** Calls do<Name>(...) by reflection, with the argument and the Context as it declares them. */
  public BValue invoke(Action a, BValue arg, Context cx)
  {
    String name = a.getName();
    String m = "do" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
    if (arg == null && a.param != null) arg = a.getParameterDefault();
    for (Class<?> c = getClass(); c != null; c = c.getSuperclass())
    {
      for (Method meth : c.getDeclaredMethods())
      {
        if (!meth.getName().equals(m)) continue;
        Class<?>[] pt = meth.getParameterTypes();
        Object[] args = new Object[pt.length];
        int i = 0;
        if (i < pt.length && !Context.class.isAssignableFrom(pt[i])) args[i++] = arg;
        if (i < pt.length && Context.class.isAssignableFrom(pt[i])) args[i++] = cx;
        if (i != pt.length) continue;
        try
        {
          meth.setAccessible(true);
          Object r = meth.invoke(this, args);
          return r instanceof BValue ? (BValue)r : null;
        }
        catch (InvocationTargetException e)
        {
          Throwable t = e.getCause();
          if (t instanceof RuntimeException) throw (RuntimeException)t;
          if (t instanceof Error) throw (Error)t;
          throw new BajaRuntimeException(t.toString(), t);
        }
        catch (IllegalAccessException e)
        {
          throw new BajaRuntimeException(e.toString(), e);
        }
      }
    }
    throw new BajaRuntimeException("no method " + m + " on " + getType());
  }

////////////////////////////////////////////////////////////////
// Lifecycle
////////////////////////////////////////////////////////////////

  public boolean isRunning() { return running; }

  /** Whether this component is in the station's tree. */
  public boolean isMounted() { return getComponentSpace() != null; }

  /** The station's space when this component is in its tree, else null. */
  public BComponentSpace getComponentSpace()
  {
    BComponent root = Sys.getStation();
    for (BComplex c = this; c != null; c = c.getParent()) if (c == root) return BComponentSpace.STATION;
    return null;
  }

  /**
   * What the host does when it starts a component tree: marks this component and its
   * descendants running, calls started() top-down, then descendantsStarted() top-down.
   */
  public final void start()
  {
    if (running) return;
    List<BComponent> tree = new ArrayList<>();
    collect(this, tree);
    for (BComponent c : tree) c.running = true;
    for (BComponent c : tree)
    {
      try { c.started(); } catch (Exception e) { e.printStackTrace(); }
    }
    for (BComponent c : tree)
    {
      try { c.descendantsStarted(); } catch (Exception e) { e.printStackTrace(); }
    }
  }

  /** Stops this component and its descendants: stopped() on each, bottom-up. */
  public final void stop()
  {
    List<BComponent> tree = new ArrayList<>();
    collect(this, tree);
    for (int i = tree.size() - 1; i >= 0; i--)
    {
      BComponent c = tree.get(i);
      if (!c.running) continue;
      c.running = false;
      try { c.stopped(); } catch (Exception e) { e.printStackTrace(); }
    }
  }

  /** The station-started step: stationStarted() on every running component, top-down. */
  final void fireStationStarted()
  {
    List<BComponent> tree = new ArrayList<>();
    collect(this, tree);
    for (BComponent c : tree)
    {
      if (!c.running) continue;
      try { c.stationStarted(); } catch (Exception e) { e.printStackTrace(); }
    }
  }

  private static void collect(BComponent c, List<BComponent> out)
  {
    out.add(c);
    for (BComponent k : c.getChildComponents()) collect(k, out);
  }

  public void started() throws Exception { }
  public void stopped() throws Exception { }
  public void descendantsStarted() throws Exception { }
  public void stationStarted() throws Exception { }

  public void added(Property p, Context cx) { }
  public void removed(Property p, BValue oldValue, Context cx) { }
  public void renamed(Property p, String oldName, Context cx) { }
  public void reordered(Context cx) { }

  /** Asked before a dynamic add; throws to refuse it. */
  public void checkAdd(String name, BValue value, int flags, BFacets facets, Context cx) { }
  public boolean isParentLegal(BComponent parent) { return true; }
  public boolean isChildLegal(BComponent child) { return true; }

////////////////////////////////////////////////////////////////
// Spy
////////////////////////////////////////////////////////////////

  /** Diagnostics page: the type and the properties with their values. */
  public void spy(SpyWriter out) throws Exception
  {
    out.startProps(getType().toString());
    out.prop("running", running);
    for (Property p : getPropertiesArray()) out.prop(p.getName(), get(p));
    out.endProps();
  }

  public static final Type TYPE = Sys.loadType(BComponent.class);

  volatile boolean running;
}
