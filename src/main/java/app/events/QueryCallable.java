/*
 * Runs a data-store call with three string arguments for a ContextHolder's app. Kinds 0 and 2 call
 * query, and kind 1 or any other value calls lookup.
 */
package app.events;

import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {

  /**
   * Selects the branch in call; values other than 0, 1 and 2 fall through to lookup.
   */
  public final int kind;
  public final ContextHolder holder;
  public final String first;
  public final String second;
  public final String third;

  public QueryCallable(ContextHolder holder, String first, String second, String third, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
    this.holder = holder;
  }

  @Override
  public final Object call() {
    switch (kind) {
      case 0: {
        // Each branch starts the app before it reads dataStore, and passes the store through
        // checkInitialized before the call.
        holder.app.ensureStarted();
        DataStore dataStore = holder.app.dataStore;
        AppContext.checkInitialized(dataStore);
        return dataStore.query(first, second, third);
      }
      case 1: {
        holder.app.ensureStarted();
        DataStore dataStore = holder.app.dataStore;
        AppContext.checkInitialized(dataStore);
        return dataStore.lookup(first, second, third);
      }
      case 2: {
        holder.app.ensureStarted();
        DataStore dataStore = holder.app.dataStore;
        AppContext.checkInitialized(dataStore);
        return dataStore.query(first, second, third);
      }
      default: {
        holder.app.ensureStarted();
        DataStore dataStore = holder.app.dataStore;
        AppContext.checkInitialized(dataStore);
        return dataStore.lookup(first, second, third);
      }
    }
  }
}
