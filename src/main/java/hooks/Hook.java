/*
 * A single-method callback interface with no arguments, usable as a lambda target.
 */
package hooks;

/** A callback run with no arguments. */
public interface Hook {
    void invoke();
}
