// Stand-in for the host's int-keyed hash map.
package javax.baja.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IntHashMap
{
  public IntHashMap(int capacity) { }

  public synchronized Object get(int key) { return map.get(key); }
  public synchronized Object put(int key, Object value) { return map.put(key, value); }
  public synchronized Object remove(int key) { return map.remove(key); }
  public synchronized int size() { return map.size(); }

  /** The values copied into a (growing if needed) array of a's element type. */
  public synchronized Object[] toArray(Object[] a) { return map.values().toArray(a); }

  /** Walks a snapshot of the entries. */
  public synchronized Iterator iterator() { return new Iterator(new ArrayList<>(map.entrySet())); }

  public static class Iterator
  {
    Iterator(List<Map.Entry<Integer, Object>> entries) { this.entries = entries; }
    public boolean hasNext() { return i + 1 < entries.size(); }
    public Object next() { return entries.get(++i).getValue(); }
    public int key() { return entries.get(i).getKey(); }

    private final List<Map.Entry<Integer, Object>> entries;
    private int i = -1;
  }

  private final LinkedHashMap<Integer, Object> map = new LinkedHashMap<>();
}
