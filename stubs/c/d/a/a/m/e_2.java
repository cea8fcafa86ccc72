// Stand-in for the play services' task success listener.
package c.d.a.a.m;

public interface e_2 {
    void a(Object result);
}
