/*
 * Queues remote calls until the bound service connects, then replays them in arrival order through
 * run, which executes each call against the service interface. pending and service are shared
 * between callers and the connection callbacks, so both are touched under the object's lock, while
 * the remote call itself runs outside it.
 */
package clients;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.api.Status;

import api.ClientSettings;
import api.StatusException;

import apicall.ApiCall;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import tasks.TaskSource;

/**
 * A client of a Play services service. The first call binds the service; calls wait in pending
 * until it connects, then run in order. When the service can't be bound they fail with status 17.
 */
public abstract class BaseClient implements ClientHandle, ServiceConnection {
    public final Context context;
    public final ClientSettings settings;
    /**
     * Keyed by TaskSource, so a second call with the same source replaces the queued call but
     * keeps the first call's place in the order.
     */
    public final LinkedHashMap<TaskSource, ApiCall> pending = new LinkedHashMap<>();
    public IInterface service;

    public BaseClient(Context context, ClientSettings settings) {
        this.context = context;
        this.settings = settings;
    }

    /** The intent action the service is bound by. */
    public abstract String getStartServiceAction();

    public abstract IInterface createServiceInterface(IBinder binder);

    public final IInterface getService() {
        if (service == null) {
            throw new IllegalStateException("Not connected");
        }
        return service;
    }

    public final void run(ApiCall call, TaskSource source) {
        synchronized (this) {
            if (service == null) {
                pending.put(source, call);
                // Only the first queued call binds, and later ones see a size above 1 and just
                // wait. If that bind fails, its single entry is removed and this call's task fails
                // with status 17.
                if (pending.size() > 1 || context.bindService(
                        new Intent(getStartServiceAction()).setPackage(settings.servicePackage), this, Context.BIND_AUTO_CREATE)) {
                    return;
                }
                pending.clear();
                source.task.setException(new StatusException(new Status(17, "API is not available on this device: the service could not be bound", null, null)));
                return;
            }
        }
        // Exceptions from the remote call become the task's failure instead of reaching the
        // caller.
        try {
            call.remoteCall.accept(this, source);
        } catch (Exception e) {
            source.task.setException(e);
        }
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        ArrayList<Map.Entry<TaskSource, ApiCall>> ready;
        synchronized (this) {
            service = createServiceInterface(binder);
            // The queue is copied and cleared under the lock, then replayed outside it; since
            // service is now set, each run goes straight to its remote call.
            ready = new ArrayList<>(pending.entrySet());
            pending.clear();
        }
        for (Map.Entry<TaskSource, ApiCall> entry : ready) {
            run(entry.getValue(), entry.getKey());
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        synchronized (this) {
            service = null;
        }
    }
}
