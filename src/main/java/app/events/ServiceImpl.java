package app.events;

import app.base.ComponentBase;

/** The network component: a fetch it starts (TaskRunnable kind 0) hands its result to the host's scheduler. */
public final class ServiceImpl extends ComponentBase {

    public ServiceImpl(AppMeasurementHost host) {
        super(host);
    }

    public final AppService getTaskRunner() {
        return ((AppMeasurementHost) host).appService;
    }
}
