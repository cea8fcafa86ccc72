// Stand-in for the play services' "services repairable" error of the security provider update.
package c.d.a.a.d;

public class g extends Exception {
}
