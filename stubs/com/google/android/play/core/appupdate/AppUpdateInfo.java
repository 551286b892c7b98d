// Stand-in for Play Core's AppUpdateInfo, also serving as its InstallState: update availability and
// install status.
package com.google.android.play.core.appupdate;

public final class AppUpdateInfo {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;
    public static final int INSTALLED = 4;
    public static final int DOWNLOADED = 11;
    public final int updateAvailability;
    public final int installStatus;

    public AppUpdateInfo(int updateAvailability, int installStatus) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }
}
