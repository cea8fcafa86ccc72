// Stand-in for the support library's context permission check: the framework does the work.
package b.g.f;

import android.content.Context;

public class a_2 {

    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
