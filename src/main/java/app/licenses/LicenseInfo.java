/*
 * Keeps one LicenseInfo, made when the class loads; get always returns that object.
 */
package app.licenses;

/** The licence information shared by every container. */
public final class LicenseInfo {

  private static final LicenseInfo INSTANCE = new LicenseInfo();

  public static LicenseInfo get() {
    return INSTANCE;
  }
}
