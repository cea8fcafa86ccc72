/*
 * Prepares a location-settings check. The constructor keeps the context, gets the system
 * LocationManager and a settings client, and builds a settings request that wraps a list holding
 * one LocationRequest. initializeLocationSettings submits that request and attaches
 * LocationSuccessListener and LocationFailureListener to the result; when a resolution is needed
 * the failure path casts context to Activity.
 */
package app.food;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;

public class LocationHelper {

    public c.d.a.a.h.i settingsClient;
    public LocationManager locationManager;
    public Context context;
    public c.d.a.a.h.e_2 settingsRequest;

    public LocationHelper(final Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        settingsClient = c.d.a.a.h.d_2.a(context);

        LocationRequest locationRequest = new LocationRequest();
        locationRequest.c(100);
        // 10 * 1000L evaluates to 10000 and 2 * 1000L to 2000.
        locationRequest.b(10 * 1000L);
        LocationRequest.c(2 * 1000L);
        locationRequest.e = true;
        locationRequest.d = 2 * 1000;
        ArrayList<LocationRequest> requests = new ArrayList<LocationRequest>();
        requests.add(locationRequest);


        settingsRequest = new c.d.a.a.h.e_2(requests, false, false, null);
    }

    /**
     * Checks the settings request: success reports to the callback, failure may start a
     * resolution.
     */
    public void initializeLocationSettings(LocationSettingsCallback callback) {
        // New listeners are made on each call, so each callback only hears the result of its own
        // check.
        settingsClient.a(settingsRequest)
                .a(new LocationSuccessListener(this, callback))
                .a(new LocationFailureListener(this));
    }

    public interface LocationSettingsCallback {
        void onLocationSettingsResult(boolean isAvailable);
    }
}
