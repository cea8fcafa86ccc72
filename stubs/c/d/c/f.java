// Stand-in for the sign-in service's base exception.
package c.d.c;

public class f extends Exception {

    public f(String message) {
        super(message);
    }
}
