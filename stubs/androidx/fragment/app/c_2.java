// Stand-in for AndroidX's activity result callback (ActivityResultCallback, onActivityResult as b): only what this app calls.
package androidx.fragment.app;

import activityresult.ResultHandler;

/** Receives the parsed result of a launch. */
public interface c_2 extends ResultHandler {
    void b(Object result);
}
