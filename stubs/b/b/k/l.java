// Stand-in for the support library's alert dialog: the framework's AlertDialog does the work.
package b.b.k;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;

import androidx.appcompat.app.AlertController;

public class l extends AlertDialog {

    protected l(Context context, int themeResId) {
        super(context, themeResId);
    }

    // The dialog theme: resid if it is a resource id, else the theme's alert dialog theme.
    public static int a(Context context, int resid) {
        if ((resid >>> 24) >= 1) {
            return resid;
        }
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, value, true);
        return value.resourceId;
    }

    public static class a_2 {

        public final AlertController.b_2 a;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;

        public a_2(Context context) {
            a = new AlertController.b_2(context);
        }

        // Positive button.
        public a_2 a(int textId, DialogInterface.OnClickListener listener) {
            positiveText = a.a.getText(textId);
            positiveListener = listener;
            return this;
        }

        public l a() {
            l dialog = new l(a.a, l.a(a.a, 0));
            dialog.setTitle(a.f);
            dialog.setMessage(a.h);
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            }
            if (a.l != null) {
                dialog.setButton(BUTTON_NEGATIVE, a.l, a.n);
            }
            return dialog;
        }
    }
}
