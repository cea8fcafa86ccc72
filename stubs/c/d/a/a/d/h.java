// Stand-in for the play services' "services not available" error of the security provider update.
package c.d.a.a.d;

public class h extends Exception {
}
