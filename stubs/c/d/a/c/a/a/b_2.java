// Stand-in for the app store's update manager interface.
package c.d.a.c.a.a;

public interface b_2 {
}
