// Stand-in for the sign-in service's "too many requests" exception.
package c.d.c;

public class j extends f {

    public j(String message) {
        super(message);
    }
}
