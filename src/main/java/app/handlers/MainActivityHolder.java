/*
 * Acts only on the DOWNLOADED status, and every other install status passes without effect. The
 * snackbar therefore appears only after the download has finished, the same check ConsentListener
 * makes on resume.
 */
package app.handlers;

import com.solvinia.doheinhindi.MainActivity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.InstallStateUpdatedListener;

/** The home screen's install-state listener: a downloaded update shows the INSTALL snackbar. */
public final class MainActivityHolder implements InstallStateUpdatedListener {
    public final MainActivity activity;

    public MainActivityHolder(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(AppUpdateInfo state) {
        if (state.installStatus == AppUpdateInfo.DOWNLOADED) {
            activity.showUpdateSnackbar();
        }
    }
}
