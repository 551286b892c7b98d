// Stand-in for Play Core's AppUpdateManagerFactory holder: the app's one update component.
package com.google.android.play.core.appupdate;

public final class ComponentHolder {
    public static AppUpdateComponent component;
}
