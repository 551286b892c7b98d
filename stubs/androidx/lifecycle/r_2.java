// Stand-in for AndroidX Lifecycle's LifecycleOwner (shrunk r): something with a lifecycle.
package androidx.lifecycle;

public interface r_2 {
}
