// Stand-in for the HTTP library's string request: method (0 GET, 1 POST), address, listeners,
// and d() the form fields of a POST; address() points the backend's hosts at the backend stand-in.
package c.a.b.v;

import c.a.b.p;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class i {

    private static final Pattern BACKEND_HOST = Pattern.compile("^https?://(backend|food-menu)\\.example(?=[/?#]|$)");

    public final int method;
    public final String url;
    public final p.b_2<String> listener;
    public final p.a_2 errorListener;

    public i(int method, String url, p.b_2<String> listener, p.a_2 errorListener) {
        this.method = method;
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public Map<String, String> d() {
        return new HashMap<>();
    }

    /** With the system property backend.url set, a backend.example or food-menu.example address keeps its path and query on that base. */
    public static String address(String url) {
        String base = System.getProperty("backend.url");
        if (base == null || url == null) {
            return url;
        }
        Matcher host = BACKEND_HOST.matcher(url);
        return host.find() ? base + url.substring(host.end()) : url;
    }
}
