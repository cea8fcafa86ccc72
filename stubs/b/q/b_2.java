// Stand-in for the support library's application base (multidex needs no work here).
package b.q;

import android.app.Application;

public class b_2 extends Application {
}
