/*
 * A multi-role callback object. What it does depends on which interface method is called and, in
 * get, on the kind field. data holds a different object for each role and is cast on every use.
 * The roles shown are: reading a key-value table from a cursor, turning analytics events into
 * crash-report breadcrumbs, mapping app set ID failures to a fallback or clearer errors, updating
 * an app bar on window insets, handling uncaught exceptions, and encoding objects as JSON. Callers
 * must pair each method with the data type it casts to, or a ClassCastException follows.
 */
package app.appset;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.measurement.r4_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;

import common.AppService;
import common.TaskResults;

import analytics.AnalyticsEventLogger;

import api.StatusException;

import app.events.AppContext;
import app.events.ConsentStatus;
import app.events.Event;
import app.events.EventReceiver;
import app.events.MeasurementLogger;
import app.events.MeasurementManager;
import app.events.ResponseListener;

import collections.CompactMap;

import crashreports.BreadcrumbReceiver;
import crashreports.CrashController;
import crashreports.CrashCore;
import crashreports.LogWriteTask;
import crashreports.TaskWaiter;
import crashreports.UncaughtExceptionTask;

import encoding.EncoderConfig;
import encoding.JsonEncoderContext;

import hooks.Hook;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.TimeoutException;

import receivers.ReceiverRegistrar;

import settings.SettingsProvider;

import tasks.TaskContinuation;
import tasks.TaskHandle;
import tasks.TaskImpl;

import insets.InsetsSnapshot;
import insets.Callback;
import insets.ViewRegistry;

import org.json.JSONException;
import org.json.JSONObject;

import ui.QueuedTask;

public final class CrashlyticsHelper implements TaskContinuation, AppService, EventReceiver, Callback, AnalyticsEventLogger, ReceiverRegistrar, Hook {
    /**
     * The payload for the role; each method casts it to the type it needs, and registerReceiver
     * replaces it.
     */
    public Object data;
    /**
     * The constructors set 12, 10 or the value passed in, and fromString uses 4.
     */
    public final int kind;

    public CrashlyticsHelper() { this.kind = 12; }
    public CrashlyticsHelper(int kind, Object data) {this.kind = kind; this.data = data;}

    public CrashlyticsHelper(SwipeDismissBehavior behavior) {
        this.kind = 10;
        // getClass forces a NullPointerException on a null behavior before any field is written.
        behavior.getClass();
        // The clamps keep both alpha distances between 0 and 1; with these fixed inputs they come
        // out as 0.1 and 0.6.
        behavior.alphaStartSwipeDistance = Math.min(Math.max(0.0f, 0.1f), 1.0f);
        behavior.alphaEndSwipeDistance = Math.min(Math.max(0.0f, 0.6f), 1.0f);
        behavior.swipeDirection = 0;
    }

    @Override
    public final Object get() {
        // Kind 1 returns data unchanged; any other kind treats data as an r4_2 and reads rows from
        // a query on it.
        switch (this.kind) {
            case 1: return this.data;
            default: {
                r4_2 source = (r4_2) this.data;
                Map emptyMap;
                Cursor query = source.y.query(source.z, r4_2.G, null, null, null);
                // A null cursor gives an immutable empty map, and so does a cursor with no rows.
                if (query == null) {
                    emptyMap = Collections.emptyMap();
                } else {
                    try {
                        int count = query.getCount();
                        if (count == 0) { return Collections.emptyMap();}
                        // Up to 256 rows use the compact map. More rows use a HashMap sized to the
                        // count with load factor 1.0, so it never resizes while filling; for
                        // example, 300 rows give a table of 512 with threshold 512.
                        if (count <= 256) {
                            emptyMap = new CompactMap(count);
                        } else {
                            emptyMap = new HashMap(count, 1.0f);
                        }
                        while (query.moveToNext()) {
                            // Column 0 is the key and column 1 the value; a duplicate key keeps
                            // the last row's value, since put overwrites.
                            emptyMap.put(query.getString(0), query.getString(1));
                        }
                        return emptyMap;
                    } finally {
                        // The cursor is closed on every path, including the early return for zero
                        // rows.
                        query.close();
                    }
                }
                return emptyMap;
            }
        }
    }

    @Override
    public final void invoke() {}

    @Override
    public final void logAnalyticsEvent(String name, Bundle bundle) {
        BreadcrumbReceiver receiver = (BreadcrumbReceiver) this.data;
        // Events that arrive before registerReceiver sets data are dropped without logging.
        if (receiver != null) {
            try {
                JSONObject event = new JSONObject();
                JSONObject parameters = new JSONObject();
                for (String key : bundle.keySet()) {
                    parameters.put(key, bundle.get(key));
                }
                event.put("name", name);
                event.put("parameters", parameters);
                // The breadcrumb is the marker $A$: followed by the event JSON with name and
                // parameters keys.
                String breadcrumb = "$A$:" + event.toString();
                CrashCore core = receiver.core;
                core.getClass();
                // The time stored is milliseconds since the core's start time, and the write runs
                // on the controller's worker, not the calling thread.
                long elapsed = System.currentTimeMillis() - core.startTime;
                CrashController controller = core.controller;
                controller.getClass();
                LogWriteTask logTask = new LogWriteTask(controller, elapsed, breadcrumb);
                controller.worker.submit(logTask);
            } catch (JSONException unused) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    @Override
    public final void onEvent(String appId, Bundle params, String name) {
        // With an empty app id, the event is only logged as an error when a measurement manager
        // exists and is ignored otherwise; a non-empty id posts a task of kind 7 that carries this
        // helper.
        if (TextUtils.isEmpty(appId)) {
            MeasurementManager measurementManager = ((AppContext) this.data).measurementManager;
            if (measurementManager != null) {
                MeasurementLogger logger = measurementManager.logger;
                MeasurementManager.checkInitialized(logger);
                logger.error.logWithValue(name, "AppId not known when logging event");
                return;
            }
        } else {
            ((AppContext) this.data).getTaskRunner().post(new QueuedTask(this, appId, name, params, 7));
        }
    }

    @Override
    public final void registerReceiver(BreadcrumbReceiver receiver) {
        // Later analytics events go to this receiver; a second call replaces the first.
        this.data = receiver;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public final Object then(TaskHandle taskHandle) {
        AppSetIdProvider appSetIdProvider = (AppSetIdProvider) this.data;
        // Successful tasks, canceled tasks and failures that are not StatusException are passed
        // through unchanged.
        if (!taskHandle.isSuccessful()) {
            TaskImpl task = (TaskImpl) taskHandle;
            if (!task.canceled) {
                Exception exception = taskHandle.getException();
                if (exception instanceof StatusException) {
                    int code = ((StatusException) exception).status.getStatusCode();
                    // Codes 43001 to 43003 and 17 switch to the fallback ID task; 17 is the code
                    // AppSetClient returns when its availability check fails.
                    if (code == 43001 || code == 43002 || code == 43003 || code == 17) {
                        return appSetIdProvider.singleton.requestFallbackId();
                    }
                    if (code == 43000) {
                        return TaskResults.failed(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                    }
                    // 43000 and 15 become plain exceptions with readable messages; any other
                    // status keeps the original failed task.
                    return code == 15 ? TaskResults.failed(new Exception("The operation to get app set ID timed out. Please try again later.")) : taskHandle;
                }
            }
        }
        return taskHandle;
    }

    @Override
    public final InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets) {
        AppBarLayout appBarLayout = (AppBarLayout) this.data;
        appBarLayout.getClass();
        WeakHashMap viewTags = ViewRegistry.viewTags;
        InsetsSnapshot applied = insets;
        // When the layout does not fit system windows, the stored insets become null, so changes
        // are tracked against null.
        if (!appBarLayout.getFitsSystemWindows()) {
            applied = null;
        }
        // Layout and the draw flag are updated only when the stored insets change; drawing is
        // enabled only with a status bar foreground and a top inset above 0.
        if (!Objects.equals(appBarLayout.lastInsets, applied)) {
            appBarLayout.lastInsets = applied;
            appBarLayout.setWillNotDraw(!(appBarLayout.statusBarForeground != null && appBarLayout.getTopInset() > 0));
            appBarLayout.requestLayout();
        }
        // The incoming insets are returned as is, whether or not they were stored.
        return insets;
    }

    /**
     * Builds the same JSON as the breadcrumb but without the marker; JSONException comes from put
     * when it rejects a value.
     */
    public static String buildEventJson(String name, Bundle bundle) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : bundle.keySet()) {
            parameters.put(key, bundle.get(key));
        }
        event.put("name", name);
        event.put("parameters", parameters);
        return event.toString();
    }

    public final void handleUncaughtException(SettingsProvider settingsProvider, Thread thread, Throwable th) {
        CrashController controller = (CrashController) this.data;
        // Other threads that lock the same controller wait until this handling ends.
        synchronized (controller) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Handling uncaught exception \"" + th + "\" from thread " + thread.getName(), null);
            }
            TaskImpl n = controller.worker.submitTask(new UncaughtExceptionTask(controller, System.currentTimeMillis(), th, thread, settingsProvider));
            try {
                // Blocks the failing thread until the submitted task completes; a timeout or any
                // other exception is logged, not rethrown.
                TaskWaiter.await(n);
            } catch (TimeoutException unused) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    public final String toJsonString(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            writeJson(obj, stringWriter);
        } catch (IOException e) {
        }
        // An IOException while writing leaves whatever text the writer already holds, and that
        // text is returned.
        return stringWriter.toString();
    }
    public final void writeJson(Object obj, Writer writer) throws IOException {
        EncoderConfig config = (EncoderConfig) this.data;
        // data must be an EncoderConfig; its encoders, fallback encoder and ignoreNulls setting
        // drive the encoding.
        JsonEncoderContext context = new JsonEncoderContext(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNulls);
        context.add(obj);
        // finish and flush follow add so the buffered JSON reaches the writer.
        context.finish();
        context.jsonWriter.flush();
    }

    /** A fetch's outcome goes on to the ResponseListener held in data. */
    public final void onResponse(String tag, int code, Throwable error, byte[] body, Map headers) {
        ((ResponseListener) this.data).onResponse(tag, code, error, body, headers);
    }

    public static CrashlyticsHelper fromString(String name) {
        ConsentStatus  value = ConsentStatus.UNINITIALIZED;

        // Only a one-character name is decoded; a null, empty or longer name keeps UNINITIALIZED.
        if (!TextUtils.isEmpty((CharSequence) name) && name.length() <= 1) {
            value= Event.fromCode(name.charAt(0));
        }
        return new CrashlyticsHelper(4, value);
    }
}
