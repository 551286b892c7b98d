// Stand-in for the shrunk static holder d (com.bumptech.glide.d) that flag reads check: only what this app calls.
package com.bumptech.glide;

public final class d_2 {
    /** The measurement manager once one exists; until then FlagValue answers defaults. */
    public static volatile Object a;
}
