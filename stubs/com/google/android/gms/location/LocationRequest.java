// Stand-in for the location services' request: priority, update interval, fastest interval (d,
// with e telling it was set) and smallest displacement.
package com.google.android.gms.location;

public class LocationRequest {

    public int priority = 102;
    public long interval;
    /** Fastest interval in milliseconds. */
    public long d;
    /** Whether the fastest interval was set. */
    public boolean e;
    public float smallestDisplacement;

    public LocationRequest c(int priority) {
        this.priority = priority;
        return this;
    }

    /**
     * The fastest interval stays 0 here until set, while in the library it follows the interval
     * until it is set explicitly.
     */
    public LocationRequest b(long interval) {
        this.interval = c(interval);
        return this;
    }

    public LocationRequest a(long fastestInterval) {
        d = c(fastestInterval);
        e = true;
        return this;
    }

    public LocationRequest a(float smallestDisplacement) {
        this.smallestDisplacement = smallestDisplacement;
        return this;
    }

    /** Checks an interval in milliseconds and returns it. */
    public static long c(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("invalid interval: " + millis);
        }
        return millis;
    }
}
