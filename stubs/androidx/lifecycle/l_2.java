// Stand-in for AndroidX Lifecycle's Lifecycle.Event (shrunk l).
package androidx.lifecycle;

public enum l_2 {
    ON_START
}
