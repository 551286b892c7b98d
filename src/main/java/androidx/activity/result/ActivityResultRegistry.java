/*
 * Pairs string keys with random request codes and routes activity results back to callbacks.
 * register issues or reuses a key's code and installs its callback and contract. A launcher then
 * marks the key in pendingKeys before dispatchResult. handleActivityResult delivers the parsed
 * result if the key is pending; otherwise it stores the raw result so the next register for that
 * key receives it. Stored results are removed once handed over, so none is delivered twice.
 */
package androidx.activity.result;

import android.content.Intent;
import android.os.Bundle;

import activityresult.LauncherEntry;
import activityresult.ResultHandler;
import activityresult.ResultLauncher;

import contracts.ResultContract;

import random.RandomProvider;

import java.util.ArrayList;
import java.util.HashMap;

/** Keeps request codes, registered callbacks and results that arrive before a callback. */
public abstract class ActivityResultRegistry {

    /**
     * Returns false only for request codes this registry never issued. Any other code counts as
     * handled, whether delivered now or kept for later.
     */
    public final boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        String key = requestCodeToKey.get(requestCode);
        if (key == null) {
            return false;
        }

        // With no entry the result cannot be parsed yet, so it falls through to the raw store.
        LauncherEntry entry = launchers.get(key);
        if (entry != null) {
            ResultHandler callback = entry.callback;
            // Results are delivered now only while the key is in pendingKeys. Otherwise they wait
            // for register().
            if (callback != null && pendingKeys.contains(key)) {
                // Parsed with the contract stored at registration.
                Object result = entry.contract.parseResult(resultCode, data);
                ((ActivityResultCallback) callback).onActivityResult(result);
                // Removes one occurrence only, so a key launched twice stays pending for a second
                // result.
                pendingKeys.remove(key);
                return true;
            }
        }
        // Remove any parsed pending result
        pendingResults.remove(key);
        // And stash the result in the pending results bundle
        pendingResultData.putParcelable(key, new ActivityResult(resultCode, data));
        return true;
    }


    /**
     * Register a given {@code key} and corresponding callback when registering a result.
     *
     * @param key          The key representing the result from this registry.
     * @param contract     The contract that parses the result.
     * @param callback     The callback that should be called when the result is available.
     */
    public final ResultLauncher register(
            final String key,
            final ResultContract contract,
            final ActivityResultCallback callback) {

        // Registering an existing key again keeps its request code and replaces only the callback
        // and contract.
        Integer keyCode = keyToRequestCode.get(key);
        // A new key gets a fresh code. Both maps are filled together, so lookups work in either
        // direction.
        if (keyCode == null) {
            int newRandCode;
            do {
                // Retries until the code is unused, so each code maps to exactly one key. Example:
                // nextInt() returning 5 gives code 65541.
                newRandCode = RandomProvider.INSTANCE.nextInt() + 65536;
            } while (requestCodeToKey.containsKey(newRandCode));

            requestCodeToKey.put(newRandCode, key);
            keyToRequestCode.put(key, newRandCode);
        }
        // Replacing the entry means later results use this callback and contract.
        launchers.put(key, new LauncherEntry(callback, contract));

        // A waiting result goes to the new callback and is removed, so it is delivered once.
        if (pendingResults.containsKey(key)) {
            final Object pendingResult = pendingResults.get(key);
            pendingResults.remove(key);
            callback.onActivityResult(pendingResult);
        }
        // A stored raw result is parsed with the contract given now, not the one in force when it
        // arrived.
        final ActivityResult parsedPendingResult =
                pendingResultData.getParcelable(key);
        if (parsedPendingResult != null) {
            pendingResultData.remove(key);
            callback.onActivityResult(
                    contract.parseResult(
                            parsedPendingResult.getResultCode(), parsedPendingResult.getData()));
        }

        return new ResultLauncher(this, key, contract);
    }


    /**
     * Implementations start the request under the code. A RuntimeException thrown here makes
     * launch unmark the key and rethrow.
     */
    public abstract void dispatchResult(
            int requestCode,
            ResultContract contract,
            Object input);

    /**
     * This map and keyToRequestCode are kept as inverses of each other.
     */
    public final HashMap<Integer, String> requestCodeToKey = new HashMap();

    /**
     * Read by launch to find a key's code; filled only by register.
     */
    public final HashMap<String, Integer> keyToRequestCode = new HashMap();

    public final HashMap<String, Bundle> keyToArgs = new HashMap();

    /**
     * Keys whose callback is waiting for a result.
     */
    public ArrayList<String> pendingKeys = new ArrayList<>();

    public final transient HashMap<String, LauncherEntry> launchers = new HashMap();

    // Parsed results that arrived before their callback was registered
    public final HashMap<String, Object> pendingResults = new HashMap();

    // Raw results that arrived while no callback was waiting for them
    public final Bundle pendingResultData = new Bundle();
}
