// Stand-in for the play services' task failure listener.
package c.d.a.a.m;

public interface d_2 {
    void a(Exception e);
}
