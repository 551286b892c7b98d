/*
 * Launches a request registered in an ActivityResultRegistry. It reads the key's request code,
 * marks the key pending so the answer is delivered directly, and then asks the registry to
 * dispatch.
 */
package activityresult;

import contracts.ResultContract;

import androidx.activity.result.ActivityResultRegistry;

/** Starts the request registered under key; the result goes to the callback registered with it. */
public final class ResultLauncher {
    public final ActivityResultRegistry registry;
    public final String key;
    public final ResultContract contract;

    public ResultLauncher(ActivityResultRegistry registry, String key, ResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    /** Marks the key as waiting, then dispatches with its request code; a failed dispatch unmarks it. */
    public final void launch(Object input) {
        int requestCode = registry.keyToRequestCode.get(key);
        // The key is added before dispatching, so a result that arrives during dispatch already
        // finds it pending.
        registry.pendingKeys.add(key);
        try {
            registry.dispatchResult(requestCode, contract, input);
        } catch (RuntimeException e) {
            registry.pendingKeys.remove(key);
            throw e;
        }
    }
}
