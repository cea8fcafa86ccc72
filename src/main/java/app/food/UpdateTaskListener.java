/*
 * Receives app-update info and, when the value it reports is 2, shows a dialog on the activity
 * announcing a new version. The OK button goes to a SettingsDialogClickListener, which reads this
 * listener's activity and manager to start the update.
 */
package app.food;

import android.content.Context;
import android.view.ContextThemeWrapper;

import com.selvoza.app.MainActivity;

public class UpdateTaskListener implements c.d.a.c.a.e.a_2<c.d.a.c.a.a.a_2>{

    public final c.d.a.c.a.a.b_2 manager;
    public final MainActivity activity;

    public UpdateTaskListener(MainActivity activity, c.d.a.c.a.a.b_2 manager) {
        this.activity = activity;
        this.manager = manager;
    }



    @Override
    public void a(c.d.a.c.a.a.a_2 appUpdateInfo) {
        // 2: an update is available
        if (appUpdateInfo.a() == 2) {

            Context con = activity.getApplicationContext();
            // The value from a call with 0 is passed through b.b.k.l.a once more before it becomes
            // the wrapper's theme.
            int themeResId = b.b.k.l.a(con, 0);
            Context contextThemeWrapper = new ContextThemeWrapper(con, b.b.k.l.a(con, themeResId));

            // The dialog itself shows on the activity: OK starts the update, cancel closes it.
            b.b.k.l.a_2 builder = new b.b.k.l.a_2(activity);
            builder.a.f = "Mise a jour disponible";
            builder.a.h = "Une nouvelle version de l'application est disponible";
            builder.a.l = contextThemeWrapper.getText(android.R.string.cancel);
            // Each dialog gets its own click listener, which carries this listener and this update
            // info.
            builder.a(android.R.string.ok, new SettingsDialogClickListener(this, appUpdateInfo));
            builder.a().show();
        }
    }

}
