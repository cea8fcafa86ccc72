// Stand-in for the image-loading library's request options (caching and transformation hints);
// the stand-in loader keeps no cache, so each option only returns the options.
package c.b.a.s;

import c.b.a.o.p.c.j;
import c.b.a.o.p.c.l;

public class f {

    /** Options shared by the code that sets them. */
    public static f B;

    public f b() {
        return this;
    }

    public f c() {
        return this;
    }

    public f a() {
        return this;
    }

    public f c(l strategy, j transformation) {
        return this;
    }
}
