/*
 * Builds a single summary string from a set of libraries and keeps it together with the license
 * info. buildSummary casts each entry to LibraryVersion and writes name/version pairs separated by
 * spaces, in the set's iteration order; for example, libraries a 1.0 and b 2.0 give "a/1.0 b/2.0".
 */
package app.licenses;

import java.util.Iterator;
import java.util.Set;

public class LibraryVersionContainer implements VersionContainer {

  public final String summary;
  public final LicenseInfo licenseInfo;

  public static String buildSummary(Set<LibraryInfo> libs) {
    StringBuilder result = new StringBuilder();

    for (Iterator<LibraryInfo> libIterator = libs.iterator(); libIterator.hasNext(); ) {
      // Any entry that is not a LibraryVersion throws ClassCastException here.
      LibraryVersion lib = (LibraryVersion) libIterator.next();
      result.append(lib.libraryName);
      result.append('/');
      result.append(lib.version);
      // The space is added only when another entry follows, so the summary never ends with a
      // space.
      if (libIterator.hasNext()) {
        result.append(' ');
      }
    }
    return result.toString();
  }

  public LibraryVersionContainer(Set<LibraryInfo> libs, LicenseInfo licenseInfo) {
    // Text format is library/version, entries separated by a blank space
    this.summary = buildSummary(libs);
    this.licenseInfo = licenseInfo;
  }
}
