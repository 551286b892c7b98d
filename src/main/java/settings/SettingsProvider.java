package settings;

/**
 * Crash-handling settings. Their server can't be had, so there are none to fetch and reports stay
 * in the app's files.
 */
public final class SettingsProvider {
}
