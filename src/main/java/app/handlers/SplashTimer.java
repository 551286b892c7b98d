/*
 * Counts three seconds in one-second ticks, then marks the startup gate's timer as done and passes
 * the activity and startupGate to showAdIfAvailable.
 */
package app.handlers;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.solvinia.doheinhindi.SplashActivity;
import com.solvinia.doheinhindi.utils.MyApplication;

/** The splash countdown in the timer view; at its end the app-open ad shows if loaded, then the splash goes on. */
public final class SplashTimer extends CountDownTimer {
    public final SplashActivity activity;
    public final TextView timer;

    public SplashTimer(SplashActivity activity, TextView timer) {
        super(3000, 1000);
        this.activity = activity;
        this.timer = timer;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Seconds left, rounded up: 2999 ms shows 3.
        timer.setText(String.valueOf((millisUntilFinished + 999) / 1000));
    }

    @Override
    public final void onFinish() {
        // The last tick can leave 1 on screen, so the finish writes 0 itself.
        timer.setText("0");
        activity.startupGate.timerDone = true;
        ((MyApplication) activity.getApplication()).appOpenManager.showAdIfAvailable(activity, activity.startupGate);
    }
}
