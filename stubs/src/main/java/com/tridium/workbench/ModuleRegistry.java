// Stand-in for the host's module registry: reads each module-include.xml on the class path for types by name and the agents on a type.
package com.tridium.workbench;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.baja.sys.BObject;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class ModuleRegistry
{
  /** The type named "module:Name" in a module-include.xml, or null. */
  public static Type getType(String spec)
  {
    String cls = load().classes.get(spec);
    if (cls == null) return null;
    try { return Sys.loadType(Class.forName(cls)); }
    catch (ClassNotFoundException e) { throw new BajaRuntimeException("no class for " + spec, e); }
  }

  /** The agents registered on the type or one of its supertypes, in registry order. */
  public static Type[] getAgents(Type on)
  {
    List<String> names = new ArrayList<>();
    for (Class<?> c = on.getTypeClass(); c != null; c = c.getSuperclass()) names.add(Sys.loadType(c).toString());
    for (Class<?> c : on.getTypeClass().getInterfaces()) names.add(Sys.loadType(c).toString());
    List<Type> r = new ArrayList<>();
    for (String[] a : load().agents) if (names.contains(a[1])) r.add(getType(a[0]));
    return r.toArray(new Type[0]);
  }

  /** A new instance of the first agent on target's type that is a kind. */
  public static BObject makeAgent(BObject target, Class<?> kind)
  {
    for (Type t : getAgents(target.getType()))
      if (kind.isAssignableFrom(t.getTypeClass())) return t.getInstance();
    return null;
  }

  private static synchronized ModuleRegistry load()
  {
    if (instance != null) return instance;
    ModuleRegistry r = new ModuleRegistry();
    try
    {
      Enumeration<URL> urls = ModuleRegistry.class.getClassLoader().getResources("module-include.xml");
      while (urls.hasMoreElements())
      {
        try (InputStream in = urls.nextElement().openStream())
        {
          Element m = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
          NodeList types = m.getElementsByTagName("type");
          for (int i = 0; i < types.getLength(); i++)
          {
            Element t = (Element)types.item(i);
            String spec = m.getAttribute("name") + ":" + t.getAttribute("name");
            r.classes.put(spec, t.getAttribute("class"));
            NodeList on = t.getElementsByTagName("on");
            for (int j = 0; j < on.getLength(); j++) r.agents.add(new String[] { spec, ((Element)on.item(j)).getAttribute("type") });
          }
        }
      }
    }
    catch (Exception e) { throw new BajaRuntimeException("cannot read module-include.xml: " + e, e); }
    return instance = r;
  }

  private static ModuleRegistry instance;
  private final Map<String, String> classes = new HashMap<>();
  private final List<String[]> agents = new ArrayList<>();

  private ModuleRegistry() { }
}
