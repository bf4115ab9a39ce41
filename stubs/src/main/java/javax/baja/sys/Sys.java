// Stand-in for the host's system entry point: type loading, station state and services.
package javax.baja.sys;

import java.util.concurrent.ConcurrentHashMap;

import javax.baja.license.LicenseManager;

public final class Sys
{
  public static Type loadType(Class<?> cls)
  {
    return types.computeIfAbsent(cls, Type::new);
  }

  /** The type named "module:Name" among the types loaded so far, or null. */
  public static Type getType(String spec)
  {
    for (Type t : types.values()) if (t.toString().equals(spec)) return t;
    return null;
  }

  public static boolean isStationStarted() { return stationStarted; }
  public static boolean atSteadyState() { return steadyState; }
  public static BComponent getStation() { return station; }

  /**
   * What the host does when a station boots: starts the component tree under root
   * (started() top-down, then descendantsStarted()), then calls stationStarted() on every
   * running component, and then reports steady state.
   */
  public static void startStation(BComponent root)
  {
    station = root;
    root.start();
    stationStarted = true;
    root.fireStationStarted();
    steadyState = true;
  }

  /** Stops the station's component tree (stopped() on each component) and clears the state. */
  public static void stopStation()
  {
    BComponent root = station;
    stationStarted = false;
    steadyState = false;
    station = null;
    if (root != null) root.stop();
  }

  /** The first component of the given type in the running station. */
  public static BComponent getService(Type type)
  {
    BComponent s = station == null ? null : find(station, type);
    if (s == null) throw new BajaRuntimeException("service not found: " + type);
    return s;
  }

  private static BComponent find(BComponent c, Type type)
  {
    if (c.getType().is(type)) return c;
    for (BComponent k : c.getChildComponents())
    {
      BComponent f = find(k, type);
      if (f != null) return f;
    }
    return null;
  }

  public static LicenseManager getLicenseManager()
  {
    if (licenseManager == null) licenseManager = new LicenseManager();
    return licenseManager;
  }

  private static final ConcurrentHashMap<Class<?>, Type> types = new ConcurrentHashMap<>();

  private static volatile LicenseManager licenseManager;
  private static volatile boolean stationStarted;
  private static volatile boolean steadyState;
  private static volatile BComponent station;

  private Sys() { }
}
