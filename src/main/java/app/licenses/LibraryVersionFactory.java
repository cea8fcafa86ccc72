package app.licenses;

import c.d.c.m.e_2;
import c.d.c.m.i;

/** Creates a {@link LibraryVersionContainer} from the registered {@link LibraryInfo} set. */
public final class LibraryVersionFactory implements i {

  public static final LibraryVersionFactory INSTANCE = new LibraryVersionFactory();

  /**
   * Pairs the LibraryInfo set obtained from the argument with LicenseInfo.get() in a new
   * container.
   */
  @Override
  public Object a(e_2 container) {
    return new LibraryVersionContainer(
        container.c(LibraryInfo.class), LicenseInfo.get());
  }
}
