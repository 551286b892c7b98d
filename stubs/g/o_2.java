// Stand-in for AppCompat's AppCompatActivity (shrunk g.o): toolbar as action bar, title bar, back dispatcher.
package g;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.widget.Toolbar;

import activityresult.ActivityRegistry;

import b.d0_2;

/**
 * The base of every screen. The platform theme has no action bar, so q makes the screen's toolbar
 * the action bar; a back press goes first to the callbacks added to l().
 */
public class o_2 extends Activity {
    public final d0_2 backDispatcher = new d0_2();
    public final ActivityRegistry resultRegistry = new ActivityRegistry(this);

    /** Makes the toolbar this screen's action bar. */
    public final void q(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The title bar, or null before q gives the screen a toolbar. */
    public final a_2 o() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new a_2(bar);
    }

    public final d0_2 l() {
        return backDispatcher;
    }

    @Override
    public void onBackPressed() {
        // Without an enabled callback the screen finishes as usual.
        if (!backDispatcher.b()) {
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
