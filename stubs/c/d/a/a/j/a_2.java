// Stand-in for the play services' security provider installer: the host's own TLS provider is
// used as it is, so there is nothing to update.
package c.d.a.a.j;

import android.content.Context;

public class a_2 {

    public static void a(Context context) throws c.d.a.a.d.h, c.d.a.a.d.g {
    }
}
