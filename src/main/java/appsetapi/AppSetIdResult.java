/*
 * Holds an app set ID string and its scope value as an unchangeable pair.
 */
package appsetapi;

/** An app set ID and its scope (1 this app, 2 the developer's apps). */
public final class AppSetIdResult {
    public final String id;
    public final int scope;

    public AppSetIdResult(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }
}
