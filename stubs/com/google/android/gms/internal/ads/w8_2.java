// Stand-in for an Ads SDK signal source (the shrunk w8_2): InsetsHolder only keeps it.
package com.google.android.gms.internal.ads;

public final class w8_2 {
}
