// Stand-in for the support library's helper that makes the HTTP request queue and checks
// arguments (not empty, not null) like the support library's precondition helpers.
package b.t;

import android.content.Context;
import android.text.TextUtils;

import c.a.b.o;

public class w {

    public static o e(Context context) {
        return new o();
    }

    public static void c(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
    }

    public static void a(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
    }
}
