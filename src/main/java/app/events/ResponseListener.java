/*
 * It has one abstract method, so a lambda can receive fetch outcomes. error may be any Throwable.
 */
package app.events;

import java.util.Map;

/** Receives the outcome of an HTTP fetch: the tag, response code, error, body and headers. */
public interface ResponseListener {
    void onResponse(String tag, int code, Throwable error, byte[] body, Map headers);
}
