// Stand-in for the host's licence manager: there is no licence here, so every feature it hands out refuses.
package javax.baja.license;

public class LicenseManager
{
  /** The feature vendor:name; its check() always refuses. */
  public Feature getFeature(String vendor, String name) { return new Feature(vendor, name); }
}
