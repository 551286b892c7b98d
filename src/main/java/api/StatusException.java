/*
 * Wraps a Status as an exception. A null status message yields just the code and colon, for
 * example "8: ".
 */
package api;

import com.google.android.gms.common.api.Status;

/** A failed Play services call; the message is "code: message". */
public final class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        this.status = status;
    }
}
