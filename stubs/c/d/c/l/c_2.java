// Stand-in for the sign-in service's sign-in result: the user now signed in.
package c.d.c.l;

import com.google.firebase.auth.FirebaseUser;

public class c_2 {

    public final FirebaseUser user;

    public c_2(FirebaseUser user) {
        this.user = user;
    }
}
