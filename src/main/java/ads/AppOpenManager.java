/*
 * Manages a single app-open ad through the load callback it extends. loadAd requests an ad,
 * onAdLoaded keeps it, and showAdIfAvailable either displays it or reports back at once.
 * onAdClosed clears it, runs the completion hook, and preloads the next ad when consent is ready.
 * isLoadingAd, isShowingAd and appOpenAd together keep loads and shows from overlapping.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.solvinia.doheinhindi.utils.MyApplication;

import app.appset.CrashlyticsHelper;
import app.handlers.FullScreenAdCallback;

import consent.ConsentManager;

import hooks.Hook;

/** Loads and shows the app-open ad: one at a time, never while one is showing. */
public final class AppOpenManager extends AppOpenAd.AppOpenAdLoadCallback {
    public static final String APP_OPEN_UNIT_ID = "ca-app-pub-0000000000000000/2222222222";
    public final MyApplication application;
    public AppOpenAd appOpenAd;
    public boolean isLoadingAd;
    public boolean isShowingAd;
    /** Told when the showing ad closes. */
    public Hook onShowComplete;

    public AppOpenManager(MyApplication application) {
        this.application = application;
    }

    public final void loadAd() {
        // Skips while a load is pending or an ad is already held, so at most one load runs and at
        // most one ad is kept.
        if (isLoadingAd || appOpenAd != null) return;
        isLoadingAd = true;
        AppOpenAd.load(application, APP_OPEN_UNIT_ID, new AdRequest.Builder().build(), this);
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        appOpenAd = ad;
        isLoadingAd = false;
    }

    /**
     * Shows the loaded ad on the activity and tells the listener when it closes. With no ad loaded
     * the listener is told at once and one loads for next time, once consent allows ads.
     */
    public final void showAdIfAvailable(Activity activity, Hook listener) {
        if (isShowingAd) {
            // No second ad; the listener is told too when the showing one closes.
            Hook shown = onShowComplete;
            // Chains hooks: with A waiting and B arriving, the close runs A and then B.
            onShowComplete = () -> {
                shown.invoke();
                listener.invoke();
            };
            return;
        }
        if (appOpenAd == null) {
            listener.invoke();
            if (ConsentManager.getInstance(application).isReady()) loadAd();
            return;
        }
        onShowComplete = listener;
        appOpenAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 0, 0));
        // Set before show, so a call made during the show chains its listener instead of showing a
        // second ad.
        isShowingAd = true;
        appOpenAd.show(activity);
    }

    /** ON_START of the app: the ad shows on the current activity. */
    public final void onStart() {
        showAdIfAvailable(application.currentActivity, new CrashlyticsHelper(15, this));
    }

    public final void onAdClosed() {
        // State is cleared before the hook runs. A hook that calls showAdIfAvailable therefore
        // sees no showing ad and no stale ad.
        appOpenAd = null;
        isShowingAd = false;
        onShowComplete.invoke();
        if (ConsentManager.getInstance(application).isReady()) loadAd();
    }
}
