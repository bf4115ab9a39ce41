// Stand-in for the host's set-of-flags simple value, with a helper that maps ordinals to tags.
package javax.baja.sys;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.baja.util.Lexicon;

public abstract class BBitString extends BSimple
{
  public abstract boolean getBit(int ordinal);
  public abstract boolean getBit(String tag);
  public abstract int[] getOrdinals();
  public abstract boolean isOrdinal(int ordinal);
  public abstract String getTag(int ordinal);
  public abstract String getDisplayTag(int ordinal, Context cx);
  public abstract BBitString getInstance(int[] ordinals);
  public abstract boolean isTag(String tag);
  public abstract int tagToOrdinal(String tag);
  public abstract boolean isEmpty();
  public abstract String getEmptyTag();

  /** Keeps the ordinal/tag pairs of a bit string type. */
  public static class Support
  {
    public Support(BBitString instance) { this.instance = instance; }

    public void add(int ordinal, String tag) { byOrdinal.put(ordinal, tag); }
    public boolean isOrdinal(int ordinal) { return byOrdinal.containsKey(ordinal); }
    public String getTag(int ordinal)
    {
      String t = byOrdinal.get(ordinal);
      return t != null ? t : String.valueOf(ordinal);
    }
    public String getDisplayTag(int ordinal, Context cx)
    {
      String t = getTag(ordinal);
      // The Context is ignored here, so the lexicon's default language is used; the host picks the
      // lexicon for the context's language.
      return instance == null ? t : Lexicon.make(instance.getType().getModuleName()).get(t, t);
    }
    public boolean isTag(String tag) { return byOrdinal.containsValue(tag); }
    public int tagToOrdinal(String tag)
    {
      for (Map.Entry<Integer, String> e : byOrdinal.entrySet()) if (e.getValue().equals(tag)) return e.getKey();
      throw new IllegalArgumentException("no tag " + tag);
    }

    private final BBitString instance;
    private final Map<Integer, String> byOrdinal = new LinkedHashMap<>();
  }

  public static final Type TYPE = Sys.loadType(BBitString.class);
}
