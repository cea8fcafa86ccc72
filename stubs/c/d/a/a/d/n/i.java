// Stand-in for the play services' resolvable API exception: its Status holds a resolution to start.
package c.d.a.a.d.n;

import com.google.android.gms.common.api.Status;

public class i extends b_2 {

    public i(Status status) {
        super(status);
    }
}
