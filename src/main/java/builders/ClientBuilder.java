/*
 * Every build call returns a new AppSetServiceClient for the given context and settings, typed as
 * BaseClient.
 */
package builders;

import android.content.Context;

import api.ClientSettings;

import app.appset.AppSetServiceClient;

import clients.BaseClient;

/** Builds an API's client; kind 1 is the app set service client. */
public final class ClientBuilder {
    public final int kind;

    public ClientBuilder(int kind) {
        this.kind = kind;
    }

    public final BaseClient build(Context context, ClientSettings settings) {
        return new AppSetServiceClient(context, settings);
    }
}
