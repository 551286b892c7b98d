// Stand-in for Play Core's AppUpdateManager (shrunk o6.e). The Play Store can't be reached: it answers "no update"
// unless a test's own call (setUpdateAvailable, setUpdateDownloaded) says otherwise; install states go to the
// registered listeners.
package o6;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import tasks.TaskImpl;

public final class e_2 {
    public final Registry b = new Registry();
    private int availability = a_2.UPDATE_NOT_AVAILABLE;
    private int installStatus;

    /** The install-state listeners; c unregisters one. */
    public static final class Registry extends ArrayList<d_2> {
        public synchronized void c(d_2 listener) {
            remove(listener);
        }
    }

    /** The update info task, complete at once. */
    public final TaskImpl a() {
        TaskImpl task = new TaskImpl();
        task.setResult(new a_2(availability, installStatus));
        return task;
    }

    public final void b(d_2 listener) {
        synchronized (b) {
            b.add(listener);
        }
    }

    /**
     * The update screen starts on the activity for a result under requestCode (the host answers
     * it); the user accepts the update and it downloads.
     */
    public final boolean startUpdateFlowForResult(a_2 info, int updateType, Activity activity, int requestCode) {
        if (info.updateAvailability != a_2.UPDATE_AVAILABLE) return false;
        activity.startActivityForResult(new Intent("o6.UPDATE_FLOW"), requestCode);
        setInstallStatus(a_2.DOWNLOADED);
        return true;
    }

    /** Installs a downloaded update. */
    public final void completeUpdate() {
        if (installStatus != a_2.DOWNLOADED) return;
        availability = a_2.UPDATE_NOT_AVAILABLE;
        setInstallStatus(a_2.INSTALLED);
    }

    public final void setUpdateAvailable() {
        availability = a_2.UPDATE_AVAILABLE;
    }

    public final void setUpdateDownloaded() {
        availability = a_2.UPDATE_AVAILABLE;
        setInstallStatus(a_2.DOWNLOADED);
    }

    public final int installStatus() {
        return installStatus;
    }

    private void setInstallStatus(int status) {
        installStatus = status;
        ArrayList<d_2> listeners;
        synchronized (b) {
            listeners = new ArrayList<>(b);
        }
        for (d_2 listener : listeners) listener.a(new a_2(availability, status));
    }
}
