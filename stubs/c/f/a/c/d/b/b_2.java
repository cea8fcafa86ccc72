// Stand-in for the image-slider library's page indicator: only its click listener type.
package c.f.a.c.d.b;

public interface b_2 {

    interface a_2 {
        // The dot at this position was tapped.
        void a(int position);
    }
}
