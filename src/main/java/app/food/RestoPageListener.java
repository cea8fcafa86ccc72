/*
 * Forwards each index it receives in a(int) to resto.slider.setCurrentPagePosition.
 */
package app.food;

import com.selvoza.app.Resto;

public class RestoPageListener implements c.f.a.c.d.b.b_2.a_2 {
    public final Resto resto;

    public RestoPageListener(Resto resto) {
        this.resto = resto;
    }

    @Override
    public void a(int i) {
        resto.slider.setCurrentPagePosition(i);
    }
}
