// Stand-in for the image-loading library's downsampling strategy; b is the one the code names.
package c.b.a.o.p.c;

public class l {

    public static final l b = new l();
}
