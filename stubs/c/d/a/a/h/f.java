// Stand-in for the location settings response of a successful check.
package c.d.a.a.h;

public class f {
}
