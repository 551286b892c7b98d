package app.events;

/** What a kind-0 CallbackAdapter is built around. */
public interface CallbackTarget {
}
