// Stand-in for Material's SnackbarManager.SnackbarRecord (shrunk j6.n): a snackbar's callback and duration.
package j6;

import java.lang.ref.WeakReference;

public final class n_2 {
    public final WeakReference<g_2> a;
    public int b;

    public n_2(int duration, g_2 callback) {
        a = new WeakReference<>(callback);
        b = duration;
    }
}
