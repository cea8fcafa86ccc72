// Stand-in for the play services' status: code c (6: resolution required) and its resolution e.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public class Status {

    public final int c;
    public final PendingIntent e;

    public Status(int code, PendingIntent resolution) {
        c = code;
        e = resolution;
    }
}
