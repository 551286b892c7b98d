/*
 * Base for components owned by an AppContext that gives subclasses checked access to the owner's
 * session store, data store and metadata. Each getter reads the owner's field and passes it
 * through checkInitialized before returning it.
 */
package app.events;

import app.base.ComponentBase;

public abstract class AppComponentBase extends ComponentBase {

  public final AppContext owner;

  public AppComponentBase(AppContext owner) {
    super(owner.context);
    this.owner = owner;
  }

  public final SessionStore getEventComponent() {
    SessionStore sessionStore = this.owner.sessionStore;
    AppContext.checkInitialized(sessionStore);
    return sessionStore;
  }

  public final DataStore getAppComponent() {
    DataStore dataStore = this.owner.dataStore;
    AppContext.checkInitialized(dataStore);
    return dataStore;
  }

  public final Metadata getConfigComponent() {
    Metadata metadata = this.owner.metadata;
    AppContext.checkInitialized(metadata);
    return metadata;
  }
}
