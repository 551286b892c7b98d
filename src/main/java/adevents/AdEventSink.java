package adevents;

import com.google.android.gms.internal.ads.jy;

/** Receives the error, if any, of a consent form that closed. */
public interface AdEventSink {
    void receive(jy formError);
}
