/*
 * Tracks the most recently started activity and asks an AppOpenManager to show an ad over it when
 * the whole process comes to the foreground. onCreate registers this object for per-activity
 * callbacks and as a ProcessLifecycleOwner observer, then creates the manager. The process onStart
 * passes currentActivity and a CrashlyticsHelper built around the manager to showAdIfAvailable.
 * Every other callback, apart from onActivityStarted, is empty.
 */
package com.solvinia.doheinhindi.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import ads.AppOpenManager;

import app.appset.CrashlyticsHelper;

/** Application class that tracks the started activity and shows app open ads. */
public class MyApplication
        extends Application
        implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    public AppOpenManager appOpenManager;
    public Activity currentActivity;

    @Override
    public final void onCreate() {
        super.onCreate();

        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // onActivityStarted and the process onStart both read appOpenManager, so it has to exist
        // before either callback fires.
        appOpenManager = new AppOpenManager(this);
    }

    /** ActivityLifecycleCallback methods. */
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public final void onActivityStarted(Activity activity) {
        // Updating the currentActivity only when an ad is not showing.
        if (!appOpenManager.isShowingAd) {
            // No callback in this class clears currentActivity when an activity stops or is
            // destroyed, so it keeps the last one recorded.
            currentActivity = activity;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {}

    @Override
    public final void onActivityStopped(Activity activity) {}

    @Override
    public final void onActivityPaused(Activity activity) {}

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public final void onActivityDestroyed(Activity activity) {}


    @Override
    public final void onCreate(LifecycleOwner owner) {

    }

    @Override
    public final void onResume(LifecycleOwner owner) {

    }

    @Override
    public final void onPause(LifecycleOwner owner) {

    }

    @Override
    public final void onStop(LifecycleOwner owner) {

    }

    /**
     * currentActivity is still null if the process reaches this point before any activity has
     * started.
     */
    @Override
    public final void onStart(LifecycleOwner owner) {
        // Show the ad (if available) on the current activity.
        appOpenManager.showAdIfAvailable(currentActivity,new CrashlyticsHelper(15,appOpenManager));
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {

    }
}
