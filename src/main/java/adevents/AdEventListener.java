package adevents;

import com.google.android.gms.internal.ads.jy;

/** Told when consent gathering or a consent form is done; the form error is null when all went well. */
public interface AdEventListener {
    void dispatch(jy formError);
}
