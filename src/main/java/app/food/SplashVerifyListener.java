/*
 * Reacts to a finished verification task on the splash screen: when d() on the task is true, it
 * calls Splash.checkNavigation and shows a short completion toast.
 */
package app.food;

import android.widget.Toast;

import com.selvoza.app.Splash;

public class SplashVerifyListener implements c.d.a.a.m.c_2<c.d.c.l.c_2> {

    public final Splash splash;

    public SplashVerifyListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void a(c.d.a.a.m.g<c.d.c.l.c_2> task) {
        if (task.d())
        {
            Splash.checkNavigation(splash);
            Toast.makeText(splash, "Verification Terminé", Toast.LENGTH_SHORT).show();
        } else
        {
            boolean isExpectedFailure = task.a() instanceof c.d.c.l.i;
        }
    }
}
