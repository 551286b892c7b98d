/*
 * Produces a flag's value on demand for FlagValue, which may call it from worker threads.
 */
package app.events;

public interface ValueSupplier {
    Object get();
}
