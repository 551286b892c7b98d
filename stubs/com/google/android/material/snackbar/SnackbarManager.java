// Stand-in for Material's SnackbarManager: one snackbar shows (currentSnackbar), one waits
// (nextSnackbar); a timed one is dismissed when its time is up.
package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public final class SnackbarManager {
    private static SnackbarManager instance;
    public final Object lock = new Object();
    public final Handler handler = new Handler(Looper.getMainLooper(), this::handleTimeout);
    public SnackbarRecord currentSnackbar;
    public SnackbarRecord nextSnackbar;

    public static synchronized SnackbarManager getInstance() {
        if (instance == null) instance = new SnackbarManager();
        return instance;
    }

    /** Whether the callback's snackbar is the current one. */
    public boolean isCurrentSnackbarLocked(Callback callback) {
        return currentSnackbar != null && callback != null && currentSnackbar.callback.get() == callback;
    }

    /** Schedules the timeout; an indefinite (-2) snackbar has none. */
    public void scheduleTimeoutLocked(SnackbarRecord record) {
        if (record.duration == -2) return;
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), record.duration > 0 ? record.duration : record.duration == -1 ? 1500 : 2750);
    }

    /** Dismisses the record's snackbar with the event; false when that snackbar is gone. */
    public boolean cancelSnackbarLocked(SnackbarRecord record, int event) {
        Callback callback = record.callback.get();
        if (callback == null) return false;
        handler.removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    /** The waiting record becomes current and shows. */
    public void showNextSnackbarLocked() {
        if (nextSnackbar == null) return;
        currentSnackbar = nextSnackbar;
        nextSnackbar = null;
        Callback callback = currentSnackbar.callback.get();
        if (callback != null) {
            callback.show();
        } else {
            currentSnackbar = null;
        }
    }

    public void dismiss(Callback callback, int event) {
        synchronized (lock) {
            if (isCurrentSnackbarLocked(callback)) {
                cancelSnackbarLocked(currentSnackbar, event);
            } else if (nextSnackbar != null && nextSnackbar.callback.get() == callback) {
                cancelSnackbarLocked(nextSnackbar, event);
            }
        }
    }

    void onShown(Callback callback) {
        synchronized (lock) {
            if (isCurrentSnackbarLocked(callback)) scheduleTimeoutLocked(currentSnackbar);
        }
    }

    void onDismissed(Callback callback) {
        synchronized (lock) {
            if (isCurrentSnackbarLocked(callback)) {
                currentSnackbar = null;
                showNextSnackbarLocked();
            }
        }
    }

    private boolean handleTimeout(Message message) {
        synchronized (lock) {
            // 2: dismissed by timeout
            if (currentSnackbar == message.obj || nextSnackbar == message.obj) cancelSnackbarLocked((SnackbarRecord) message.obj, 2);
        }
        return true;
    }

    /** How the manager shows and dismisses one snackbar. */
    public interface Callback {
        void show();

        void dismiss(int event);
    }

    /** A snackbar's callback and duration. */
    public static final class SnackbarRecord {
        public final WeakReference<Callback> callback;
        public int duration;

        public SnackbarRecord(int duration, Callback callback) {
            this.callback = new WeakReference<>(callback);
            this.duration = duration;
        }
    }
}
