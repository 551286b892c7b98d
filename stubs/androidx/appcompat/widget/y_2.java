package androidx.appcompat.widget;

// Stand-in for AndroidX's shrunk string helper (androidx.appcompat.widget.y): only what this app calls.
public final class y_2 {

    /** Joins two strings. */
    public static String n(String first, String second) {
        return first + second;
    }
}
