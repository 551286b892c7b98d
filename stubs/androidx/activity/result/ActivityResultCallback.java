// Stand-in for AndroidX's ActivityResultCallback: only what this app calls.
package androidx.activity.result;

import activityresult.ResultHandler;

/** Receives the parsed result of a launch. */
public interface ActivityResultCallback extends ResultHandler {
    /**
     * Takes Object here; in AndroidX the interface is generic in the result type.
     */
    void onActivityResult(Object result);
}
