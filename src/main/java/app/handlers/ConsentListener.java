/*
 * Routes update-info and consent results from the home screen to its actions, using MainActivity's
 * appUpdateManager, consentManager and shared updateRequested flag, which the activity must have
 * set up before any callback arrives.
 */
package app.handlers;

import com.google.android.ump.FormError;
import com.solvinia.doheinhindi.MainActivity;

import adevents.AdEventListener;

import com.google.android.play.core.appupdate.AppUpdateInfo;

import tasks.SuccessListener;

/**
 * The home screen's callbacks. Kind 0: update info on create; an available update is asked for
 * once, as a flexible update (type 0, request code 123). Kind 2: update info on resume; an update
 * downloaded meanwhile shows the INSTALL snackbar. Kind 1: consent gathered; once ads may be asked
 * for, the ads SDK starts on its own thread.
 */
public final class ConsentListener implements SuccessListener, AdEventListener {
    public final MainActivity activity;
    public final int kind;

    public ConsentListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        AppUpdateInfo info = (AppUpdateInfo) result;
        if (kind == 0) {
            // getAndSet lets only the first matching result start the flow; later results find the
            // flag already true and do nothing.
            if (info.updateAvailability == AppUpdateInfo.UPDATE_AVAILABLE && !activity.updateRequested.getAndSet(true)) {
                activity.appUpdateManager.startUpdateFlowForResult(info, 0, activity, 123);
            }
        } else if (info.installStatus == AppUpdateInfo.DOWNLOADED) {
            activity.showUpdateSnackbar();
        }
    }

    @Override
    public final void dispatch(FormError formError) {
        // The form error itself is not looked at; the ads start only when the consent manager
        // reports it is ready.
        if (activity.consentManager.isReady()) new Thread(new StartupRunnable(activity, 0)).start();
    }
}
