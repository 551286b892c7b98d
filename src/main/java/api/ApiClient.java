/*
 * Submits API calls to one lazily built client. Each call gets a fresh TaskSource, the client runs
 * the call against that source, and the caller receives the source's task.
 */
package api;

import android.content.Context;

import apicall.ApiCall;

import apis.ApiDefinition;

import clients.BaseClient;

import tasks.TaskImpl;
import tasks.TaskSource;

/** Runs an API's calls through one client, built on the first call. */
public class ApiClient {
    public final Context context;
    public final ApiDefinition api;
    public final ClientSettings settings;
    public BaseClient client;

    public ApiClient(Context context, ApiDefinition api, NoOptions options, ClientSettings settings) {
        this.context = context;
        this.api = api;
        this.settings = settings;
    }

    /** type 0 reads, 1 writes; both run the same way. The task completes as the call's source does. */
    public final TaskImpl submitCall(int type, ApiCall call) {
        TaskSource source = new TaskSource();
        // Locked so that concurrent first calls build only one client.
        synchronized (this) {
            if (client == null) {
                client = api.builder.build(context, settings);
            }
        }
        client.run(call, source);
        // Returned at once; the task completes when the call finishes its source.
        return source.task;
    }
}
