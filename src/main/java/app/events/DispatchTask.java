/*
 * Runs one deferred step chosen by kind: recording the current screen on the owning app,
 * forwarding an event to an EventManager, or sending a screen_view through a Dispatcher. The type
 * and meaning of owner and of the three payload objects depend on kind.
 */
package app.events;

import android.os.Bundle;

public final class DispatchTask implements Runnable {

  // 0: screen update, 1: event, other: screen view
  public final int kind;
  public final Object first;
  public final Object second;
  public final Object third;
  public final long timestamp;
  public final Object owner;

  public DispatchTask(Object owner, Object first, Object second, Object third, long timestamp, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
    this.timestamp = timestamp;
    this.owner = owner;
  }

  @Override
  public final void run() {
    Object third = this.third;
    Item item = null;
    int kind = this.kind;
    Object owner = this.owner;
    Object second = this.second;
    Object first = this.first;
    long timestamp = this.timestamp;
    AppContext app;
    switch(kind) {
    case 0:
      String itemName = (String)first;
      if (itemName != null) {
        item = new Item(timestamp, (String)third, itemName);
      }

      app = ((ContextHolder)owner).app;
      String newScreenName = (String)second;
      app.getTaskRunner().checkOnWorkerThread();
      String lastScreenName = app.lastScreenName;
      // The screen is replaced when none was recorded, when the name is unchanged, or when an item
      // was built. For example, last "Home" and new "Cart" with a null item name leave both fields
      // as they are.
      if (lastScreenName == null || lastScreenName.equals(newScreenName) || item != null) {
        app.lastScreenName = newScreenName;
        app.lastScreen = item;
      }
      break;
    case 1:
      ((EventManager)owner).handleEvent((String)first, (String)second, third, timestamp);
      break;
    default:
      Dispatcher dispatcher = (Dispatcher)owner;
      Bundle bundle = (Bundle)first;
      Item previous = (Item)second;
      Item current = (Item)third;
      if (bundle != null) {
        // Drops the screen keys from the caller's bundle before the screen_view params are built
        // from it.
        bundle.remove("screen_name");
        bundle.remove("screen_class");
      }

      dispatcher.dispatchScreen(previous, current, timestamp, true, dispatcher.getParamsBuilder().buildParams("screen_view", bundle, null, false));
    }

   }
}
