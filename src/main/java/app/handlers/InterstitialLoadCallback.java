/*
 * Stores a newly loaded interstitial on the list screen that asked for it; FullScreenAdCallback
 * clears it again once the ad is dismissed.
 */
package app.handlers;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.solvinia.doheinhindi.MyListActivity;
import com.solvinia.doheinhindi.PCListActivity;

/** A list's interstitial load callback: kind 1 MyListActivity, kind 2 PCListActivity keep the ad. */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Object activity;
    public final int kind;

    public InterstitialLoadCallback(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        // Any kind other than 1 is treated as PCListActivity, and ListAdsRunnable passes 1 or 2 to
        // match the activity's class. Only a successful load is handled here.
        if (kind == 1) {
            ((MyListActivity) activity).interstitialAd = ad;
        } else {
            ((PCListActivity) activity).interstitialAd = ad;
        }
    }
}
