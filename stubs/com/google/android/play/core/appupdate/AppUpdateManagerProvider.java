// Stand-in for Play Core's AppUpdateManager provider: one manager per component.
package com.google.android.play.core.appupdate;

public final class AppUpdateManagerProvider {
    private AppUpdateManager manager;

    public AppUpdateManagerProvider(ContextModule context) {}

    public final synchronized Object get() {
        if (manager == null) manager = new AppUpdateManager();
        return manager;
    }
}
