// Stand-in for the fused location client: hands the request on to the platform LocationManager's
// GPS provider and gives each location to the callback, until the callback is removed.
package c.d.a.a.h;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class a_2 {

    private final LocationManager locationManager;
    private final Map<b_2, LocationListener> listeners = new HashMap<>();

    public a_2(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void a(LocationRequest request, final b_2 callback, Looper looper) {
        LocationListener listener = location -> callback.a(new LocationResult(Collections.singletonList(location)));
        listeners.put(callback, listener);
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.interval, request.smallestDisplacement,
                listener, looper);
    }

    // Removes the callback's updates.
    public void a(b_2 callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
    }
}
