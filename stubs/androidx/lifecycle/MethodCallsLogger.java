// Stand-in for AndroidX Lifecycle's MethodCallsLogger: call-type bits of the observer methods a
// generated adapter has called, by method name.
package androidx.lifecycle;

import java.util.HashMap;

public final class MethodCallsLogger {
    /**
     * Only the map here, without AndroidX's approveCall.
     */
    public final HashMap<String, Integer> calledMethods = new HashMap<>();
}
