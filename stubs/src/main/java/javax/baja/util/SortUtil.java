// Stand-in for the host's sort helper that sorts keys and a parallel value array together.
package javax.baja.util;

import java.util.Arrays;
import java.util.Comparator;

public final class SortUtil
{
  /** Sorts keys (Comparable) and reorders values the same way. */
  @SuppressWarnings({ "unchecked", "rawtypes" })
  public static void sort(Object[] keys, Object[] values, boolean ascending)
  {
    Integer[] idx = new Integer[keys.length];
    for (int i = 0; i < idx.length; i++) idx[i] = i;
    Comparator<Integer> c = (a, b) -> ((Comparable)keys[a]).compareTo(keys[b]);
    Arrays.sort(idx, ascending ? c : c.reversed());
    Object[] k = keys.clone(), v = values.clone();
    for (int i = 0; i < idx.length; i++) { keys[i] = k[idx[i]]; values[i] = v[idx[i]]; }
  }

  private SortUtil() { }
}
