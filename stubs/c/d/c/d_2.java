// Stand-in for the sign-in service's app object: e() is the default app.
package c.d.c;

public class d_2 {

    private static final d_2 DEFAULT = new d_2();

    public static d_2 e() {
        return DEFAULT;
    }
}
