// Stand-in for the app store's update manager: starts the update flow (the store page of the
// package) while an update is available, else refuses with SendIntentException.
package c.d.a.c.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;

public class c_2 implements b_2 {

    public final d_2 a;
    public final Context b_4;

    public c_2(d_2 manager, Context context) {
        a = manager;
        b_4 = context;
    }

    /**
     * updateType is ignored here, while the library runs the immediate or flexible in-app flow it
     * names.
     */
    public void a(a_2 info, int updateType, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (!d_2.updateAvailable) {
            throw new IntentSender.SendIntentException("no update available for " + info.packageName);
        }
        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + info.packageName)), requestCode);
    }
}
