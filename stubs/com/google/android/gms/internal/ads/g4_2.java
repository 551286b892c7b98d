// Stand-in for an Ads SDK entry type (the shrunk g4_2): InsetsHolder only makes an array of it.
package com.google.android.gms.internal.ads;

public final class g4_2 {
}
