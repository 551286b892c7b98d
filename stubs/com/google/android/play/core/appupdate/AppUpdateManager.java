// Stand-in for Play Core's AppUpdateManager. The Play Store can't be reached: it answers "no update"
// unless a test's own call (setUpdateAvailable, setUpdateDownloaded) says otherwise; install states go to the
// registered listeners.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Intent;

import com.google.android.play.core.install.InstallStateUpdatedListener;

import java.util.ArrayList;

import tasks.TaskImpl;

public final class AppUpdateManager {
    public final Registry listenerRegistry = new Registry();
    private int availability = AppUpdateInfo.UPDATE_NOT_AVAILABLE;
    private int installStatus;

    /** The install-state listeners. */
    public static final class Registry extends ArrayList<InstallStateUpdatedListener> {
        public synchronized void unregisterListener(InstallStateUpdatedListener listener) {
            remove(listener);
        }
    }

    /** The update info task, complete at once. */
    public final TaskImpl getAppUpdateInfo() {
        TaskImpl task = new TaskImpl();
        task.setResult(new AppUpdateInfo(availability, installStatus));
        return task;
    }

    public final void registerListener(InstallStateUpdatedListener listener) {
        synchronized (listenerRegistry) {
            listenerRegistry.add(listener);
        }
    }

    /**
     * The update screen starts on the activity for a result under requestCode (the host answers
     * it); the user accepts the update and it downloads.
     */
    public final boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode) {
        // updateType is ignored and the download finishes at once; Play Core returns false when
        // the info does not allow that type and reports download progress over time.
        if (info.updateAvailability != AppUpdateInfo.UPDATE_AVAILABLE) return false;
        activity.startActivityForResult(new Intent("com.google.android.play.core.UPDATE_FLOW"), requestCode);
        setInstallStatus(AppUpdateInfo.DOWNLOADED);
        return true;
    }

    /** Installs a downloaded update. */
    public final void completeUpdate() {
        // Only the status changes here; Play Core's call installs the update and restarts the app.
        if (installStatus != AppUpdateInfo.DOWNLOADED) return;
        availability = AppUpdateInfo.UPDATE_NOT_AVAILABLE;
        setInstallStatus(AppUpdateInfo.INSTALLED);
    }

    public final void setUpdateAvailable() {
        availability = AppUpdateInfo.UPDATE_AVAILABLE;
    }

    public final void setUpdateDownloaded() {
        availability = AppUpdateInfo.UPDATE_AVAILABLE;
        setInstallStatus(AppUpdateInfo.DOWNLOADED);
    }

    public final int installStatus() {
        return installStatus;
    }

    private void setInstallStatus(int status) {
        installStatus = status;
        ArrayList<InstallStateUpdatedListener> listeners;
        synchronized (listenerRegistry) {
            listeners = new ArrayList<>(listenerRegistry);
        }
        for (InstallStateUpdatedListener listener : listeners) listener.onStateUpdate(new AppUpdateInfo(availability, status));
    }
}
