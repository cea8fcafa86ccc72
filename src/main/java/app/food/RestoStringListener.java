/*
 * Its callback receives a String, but the body is empty, so the string is dropped.
 */
package app.food;

import com.selvoza.app.Resto;

public class RestoStringListener implements c.a.b.p.b_2<String> {

    public RestoStringListener(Resto resto) {
    }

    @Override
    public void a(String response) {
    }
}
