/*
 * Sends every stored event row to the upload address in one POST and removes those rows once the
 * server answers with a 2xx code. upload runs on the worker, where it reads and encodes the batch.
 * The network call happens on a new thread, which then posts back to the worker to clear uploading
 * and delete the batch. As a result, uploading and the store are touched only on the worker
 * thread.
 */
package app.events;

import android.os.Bundle;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Posts the logged events as JSON to Flags.uploadUrl; a 2xx answer drops them from the log. */
public final class Uploader {
    public final UploadManager owner;
    public boolean uploading;

    public Uploader(UploadManager owner) {
        this.owner = owner;
    }

    public void upload() {
        owner.checkOnWorkerThread();
        DataStore store = owner.manager.events.getResults();
        List<Bundle> batch = store.query(null, null, null);
        // uploading blocks a second upload while one is in flight. Rows added in the meantime wait
        // for a later call.
        if (uploading || batch.isEmpty()) {
            return;
        }
        uploading = true;
        JSONArray rows = new JSONArray();
        for (Bundle row : batch) {
            rows.put(toJson(row));
        }
        byte[] body = rows.toString().getBytes(StandardCharsets.UTF_8);
        // The address comes from getValue(null), without any per-app value from Metadata.
        String url = (String) Flags.uploadUrl.getValue(null);
        new Thread(() -> {
            // A failed connection leaves code at 0. 0 / 100 is not 2, so the batch stays stored
            // for a later attempt.
            int code = 0;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
                code = connection.getResponseCode();
                connection.disconnect();
            } catch (IOException e) {
                owner.getLogger().warning.logWithValue(e, "Upload failed");
            }
            int result = code;
            owner.manager.worker.post(() -> {
                uploading = false;
                // Integer division maps 200 to 299 to 2, so 204 removes the batch while 301 or 500
                // keep it.
                if (result / 100 == 2) {
                    store.remove(batch);
                }
            });
        }, "Measurement upload").start();
    }

    private static JSONObject toJson(Bundle bundle) {
        JSONObject json = new JSONObject();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            try {
                // Nested bundles become nested JSON objects. Other values go through
                // JSONObject.wrap.
                json.put(key, value instanceof Bundle ? toJson((Bundle) value) : JSONObject.wrap(value));
            } catch (JSONException ignored) {
                // a NaN or infinite number is left out
            }
        }
        return json;
    }
}
