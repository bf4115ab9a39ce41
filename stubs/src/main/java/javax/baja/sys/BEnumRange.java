// Stand-in for the host's enum range: ordinal/tag pairs, or the instances of a frozen enum class.
package javax.baja.sys;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import javax.baja.data.BIDataValue;
import javax.baja.util.Lexicon;

public final class BEnumRange extends BSimple implements BIDataValue
{
  public static BEnumRange make(int[] ordinals, String[] tags)
  {
    return new BEnumRange(ordinals.clone(), tags.clone(), null, null);
  }

  /** The range of a frozen enum class: its static final instances, tagged by field name. */
  static BEnumRange frozen(Class<?> cls)
  {
    BEnumRange r = frozenRanges.get(cls);
    if (r != null) return r;
    List<BFrozenEnum> vals = new ArrayList<>();
    List<String> tags = new ArrayList<>();
    boolean complete = true;
    for (Field f : cls.getDeclaredFields())
    {
      int m = f.getModifiers();
      if (!Modifier.isStatic(m) || !Modifier.isFinal(m) || f.getType() != cls) continue;
      Object v;
      try { f.setAccessible(true); v = f.get(null); }
      catch (Exception e) { continue; }
      if (v == null) { complete = false; continue; }
      if (vals.contains(v)) continue;
      vals.add((BFrozenEnum)v);
      tags.add(f.getName());
    }
    int[] ords = new int[vals.size()];
    for (int i = 0; i < ords.length; i++) ords[i] = vals.get(i).getOrdinal();
    r = new BEnumRange(ords, tags.toArray(new String[0]), vals.toArray(new BFrozenEnum[0]), cls);
    if (complete) frozenRanges.put(cls, r);
    return r;
  }

  private BEnumRange(int[] ordinals, String[] tags, BFrozenEnum[] frozen, Class<?> cls)
  {
    this.ordinals = ordinals;
    this.tags = tags;
    this.frozen = frozen;
    this.cls = cls;
  }

  private int index(int ordinal)
  {
    for (int i = 0; i < ordinals.length; i++) if (ordinals[i] == ordinal) return i;
    return -1;
  }

  private int index(String tag)
  {
    for (int i = 0; i < tags.length; i++) if (tags[i].equals(tag)) return i;
    return -1;
  }

  public int[] getOrdinals() { return ordinals.clone(); }
  public boolean isOrdinal(int ordinal) { return index(ordinal) >= 0; }
  public boolean isNull() { return ordinals.length == 0 && cls == null; }

  public String getTag(int ordinal)
  {
    int i = index(ordinal);
    return i >= 0 ? tags[i] : String.valueOf(ordinal);
  }

  public String getDisplayTag(int ordinal, Context cx)
  {
    String t = getTag(ordinal);
    // The context is ignored, so tags are looked up in the lexicon's default language, while the
    // host picks the lexicon language from the context.
    return cls == null ? t : Lexicon.make(Sys.loadType(cls).getModuleName()).get(t, t);
  }

  /** The enum for an ordinal: the frozen instance itself, or a dynamic enum of this range. */
  public BEnum get(int ordinal) { return get(ordinal, false); }

  public BEnum get(int ordinal, boolean dynamicOk)
  {
    int i = index(ordinal);
    if (i >= 0) return frozen != null ? frozen[i] : BDynamicEnum.make(ordinal, this);
    if (frozen == null || dynamicOk) return BDynamicEnum.make(ordinal, this);
    throw new IllegalArgumentException("invalid ordinal " + ordinal + " for " + Sys.loadType(cls));
  }

  public BEnum get(String tag)
  {
    int i = index(tag);
    if (i < 0) throw new IllegalArgumentException("invalid tag " + tag);
    return frozen != null ? frozen[i] : BDynamicEnum.make(ordinals[i], this);
  }

  /** A frozen range is encoded by its class name, else as ordinal=tag pairs separated by ','. */
  public String encodeToString()
  {
    if (cls != null) return cls.getName();
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < ordinals.length; i++)
    {
      if (i > 0) sb.append(',');
      sb.append(ordinals[i]).append('=').append(tags[i]);
    }
    return sb.toString();
  }

  public BObject decodeFromString(String s) throws IOException
  {
    if (s.isEmpty()) return DEFAULT;
    if (s.indexOf('=') < 0)
    {
      try { return frozen(Class.forName(s)); }
      catch (ClassNotFoundException e) { throw new IOException(e.toString()); }
    }
    String[] parts = s.split(",");
    int[] o = new int[parts.length];
    String[] t = new String[parts.length];
    for (int i = 0; i < parts.length; i++)
    {
      int eq = parts[i].indexOf('=');
      o[i] = Integer.parseInt(parts[i].substring(0, eq));
      t[i] = parts[i].substring(eq + 1);
    }
    return make(o, t);
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof BEnumRange)) return false;
    BEnumRange r = (BEnumRange)o;
    return cls == r.cls && Arrays.equals(ordinals, r.ordinals) && Arrays.equals(tags, r.tags);
  }
  public int hashCode() { return Arrays.hashCode(ordinals); }

  public static final BEnumRange DEFAULT = new BEnumRange(new int[0], new String[0], null, null);
  public static final Type TYPE = Sys.loadType(BEnumRange.class);

  private static final ConcurrentHashMap<Class<?>, BEnumRange> frozenRanges = new ConcurrentHashMap<>();

  private final int[] ordinals;
  private final String[] tags;
  private final BFrozenEnum[] frozen;
  private final Class<?> cls;
}
