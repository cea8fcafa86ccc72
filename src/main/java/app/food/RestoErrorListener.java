/*
 * Its constructor and callback bodies are empty, so a call has no effect.
 */
package app.food;

import com.selvoza.app.Resto;

public class RestoErrorListener implements c.a.b.p.a_2 {

    public RestoErrorListener(Resto resto) {
    }

    @Override
    public void a(c.a.b.t volleyError) {
    }
}
