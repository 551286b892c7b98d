/*
 * Each finishing step sets its own flag and calls invoke, which goes through CallbackAdapter kind
 * 1. canContinue then returns true for only one call, once both flags are set.
 */
package splash;

import com.solvinia.doheinhindi.SplashActivity;

import app.events.CallbackAdapter;

import hooks.Hook;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The splash's way home and its gate. It completes when the app-open ad is done and when consent
 * gathering has ended, whatever its outcome; home opens once, after the countdown and gathering.
 */
public final class SplashFlow implements Hook {
    public final SplashActivity activity;
    public volatile boolean timerDone;
    public volatile boolean consentGathered;
    public final AtomicBoolean opened = new AtomicBoolean(false);

    public SplashFlow(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void invoke() {
        new CallbackAdapter(1, this).onComplete();
    }

    public final boolean canContinue() {
        // The check short-circuits, so opened is claimed only when both flags are true; early
        // calls do not use up the single open.
        return timerDone && consentGathered && !opened.getAndSet(true);
    }
}
