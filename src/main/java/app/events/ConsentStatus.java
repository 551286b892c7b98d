/*
 * The possible states of one consent decision.
 */
package app.events;

/** A consent decision; UNINITIALIZED until one is decoded. */
public enum ConsentStatus {
    UNINITIALIZED,
    DENIED,
    GRANTED
}
