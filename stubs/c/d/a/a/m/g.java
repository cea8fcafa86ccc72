// Stand-in for the play services' task: a finished result or failure whose listeners are called
// on the main thread (posted, also when they are added after the end).
package c.d.a.a.m;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class g<T> {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final T result;
    private final Exception failure;

    /** A finished task: the result when failure is null, else the failure. */
    public g(T result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    public g<T> a(final e_2 listener) {
        if (failure == null) {
            mainHandler.post(() -> listener.a(result));
        }
        return this;
    }

    public g<T> a(final d_2 listener) {
        if (failure != null) {
            mainHandler.post(() -> listener.a(failure));
        }
        return this;
    }

    /**
     * The activity is ignored, so the listener outlives it, while play services drops
     * activity-scoped listeners when the activity stops.
     */
    public g<T> a(Activity activity, final c_2<T> listener) {
        mainHandler.post(() -> listener.a(this));
        return this;
    }

    public boolean d() {
        return failure == null;
    }

    public Exception a() {
        return failure;
    }
}
