// Stand-in for the sign-in service's "invalid credentials" exception (e.g. a wrong code).
package c.d.c.l;

public class i extends c.d.c.f {

    public i(String message) {
        super(message);
    }
}
