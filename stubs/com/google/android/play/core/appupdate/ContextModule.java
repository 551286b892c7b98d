// Stand-in for a Play Core context holder: the application context the update component uses.
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class ContextModule {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}
