/*
 * One listener class handles the consent-gathering callback of several screens; it switches on
 * kind and casts the stored activity to match. Each screen's branch checks consent and then starts
 * ads at most once. The splash branch also reports to its startup gate, whatever the outcome.
 */
package listeners;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.FormError;
import com.solvinia.doheinhindi.DetailActivity;
import com.solvinia.doheinhindi.MyListActivity;
import com.solvinia.doheinhindi.PCDetailActivity;
import com.solvinia.doheinhindi.SplashActivity;

import adevents.AdEventListener;

import app.handlers.ListAdsRunnable;

/**
 * Consent-gathered callbacks: once ads may be asked for, the screen starts its ads. Kinds: 17
 * DetailActivity, 18 MyListActivity, 19 PCDetailActivity, 20 PCListActivity, 21 SplashActivity.
 */
public final class ResultListener implements AdEventListener {
    public final int kind;
    public final Object activity;

    public ResultListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void dispatch(FormError formError) {
        switch (kind) {
            case 17: {
                DetailActivity a = (DetailActivity) activity;
                // getAndSet returns the old value, so only the first callback that finds ads
                // allowed initializes them; later callbacks see true and skip.
                if (a.consentInformation.canRequestAds() && !a.adRequested.getAndSet(true)) {
                    MobileAds.initialize(a);
                    // Before the first layout, DetailLayoutListener loads the banner.
                    if (a.initialized.get() && a.adView == null) a.loadBannerAd();
                }
                break;
            }
            case 19: {
                PCDetailActivity a = (PCDetailActivity) activity;
                if (a.consentManager.isReady() && !a.adRequested.getAndSet(true)) {
                    MobileAds.initialize(a);
                    // Uses the same guard as the detail branch: a load needs adLoaded to be set
                    // and no adView to exist yet.
                    if (a.adLoaded.get() && a.adView == null) a.loadAd();
                }
                break;
            }
            case 18:
            case 20:
                // Both list screens share kind 0 of ListAdsRunnable to start their ads.
                new ListAdsRunnable(activity, 0).run();
                // The "more" item shows once privacy options are required.
                if (kind == 18 && ((MyListActivity) activity).consentManager.isPrivacyOptionsRequired()) {
                    ((MyListActivity) activity).invalidateOptionsMenu();
                }
                break;
            // Every kind not matched above, 21 included, is treated as SplashActivity.
            default: {
                SplashActivity a = (SplashActivity) activity;
                // The formError argument is not looked at; only the current consent state decides
                // whether ads start.
                if (a.consentInfo.isReady()) a.initAds();
                // Gathering ended, even with an error: after the countdown the splash goes on.
                a.startupGate.consentGathered = true;
                a.startupGate.invoke();
            }
        }
    }
}
