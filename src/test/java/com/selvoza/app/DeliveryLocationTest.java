/*
 * Checks how MainActivity asks for fine location permission and turns a location update into the
 * map link that Panier puts into the order SMS. Each test reaches the main screen through
 * Host.mainScreen against the server that the Host.Backend rule starts, then inspects the
 * Robolectric LocationManager shadow for registered update listeners. Without a prior grant a
 * request with code 101 is expected, and updates start only after the answer.
 */
package com.selvoza.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DeliveryLocationTest {

    static final String FINE = Manifest.permission.ACCESS_FINE_LOCATION;

    @Rule
    public final Host.Backend backend = new Host.Backend();

    static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    @Test
    public void withoutPermissionAsks101AndDenialShowsToast() {
        // Without a grant, the main screen asks with code 101 for fine location only and registers
        // no listener until the answer arrives.
        MainActivity main = Host.mainScreen();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        assertArrayEquals(new String[]{FINE}, request.requestedPermissions);
        assertTrue(shadowOf(locationManager()).getLocationUpdateListeners().isEmpty());

        // Cleared so that the null check below sees only toasts caused by the permission answers.
        ShadowToast.reset();
        // A grant registers exactly one listener and shows no toast; a denial afterwards shows the
        // explanation toast.
        main.onRequestPermissionsResult(101, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(locationManager()).getLocationUpdateListeners().size());
        main.onRequestPermissionsResult(101, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("L'application Livrapide a besoin de cette permission pour son bon foncionnement",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rationaleAsks101AndStartsNoUpdates() {
        // Even when a rationale is due, the request is still made with code 101 and nothing
        // listens yet.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(FINE, true);
        MainActivity main = Host.mainScreen();
        assertEquals(101, shadowOf(main).getLastRequestedPermission().requestCode);
        assertTrue(shadowOf(locationManager()).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void locationUpdateGivesMapLinkThatTheOrderSmsCarries() {
        // Granted up front, so no request is made; after a stop and a start there is still exactly
        // one listener, not two.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FINE);
        MainActivity main = Host.mainScreen();
        assertNull(shadowOf(main).getLastRequestedPermission());
        new Instrumentation().callActivityOnStop(main);
        new Instrumentation().callActivityOnStart(main);
        assertEquals(1, shadowOf(locationManager()).getLocationUpdateListeners().size());

        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(36.75);
        location.setLongitude(3.06);
        // simulateLocation delivers to the registered listener; Host.run lets any posted work
        // finish before the link is read.
        shadowOf(locationManager()).simulateLocation(location);
        Host.run(100);
        // The query carries latitude then longitude, 36.75 and 3.06, separated by a comma.
        String link = "https://www.google.com/maps/search/?api=1&query=36.75,3.06";
        assertEquals(link, MyApplication.getInstance().getLocationLink());

        // Panier is given only the restaurant name; the delivery line comes from the link stored
        // on MyApplication.
        Panier panier = Robolectric.buildActivity(Panier.class, new Intent().putExtra("nomResto", "Chez Lina")).setup().get();
        panier.findViewById(R.id.sendCommand).performClick();
        String sms = shadowOf(panier).getNextStartedActivity().getStringExtra("sms_body");
        assertTrue(sms, sms.contains("Livraison : " + link));
    }
}
