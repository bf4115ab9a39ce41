// Stand-in for the host's licensed feature: check() always refuses, as no licence is installed.
package javax.baja.license;

public class Feature
{
  Feature(String vendor, String name) { this.vendor = vendor; this.name = name; }

  /** Throws: the feature is not licensed. */
  public void check() throws LicenseException
  {
    throw new LicenseException("Feature not licensed: " + vendor + ":" + name);
  }

  private final String vendor;
  private final String name;
}
