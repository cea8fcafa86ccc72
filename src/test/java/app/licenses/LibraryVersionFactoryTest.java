/*
 * Checks that LibraryVersionFactory.INSTANCE.a, given the container built here, gives a
 * LibraryVersionContainer whose summary is the name/version pairs in order, separated by spaces,
 * and whose licenseInfo is the shared LicenseInfo.
 */
package app.licenses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import c.d.c.m.e_2;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class LibraryVersionFactoryTest {

    /** The caller's container: its registered libraries, asked for by type. */
    static e_2 container(LibraryInfo... libraries) {
        return new e_2() {
            @Override
            public <T> Set<T> c(Class<T> type) {
                // LinkedHashSet keeps the order in which the libraries were passed, which the
                // exact summary string relies on; type.cast throws ClassCastException for an entry
                // of another type.
                Set<T> set = new LinkedHashSet<>();
                for (LibraryInfo library : libraries) {
                    set.add(type.cast(library));
                }
                return set;
            }
        };
    }

    @Test
    public void containerOfTwoLibrariesGivesSummaryAndLicenseInfo() {
        LibraryVersionContainer versions = (LibraryVersionContainer) LibraryVersionFactory.INSTANCE.a(
                container(new LibraryVersion("fire-core", "19.3.0"), new LibraryVersion("fire-auth", "19.2.0")));
        assertEquals("fire-core/19.3.0 fire-auth/19.2.0", versions.summary);
        assertSame(LicenseInfo.get(), versions.licenseInfo);

        // With no libraries, the summary must be the empty string, not null.
        assertEquals("", ((LibraryVersionContainer) LibraryVersionFactory.INSTANCE.a(container())).summary);
    }
}
