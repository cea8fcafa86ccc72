package app.food;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.selvoza.app.MainActivity;

/**
 * Reacts only when the update info reports code 2. Any other code does nothing.
 */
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

            // The themed context is built on the application context, not on the activity.
            Context con = activity.getApplicationContext();
            int themeResId = b.b.k.l.a(con, 0);
            Context contextThemeWrapper = new ContextThemeWrapper(con, b.b.k.l.a(con, themeResId));
            LayoutInflater inflater = (LayoutInflater) contextThemeWrapper.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            contextThemeWrapper.getText(android.R.string.cancel);
            new SettingsDialogClickListener(this, appUpdateInfo);
        }
    }

}
