// Stand-in for AppCompat's AppCompatActivity: toolbar as action bar, title bar, back dispatcher.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toolbar;

import activityresult.ActivityRegistry;

import androidx.activity.OnBackPressedDispatcher;

/**
 * The base of every screen. The platform theme has no action bar, so setSupportActionBar makes the
 * screen's toolbar the action bar; a back press goes first to the callbacks added to
 * getOnBackPressedDispatcher().
 */
public class AppCompatActivity extends Activity {
    /**
     * Extends the platform Activity directly here, not ComponentActivity, so the screen is no
     * LifecycleOwner and has no fragment support.
     */
    public final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher();
    public final ActivityRegistry resultRegistry = new ActivityRegistry(this);

    /** Makes the toolbar this screen's action bar. */
    public final void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The title bar, or null before setSupportActionBar gives the screen a toolbar. */
    public final ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        // A new wrapper on each call, unlike AppCompat, which returns the same bar every time.
        return bar == null ? null : new ActionBar(bar);
    }

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return backDispatcher;
    }

    @Override
    public void onBackPressed() {
        // Without an enabled callback the screen finishes as usual.
        if (!backDispatcher.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes the result registry issued go to it; any other goes on as usual.
        if (!resultRegistry.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
