/*
 * Shared marker for APIs that take no options.
 */
package api;

/** The options of an API that takes none. */
public final class NoOptions {
    public static final NoOptions instance = new NoOptions();
}
