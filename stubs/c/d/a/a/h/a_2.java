// Stand-in for the fused location client: hands the request on to the platform LocationManager's
// GPS provider and gives each location to the callback.
package c.d.a.a.h;

import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import java.util.Collections;

public class a_2 {

    private final LocationManager locationManager;

    public a_2(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void a(LocationRequest request, final b_2 callback, Looper looper) {
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.interval, request.smallestDisplacement,
                location -> callback.a(new LocationResult(Collections.singletonList(location))), looper);
    }
}
