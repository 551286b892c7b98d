/*
 * Gives a locally generated app set ID. The first call creates a random UUID and saves it in
 * private preferences; later calls return the saved one in an already-succeeded task.
 */
package app.appset;

import android.content.Context;
import android.content.SharedPreferences;

import appsetapi.AppSetIdResult;

import common.TaskResults;

import java.util.UUID;

import tasks.TaskImpl;

/** The app set ID when Play services can't give one: a UUID kept for this app install, scope 1 (app). */
public final class FallbackIdSource {
    public static FallbackIdSource instance;

    public final Context context;

    public FallbackIdSource(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so two first calls cannot each create and save a different UUID.
     */
    public final synchronized TaskImpl requestFallbackId() {
        SharedPreferences prefs = context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
        String id = prefs.getString("app_set_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("app_set_id", id).apply();
        }
        return TaskResults.succeeded(new AppSetIdResult(id, 1));
    }
}
