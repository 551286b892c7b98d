/*
 * Describes an API by its name, the builder ApiClient uses to build its client, and the client
 * key.
 */
package apis;

import builders.ClientBuilder;

import keys.ClientKey;

/** An API: its name, the builder of its client and the client's key. */
public final class ApiDefinition {
    public final String name;
    public final ClientBuilder builder;
    public final ClientKey key;

    public ApiDefinition(String name, ClientBuilder builder, ClientKey key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }
}
