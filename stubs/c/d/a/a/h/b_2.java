// Stand-in for the location services' callback: a(result) gets each location update.
package c.d.a.a.h;

import com.google.android.gms.location.LocationResult;

public abstract class b_2 {

    public void a(LocationResult result) {
    }
}
