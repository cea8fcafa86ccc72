/*
 * Handles a failed location-settings check started by LocationHelper.initializeLocationSettings.
 * The status code taken from the exception picks the action: 6 launches the status's resolution
 * intent from LocationHelper's context, and 8502 logs and toasts that the settings must be fixed
 * in system settings. Any other code does nothing.
 */
package app.food;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.common.api.Status;

public class LocationFailureListener implements c.d.a.a.m.d_2 {

    public final LocationHelper locationHelper;

    public LocationFailureListener(LocationHelper locationHelper) {
        this.locationHelper = locationHelper;
    }

    @Override
    public void a(Exception e) {
        // e must be of this exception type, or the cast throws ClassCastException before any code
        // is read.
        int statusCode = ((c.d.a.a.d.n.b_2) e).b.c;
        switch (statusCode) {
            // resolution required
            case 6:

                try {

                    c.d.a.a.d.n.i resolvable = (c.d.a.a.d.n.i) e;
                    // The context must be an Activity here, since startIntentSenderForResult needs
                    // one; any other context throws ClassCastException.
                    Activity activity = (Activity) locationHelper.context;
                    Status status = resolvable.b;
                    if (status.e != null) {
                        // 1001 is the request code the activity receives with the result of the
                        // resolution.
                        activity.startIntentSenderForResult(status.e.getIntentSender(), 1001, null, 0, 0, 0);
                    }

                } catch (IntentSender.SendIntentException sendEx) {

                    Log.i("ContentValues", "PendingIntent unable to execute request.");
                }
                break;
            // settings change unavailable
            case 8502:

                String errorMessage = "Location settings are inadequate, and cannot be " +
                        "fixed here. Fix in Settings.";
                Log.e("ContentValues", errorMessage);
                Toast.makeText(locationHelper.context, errorMessage, Toast.LENGTH_LONG).show();
                break;
        }
    }
}
