// Stand-in for the HTTP library's request error (network failure or a non-2xx answer).
package c.a.b;

public class t extends Exception {

    public t(Throwable cause) {
        super(cause);
    }
}
