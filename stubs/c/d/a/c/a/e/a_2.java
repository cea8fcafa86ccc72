// Stand-in for the app store library's task success listener.
package c.d.a.c.a.e;

public interface a_2<T> {
    void a(T result);
}
