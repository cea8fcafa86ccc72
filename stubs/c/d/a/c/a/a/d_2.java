// Stand-in for the app store's in-app update manager: answers "no update" unless a test's own call
// to setUpdateAvailable(true) says otherwise; availability is read at each check.
package c.d.a.c.a.a;

import android.content.Context;

import c.d.a.c.a.e.UpdateTask;

public class d_2 {

    static volatile boolean updateAvailable = false;

    public d_2(Context context) {
    }

    /** For tests only. */
    public static void setUpdateAvailable(boolean available) {
        updateAvailable = available;
    }

    public UpdateTask<a_2> a(String packageName) {
        return new UpdateTask<>(new a_2(packageName, updateAvailable ? 2 : 1));
    }
}
