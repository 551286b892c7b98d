/*
 * Kind 0 is started on a new Thread by ConsentListener. After MobileAds.initialize returns, it
 * posts a kind 1 instance to the UI thread, so the app-open ad load always comes after
 * initialization.
 */
package app.handlers;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;
import com.solvinia.doheinhindi.utils.MyApplication;

/** Kind 0, on its own thread: starts the ads SDK, then kind 1 on the UI thread loads the app-open ad. */
public final class StartupRunnable implements Runnable {
    public final Activity activity;
    public final int kind;

    public StartupRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            MobileAds.initialize(activity);
            activity.runOnUiThread(new StartupRunnable(activity, 1));
        } else {
            ((MyApplication) activity.getApplication()).appOpenManager.loadAd();
        }
    }
}
