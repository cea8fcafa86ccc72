/*
 * Forwards a successful location-settings check to the callback as true, skipping the call when
 * the callback is null; the result object is ignored.
 */
package app.food;

public class LocationSuccessListener implements c.d.a.a.m.e_2 {

    public final LocationHelper.LocationSettingsCallback callback;

    public LocationSuccessListener(LocationHelper locationHelper, LocationHelper.LocationSettingsCallback cb) {
        callback = cb;
    }

    @Override
    public void a(Object result) {
        if (callback != null)
            callback.onLocationSettingsResult(true);
    }
}
