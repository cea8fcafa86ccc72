// Stand-in for the play services' API exception: carries the failure's Status in b.
package c.d.a.a.d.n;

import com.google.android.gms.common.api.Status;

public class b_2 extends Exception {

    public final Status b;

    public b_2(Status status) {
        super("status " + status.c);
        b = status;
    }
}
