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

// Stand-in for the Play services measurement service (the process behind IMeasurementService): it keeps
// user properties and conditional user properties per app in memory and answers from them. Calls about
// events, sessions and ad exposure are accepted and dropped.
public final class LocalMeasurementService implements MeasurementService {

    // the one service process every connection reaches
    public static final LocalMeasurementService INSTANCE = new LocalMeasurementService();

    // app id -> property name -> property
    public final Map<String, Map<String, zzno>> userProperties = new HashMap<>();
    public final Map<String, Map<String, zzae>> conditionalProperties = new HashMap<>();

    private static <T> Map<String, T> of(Map<String, Map<String, T>> byApp, String appId) {
        Map<String, T> map = byApp.get(appId);
        if (map == null) {
            map = new LinkedHashMap<>();
            byApp.put(appId, map);
        }
        return map;
    }

    /** An empty origin or name matches all; the name is a prefix. */
    private static boolean matches(String origin, String name, String wantedOrigin, String wantedName) {
        return (TextUtils.isEmpty(wantedOrigin) || wantedOrigin.equals(origin))
                && (TextUtils.isEmpty(wantedName) || name.startsWith(wantedName));
    }

    @Override
    public synchronized List getConditionalUserPropertiesByOrigin(String appId, String origin, String name) {
        List<zzae> result = new ArrayList<>();
        for (zzae property : of(conditionalProperties, appId).values()) {
            if (matches(property.origin, property.property.name, origin, name)) {
                result.add(property);
            }
        }
        return result;
    }

    @Override
    public List getConditionalUserProperties(String origin, String name, zzo app) {
        return getConditionalUserPropertiesByOrigin(app.packageName, origin, name);
    }

    @Override
    public synchronized void setConditionalUserProperty(zzae property, zzo app) {
        of(conditionalProperties, app.packageName).put(property.property.name, property);
    }

    /** Internal properties, whose names start with "_", are left out unless includeInternal. */
    @Override
    public synchronized List getUserPropertiesByOrigin(String appId, String origin, String name, boolean includeInternal) {
        List<zzno> result = new ArrayList<>();
        for (zzno property : of(userProperties, appId).values()) {
            if ((includeInternal || !property.name.startsWith("_")) && matches(property.origin, property.name, origin, name)) {
                result.add(property);
            }
        }
        return result;
    }

    @Override
    public List getUserProperties(String origin, String name, boolean includeInternal, zzo app) {
        return getUserPropertiesByOrigin(app.packageName, origin, name, includeInternal);
    }

    @Override
    public synchronized void setUserProperty(zzno property, zzo app) {
        of(userProperties, app.packageName).put(property.name, property);
    }

    @Override
    public synchronized void resetData(zzo app) {
        userProperties.remove(app.packageName);
        conditionalProperties.remove(app.packageName);
    }

    @Override
    public List getBundleEvents(Bundle params, zzo app) {
        return Collections.emptyList();
    }

    @Override
    public void beginAdUnitExposure(zzo app) {}

    @Override
    public zzaj getAppMetadata(zzo app) {
        return null;
    }

    @Override
    public String getAppInstanceId(zzo app) {
        return null;
    }

    @Override
    public void logEventAtTime(long time, String name, String origin, String appId) {}

    @Override
    public byte[] performAction(zzbd event, String appId) {
        return null;
    }

    @Override
    public void startSession(zzo app) {}

    @Override
    public void setDefaultEventParameters(Bundle params, zzo app) {}

    @Override
    public void registerClient(zzo app) {}

    @Override
    public void unregisterClient(zzo app) {}

    @Override
    public void endSession(zzo app) {}

    @Override
    public void logEvent(zzbd event, zzo app) {}

    @Override
    public IBinder asBinder() {
        return null;
    }
}
