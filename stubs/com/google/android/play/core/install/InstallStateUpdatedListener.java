// Stand-in for Play Core's InstallStateUpdatedListener.
package com.google.android.play.core.install;

import com.google.android.play.core.appupdate.AppUpdateInfo;

public interface InstallStateUpdatedListener {
    void onStateUpdate(AppUpdateInfo state);
}
