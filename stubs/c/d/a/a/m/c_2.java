// Stand-in for the play services' task completion listener.
package c.d.a.a.m;

public interface c_2<T> {
    void a(g<T> task);
}
