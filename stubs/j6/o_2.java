// Stand-in for Material's SnackbarManager (shrunk j6.o): one snackbar shows (record c), one waits (d); a timed one
// is dismissed when its time is up.
package j6;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class o_2 {
    private static o_2 instance;
    public final Object a = new Object();
    public final Handler b = new Handler(Looper.getMainLooper(), this::timeout);
    public n_2 c;
    public n_2 d;

    public static synchronized o_2 b() {
        if (instance == null) instance = new o_2();
        return instance;
    }

    /** Whether the callback's snackbar is the current one. */
    public boolean c(g_2 callback) {
        return c != null && callback != null && c.a.get() == callback;
    }

    /** Schedules the timeout; an indefinite (-2) snackbar has none. */
    public void f(n_2 record) {
        if (record.b == -2) return;
        b.removeCallbacksAndMessages(record);
        b.sendMessageDelayed(Message.obtain(b, 0, record), record.b > 0 ? record.b : record.b == -1 ? 1500 : 2750);
    }

    /** Dismisses the record's snackbar with the event; false when that snackbar is gone. */
    public boolean a(n_2 record, int event) {
        g_2 callback = record.a.get();
        if (callback == null) return false;
        b.removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    /** The waiting record becomes current and shows. */
    public void g() {
        if (d == null) return;
        c = d;
        d = null;
        g_2 callback = c.a.get();
        if (callback != null) {
            callback.show();
        } else {
            c = null;
        }
    }

    public void dismiss(g_2 callback, int event) {
        synchronized (a) {
            if (c(callback)) {
                a(c, event);
            } else if (d != null && d.a.get() == callback) {
                a(d, event);
            }
        }
    }

    void onShown(g_2 callback) {
        synchronized (a) {
            if (c(callback)) f(c);
        }
    }

    void onDismissed(g_2 callback) {
        synchronized (a) {
            if (c(callback)) {
                c = null;
                g();
            }
        }
    }

    private boolean timeout(Message message) {
        synchronized (a) {
            // 2: dismissed by timeout
            if (c == message.obj || d == message.obj) a((n_2) message.obj, 2);
        }
        return true;
    }
}
