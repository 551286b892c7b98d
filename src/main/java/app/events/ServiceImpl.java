/*
 * Starts network fetches for the measurement host. fetch wraps the tag, URL and callback in a
 * TaskRunnable and hands it to the host's AppService. getTaskRunner casts host, so this component
 * works only under an AppMeasurementHost.
 */
package app.events;

import app.appset.CrashlyticsHelper;
import app.base.ComponentBase;

import java.net.URL;

/** The network component: a fetch it starts (TaskRunnable kind 0) hands its result to the host's scheduler. */
public final class ServiceImpl extends ComponentBase {

    public ServiceImpl(AppMeasurementHost host) {
        super(host);
    }

    /** Fetches url on the network thread; the callback gets the result on the worker. */
    public final void fetch(String tag, URL url, CrashlyticsHelper callback) {
        getTaskRunner().executeOnNetwork(new TaskRunnable(this, tag, url, callback));
    }

    public final AppService getTaskRunner() {
        return ((AppMeasurementHost) host).appService;
    }
}
