package com.google.android.gms.internal.measurement;

// Stand-in for Play services measurement's q0 (com.google.android.gms.internal.measurement): TaskRunnable
// only takes its class lock before opening a connection.
public final class q0_2 {
}
