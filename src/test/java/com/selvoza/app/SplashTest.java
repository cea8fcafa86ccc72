/*
 * Checks the splash screen under Robolectric: location readiness and its resolution round-trip,
 * the offline reconnect path, phone-number validation, and sign-in by SMS code. Each test builds a
 * fresh Splash with the backend rule running and then advances looper time or waits on a condition
 * through Host, because the screen's steps are timed or asynchronous.
 */
package com.selvoza.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Rule
    public final Host.Backend backend = new Host.Backend();

    Splash start() {
        return Robolectric.buildActivity(Splash.class).setup().get();
    }

    @Test
    public void locationOnIsReady() {
        Splash splash = start();
        // Robolectric reports location as enabled by default, so readiness only needs time, which
        // is bounded to 1000 ms.
        assertTrue(Host.until(() -> splash.locationReady, 1000));
    }

    @Test
    public void locationOffStartsResolutionAndResultOkMakesReady() {
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLocationEnabled(false);
        Splash splash = start();
        // After 500 ms with location off, readiness is still false and a resolution activity has
        // been started for a result instead.
        Host.run(500);
        assertFalse(splash.locationReady);
        ShadowActivity.IntentForResult resolution = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(1001, resolution.requestCode);

        // Feeding RESULT_OK back for request 1001 sets readiness at once, with no wait needed.
        shadowOf(splash).receiveResult(resolution.intent, Activity.RESULT_OK, null);
        assertTrue(splash.locationReady);
    }

    @Test
    public void noNetworkShowsReconnectWhichRestartsTheScreen() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how Robolectric reports no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Splash splash = start();
        assertEquals("Pas de Connexion", ShadowToast.getTextOfLatestToast());
        View reconnect = splash.findViewById(R.id.reconnexion);
        assertEquals(View.VISIBLE, reconnect.getVisibility());

        reconnect.performClick();
        // Reconnect finishes this Splash and starts a new one, so every check runs again from the
        // beginning.
        assertTrue(splash.isFinishing());
        assertEquals(Splash.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedOutUserSeesPhoneFieldThatValidatesTheNumber() {
        Splash splash = start();
        assertEquals(View.INVISIBLE, splash.numero.getVisibility());
        // The phone field appears only after the 5600 ms splash delay.
        Host.run(5600);
        assertEquals(View.VISIBLE, splash.numero.getVisibility());
        assertEquals(View.VISIBLE, splash.envoi.getVisibility());

        splash.envoi.performClick();
        assertEquals("Phone number is required", splash.numero.getError().toString());
        // Nine digits without the leading 0 are rejected as invalid.
        splash.numero.setText("612345678");
        splash.envoi.performClick();
        assertEquals("Please enter a valid phone", splash.numero.getError().toString());

        splash.numero.setText("0612345678");
        splash.envoi.performClick();
        // Ten digits starting with 0 are accepted: the 0 is dropped and +213 is put in front,
        // giving +213612345678.
        assertEquals("+213612345678", splash.phoneNumber);
    }

    @Test
    public void rightCodeSignsInAndOpensMainScreen() {
        Splash splash = start();
        Host.sendCode(splash, "0612345678");
        assertEquals(View.VISIBLE, splash.code.getVisibility());
        assertEquals(View.INVISIBLE, splash.numero.getVisibility());
        assertEquals("Code Envoyé", ShadowToast.getTextOfLatestToast());

        // The code that Host.smsCode returns is the one that was sent, so this is the successful
        // path.
        Host.verify(splash, Host.smsCode());
        assertEquals("+213612345678", splash.auth.a().e());
        assertEquals("Verification Terminé", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongCodeSignsNobodyIn() {
        Splash splash = start();
        Host.sendCode(splash, "0612345678");
        String code = Host.smsCode();
        // Chooses a code that differs from the sent one: 000001 if the sent code happens to be
        // 000000, otherwise 000000.
        Host.verify(splash, code.equals("000000") ? "000001" : "000000");
        assertNull(splash.auth.a());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // No user, no started activity and no navigated flag together show that a wrong code
        // leaves the screen in place.
        assertFalse(splash.navigated);
    }
}
