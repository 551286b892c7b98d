/*
 * Requests an app set ID through a remote service client. The static block builds one API
 * definition that every instance passes to the base client. requestAppSetId first checks service
 * availability; on a non-zero result it returns an already failed task with status code 17.
 * Otherwise it builds a call that needs the app set feature, with a MainCallbacks whose accept
 * sends the binder transaction, and submits it.
 */
package app.appset;

import android.content.Context;

import keys.ClientKey;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

import features.Features;

import tasks.TaskImpl;

import api.ApiClient;
import api.ClientSettings;
import api.NoOptions;
import api.StatusException;

import apicall.ApiCall;

import apis.ApiDefinition;

import appsetapi.AppSetIdSource;

import availability.ServiceAvailability;

import builders.ClientBuilder;

import common.TaskResults;

public final class AppSetClient extends ApiClient implements AppSetIdSource {
    public static final ApiDefinition API;
    public final Context context;
    public final ServiceAvailability availability;

    static {
        ClientKey clientKey = new ClientKey();
        ClientBuilder clientBuilder = new ClientBuilder(1);
        API = new ApiDefinition("AppSet.API", clientBuilder, clientKey);
    }

    public AppSetClient(Context context2, ServiceAvailability serviceAvailability) {
        super(context2, API, NoOptions.instance, ClientSettings.defaults);
        this.context = context2;
        this.availability = serviceAvailability;
    }

    @Override // appsetapi.AppSetIdSource
    public final TaskImpl requestAppSetId() {
        // The status code 17 used here is one that AppSetIdProvider's continuation redirects to
        // the fallback ID source.
        if (availability.check(this.context, 212800000) != 0) {
            return TaskResults.failed(new StatusException(new Status(17, null, null, null)));
        }
        ApiCall call = new ApiCall();
        call.features = new Feature[]{Features.appSetId};
        call.remoteCall = new MainCallbacks(0, this);
        call.autoResolve = false;
        call.methodKey = 27601;
        // The submitted call is a fresh ApiCall built from the fields just set on the first one.
        return submitCall(0, new ApiCall(call, (Feature[]) call.features, call.autoResolve, call.methodKey));
    }
}
