// Stand-in for the location settings request built around the app's location requests; the
// settings check only asks whether location is on.
package c.d.a.a.h;

import com.google.android.gms.location.LocationRequest;

import java.util.List;

public class e_2 {

    public e_2(List<LocationRequest> requests, boolean alwaysShow, boolean needBle, Object configuration) {
    }
}
