/*
 * Forwards lifecycle events to an AppOpenManager, calling its onStart only for ON_START and
 * ignoring other events and the onAny pass. With a logger, the mask stored under "onStart" limits
 * delivery to once per logger, even if the event arrives again.
 */
package com.solvinia.doheinhindi.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

import java.util.HashMap;

import ads.AppOpenManager;

public class AppOpenManager_LifecycleAdapter {

    public final AppOpenManager receiver;

    public AppOpenManager_LifecycleAdapter(AppOpenManager AppOpenClass) { receiver = AppOpenClass; }

    public void callMethods(Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Record the "onStart" call and skip it if it was already recorded
                HashMap calledMethods = logger.calledMethods;
                Integer previous = (Integer) calledMethods.get("onStart");
                int mask;
                if (previous != null) {
                    mask = previous;
                } else {
                    mask = 0;
                }
                // Bit value 1 marks onStart as called; mask | 1 keeps any other bits already
                // stored.
                boolean alreadyCalled = (mask & 1) != 0;
                calledMethods.put("onStart", mask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            // Delivered to the kept receiver
            receiver.onStart();
        }
    }
}
