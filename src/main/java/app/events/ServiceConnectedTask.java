/*
 * Runs after a connection to the remote measurement service is made, on the worker thread. While
 * holding the owner's monitor it clears the owner's connecting flag and, only if the connector is
 * not yet connected, stores the service and notifies the connector. Type 0 logs at debug level
 * inline, and every other type runs the same steps through handleConnected with an info-level log.
 */
package app.events;

import common.CommonUtils;

public final class ServiceConnectedTask implements Runnable {

    public final int type;
    public final MeasurementService service;
    public final ServiceTaskOwner owner;


    public ServiceConnectedTask(ServiceTaskOwner taskOwner, MeasurementService connectedService, int type) {
        this.type = type;
        this.service = connectedService;
        this.owner = taskOwner;
    }

    private final void handleConnected() {
        ServiceTaskOwner taskOwner = owner;
        // Holding the owner's lock keeps the connecting flag and the connection check consistent
        // with other users of the owner, and a second task finds the connector already connected
        // and does nothing.
        synchronized (taskOwner) {
            taskOwner.connecting = false;
            if (!taskOwner.connector.isConnected()) {
                taskOwner.connector.getLogger().info.logMessage("Connected to remote service");
                AppMeasurementConnector appMeasurement = taskOwner.connector;
                MeasurementService connectedService = service;
                appMeasurement.checkOnWorkerThread();
                CommonUtils.checkNotNull(connectedService);
                // The service is assigned before recordActivity and onServiceConnected, because
                // those calls may rely on it being set.
                appMeasurement.service = connectedService;
                appMeasurement.recordActivity();
                appMeasurement.onServiceConnected();
            }
        }
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                ServiceTaskOwner taskOwner = owner;
                synchronized (taskOwner) {
                    taskOwner.connecting = false;
                    if (!taskOwner.connector.isConnected()) {
                        taskOwner.connector.getLogger().debug.logMessage("Connected to service");
                        AppMeasurementConnector appMeasurement = taskOwner.connector;
                        MeasurementService connectedService = service;
                        appMeasurement.checkOnWorkerThread();
                        CommonUtils.checkNotNull(connectedService);
                        appMeasurement.service = connectedService;
                        appMeasurement.recordActivity();
                        appMeasurement.onServiceConnected();
                    }
                }
                return;
            default:
                handleConnected();
        }
    }
}
