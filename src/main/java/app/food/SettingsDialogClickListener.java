/*
 * Starts the app update when the update dialog's button is pressed. Whichever button is reported,
 * it calls MainActivity.startUpdateViaActivity with the owning UpdateTaskListener's activity and
 * manager and the update info it was given.
 */
package app.food;

import android.content.DialogInterface;

import com.selvoza.app.MainActivity;

public class SettingsDialogClickListener implements DialogInterface.OnClickListener {

    public final c.d.a.c.a.a.a_2 appUpdateInfo;
    public final UpdateTaskListener owner;

    public SettingsDialogClickListener(UpdateTaskListener owner, c.d.a.c.a.a.a_2 appUpdateInfo) {

        this.owner = owner;
        this.appUpdateInfo = appUpdateInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        MainActivity.startUpdateViaActivity(owner.activity, owner.manager, appUpdateInfo);
    }

}
