package splash;

import com.solvinia.doheinhindi.SplashActivity;

import app.events.CallbackAdapter;

import hooks.Hook;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The splash's way home and its gate. It completes when the app-open ad is done and when consent
 * is gathered; home opens once, after the countdown, with consent ready.
 */
public final class SplashFlow implements Hook {
    public final SplashActivity activity;
    public volatile boolean timerDone;
    public final AtomicBoolean opened = new AtomicBoolean(false);

    public SplashFlow(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void invoke() {
        new CallbackAdapter(1, this).onComplete();
    }

    public final boolean canContinue() {
        return timerDone && activity.consentInfo.isReady() && !opened.getAndSet(true);
    }
}
