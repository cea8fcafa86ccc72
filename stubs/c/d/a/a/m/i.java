// Stand-in for the play services' task executors: a runs each command on the main thread.
package c.d.a.a.m;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class i {

    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
