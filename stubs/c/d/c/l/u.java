// Stand-in for the sign-in service's phone credential: a verification id and the code typed for it.
package c.d.c.l;

public class u {

    public final String verificationId;
    public final String smsCode;

    public u(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }
}
