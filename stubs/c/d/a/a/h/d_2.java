// Stand-in for the location services' entry point: the fused location client for an activity,
// the settings client for a context.
package c.d.a.a.h;

import android.app.Activity;
import android.content.Context;

public class d_2 {

    public static a_2 a(Activity activity) {
        return new a_2(activity);
    }

    public static i a(Context context) {
        return new i(context);
    }
}
