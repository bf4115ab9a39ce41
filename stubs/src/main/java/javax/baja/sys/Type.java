// Stand-in for the host's type registry entry: a class, its name, module and frozen slots.
package javax.baja.sys;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import javax.baja.registry.TypeInfo;
import javax.baja.util.BTypeSpec;

public final class Type
{
  Type(Class<?> cls)
  {
    this.cls = cls;
    String n = cls.getSimpleName();
    if (n.length() > 1 && n.charAt(0) == 'B' && Character.isUpperCase(n.charAt(1))) n = n.substring(1);
    this.name = n;
    String pkg = cls.getPackage() == null ? "" : cls.getPackage().getName();
    // The module name comes from the package here (a.b.c.d gives c; a.b gives b), whereas the host
    // reads it from the module registry.
    if (pkg.startsWith("com.honeywell.redlink")) module = "redlink";
    else if (pkg.startsWith("javax.baja.sys")) module = "baja";
    else
    {
      String[] parts = pkg.split("\\.");
      module = parts.length > 2 ? parts[2] : parts[parts.length - 1];
    }
  }

  public Class<?> getTypeClass() { return cls; }
  public String getTypeName() { return name; }
  public String getModuleName() { return module; }
  /**
   * The context is ignored and the bare type name is returned, where the host looks the name up in
   * the module's lexicon.
   */
  public String getDisplayName(Context cx) { return name; }
  public String toString() { return module + ":" + name; }

  public boolean is(Type t) { return t != null && t.cls.isAssignableFrom(cls); }

  public TypeInfo getTypeInfo() { return new TypeInfo(this); }
  public BTypeSpec getTypeSpec() { return BTypeSpec.make(this); }

  /** A new instance: the class's DEFAULT for simples, else the no-argument constructor. */
  public BObject getInstance()
  {
    try
    {
      if (BSimple.class.isAssignableFrom(cls))
      {
        Field f = cls.getField("DEFAULT");
        return (BObject)f.get(null);
      }
      java.lang.reflect.Constructor<?> c = cls.getDeclaredConstructor();
      c.setAccessible(true);
      return (BObject)c.newInstance();
    }
    catch (Exception e)
    {
      throw new BajaRuntimeException("cannot make " + this, e);
    }
  }

  /** Frozen slots: public static final Slot fields of the class and its supers, in order. */
  public Slot[] getSlots()
  {
    Slot[] s = slots;
    if (s != null) return s;
    List<Slot> list = new ArrayList<>();
    boolean complete = true;
    List<Class<?>> chain = new ArrayList<>();
    for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) chain.add(0, c);
    for (Class<?> c : chain)
    {
      for (Field f : c.getDeclaredFields())
      {
        int m = f.getModifiers();
        if (!Modifier.isStatic(m) || !Modifier.isFinal(m) || !Slot.class.isAssignableFrom(f.getType())) continue;
        Slot slot;
        try { f.setAccessible(true); slot = (Slot)f.get(null); }
        catch (Exception e) { continue; }
        if (slot == null) { complete = false; continue; }
        if (slot.name == null) slot.name = f.getName();
        int at = -1;
        for (int i = 0; i < list.size(); i++) if (list.get(i).name.equals(slot.name)) at = i;
        if (at >= 0) list.set(at, slot); else list.add(slot);
      }
    }
    s = list.toArray(new Slot[0]);
    if (complete) slots = s;
    return s;
  }

  /** Names the slots a class declares (called when a slot is asked its name first). */
  static void bindNames(Class<?> c)
  {
    for (Field f : c.getDeclaredFields())
    {
      int m = f.getModifiers();
      if (!Modifier.isStatic(m) || !Slot.class.isAssignableFrom(f.getType())) continue;
      try
      {
        f.setAccessible(true);
        Slot slot = (Slot)f.get(null);
        if (slot != null && slot.name == null) slot.name = f.getName();
      }
      catch (Exception e) { }
    }
  }

  private final Class<?> cls;
  private final String name;
  private final String module;
  private volatile Slot[] slots;
}
