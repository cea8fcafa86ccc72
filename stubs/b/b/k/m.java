// Stand-in for the support library's activity base: an Activity that owns one fragment manager.
package b.b.k;

import android.app.Activity;

import b.j.a.j;

public class m extends Activity {

    private j fragmentManager;

    public j getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new j(this);
        }
        return fragmentManager;
    }
}
