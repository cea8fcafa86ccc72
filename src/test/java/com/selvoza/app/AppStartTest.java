/*
 * Starts the launcher Splash activity under Robolectric and checks that its logo and phone number
 * views exist and that the application object is MyApplication.
 */
package com.selvoza.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherStartsWithItsLayoutInMyApplication() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertNotNull(splash.findViewById(R.id.splashLogo));
        assertNotNull(splash.findViewById(R.id.numero));
        // Robolectric builds the application class named in the manifest, so this checks that
        // entry.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
    }
}
