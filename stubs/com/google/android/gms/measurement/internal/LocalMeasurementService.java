/*
 * Holds user properties and conditional user properties per app id in memory, one LinkedHashMap
 * per app that of() makes on first use. Lists therefore come back in insertion order, and a
 * property set again under the same name replaces the earlier entry in place. Reads and writes of
 * the maps are synchronized on the service object.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import app.events.MeasurementService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Stand-in for the Play services measurement service process: keeps each app's user properties and
// conditional user properties in memory and answers from them; other calls are dropped.
public final class LocalMeasurementService implements MeasurementService {

    public static final LocalMeasurementService INSTANCE = new LocalMeasurementService();

    // app id -> property name -> property
    public final Map<String, Map<String, zzno>> userProperties = new HashMap<>();
    public final Map<String, Map<String, zzae>> conditionalProperties = new HashMap<>();

    private static <T> Map<String, T> of(Map<String, Map<String, T>> byApp, String appId) {
        Map<String, T> map = byApp.get(appId);
        if (map == null) {
            byApp.put(appId, map = new LinkedHashMap<>());
        }
        return map;
    }

    // an empty origin or name matches all; the name is a prefix
    private static boolean matches(String origin, String name, String wantedOrigin, String wantedName) {
        return (TextUtils.isEmpty(wantedOrigin) || wantedOrigin.equals(origin))
                && (TextUtils.isEmpty(wantedName) || name.startsWith(wantedName));
    }

    public synchronized List getConditionalUserPropertiesByOrigin(String appId, String origin, String name) {
        List<zzae> result = new ArrayList<>();
        for (zzae property : of(conditionalProperties, appId).values()) {
            if (matches(property.origin, property.property.name, origin, name)) {
                result.add(property);
            }
        }
        return result;
    }

    public List getConditionalUserProperties(String origin, String name, zzo app) {
        return getConditionalUserPropertiesByOrigin(app.packageName, origin, name);
    }

    public synchronized void setConditionalUserProperty(zzae property, zzo app) {
        of(conditionalProperties, app.packageName).put(property.property.name, property);
    }

    // internal properties ("_" names) only with includeInternal
    public synchronized List getUserPropertiesByOrigin(String appId, String origin, String name, boolean includeInternal) {
        List<zzno> result = new ArrayList<>();
        for (zzno property : of(userProperties, appId).values()) {
            if ((includeInternal || !property.name.startsWith("_")) && matches(property.origin, property.name, origin, name)) {
                result.add(property);
            }
        }
        return result;
    }

    public List getUserProperties(String origin, String name, boolean includeInternal, zzo app) {
        return getUserPropertiesByOrigin(app.packageName, origin, name, includeInternal);
    }

    public synchronized void setUserProperty(zzno property, zzo app) {
        of(userProperties, app.packageName).put(property.name, property);
    }

    /**
     * After a reset, the next query or write for that app gets fresh empty maps through of().
     */
    public synchronized void resetData(zzo app) {
        userProperties.remove(app.packageName);
        conditionalProperties.remove(app.packageName);
    }

    public List getBundleEvents(Bundle params, zzo app) { return Collections.emptyList(); }
    public zzaj getAppMetadata(zzo app) { return null; }
    public String getAppInstanceId(zzo app) { return null; }
    public byte[] performAction(zzbd event, String appId) { return null; }
    public void beginAdUnitExposure(zzo app) {}
    public void logEventAtTime(long time, String name, String origin, String appId) {}
    public void startSession(zzo app) {}
    public void setDefaultEventParameters(Bundle params, zzo app) {}
    public void registerClient(zzo app) {}
    public void unregisterClient(zzo app) {}
    public void endSession(zzo app) {}
    public void logEvent(zzbd event, zzo app) {}
    public IBinder asBinder() { return null; }
}
