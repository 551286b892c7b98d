/*
 * Wraps one Context in a final field, storing the reference exactly as given.
 */
package modules;

import android.content.Context;

/** A context handed to injected consumers. */
public final class ContextValue {

    public final Context context;

    public ContextValue(Context context) {
        this.context = context;
    }
}
