/*
 * Checks consent, then a per-screen once-flag, then starts an interstitial load whose result
 * InterstitialLoadCallback stores on the same screen. The target must be a MyListActivity or a
 * PCListActivity, because any other Activity is cast to PCListActivity.
 */
package app.handlers;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.solvinia.doheinhindi.MyListActivity;
import com.solvinia.doheinhindi.PCListActivity;

import consent.ConsentManager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Kind 0: loads a list screen's interstitial once consent allows ads, once per screen
 * (MyListActivity's adLoading, PCListActivity's adShown).
 */
public final class ListAdsRunnable implements Runnable {
    public static final String INTERSTITIAL_UNIT_ID = "ca-app-pub-0000000000000000/1111111111";
    public final Object target;
    public final int kind;

    public ListAdsRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Activity activity = (Activity) target;
        // Returning before the flag is touched means a later run can still load once consent
        // becomes ready.
        if (!ConsentManager.getInstance(activity.getApplicationContext()).isReady()) return;
        boolean myList = activity instanceof MyListActivity;
        AtomicBoolean once = myList ? ((MyListActivity) activity).adLoading : ((PCListActivity) activity).adShown;
        // getAndSet both checks and claims the flag, so two runs cannot both start a load.
        if (once.getAndSet(true)) return;
        InterstitialAd.load(activity, INTERSTITIAL_UNIT_ID, new AdRequest.Builder().build(),
                new InterstitialLoadCallback(activity, myList ? 1 : 2));
    }
}
