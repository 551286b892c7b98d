// Stand-in for AndroidX Lifecycle's DefaultLifecycleObserver.
package androidx.lifecycle;

public interface DefaultLifecycleObserver {
    /**
     * All six methods are abstract here; AndroidX gives each one an empty default body.
     */
    void onCreate(LifecycleOwner owner);

    void onResume(LifecycleOwner owner);

    void onPause(LifecycleOwner owner);

    void onStop(LifecycleOwner owner);

    void onStart(LifecycleOwner owner);

    void onDestroy(LifecycleOwner owner);
}
