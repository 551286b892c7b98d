package app.api;

/** Where data goes. */
public interface Sink {
}
