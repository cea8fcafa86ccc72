/*
 * Builds a request from the given method, url and listeners, and its d() returns a single entry,
 * id_resto, with resto.restoId as a decimal string. d() reads resto each time it is called, so it
 * gives whatever id resto holds then.
 */
package app.food;

import com.selvoza.app.Resto;

import java.util.HashMap;
import java.util.Map;

public class RestoInfoRequest extends c.a.b.v.i {
    public final Resto resto;

    public RestoInfoRequest(Resto resto, int method, String url, c.a.b.p.b_2<String> responseListener, c.a.b.p.a_2 errorListener) {
        super(method, url, responseListener, errorListener);
        this.resto=resto;
    }

    @Override
    public Map<String, String> d() {
        Map<String, String> p = new HashMap<>();
        p.put("id_resto", String.valueOf(resto.restoId));
        return p;
    }
}
