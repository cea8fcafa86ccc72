// Stand-in for the location settings client: asks the platform LocationManager whether location is
// on; if not, fails with status 6 whose resolution opens the location settings screen.
package c.d.a.a.h;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import c.d.a.a.m.g;

import com.google.android.gms.common.api.Status;

public class i {

    private final Context context;

    public i(Context context) {
        this.context = context;
    }

    /**
     * The request's contents are ignored here, while play services checks the settings that its
     * location requests need.
     */
    public g a(e_2 request) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isLocationEnabled() || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return new g<>(new f(), null);
        }
        PendingIntent resolution = PendingIntent.getActivity(context, 0,
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
        return new g<f>(null, new c.d.a.a.d.n.i(new Status(6, resolution)));
    }
}
