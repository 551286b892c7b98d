// Stand-in for Play services' ConnectionResult (com.google.android.gms.common.ConnectionResult): only what this app calls.
package com.google.android.gms.common;

/** Why a connection to Play services failed; statuses built here carry none. */
public final class ConnectionResult {
}
