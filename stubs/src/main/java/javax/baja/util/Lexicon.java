// Stand-in for the host's lexicon: <module>.lexicon properties from the class path; a missing key gives the key.
package javax.baja.util;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import javax.baja.sys.Sys;

public final class Lexicon
{
  public static Lexicon make(String module) { return cache.computeIfAbsent(module, Lexicon::new); }
  public static Lexicon make(Class<?> cls) { return make(Sys.loadType(cls).getModuleName()); }

  private Lexicon(String module)
  {
    try (InputStream in = Lexicon.class.getClassLoader().getResourceAsStream(module + ".lexicon"))
    {
      if (in != null) props.load(new InputStreamReader(in, StandardCharsets.UTF_8));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public String get(String key) { return props.getProperty(key, key); }
  public String get(String key, String def) { return props.getProperty(key, def); }
  public String getText(String key) { return get(key); }

  /** The text for key with {0}-style arguments filled in. */
  public String getText(String key, Object[] args)
  {
    String t = get(key);
    return args == null || args.length == 0 ? t : MessageFormat.format(t, args);
  }

  private static final ConcurrentHashMap<String, Lexicon> cache = new ConcurrentHashMap<>();

  private final Properties props = new Properties();
}
