// Stand-in for the support library's helper that makes the HTTP request queue.
package b.t;

import android.content.Context;

import c.a.b.o;

public class w {

    public static o e(Context context) {
        return new o();
    }
}
