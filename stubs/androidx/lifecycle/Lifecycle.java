// Stand-in for AndroidX Lifecycle's Lifecycle: an owner's observers, and the events they hear.
package androidx.lifecycle;

public abstract class Lifecycle {
    public abstract void addObserver(DefaultLifecycleObserver observer);

    public enum Event {
        /**
         * Only ON_START here; AndroidX lists every lifecycle event.
         */
        ON_START
    }
}
