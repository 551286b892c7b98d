// Stand-in for AndroidX Lifecycle's ProcessLifecycleOwner: the whole app's lifecycle. Attached to the
// process's application, it counts started activities. Its observers hear ON_STOP 700 ms after the last one
// stops, so an activity recreated for a configuration change sends nothing, and ON_START when the first starts
// after such an ON_STOP (the app comes to the foreground).
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class ProcessLifecycleOwner implements LifecycleOwner, Application.ActivityLifecycleCallbacks {
    private static final ProcessLifecycleOwner instance = new ProcessLifecycleOwner();
    private final Registry registry = new Registry();
    private Application application;
    private int started;
    private boolean stopSent = true;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable delayedStop = () -> {
        if (started == 0 && !stopSent) {
            stopSent = true;
            for (DefaultLifecycleObserver observer : new ArrayList<>(registry.observers)) observer.onStop(this);
        }
    };

    /** Stand-in for LifecycleRegistry: the process lifecycle's observers. */
    public static final class Registry extends Lifecycle {
        final ArrayList<DefaultLifecycleObserver> observers = new ArrayList<>();

        @Override
        public void addObserver(DefaultLifecycleObserver observer) {
            // Attaches only when an observer is added, and the new observer is sent nothing;
            // AndroidX attaches at startup and brings a new observer up to the current state at
            // once.
            instance.attach(ActivityThread.currentApplication());
            observers.add(observer);
        }
    }

    public static ProcessLifecycleOwner get() {
        return instance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    private void attach(Application app) {
        if (app == application) return;
        application = app;
        started = 0;
        stopSent = true;
        registry.observers.clear();
        app.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        // Only onStart and onStop are sent; AndroidX also sends ON_CREATE, ON_RESUME and ON_PAUSE.
        if (++started == 1 && stopSent) {
            stopSent = false;
            for (DefaultLifecycleObserver observer : new ArrayList<>(registry.observers)) observer.onStart(this);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0 && --started == 0) handler.postDelayed(delayedStop, 700);
    }

    @Override
    public void onActivityCreated(Activity a, Bundle b) {}

    @Override
    public void onActivityStarted(Activity a) {}

    @Override
    public void onActivityResumed(Activity a) {}

    @Override
    public void onActivityPaused(Activity a) {}

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle b) {}

    @Override
    public void onActivityDestroyed(Activity a) {}
}
