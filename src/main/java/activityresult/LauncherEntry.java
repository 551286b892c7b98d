/*
 * Keeps a result callback together with its ResultContract; both fields are final and set only in
 * the constructor.
 */
package activityresult;

import contracts.ResultContract;

public final class LauncherEntry {
    public final ResultHandler callback;
    public final ResultContract contract;

    public LauncherEntry(androidx.activity.result.ActivityResultCallback callback,
                  ResultContract contract) {
        this.callback = callback;
        this.contract = contract;
    }
}
