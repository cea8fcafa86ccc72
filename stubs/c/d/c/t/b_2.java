// Stand-in for the push messaging message: b_4 the delivered extras, e() the data entries,
// f() the notification (its body a) or null.
package c.d.c.t;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class b_2 {

    public final Bundle b_4;

    public b_2(Bundle extras) {
        b_4 = extras;
    }

    public Map<String, String> e() {
        Map<String, String> data = new HashMap<>();
        for (String key : b_4.keySet()) {
            // Other reserved keys stay in the data here, while the library drops all "google." and
            // "gcm." keys.
            if (!key.equals("from") && !key.equals("gcm.notification.body")) {
                data.put(key, String.valueOf(b_4.get(key)));
            }
        }
        return data;
    }

    public Notification f() {
        String body = b_4.getString("gcm.notification.body");
        return body == null ? null : new Notification(body);
    }

    public static class Notification {

        public final String a;

        public Notification(String body) {
            a = body;
        }
    }
}
