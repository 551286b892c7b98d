// Stand-in for AndroidX Lifecycle's MethodCallsLogger (shrunk y): call-type bits of the observer methods a
// generated adapter has called, by method name.
package androidx.lifecycle;

import java.util.HashMap;

public final class y_2 {
    public final HashMap<String, Integer> a = new HashMap<>();
}
