/*
 * Receives location results and passes each location's latitude and longitude, in order, to
 * MyApplication.setMapLocation; the activity given to the constructor is not stored.
 */
package app.food;

import android.location.Location;

import com.google.android.gms.location.LocationResult;
import com.selvoza.app.MainActivity;
import com.selvoza.app.MyApplication;

public class LocationUpdateListener extends c.d.a.a.h.b_2 {

    public LocationUpdateListener(MainActivity mainActivity) {
    }

    @Override
    public void a(LocationResult loc) {

        // An empty result makes no calls.
        for (Location location : loc.b_4)
        {
            MyApplication.getInstance().setMapLocation(location.getLatitude(), location.getLongitude());

        }
    }
}
