/*
 * Runs on every layout pass of the detail container. The screen's atomic flag is set on the first
 * pass even when consent does not allow ads, so a later pass never loads a banner, even if consent
 * becomes ready by then.
 */
package app.handlers;

import android.view.ViewTreeObserver;

import com.solvinia.doheinhindi.DetailActivity;
import com.solvinia.doheinhindi.PCDetailActivity;

/**
 * Loads a detail screen's banner at the container's first layout when consent allows ads; later
 * layouts load nothing. Kind 0 DetailActivity, kind 1 PCDetailActivity.
 */
public final class DetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Typed as Object and cast by kind, so kind must match the activity's class.
     */
    public final Object activity;
    public final int kind;

    public DetailLayoutListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onGlobalLayout() {
        if (kind == 0) {
            DetailActivity a = (DetailActivity) activity;
            if (!a.initialized.getAndSet(true) && a.consentInformation.canRequestAds()) a.loadBannerAd();
        } else {
            PCDetailActivity a = (PCDetailActivity) activity;
            if (!a.adLoaded.getAndSet(true) && a.consentManager.isReady()) a.loadAd();
        }
    }
}
