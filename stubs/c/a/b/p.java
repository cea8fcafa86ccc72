// Stand-in for the HTTP library's response listeners: b_2 gets the body, a_2 the failure.
package c.a.b;

public class p {

    public interface b_2<T> {
        void a(T response);
    }

    public interface a_2 {
        void a(t error);
    }
}
