/*
 * Supplies an app set ID by asking the remote client first and, for certain failure codes,
 * switching to a fallback ID source shared across the process. The constructor creates the client
 * and creates the shared fallback lazily under a class lock. requestAppSetId chains a
 * CrashlyticsHelper of kind 0 onto the client's task. That continuation decides whether to use the
 * fallback or to map the error.
 */
package app.appset;

import android.content.Context;

import appsetapi.AppSetIdSource;

import availability.ServiceAvailability;

import common.TaskExecutor;

import tasks.ContinuationListener;
import tasks.ExecutorHolder;
import tasks.TaskImpl;

public final class AppSetIdProvider implements AppSetIdSource {

    public final AppSetClient appSetClient;
    public final FallbackIdSource singleton;

    public AppSetIdProvider(Context paramContext) {
        ServiceAvailability  availability = ServiceAvailability.instance;
        this.appSetClient = new AppSetClient(paramContext, availability);
        FallbackIdSource singleton_;
        // The class lock keeps two providers built at the same time from creating two fallback
        // instances.
        synchronized (FallbackIdSource.class) {
            if (FallbackIdSource.instance == null) {
                FallbackIdSource.instance = new FallbackIdSource(paramContext.getApplicationContext());
            }
            singleton_= FallbackIdSource.instance;
        }
        singleton = singleton_;
    }

    @Override
    public final TaskImpl requestAppSetId() {
        TaskImpl task = this.appSetClient.requestAppSetId();
        CrashlyticsHelper helper = new CrashlyticsHelper(0,this);
        task.getClass();
        TaskExecutor executor = ExecutorHolder.defaultExecutor;
        // Callers get this new task, which the continuation completes on the default executor, not
        // the client's own task.
        TaskImpl result = new TaskImpl();
        ContinuationListener continuation = new ContinuationListener(executor, helper, result, 1);
        task.listeners.add(continuation);
        task.notifyListeners();
        return result;
    }
}
