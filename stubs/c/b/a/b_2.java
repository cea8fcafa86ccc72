// Stand-in for the image-loading library's entry point: hands out request managers for a
// context, a fragment, a view, or (through the retriever) an activity.
package c.b.a;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

public class b_2 {

    public static RequestManager c(Context context) {
        return new RequestManager();
    }

    public static RequestManager a(Fragment fragment) {
        return new RequestManager();
    }

    public static RequestManager a(View view) {
        return new RequestManager();
    }

    public static Retriever b(Context context) {
        return new Retriever();
    }

    public static class Retriever {

        public RequestManager a(Activity activity) {
            return new RequestManager();
        }
    }
}
