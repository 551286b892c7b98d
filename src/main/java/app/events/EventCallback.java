/*
 * Receives an event as its time, extras, origin and name.
 */
package app.events;

import android.os.Bundle;

public interface EventCallback {

    void onEvent(long timestamp, Bundle extras, String origin, String name);
}
