/*
 * The consent categories a setting holds.
 */
package app.events;

/** The kinds of consent a consent setting covers, in the order the encoded form lists them. */
public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE
}
