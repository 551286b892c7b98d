// Stand-in for Play Core's app-update component: managerProvider provides the AppUpdateManager.
package com.google.android.play.core.appupdate;

public final class AppUpdateComponent {
    public final Object managerProvider;

    public AppUpdateComponent(ContextModule context) {
        managerProvider = new AppUpdateManagerProvider(context);
    }
}
