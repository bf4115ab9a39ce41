// Stand-in for the host's growable array that trims to a typed Java array.
package javax.baja.util;

import java.util.ArrayList;

public class Array
{
  public Array(Class<?> type) { this.type = type; }

  public void add(Object o) { list.add(o); }
  public void add(int index, Object o) { list.add(index, o); }
  public boolean contains(Object o) { return list.contains(o); }
  public boolean isEmpty() { return list.isEmpty(); }

  /** The elements as an array of the element type given at construction. */
  public Object[] trim()
  {
    Object[] a = (Object[])java.lang.reflect.Array.newInstance(type, list.size());
    return list.toArray(a);
  }

  private final Class<?> type;
  private final ArrayList<Object> list = new ArrayList<>();
}
