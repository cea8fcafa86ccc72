// Stand-in for the support library's activity permission helpers: the framework does the work.
package b.g.e;

import android.app.Activity;

public class a_2 {

    // Whether to show the reason for the permission before asking again.
    public static boolean a(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
