/*
 * Ties the result registry to one Activity. Dispatching a request starts the contract's intent
 * with startActivityForResult, and the answer returns to the activity under that same request
 * code.
 */
package activityresult;

import android.app.Activity;

import contracts.ResultContract;

import androidx.activity.result.ActivityResultRegistry;

/** The registry of an activity: a launch starts the contract's intent for a result with the issued code. */
public final class ActivityRegistry extends ActivityResultRegistry {
    public final Activity activity;

    public ActivityRegistry(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void dispatchResult(int requestCode, ResultContract contract, Object input) {
        activity.startActivityForResult(contract.createIntent(activity, input), requestCode);
    }
}
