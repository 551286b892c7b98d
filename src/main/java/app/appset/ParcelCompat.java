/*
 * Holds the parcel layout version of the app set calls.
 */
package app.appset;

/** The parcel layout of the app set binder calls: each parcelable follows an int flag, 0 for null. */
public final class ParcelCompat {
    public static final int version = 1;
}
