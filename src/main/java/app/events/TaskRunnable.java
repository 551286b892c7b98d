/*
 * Runs one of three background jobs, chosen by the constructor used. The first is an HTTP fetch
 * whose status, headers, body or error are posted back through the service's task runner. The
 * second is a worker-thread request that gathers service info and queues a
 * ConditionalPropertyTask. The third is a remote query for conditional user properties whose
 * result list goes to a receiver in a finally block. The fields are shared between jobs, so
 * argument, payload and extra hold different types for each kind.
 */
package app.events;

import android.os.RemoteException;

import app.appset.CrashlyticsHelper;
import app.base.ComponentBase;
import app.common.Preconditions;
import common.CommonUtils;
import com.google.android.gms.measurement.internal.zzo;

import java.io.IOException;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunnable implements Runnable {

  // 0: HTTP fetch, 1: conditional property request, 2: conditional property lookup
  public final int kind;
  public final Object argument;
  public final ComponentBase host;
  public final Serializable payload;
  public final Object extra;
  public final String tag;

  /**
   * HTTP fetch job (kind 0): payload is the URL and extra is the callback; the tag must be
   * non-empty.
   */
  public TaskRunnable(ServiceImpl service, String tag, URL url, CrashlyticsHelper callback) {
    this.kind = 0;
    this.host = service;
    Preconditions.checkNotEmpty(tag);
    this.payload = url;
    this.extra = callback;
    this.tag = tag;
    this.argument = null;
  }

  /**
   * Remote lookup job (kind 2): tag and payload are the two query strings, extra is the service
   * info and argument is the receiver of the list.
   */
  public TaskRunnable(AppMeasurementConnector manager, String tag, String name, zzo serviceInfo, com.google.android.gms.internal.measurement.v0_2 receiver) {
    this.kind = 2;
    this.tag = tag;
    this.payload = name;
    this.extra = serviceInfo;
    this.argument = receiver;
    this.host = manager;
  }

  /**
   * Request job (kind 1): payload is the shared reference, and extra and argument are the two
   * strings; tag stays null.
   */
  public TaskRunnable(EventManager manager, AtomicReference reference, String first, String second) {
    this.kind = 1;
    this.payload = reference;
    this.tag = null;
    this.extra = first;
    this.argument = second;
    this.host = manager;
  }

  /**
   * Wraps the outcome in a DispatchResultTask and hands it to the host's task runner instead of
   * handling it on this thread.
   */
  public final void dispatchResult(int responseCode, IOException error, byte[] body, Map headers) {
    ((ServiceImpl)this.host).getTaskRunner().execute(new DispatchResultTask(this, responseCode, error, body, headers));
  }

  @Override
  public void run() {
    int kind = this.kind;
    Object argument = this.argument;
    Object extra = this.extra;
    Serializable payload = this.payload;
    ComponentBase host = this.host;
    // Stays 0 when the request fails before a status code is read.
    int responseCode = 0;
    switch(kind) {
      case 0: {
        AppService appService = ((AppMeasurementHost)((ServiceImpl)host).host).appService;
        AppMeasurementHost.checkInitialized(appService);
        appService.ensureReady();
        Map<String, List<String>> headers = null;
        HttpURLConnection connection = null;
        byte[] body;
        try {
          URL url = (URL)payload;
          synchronized(com.google.android.gms.internal.measurement.q0_2.class){}

          URLConnection urlConnection = url.openConnection();
          if (!(urlConnection instanceof HttpURLConnection)) {
            throw new IOException("Failed to obtain HTTP connection");
          }

          HttpURLConnection opened = (HttpURLConnection)urlConnection;
          // Uses no caches and no redirect following, with a 60 s connect timeout and a 61 s read
          // timeout.
          opened.setDefaultUseCaches(false);
          opened.setConnectTimeout(60000);
          opened.setReadTimeout(61000);
          opened.setInstanceFollowRedirects(false);
          opened.setDoInput(true);
          connection = opened;

          responseCode = connection.getResponseCode();
          headers = connection.getHeaderFields();
          body = NetworkHelper.readStream(connection);
        } catch (IOException e) {
          if (connection != null) {
            connection.disconnect();
          }

          this.dispatchResult(responseCode, e, (byte[])null, headers);
          return;
        } catch (Throwable t) {
          if (connection != null) {
            connection.disconnect();
          }

          this.dispatchResult(responseCode, (IOException)null, (byte[])null, headers);
          throw t;
        }

        connection.disconnect();
        this.dispatchResult(responseCode, (IOException)null, body, headers);
        return;
      }
      case 1: {
        AppMeasurementConnector manager = ((AppMeasurementHost)((EventManager)host).host).getEventManager();
        AtomicReference reference = (AtomicReference)payload;
        String first = (String)extra;
        String second = (String)argument;
        // Must run on the worker thread with a connection, before the service info is fetched and
        // the task is queued.
        manager.checkOnWorkerThread();
        manager.checkConnected();
        zzo serviceInfo = manager.getServiceInfo(false);
        manager.runOnTaskThread(new ConditionalPropertyTask(manager, reference, first, second, serviceInfo));
        return;
      }
      default: {
        String tag = this.tag;
        ArrayList list = new ArrayList<>();
        AppMeasurementConnector manager = (AppMeasurementConnector)host;
        try {
          MeasurementService remoteService = manager.service;
          // Without a service, an error is logged and the finally block still sends the empty
          // list.
          if (remoteService == null) {
            manager.getLogger().error.logWithTwoValues(tag, (String)payload, "Failed to get conditional properties; not connected to service");
          } else {
            CommonUtils.checkNotNull((zzo)extra);
            list = ListUtils.toList(remoteService.getConditionalUserProperties(tag, (String)payload, (zzo)extra));
            // Activity is recorded only after a successful remote call.
            manager.recordActivity();
          }
        } catch (RemoteException e) {
          manager.getLogger().error.logFormatted("Failed to get conditional properties; remote exception", tag, (String)payload, e);
        } finally {
          // Runs on every path out of the try, so the receiver gets either the fetched list or an
          // empty one.
          manager.getSink().respond((com.google.android.gms.internal.measurement.v0_2)argument, list);
        }

        return;
      }
    }
  }
}
