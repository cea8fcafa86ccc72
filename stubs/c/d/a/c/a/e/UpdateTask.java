// Stand-in for the app store library's task: a finished result given to each listener on the main thread.
package c.d.a.c.a.e;

import android.os.Handler;
import android.os.Looper;

public class UpdateTask<T> {

    private final T result;

    public UpdateTask(T result) {
        this.result = result;
    }

    public UpdateTask<T> a(final a_2<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(result));
        return this;
    }
}
