/*
 * Binder interface to a remote measurement service, where every method can throw RemoteException
 * when the cross-process call fails. Most methods identify the calling app with a zzo argument.
 * The two ByOrigin queries, logEventAtTime and performAction take an app id string instead.
 */
package app.events;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzaj;
import com.google.android.gms.measurement.internal.zzbd;
import com.google.android.gms.measurement.internal.zzno;
import com.google.android.gms.measurement.internal.zzo;

import java.util.List;

public interface MeasurementService extends IInterface {
    /**
     * Returns a raw List, so callers must cast its elements themselves; the same holds for the
     * other List-returning methods.
     */
    List getConditionalUserProperties(String origin, String name, zzo app) throws RemoteException;

    List getConditionalUserPropertiesByOrigin(String appId, String origin, String name) throws RemoteException;

    void beginAdUnitExposure(zzo app) throws RemoteException;

    zzaj getAppMetadata(zzo app) throws RemoteException;

    String getAppInstanceId(zzo app) throws RemoteException;

    void logEventAtTime(long time, String name, String origin, String appId) throws RemoteException;

    /**
     * Unlike the other calls, this one returns raw bytes, produced from the given zzbd and app id.
     */
    byte[] performAction(zzbd event, String appId) throws RemoteException;

    void setConditionalUserProperty(zzae property, zzo app) throws RemoteException;

    List getUserProperties(String origin, String name, boolean includeInternal, zzo app) throws RemoteException;

    void startSession(zzo app) throws RemoteException;

    List getUserPropertiesByOrigin(String appId, String origin, String name, boolean includeInternal) throws RemoteException;

    void setDefaultEventParameters(Bundle params, zzo app) throws RemoteException;

    void registerClient(zzo app) throws RemoteException;

    void setUserProperty(zzno property, zzo app) throws RemoteException;

    void unregisterClient(zzo app) throws RemoteException;

    void resetData(zzo app) throws RemoteException;

    void endSession(zzo app) throws RemoteException;

    void logEvent(zzbd event, zzo app) throws RemoteException;

    List getBundleEvents(Bundle params, zzo app) throws RemoteException;
}
