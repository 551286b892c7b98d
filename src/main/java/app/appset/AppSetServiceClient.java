/*
 * Configures a BaseClient for the app set service. It supplies the intent action used to start the
 * service and wraps the returned binder in BinderWrapper for calls.
 */
package app.appset;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

import api.ClientSettings;

import clients.BaseClient;

/** The client of Play services' app set service; its service is the wrapped remote binder. */
public final class AppSetServiceClient extends BaseClient {
    public AppSetServiceClient(Context context, ClientSettings settings) {
        super(context, settings);
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        return new BinderWrapper(binder);
    }
}
