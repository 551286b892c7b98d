package app.events;

/**
 * The constructor picks the path. Type 0 carries EventManager events and type 1 carries
 * Dispatcher items.
 */
public final class DispatchTask2 implements Runnable {
    public final int type;
    /**
     * Declared as Callback, so both EventManager and Dispatcher targets must be Callbacks; run
     * casts it back according to type.
     */
    public final Callback target;
    public final Object first;
    public final Object second;
    public final long timestamp;
    public final boolean flag;

    /**
     * Takes its arguments in the order first, timestamp, flag, second, unlike the Dispatcher
     * constructor, which puts both items before the timestamp.
     */
    public DispatchTask2(EventManager target, Event first, long timestamp, boolean flag, Event second) {
        this.type = 0;
        this.first = first;
        this.timestamp = timestamp;
        this.flag = flag;
        this.second = second;
        this.target = target;
    }

    public DispatchTask2(Dispatcher target, Item first, Item second, long timestamp, boolean flag) {
        this.type = 1;
        this.first = first;
        this.second = second;
        this.timestamp = timestamp;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object second = this.second;
        Object first = this.first;
        Callback target = this.target;
        switch (type) {
            case 0: {
                EventManager manager = (EventManager) target;
                Event event = (Event) first;
                // The event is recorded before it is dispatched, and listeners are notified last
                // with both the first and second events. Dispatch always passes false ahead of
                // flag.
                manager.recordEvent(event);
                EventManager.dispatchEvent(manager, event, timestamp, false, flag);
                EventManager.notifyListeners(manager, event, (Event) second);
                return;
            }
            default:
                ((Dispatcher) target).dispatch((Item) first, (Item) second, timestamp, flag, null);
                return;
        }
    }
}
