/*
 * On a failed request, waits 3000 ms on the splash screen's handler, then calls Splash.fetchConfig
 * again and shows a short slow-connection toast; the error passed in is not read.
 */
package app.food;

import android.widget.Toast;

import com.selvoza.app.Splash;

public class ConnectionErrorListener implements c.a.b.p.a_2 {

    public final Splash splash;

    public ConnectionErrorListener(Splash splash) {
        this.splash = splash;

    }

    @Override
    public void a(c.a.b.t error) {

        splash.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Splash.fetchConfig(splash);
                Toast.makeText(splash, "Connexion Lente", Toast.LENGTH_SHORT).show();
            }
        },3000);
    }
}
