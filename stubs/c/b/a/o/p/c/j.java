// Stand-in for the image-loading library's bitmap transformation the code passes with a strategy.
package c.b.a.o.p.c;

public class j {
}
