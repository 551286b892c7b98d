/*
 * It has one abstract method, so a lambda or method reference can serve as a receiver.
 */
package app.events;

import android.os.Bundle;

/** Receives an event by app id, name and parameters. */
public interface EventReceiver {
    void onEvent(String appId, Bundle params, String name);
}
