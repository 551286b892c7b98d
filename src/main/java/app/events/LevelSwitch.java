package app.events;

/**
 * Switch map for MainCallbacks.logEvent: map[level - 1] picks the logger for an android.util.Log
 * level (1 verbose, 2 error, 3 warning, 4 debug, anything else info).
 */
public final class LevelSwitch {
    // index 0 to 5: levels 1 to 6 (Log.VERBOSE is 2, Log.ERROR 6)
    public static final int[] map = {0, 1, 4, 5, 3, 2};
}
