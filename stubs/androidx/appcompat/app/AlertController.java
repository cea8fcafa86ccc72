// Stand-in for the support library's alert controller: only its parameter holder, filled by the
// b.b.k.l builder's callers.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {

    public static class b_2 {

        public final Context a;
        // Title.
        public CharSequence f;
        // Message.
        public CharSequence h;
        // Negative button text and listener.
        public CharSequence l;
        public DialogInterface.OnClickListener n;

        public b_2(Context context) {
            this.a = context;
        }
    }
}
