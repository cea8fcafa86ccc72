// Stand-in for the location services' result: the locations of one update.
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

public class LocationResult {

    public final List<Location> b_4;

    public LocationResult(List<Location> locations) {
        b_4 = locations;
    }
}
