// Stand-in for the sign-in service's phone provider: makes a credential from a verification id and
// a code; b_2 are the callbacks of a code sending, a_2 the resend token.
package c.d.c.l;

public class v {

    public static u a(String verificationId, String code) {
        return new u(verificationId, code);
    }

    public abstract static class b_2 {

        /** The code was sent. */
        public abstract void a(String verificationId, a_2 token);

        /** Verified without typing a code. */
        public abstract void a(u credential);

        /** The sending failed. */
        public abstract void a(c.d.c.f e);
    }

    public static class a_2 {
    }
}
