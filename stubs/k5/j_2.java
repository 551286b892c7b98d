// Stand-in for Play services Tasks' TaskExecutors (shrunk k5.j): a = the main thread.
package k5;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class j_2 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public static final Executor a = MAIN::post;
}
