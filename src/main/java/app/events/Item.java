/*
 * An immutable screen description that Dispatcher compares by reference and copies into
 * screen-view parameters.
 */
package app.events;

/** A screen: id (the time it was made), class and name. */
public final class Item {
    public final long id;
    public final String screenClass;
    public final String name;

    public Item(long id, String screenClass, String name) {
        this.id = id;
        this.screenClass = screenClass;
        this.name = name;
    }
}
